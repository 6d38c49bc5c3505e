/*
 * Groups integer on/off flags in two interfaces, with 1 meaning on and 0 meaning off.
 */
package unnamed;

public class DownloadConstants {

    public interface Flags {
        int FLAG_ON = 1;
        int FLAG_OFF = 0;
    }

    public interface StatusFlags {
        int STATUS_ON = 1;
        int STATUS_OFF = 0;
    }
}
