/*
 * Formats values for display. formatTimeAgo turns a timestamp string into a coarse elapsed-time
 * label, and formatCount shortens large counts into units of ten thousand. isAppInfoComplete
 * checks that a native ad response of action type 2 carries four app details. The methods share
 * only the time constants and do not call one another.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    
    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60L;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24L;
    /**
     * Months and years are fixed 30- and 365-day spans, so labels are approximate; for example,
     * 100 days is 8,640,000 s, which falls in the month range and yields 3.
     */
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30L;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365L;
    
    /**
     * 获取描述时间之前的描述
     *
     * @param time 时间字符串
     * @return 描述
     */
    public static String formatTimeAgo(String time) {
        // The input string is returned unchanged whenever no label can be made: unparsable text, a
        // null parse result, a time in the future or any thrown error.
        String defaultStr = time;
        try {
            Date ago = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(time);
            if (ago == null) {
                return defaultStr;
            }
            long timeLong = ago.getTime();
            long now = System.currentTimeMillis();
            if (now < timeLong) {
                return defaultStr;
            }
            // Whole seconds since the time. Each branch below picks the largest unit that fits and
            // truncates; for example, 7,300 s is under a day, so 7300 / 3600 gives 2 hours.
            long diff = (now - timeLong) / 1000;
            if (diff < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_HOUR) {
                return (int)(diff / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_DAY) {
                return (int)(diff / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_MONTH) {
                return (int)(diff / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_YEAR) {
                return (int)(diff / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int)(diff / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            // 捕获异常忽略掉
        }
        return defaultStr;
    }
    
    public static String formatCount(int count) {
        StringBuilder countBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are clamped to 0 instead of being shown with a sign.
        if (count < 0) {
            countBuilder.append(0);
        } else if (count < 10000) {
            countBuilder.append(count);
        } else {
            // Counts of 10,000 and up become units of ten thousand plus at most one truncated
            // digit. For 12,345 this gives 1, then 2345 / 1000 = 2. For 10,500 it gives 1 and 0.
            // For exactly 20,000 it gives 2 with no digit, because the remainder is 0.
            countBuilder.append(count / 10000);
            int right = count % 10000;
            if (right > 0) {
                countBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(right / 1000);
            }
            countBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countBuilder.toString();
    }
    
    /**
     * 百度信息流广告的信息是否完整
     */
    public static boolean isAppInfoComplete(NativeResponse adInfoBean) {
        // 1. 是 app 类型的广告
        if (adInfoBean.getAdActionType() == 2) {
            // 2. 应用版本号是否存在
            if (!TextUtils.isEmpty(adInfoBean.getAppVersion())) {
                // 3. publisher 是否存在
                if (!TextUtils.isEmpty(adInfoBean.getPublisher())) {
                    // 4. 权限说明链接是否存在
                    if (!TextUtils.isEmpty(adInfoBean.getAppPermissionLink())) {
                        // 5. 隐私协议链接是否存在
                        if (!TextUtils.isEmpty(adInfoBean.getAppPrivacyLink())) {
                            // Reached only when the action type is 2 and all four strings are
                            // non-empty; a null adInfoBean throws NullPointerException at the
                            // first getter.
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
}
