/*
 * Checks and reports the app's own signing certificate. getSignatureDigest reads the first
 * signature from PackageManager, parses it as an X509 certificate and hashes its encoding.
 * toHexString then renders the hash as colon-separated hex. verifySignature encodes that hex
 * string with Convert.encode and compares it with an expected value. reportSignature POSTs the hex
 * string together with device and channel data through ApiJsonRequest, only when
 * AppInitializer.isDebugBuild() is true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

  /**
   * A null or empty expected value is logged and returns false without reading the package. Any
   * failure while reading, hashing or encoding the signature also returns false, so an error never
   * counts as a match.
   */
  public static boolean verifySignature(Context context, String encodeMd5) {
    long startTime = System.currentTimeMillis();
    StandardCheckManager.markChecked(2);
    if (null == encodeMd5 || 0 == encodeMd5.length()) {
      LogHelper.logInfo(null,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753684308L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    try {
      String sig = getSignatureDigest(context,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      // TextUtils.equals also returns true when both values are null, but encodeMd5 is known to be
      // non-empty here.
      boolean result = TextUtils.equals(Convert.encode(sig), encodeMd5);
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753684308L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    } catch (Exception e) {
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753684308L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
  }

  /**
   * Exceptions are not caught here, so both callers catch them. The digest covers the whole
   * encoded certificate from getEncoded, not only its public key. Only signatures[0] is used, so
   * any further signatures on the package are ignored.
   */
  private static String getSignatureDigest(Context context, String algorithm) throws Exception {
    long startTime = System.currentTimeMillis();
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
          PackageManager.GET_SIGNATURES);
      Signature sig = pi.signatures[0];
      InputStream stream = new ByteArrayInputStream(sig.toByteArray());
      CertificateFactory certFactory = CertificateFactory
          .getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
      X509Certificate cert = (X509Certificate) certFactory.generateCertificate(stream);
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      byte[] publicKey = digest.digest(cert.getEncoded());
      String result = toHexString(publicKey);
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753684308L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
  }

  // Upper-case hex bytes separated by ':'
  private static String toHexString(byte[] data) {
    // Integer.toHexString sign-extends negative bytes: -1 gives ffffffff, l is 8, and the last two
    // digits ff are kept. A one-digit result such as a for the byte 10 is given a decoded prefix.
    // l is not recomputed after the prefix, so the l greater than 2 branch checks only the
    // original length.
    long startTime = System.currentTimeMillis();
    StringBuilder ret = new StringBuilder(data.length * 2);
    for (int i = 0; i < data.length; i++) {
      String h = Integer.toHexString(data[i]);
      int l = h.length();
      if (l == 1) {
        h = StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
      }
      if (l > 2) {
        h = h.substring(l - 2, l);
      }
      ret.append(h.toUpperCase());
      if (i < (data.length - 1)) {
        ret.append(':');
      }
    }
    String result = ret.toString();
    long endTime = System.currentTimeMillis();
    long duration = (endTime - startTime);
    if (duration > 1713753684308L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns at once unless AppInitializer.isDebugBuild() is true. Any exception while building or
   * sending the request is swallowed, so the caller gets no failure signal.
   */
  public static void reportSignature(final Context context) {
    long startTime = System.currentTimeMillis();
    if (!AppInitializer.isDebugBuild()) {
      long endTime = System.currentTimeMillis();
      long duration = (endTime - startTime);
      if (duration > 1713753684308L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    try {
      String signature = getSignatureDigest(context,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      JSONObject jsonBody = new JSONObject();
      // A JSONException is printed and not rethrown, so the request is still sent with whichever
      // fields were added before it.
      try {
        jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getDeviceSerial(AppInitializer.getApplication()));
        jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer.getAppChannel());
        jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The URL prefix depends on whether the AppConfig2 mode from ServiceRegistry is 0 or any
      // other value.
      String url = DeviceInfoJson.buildSignature(ServiceRegistry.get(AppConfig2.class).getMode() == 0
              ? StringDecoder.decode(new byte[]{}, new byte[]{})
              : StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      ApiJsonRequest.createBuilder(context)
          .setUrl(url)
          .setBody(jsonBody)
          .setMethod(Request.Method.POST)
          .onResponse(response -> {
            long callbackStartTime = System.currentTimeMillis();
                // A missing state field defaults to -1, which takes the else branch along with
                // every value other than 1.
                int state = response
                    .optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (state == 1) {
                  LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                  LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            long endTime = System.currentTimeMillis();
            long duration = (endTime - callbackStartTime);
            if (duration > 1713753684308L) {
              System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          })
          .onError(error -> {
            long callbackStartTime = System.currentTimeMillis();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = (endTime - callbackStartTime);
            if (duration > 1713753684308L) {
              System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          })
          .build()
          .send();
    } catch (Exception ignore) {

    }
    long endTime = System.currentTimeMillis();
    long duration = (endTime - startTime);
    if (duration > 1713753684308L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Three key strings, each built by StringDecoder when the interface is first initialized. As
   * interface fields they are implicitly public, static and final.
   */
  public interface ReportKeys {

    String keyDeviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyAppVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySignature = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
