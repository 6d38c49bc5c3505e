/*
 * Groups shared constants into nested interfaces: four integer result codes and three sets of text
 * values. Every field is implicitly public, static and final. The integers are compile-time
 * constants, so classes that read them hold their own copies fixed at compile time. Each text is
 * instead produced by a StringDecoder.decode call when its nested interface is first initialized.
 */
package unnamed;

public interface AdConstants3 {
    /**
     * Result codes run from 1 to 4; changing one means recompiling every class that reads it,
     * since those classes keep the value they were compiled with.
     */
    interface ResultCodes {
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
    }

    /**
     * Ten texts, each decoded once when this interface is initialized rather than at every access;
     * they are not constants, so reading any one of them triggers that initialization.
     */
    interface MoreTexts {
        String moreText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String moreText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three more decoded texts, initialized separately from the other groups the first time one of
     * them is read.
     */
    interface ExtraTexts {
        String extraText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five decoded texts; a runtime exception thrown by StringDecoder.decode during
     * initialization reaches the first reader as an ExceptionInInitializerError.
     */
    interface Texts {
        String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
