/*
 * Writes each count into the target TextView through a decoded format string, and hides the view
 * once the count goes negative.
 */
package unnamed;

import android.widget.TextView;

/**
 * 倒计时
 */
public class CountdownTextListener extends TextViewTarget {

    public CountdownTextListener(TextView target) {
        super(target);
    }

    /**
     * 倒计时改变时回调.
     *
     * @param countdownValue 倒计时数值
     */
    @Override
    public void onCountChanged(int countdownValue) {
        TextView target = getView();
        if (target != null) {
            // 按照约定的格式刷新倒计时
            target.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Integer.valueOf(countdownValue)));
        }
        // The text is still set before this check, so a value of -1 writes "-1" through the format
        // and then hides the view.
        if (countdownValue < 0) {
            ViewUtils2.hide(target);
        }
    }
}
