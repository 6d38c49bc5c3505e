/*
 * Interface holding eight string constants, each produced by StringDecoder.decode when the
 * interface is first initialized. Every implementing or referencing class shares the same values.
 */
package unnamed;

public interface TextConstants {
    String textLiteral1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String textLiteral8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
