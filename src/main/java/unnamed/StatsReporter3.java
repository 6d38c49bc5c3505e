/*
 * Contract for a statistics reporter: it reports events, submits records and gets back an int, and
 * logs three-field entries. tag is a constant shared through the interface.
 */
package unnamed;

public interface StatsReporter3 {

    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String action, String cat, String label, int pid, String value);

    int submitRecord(String extra1, String extra2, String extra3, boolean systemGenerated, boolean async);

    void logEvent(String extra1, String extra2, String extra3);
}
