/*
 * Callback pair that reports a GdtApkType.Type result, either once it is ready or on error.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * APK 类型回调。
 */
public interface ApkTypeListener {

  void onApkTypeReady(GdtApkType.Type type);

  void onApkTypeError(GdtApkType.Type type);
}
