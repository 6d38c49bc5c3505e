/*
 * Holds one ad click, its time and the package name of the clicked app, for Gson to read and write
 * under the SerializedName keys. isExpired measures the stored time against the current system
 * clock, and toString gives a short text of the package name and the time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 广告点击记录类
 *
 * 该类用于记录广告的点击时间和应用包名等信息。
 */
public class ClickRecord {
    /**
     * clickTime must be epoch milliseconds from the same clock as System.currentTimeMillis,
     * because isExpired subtracts it from that clock.
     */
    @SerializedName("clickTime")
    private long clickTime;
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    /**
     * remark has no SerializedName, so Gson uses the field name itself; toString leaves it out.
     */
    private String remark;

    public void setRemark(String remark) {
        long startTime = System.currentTimeMillis();
        this.remark = remark;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getClickTime() {

        long startTime = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 点击时间距今是否已满三天
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();

        // The constant is 259,200,000 ms, which fits in an int and widens to long for the
        // comparison. A click exactly that old counts as expired because of the >= check,
        // clickTime 0 is always past it, and a click time in the future gives a negative
        // difference and so is not expired.
        boolean result = (System.currentTimeMillis() - clickTime) >= 3 * 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * No check is made here, so a seconds value or a zero makes isExpired report an old click.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getRemark() {
        long startTime = System.currentTimeMillis();
        String result = remark;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The package name sits in single quotes and clickTime is printed as a raw number; a null
        // package name appears as the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adAppPackageName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                "}";
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1713753684203L) System.out.println(elapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
