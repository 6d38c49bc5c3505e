/*
 * Builds, once at class load, a static map from subscriber class to the EventBus handler metadata
 * for that class. EventBus then queries it through getSubscriberInfo instead of scanning the
 * classes for handler methods. The splash screen gets one main-thread handler for
 * SettingChangedEvent. The main activity gets six main-thread handlers, each for a different event
 * type.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index for the splash screen and the main activity. */
public class MainSplashSubscriberIndex implements SubscriberInfoIndex {
  /**
   * putIndex fills this map, and only the static block calls putIndex, so after class loading the
   * map is only read.
   */
  private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

  static {
    SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

    // The true argument tells EventBus to check the subscriber's superclasses as well. The
    // trailing 0 and true give priority 0 and sticky delivery, so the last posted sticky event of
    // that type arrives on registration.
    putIndex(new SimpleSubscriberInfo(com.syvetor.main.view.SplashScreen.class, true, new SubscriberMethodInfo[] {
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingChangedEvent.class, ThreadMode.MAIN, 0, true),
    }));

    // Four entries are sticky with priority 0. The List and Settings entries use the shorter
    // constructor, which gives default priority and no sticky delivery.
    putIndex(new SimpleSubscriberInfo(com.syvetor.main.MainActivity.class, true, new SubscriberMethodInfo[] {
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), HomeEventHandler.class, ThreadMode.MAIN, 0, true),
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ListEventHandler.class, ThreadMode.MAIN),
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DetailEventHandler.class, ThreadMode.MAIN, 0, true),
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsEventHandler.class, ThreadMode.MAIN),
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ProfileEventHandler.class, ThreadMode.MAIN, 0, true),
      new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventHandler.class, ThreadMode.MAIN, 0, true),
    }));

  }

  private static void putIndex(SubscriberInfo info) {
    // Entries are keyed by subscriber class, so a second entry for the same class would replace
    // the first.
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // The lookup is by exact class, so a subclass of either registered class, or any other class,
    // gets null.
    SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
