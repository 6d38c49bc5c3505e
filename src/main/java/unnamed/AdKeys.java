/*
 * Holds string key constants shared by the ad code. Each field is implicitly public, static and
 * final. Each gets its value from StringDecoder.decode when the interface is first initialized, so
 * every later read returns the same string without decoding again.
 */
package unnamed;

public interface AdKeys {
    String actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keywordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String baiduLogoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String clickKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String viewKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String contextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String descKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String iconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String imageUrlsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
