/*
 * Runs an Alipay authorisation and reports exactly one outcome to the callback. It fetches signed
 * order data from the account API, decodes the auth string, runs the Alipay AuthTask, and maps the
 * returned result map to success, cancel or an error message. Each notify helper ignores a null
 * callback, so callers may pass none. The result map is wrapped in AdParams, whose getters are
 * reused to read the status, the result code and the two returned values.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {


  /**
   * These constants are compared against fields of the auth result in authenticate to pick the
   * outcome.
   */
  private static final String authInfoKey =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String successStatus =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String cancelStatus =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String duplicateStatus =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String userIdKey =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String resultOkKey =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pendingStatus =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String failedStatus =
      StringDecoder.decode(new byte[]{}, new byte[]{});

  private static void notifyCancel(AlipayAuthCallback callback) {
    if (callback != null) {
      callback.onCancel();
    }
  }

  public static void authenticate(Activity activity, AlipayAuthCallback callback) {
    try {

      // AuthTask.authV2 blocks until the Alipay interaction ends, so whichever thread runs this
      // response callback is held for that whole time.
      AccountApi.getInstance().fetchSigned(response -> {
        JSONObject orderInfoJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the order object, the flow reports an error and never reaches Alipay.
        if (orderInfoJson == null) {
          notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        String authDataEncoded = orderInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This value is read and discarded.
        orderInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(authDataEncoded)) {
          notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        // The string goes through Base64 first, then ByteScrambler, and only the result is read as
        // UTF-8 auth data for authV2.
        byte[] parsedAuthData = ByteScrambler.decode(Base64.decode(authDataEncoded, Base64.DEFAULT));
        String pureAuthData = new String(parsedAuthData, StandardCharsets.UTF_8);
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> authResult = authTask.authV2(pureAuthData, true);
        // getTitle supplies the status, getFallbackUrl the result code, and getImpressionUrl and
        // getDownloadUrl the two values put into AlipayAuthBean.
        AdParams adParams = new AdParams(authResult, true);
        String resultStatus = adParams.getTitle();

        // Success needs both the status and the result code to match; even then, an empty value in
        // either field turns it into an error.
        if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(adParams.getFallbackUrl(), resultOkKey)) {
          String impressionUrl = adParams.getImpressionUrl();
          String downloadUrl = adParams.getDownloadUrl();

          if (!TextUtils.isEmpty(impressionUrl) && !TextUtils.isEmpty(downloadUrl)) {
            notifySuccess(callback, new AlipayAuthBean(impressionUrl, downloadUrl));
          } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        } else if (TextUtils.equals(resultStatus, cancelStatus)) {
          notifyCancel(callback);
        } else if (TextUtils.equals(resultStatus, duplicateStatus)) {
          notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.equals(adParams.getFallbackUrl(), pendingStatus)) {
          notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
          notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      }, error -> {
        // A failed request forwards the error's own message, which may be null.
        notifyError(callback, error.getMessage());
      });
    } catch (Exception e) {
      e.printStackTrace();
      notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private static void notifyError(AlipayAuthCallback callback, String errorMessage) {
    if (callback != null) {
      callback.onError(errorMessage);
    }
  }

  private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean alipayAuthBean) {
    if (callback != null) {
      callback.onSuccess(alipayAuthBean);
    }
  }
}
