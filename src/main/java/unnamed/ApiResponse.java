/*
 * Plain data holder with public fields for a server reply, plus a set of status codes and one
 * derived flag. isEnabled reads the nullable enabled field first and falls back to dismissible,
 * which starts as true.
 */
package unnamed;

import java.util.List;

public class ApiResponse {
    public int type;
    public Boolean enabled;
    public boolean dismissible = true;
    public boolean showNotice;
    public String message;
    public long timestamp;
    public boolean closeable;

    public int version = 1;

    public AdTimeRule action;
    public int statusCode;

    public String token;
    public List<String> errors;

    /**
     * Integer codes to compare against a status value; SUCCESS is 200, SERVER_ERROR is 500, and
     * the two non-server outcomes are negative.
     */
    public interface ResultCode {
        int SUCCESS = 200;
        int FAILURE = -1;
        int SERVER_ERROR = 500;
        int CANCELLED = -2;
    }

    /**
     * Returns enabled when it is set; when it is null the result is dismissible, so a fresh
     * instance reports true.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean enabled = this.enabled;
        if (enabled != null) {
            boolean enabledValue = enabled;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684325L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabledValue;
        }

        boolean dismissible = this.dismissible;
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1713753684325L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dismissible;
    }
}
