package unnamed;

/** An EventBus event that the main page subscribes to (MainSplashSubscriberIndex); no file of the tree posts it. */
public class DetailEventHandler {
}
