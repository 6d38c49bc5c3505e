package unnamed;

public class TraceUtils {

    public static void trackStart() {
        // Do nothing
    }

    public static void trackReset() {
        // Do nothing
    }

    public static void trackLevel(int level) {
        // Do nothing
    }

    public static void trackIndex(int index) {
        // Do nothing
    }

    public static void trackCount(int count) {
        // Do nothing
    }

    public static void trackMessage(String message) {
        // Do nothing
    }


}
