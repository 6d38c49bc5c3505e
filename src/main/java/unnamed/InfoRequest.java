package unnamed;

/** What InfoLoaderCache.loadInfo loads: a content channel, and its Baidu sub-channel. */
public class InfoRequest {
    public final String channel;
    public final String subChannelId;

    public InfoRequest(String channel, String subChannelId) {
        this.channel = channel;
        this.subChannelId = subChannelId;
    }
}
