/*
 * Static helpers that fetch the Vibrator system service and vibrate either with a timing pattern
 * or for one fixed duration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelper {


  /**
   * @param pattern 震动节奏，第一个数字表示开始震动前的等待时长（以毫秒为单位），之后依次为震动与停止的时长
   * @param repeat 是否重复震动，为 false 时不重复
   * @param repeatIndex 重复时从 pattern 中开始的下标
   */
  public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
    Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // repeat false maps to -1, meaning play once; repeat true with repeatIndex 1 loops from
    // pattern[1] until cancelled.
    vibrator.vibrate(pattern, !repeat ? -1 : repeatIndex);
  }

  public static void vibrate2(Context context, long milliseconds) {
    Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    vibrator.vibrate(milliseconds);
  }
}
