/*
 * Joins the Bootstrap and AppProvider contracts and adds one decoded string constant.
 */
package unnamed;

public interface AdLoaderStore2 extends Bootstrap, AppProvider {
    String interfaceTextConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
}
