package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Loads a single KsAdSDK feed ad and links its events to the inherited adListener and panel
 * container. releaseResources starts the cycle: it builds a scene asking for one ad, sizes it to
 * the container width, and defers requestFeedAd through runWhenSdkReady. The SDK answers
 * asynchronously. A non-empty result stores the first ad, passes its extra info on, mutes it,
 * installs an interaction listener and reports onAdLoaded. An error or empty result marks the load
 * failed and then notifies. attachView later puts the ad's view into the container, and the many
 * static helpers let the anonymous callbacks read and write the fields, each timing its own body.
 */
public class KsFeedAdLoader extends KsRewardBiddingAd {
    /**
     * First ad from the latest successful load. It is null until onFeedAdLoad stores one, and
     * attachView and getAdInfo read it.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and kept so attachView can register it on the ad again just before the
     * view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to KsRewardBiddingAd, which holds the logTag, adListener and
     * panelState that the methods below read.
     */
    public KsFeedAdLoader(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String logTag) {
        super(context, adController, positionConfigItem, adListener, panelState, logTag);
    }

    /**
     * Returns the inherited log tag used by the load callback. Like every static helper below, it
     * times its own body and prints the elapsed milliseconds only when they exceed a fixed
     * constant.
     */
    public static String logTagForLoad(KsFeedAdLoader loader) {
        String tag;
        long startTime = System.currentTimeMillis();
        tag = loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener that onAdShow checks for null before forwarding the show event.
     */
    public static AdListener adListenerForShowCheck(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdLoaded after a load that yields a usable first ad.
     */
    public static AdListener adListenerForLoad(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the log tag used when the SDK reports a load error.
     */
    public static String logTagForError(KsFeedAdLoader loader) {
        String tag;
        long startTime = System.currentTimeMillis();
        tag = loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String logTagForShow(KsFeedAdLoader loader) {
        String tag;
        long startTime = System.currentTimeMillis();
        tag = loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the stored interaction listener so the load callback can attach it to the ad it just
     * stored.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        KsFeedAd.AdInteractionListener adInteractionListener;
        long startTime = System.currentTimeMillis();
        adInteractionListener = loader.interactionListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener adListenerForLoadCheck(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener adListenerForDislikeCheck(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String logTagForClick(KsFeedAdLoader loader) {
        String tag;
        long startTime = System.currentTimeMillis();
        tag = loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the empty-result failure message to the inherited notifyLoadFailed. It is called
     * after markLoadFailedOnEmpty.
     */
    public static void notifyLoadFailedOnEmpty(KsFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the load as failed when the SDK returns no usable ad. This runs before the failure
     * notification.
     */
    public static void markLoadFailedOnEmpty(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener adListenerForClick(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Marks the load as failed on an SDK error, before notifyLoadFailedOnError reports the code
     * and message.
     */
    public static void markLoadFailedOnError(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        KsFeedAd ksFeedAd;
        long startTime = System.currentTimeMillis();
        ksFeedAd = loader.feedAd;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Stores the listener and returns the same reference it was given.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader, KsFeedAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = adInteractionListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Stores the loaded ad and returns it. onFeedAdLoad calls this before reading the ad back
     * through getFeedAd.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ksFeedAd) {
        long startTime = System.currentTimeMillis();
        loader.feedAd = ksFeedAd;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Passes the error text, built from the SDK code and message, to the inherited
     * notifyLoadFailed.
     */
    public static void notifyLoadFailedOnError(KsFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener adListenerForDislike(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener adListenerForClickCheck(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String logTagForDislike(KsFeedAdLoader loader) {
        String tag;
        long startTime = System.currentTimeMillis();
        tag = loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener adListenerForShow(KsFeedAdLoader loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Asks the SDK's load manager for feed ads using the scene built from the builder. The result
     * arrives later in the anonymous FeedAdListener, so this method returns before any ad or error
     * is known.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                String tag = KsFeedAdLoader.logTagForError(KsFeedAdLoader.this);
                // Logs the numeric error code and the SDK message, joined with decoded strings,
                // under the loader's tag.
                LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // markLoadFailed runs before notifyLoadFailed here, in the same order as the
                // empty-result branch below.
                KsFeedAdLoader.markLoadFailedOnError(KsFeedAdLoader.this);
                KsFeedAdLoader.notifyLoadFailedOnError(KsFeedAdLoader.this, String.valueOf(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long millis = System.currentTimeMillis() - startTime;
                if (millis > 1713753684652L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                String tag = KsFeedAdLoader.logTagForLoad(KsFeedAdLoader.this);
                LogHelper.logErrorNoFile(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all fall to the failure branch; for example, a list of [null, ad] is treated as
                // empty.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFeedAdLoader.setFeedAd(KsFeedAdLoader.this, list.get(0));
                    // Passes the ad's media extra info to the inherited handleRewardExtra before
                    // any listener is installed or onAdLoaded is sent.
                    KsFeedAdLoader.this.handleRewardExtra(KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    // Turns off the ad's video sound so playback starts muted.
                    KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    // Each callback logs under the loader's tag and forwards to adListener only if
                    // it is non-null. The two download-tips callbacks only time themselves.
                    KsFeedAdLoader.setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdLoader.logTagForClick(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsFeedAdLoader.adListenerForClickCheck(KsFeedAdLoader.this) != null) {
                                KsFeedAdLoader.adListenerForClick(KsFeedAdLoader.this).onAdClicked();
                            }
                            long millis = System.currentTimeMillis() - startTime;
                            if (millis > 1713753684651L) {
                                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdLoader.logTagForShow(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsFeedAdLoader.adListenerForShowCheck(KsFeedAdLoader.this) != null) {
                                // A show event from the SDK is reported to adListener as
                                // onAdRequested.
                                KsFeedAdLoader.adListenerForShow(KsFeedAdLoader.this).onAdRequested();
                            }
                            long millis = System.currentTimeMillis() - startTime;
                            if (millis > 1713753684651L) {
                                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfo(KsFeedAdLoader.logTagForDislike(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (KsFeedAdLoader.adListenerForDislikeCheck(KsFeedAdLoader.this) != null) {
                                // A dislike click is reported to adListener as onAdClosed.
                                KsFeedAdLoader.adListenerForDislike(KsFeedAdLoader.this).onAdClosed();
                            }
                            long millis = System.currentTimeMillis() - startTime;
                            if (millis > 1713753684651L) {
                                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long millis = System.currentTimeMillis() - startTime;
                            if (millis > 1713753684651L) {
                                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long millis = System.currentTimeMillis() - startTime;
                            if (millis > 1713753684651L) {
                                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Registers the new listener on the ad now. attachView registers the same
                    // stored listener again when the view is added.
                    KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(KsFeedAdLoader.getInteractionListener(KsFeedAdLoader.this));
                    // onAdLoaded is sent only after the ad, its extra info and its listener are
                    // all in place.
                    if (KsFeedAdLoader.adListenerForLoadCheck(KsFeedAdLoader.this) != null) {
                        KsFeedAdLoader.adListenerForLoad(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Empty result: mark the load failed first, then notify with a decoded
                    // message.
                    KsFeedAdLoader.markLoadFailedOnEmpty(KsFeedAdLoader.this);
                    KsFeedAdLoader.notifyLoadFailedOnEmpty(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long millis = System.currentTimeMillis() - startTime;
                if (millis > 1713753684652L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK's AdInfo for the stored ad. feedAd must be non-null, or the getClass call
     * throws NullPointerException.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        // The SDK keeps its ad info in a private field, read it reflectively
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a non-public field would throw IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo ksAdInfo = (AdInfo) declaredField.get(this.feedAd);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksAdInfo;
    }

    /**
     * Adds the ad's feed view to the panel container only when an ad is loaded, the activity and
     * container exist, and the view has no parent. The parent check keeps the view from being
     * added a second time, which Android's addView rejects with an exception.
     */
    @Override
    public void attachView(Activity activity) {
        long startTime = System.currentTimeMillis();

        KsFeedAd ksFeedAd = this.feedAd;
        if (ksFeedAd != null && activity != null && ksFeedAd.getFeedView(activity).getParent() == null && this.panelState != null && this.panelState.getContainer() != null) {
            // Sets the stored listener on the ad again just before its view is shown.
            this.feedAd.setAdInteractionListener(this.interactionListener);
            this.panelState.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load. It takes a scene builder from the inherited buildSceneBuilder, asks for
     * exactly one ad, and hands the request to runWhenSdkReady.
     */
    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();

        KsScene.Builder builder = buildSceneBuilder();
        builder.adNum(1);
        if (this.panelState != null && this.panelState.getContainer() != null) {
            int width = this.panelState.getContainer().getWidth();
            // A width of 0, as getWidth reports before the container is laid out, leaves the width
            // as buildSceneBuilder set it.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The Runnable captures builder, so requestFeedAd builds the scene only when
        // runWhenSdkReady runs it.
        runWhenSdkReady(new Runnable() {
            @Override
            public final void run() {
                KsFeedAdLoader.this.requestFeedAd(builder);
            }
        });
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not an ad has been loaded.
     */
    @Override
    public boolean checkReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = true;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
