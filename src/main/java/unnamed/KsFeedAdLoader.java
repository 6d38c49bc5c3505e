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

public class KsFeedAdLoader extends KsRewardBiddingAd {
    private KsFeedAd feedAd;
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdController3 param, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String logTag) {
        super(context, param, positionConfigItem, adListener, panelState, logTag);
    }

    public static String logTagForLoad(KsFeedAdLoader ks_Loader) {
        String str;
        long startTime = System.currentTimeMillis();
        str = ks_Loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener adListenerForShowCheck(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener adListenerForLoad(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String logTagForError(KsFeedAdLoader ks_Loader) {
        String str;
        long startTime = System.currentTimeMillis();
        str = ks_Loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String logTagForShow(KsFeedAdLoader ks_Loader) {
        String str;
        long startTime = System.currentTimeMillis();
        str = ks_Loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader ks_Loader) {
        KsFeedAd.AdInteractionListener adInteractionListener;
        long startTime = System.currentTimeMillis();
        adInteractionListener = ks_Loader.interactionListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener adListenerForLoadCheck(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener adListenerForDislikeCheck(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String logTagForClick(KsFeedAdLoader ks_Loader) {
        String str;
        long startTime = System.currentTimeMillis();
        str = ks_Loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void notifyLoadFailedOnEmpty(KsFeedAdLoader ks_Loader, String str) {
        long startTime = System.currentTimeMillis();
        ks_Loader.notifyLoadFailed(str);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoadFailedOnEmpty(KsFeedAdLoader ks_Loader) {
        long startTime = System.currentTimeMillis();
        ks_Loader.markLoadFailed();
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener adListenerForClick(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void markLoadFailedOnError(KsFeedAdLoader ks_Loader) {
        long startTime = System.currentTimeMillis();
        ks_Loader.markLoadFailed();
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader ks_Loader) {
        KsFeedAd ksFeedAd;
        long startTime = System.currentTimeMillis();
        ksFeedAd = ks_Loader.feedAd;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader ks_Loader, KsFeedAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        ks_Loader.interactionListener = adInteractionListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static KsFeedAd setFeedAd(KsFeedAdLoader ks_Loader, KsFeedAd ksFeedAd) {
        long startTime = System.currentTimeMillis();
        ks_Loader.feedAd = ksFeedAd;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static void notifyLoadFailedOnError(KsFeedAdLoader ks_Loader, String str) {
        long startTime = System.currentTimeMillis();
        ks_Loader.notifyLoadFailed(str);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener adListenerForDislike(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener adListenerForClickCheck(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String logTagForDislike(KsFeedAdLoader ks_Loader) {
        String str;
        long startTime = System.currentTimeMillis();
        str = ks_Loader.logTag;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener adListenerForShow(KsFeedAdLoader ks_Loader) {
        AdListener adListener;
        long startTime = System.currentTimeMillis();
        adListener = ks_Loader.adListener;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                String str2 = KsFeedAdLoader.logTagForError(KsFeedAdLoader.this);
                LogHelper.logErrorNoFile(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(i) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsFeedAdLoader.markLoadFailedOnError(KsFeedAdLoader.this);
                KsFeedAdLoader.notifyLoadFailedOnError(KsFeedAdLoader.this, String.valueOf(i) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long millis = System.currentTimeMillis() - startTime;
                if (millis > 1713753684652L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                String str = KsFeedAdLoader.logTagForLoad(KsFeedAdLoader.this);
                LogHelper.logErrorNoFile(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFeedAdLoader.setFeedAd(KsFeedAdLoader.this, list.get(0));
                    KsFeedAdLoader.this.handleRewardExtra(KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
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
                    KsFeedAdLoader.getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(KsFeedAdLoader.getInteractionListener(KsFeedAdLoader.this));
                    if (KsFeedAdLoader.adListenerForLoadCheck(KsFeedAdLoader.this) != null) {
                        KsFeedAdLoader.adListenerForLoad(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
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

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        // The SDK keeps its ad info in a private field, read it reflectively
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo ksAdInfo = (AdInfo) declaredField.get(this.feedAd);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksAdInfo;
    }

    @Override
    public void attachView(Activity activity) {
        long startTime = System.currentTimeMillis();

        KsFeedAd ksFeedAd = this.feedAd;
        if (ksFeedAd != null && activity != null && ksFeedAd.getFeedView(activity).getParent() == null && this.panelState != null && this.panelState.getContainer() != null) {
            this.feedAd.setAdInteractionListener(this.interactionListener);
            this.panelState.getContainer().addView(this.feedAd.getFeedView(activity));
        }
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseResources() {
        long startTime = System.currentTimeMillis();

        KsScene.Builder builder = buildSceneBuilder();
        builder.adNum(1);
        if (this.panelState != null && this.panelState.getContainer() != null) {
            int i = this.panelState.getContainer().getWidth();
            if (i != 0) {
                builder.width(i);
            }
        }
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

    @Override
    public boolean checkReady() {
        long startTime = System.currentTimeMillis();
        boolean areEqual = true;
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684652L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return areEqual;
    }
}
