/*
 * Turns a batch of Stat records into an upload JSON payload via StatHelper and hands it to a
 * callback. The elapsed-realtime moment at which the reporter was created serves as the reference
 * time.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final JsonParseCallback callback;
    /**
     * Captured from SystemClock.elapsedRealtime at construction, which keeps counting through
     * device sleep, and passed unchanged into every payload this instance builds.
     */
    private final long startRealtime;

    /**
     * 初始化统计上报助手。
     *
     * @param callback JSON 解析结果回调
     */
    public StatReporter(JsonParseCallback callback) {
        this.callback = callback;
        this.startRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * 组装并回调统计上报 JSON。
     *
     * @param source 待组装的统计源数据
     */
    public void report(List<Stat> source) {
        long start = System.currentTimeMillis();
        if (source == null || source.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753683851L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 统计数据为空时无需上报。
            return;
        }
        JSONObject json = StatHelper.buildUploadPayload(source, startRealtime);
        if (json == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753683851L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 未构造完整上报数据时无需回调。
            return;
        }
        // The callback runs synchronously on the caller's thread, once per non-empty batch that
        // yields a payload.
        callback.onParsed(json);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753683851L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
