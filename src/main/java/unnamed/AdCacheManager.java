/*
 * Keeps an AdCacheMonitor running or stopped in step with a switch in the ad configuration, which
 * arrives as a ConfigSession event on the default EventBus. registerBus must be called before
 * config events reach onGlobalConfig2Event, and unregisterBus detaches it. The monitor field is
 * the only state shared between calls. Each public method also times its own body and prints the
 * elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheManager {
    /**
     * Null whenever no monitor is running. Status 1 creates one only if none exists, so repeated
     * events with the same status never start a second monitor or stop it twice.
     */
    private AdCacheMonitor monitor;

    public void unregisterBus(){
        long l = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        l = System.currentTimeMillis() - l;
        if(l > 1713753684301l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
    }
    public void registerBus(){
        long l = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        l = System.currentTimeMillis() - l;
        if(l > 1713753684301l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
    }
    /**
     * Starts or stops the ad cache monitor according to the global config switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigSession event){
        long l = System.currentTimeMillis();
        AdConfig3 session = event.getSession();
        // A null session or a null adReqFreqConfig leaves the monitor as it is; only a present
        // config can change it.
        if (session != null) {
            AdConfig3.BidShareConfig adReqFreqConfig = session.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                // Any status other than 1, such as 0 or 2, is treated as off.
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    if (monitor == null) {
                        monitor = new AdCacheMonitor();
                        // A new monitor gets init before start, and teardown runs stop before
                        // release.
                        monitor.init();
                        monitor.start();
                    }
                } else {
                    if (monitor != null) {
                        monitor.stop();
                        monitor.release();
                    }
                    monitor = null;
                    LogHelper.logDebug(StringDecoder.decode(
                                    new byte[] {  },
                                    new byte[] {  }
                            ),
                            StringDecoder.decode(
                                    new byte[] {  },
                                    new byte[] {  }
                            )
                    );
                }
            }
        }
        l = System.currentTimeMillis() - l;
        if(l > 1713753684301l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
    }
}
