package unnamed;

/** The URL that the app was launched to open, posted (sticky) once the main screen shows, for the page that opens it. */
public class PendingUrlEvent {
    public final String url;

    public PendingUrlEvent(String url) {
        this.url = url;
    }
}
