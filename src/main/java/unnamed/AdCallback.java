package unnamed;

/** Tells whether a media (an image or an animation) was loaded. */
public interface AdCallback {
    void success();

    void error();
}
