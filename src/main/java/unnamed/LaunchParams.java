package unnamed;

/**
 * How the app was launched, as the main module hands it to the main-business service: the page's parameter and
 * the URL that the launch (a push, a deep link) asks to open; both may be null.
 */
public class LaunchParams {
    public String param;
    public String url;
}
