/*
 * Adapts the SDK's UnifiedInterstitialAD to the BaseRewardAd contract. releaseResources creates
 * the SDK ad with an anonymous listener and starts loading it. That listener reports price, extra
 * info and failures back into the base class and forwards receive, exposure, click and close
 * events to the shared AdListener. showAd, loadBidAd, loadAd and destroyAd act on the SDK ad
 * created there, and each does nothing while it is still null, so releaseResources must run first.
 * The static accessors give the listener access to the adapter's tag, listener, ad and loaded
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.io.PrintStream;
import java.util.Map;

/**
 * Holds one SDK interstitial per adapter instance; its lifecycle state (loaded flag, error
 * message, tag, listener, price) lives in BaseRewardAd and is changed here only through the
 * listener callbacks and the static helpers below.
 */
public class InterstitialAdAdapter extends BaseRewardAd {
   /**
    * Stays null until releaseResources runs with a non-null activity; every public method except
    * getExtraData checks it for null before use.
    */
   private UnifiedInterstitialAD interstitialAd;

   /**
    * Only passes everything to the base class; no SDK object is created here, so the adapter
    * cannot show or bid until releaseResources has run.
    */
   public InterstitialAdAdapter(Context context, AdController3 adController, PositionConfigBean.PositionConfigItem item, AdListener adListener, PanelState panelState, String name) {
      super(context, adController, item, adListener, panelState, name);
   }

   /**
    * Read by onADReceive as its log tag; like the other static accessors, it returns the inherited
    * field unchanged.
    */
   public static String getReceiveTag(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.tag;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return tag;
   }

   /**
    * Used by onADClicked to call onAdClicked, after getClickListenerRef has checked the same
    * adListener field for null.
    */
   public static AdListener getClickListener(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Serves as the null check in onADReceive before getLoadListener is asked for the same field to
    * call onAdLoaded.
    */
   public static AdListener getLoadListenerRef(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Null check for the click path; it and getClickListener read the same adListener field, so the
    * check and the call always see the same value unless the field changes between them.
    */
   public static AdListener getClickListenerRef(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Returns the listener that onADExposure calls onAdShown on, after getExposureListenerRef has
    * confirmed it is non-null.
    */
   public static AdListener getExposureListener(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Log tag for the exposure callback.
    */
   public static String getExposureTag(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.tag;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return tag;
   }

   /**
    * Returns the listener that onADClosed calls onAdClosed on.
    */
   public static AdListener getCloseListener(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Null check used by onADClosed before getCloseListener is called.
    */
   public static AdListener getCloseListenerRef(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Pushes the adapter's videoMode into the SDK ad; it does nothing while interstitialAd is null,
    * so calling it before releaseResources has no effect.
    */
   private void applyVideoOption() {
      long time = System.currentTimeMillis();
      if (this.interstitialAd != null) {
         int mode = this.videoMode;
         // Mode 0 keeps the SDK defaults; mode 1 mutes, any other mode plays with sound.
         if (mode != 0) {
            // Example: videoMode 1 leaves muted true, while videoMode 2 (or any value other than 0
            // and 1) sets it false, so the video plays with sound.
            boolean muted = true;
            if (mode != 1) {
               muted = false;
            }

            // The same flag drives both the auto-play and the detail-page setting, so the two can
            // never differ.
            VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAd.setVideoOption(option);
         }
      }

      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Lets onADReceive read the SDK ad for its eCPM, eCPM level and extra info; by then
    * releaseResources has assigned the field, since the listener is only attached there.
    */
   public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      UnifiedInterstitialAD ad = adapter.interstitialAd;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return ad;
   }

   /**
    * Gives onADReceive the listener it calls onAdLoaded on.
    */
   public static AdListener getLoadListener(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Writes the inherited loaded flag and returns the same value it was given; onADReceive calls
    * it with true and ignores the result.
    */
   public static boolean setLoaded(InterstitialAdAdapter adapter, boolean loaded) {
      long time = System.currentTimeMillis();
      adapter.loaded = loaded;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return loaded;
   }

   /**
    * Stores the failure text through setErrorMessage; onNoAD passes a message built from the error
    * code, a fixed separator text and the SDK's error message.
    */
   public static void reportLoadError(InterstitialAdAdapter adapter, String message) {
      long time = System.currentTimeMillis();
      adapter.setErrorMessage(message);
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Log tag for the click callback.
    */
   public static String getClickTag(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.tag;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return tag;
   }

   /**
    * Null check used by onADExposure before getExposureListener is called.
    */
   public static AdListener getExposureListenerRef(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return listener;
   }

   /**
    * Calls the inherited resetState on behalf of onNoAD, after the failed bid has been reported
    * and before the error message is stored.
    */
   public static void invokeResetState(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      adapter.resetState();
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Log tag for the no-ad callback.
    */
   public static String getErrorTag(InterstitialAdAdapter adapter) {
      long time = System.currentTimeMillis();
      String tag = adapter.tag;
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return tag;
   }

   // Reaches a JSONObject held deep inside the SDK ad object through a chain of reflective field reads.
   public JSONObject extractRawResponse() throws Throwable {
      long time = System.currentTimeMillis();
      // Requires interstitialAd to be set; if it is null, ad.getClass() throws a
      // NullPointerException. A null value at any later step fails the same way on the next
      // getClass() call.
      UnifiedInterstitialAD ad = this.interstitialAd;
      // The first lookup uses the ad's grandparent class. The last two use superclasses of the
      // objects they read, and the steps in between use each object's own runtime class. Changing
      // any of these class choices changes where each field is looked up.
      Class<?> superclass = ad.getClass().getSuperclass();
      Object obj = ReflectionUtils.getFieldValue(ad, superclass.getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
      obj = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
      obj = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
      obj = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
      obj = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
      Object inner = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
      obj = ReflectionUtils.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
      // The cast throws a ClassCastException if the final field holds something other than a
      // JSONObject.
      JSONObject response = (JSONObject)ReflectionUtils.getFieldValue(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return response;
   }

   /**
    * Sends the SDK a win notification carrying the inherited biddingPrice; nothing is loaded here,
    * and the call is skipped when no SDK ad exists yet.
    */
   @Override
   public void loadBidAd() {
      long time = System.currentTimeMillis();
      LiteAbstractAD ad = this.interstitialAd;
      if (ad != null) {
         ad.sendWinNotification(this.biddingPrice);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Logs the unit id, placement id, competing adnId and price, then reports a loss to the SDK
    * with that price, the fixed value 1 as its second argument and the adnId. Nothing happens
    * before releaseResources has created the ad.
    */
   @Override
   public void loadAd(String adnId, int price) {
      long time = System.currentTimeMillis();
      UnifiedInterstitialAD ad = this.interstitialAd;
      if (ad != null) {
         String logTag = this.tag;
         StringBuilder message = new StringBuilder();
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         LogHelper.logDebug(logTag, message.append(StringDecoder.decode(encoded, key)).append(this.getAdController().fetchUnitId()).append(StringDecoder.decode(new byte[0], new byte[0])).append(this.placementId).append(StringDecoder.decode(new byte[0], new byte[0])).append(adnId).append(StringDecoder.decode(new byte[0], new byte[0])).append(price).toString());
         this.interstitialAd.sendLossNotification(price, 1, adnId);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Returns the JSONObject produced by extractRawResponse. Any reflection failure, or a missing
    * ad, propagates to the caller through the throws clause.
    */
   @Override
   public Object getExtraData() throws Throwable {
      long time = System.currentTimeMillis();
      Object response = this.extractRawResponse();
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return response;
   }

   /**
    * Re-applies the video option right before display, so the videoMode in effect at show time is
    * the one the SDK uses. The call is skipped entirely if the ad was never created.
    */
   @Override
   public void showAd(Activity activity) {
      long time = System.currentTimeMillis();
      UnifiedInterstitialAD ad = this.interstitialAd;
      if (ad != null) {
         this.applyVideoOption();
         this.interstitialAd.show(activity);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Runs the base-class teardown before destroying the SDK ad. The field keeps its reference
    * afterwards, so the null checks elsewhere still pass.
    */
   @Override
   public void destroyAd() {
      long time = System.currentTimeMillis();
      super.destroyAd();
      UnifiedInterstitialAD ad = this.interstitialAd;
      if (ad != null) {
         ad.destroy();
      }

      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

   }

   /**
    * Starts loading despite its name. Without an activity it logs a fixed message, resets state
    * and stores the same message as the error. In debug configuration it also shows a toast of a
    * fixed prefix, positionTitle, a space and that message. Nothing is created in that case.
    */
   @Override
   public void releaseResources() {
      long time = System.currentTimeMillis();
      if (this.getActivity() == null) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         String message = StringDecoder.decode(encoded, key);
         // The log, resetState and setErrorMessage happen before the debug check, so a release
         // build records the failure the same way, just without the toast.
         LogHelper.logInfo(this.tag, message);
         this.resetState();
         this.setErrorMessage(message);
         if (AppInitializer.getConfig().isDebug()) {
            Context toastContext = this.context;
            byte[] toastEncoded = new byte[0];
            byte[] toastKey = new byte[0];
            StringBuilder toastText = new StringBuilder();
            toastText.append(StringDecoder.decode(toastEncoded, toastKey)).append(this.positionTitle);
            Toast.makeText(toastContext, toastText.append(" ").append(message).toString(), Toast.LENGTH_SHORT).show();
         }

         time = System.currentTimeMillis() - time;
         if (time > 1713753684602L) {
            byte[] timeEncoded = new byte[0];
            byte[] timeKey = new byte[0];
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String suffix = StringDecoder.decode(timeEncoded, timeKey);
            out.println(builder.append(time).append(suffix).toString());
         }

      } else {
         // The listener is built before the SDK ad so that it can be passed to the constructor.
         // Every callback reaches the outer adapter's state only through the static accessors.
         UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            // Logs the click and forwards it to the shared AdListener when one is set; with no
            // listener, the click is only logged.
            @Override
            public void onADClicked() {
               long time = System.currentTimeMillis();
               LogHelper.logInfo(InterstitialAdAdapter.getClickTag(InterstitialAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
               if (InterstitialAdAdapter.getClickListenerRef(InterstitialAdAdapter.this) != null) {
                  InterstitialAdAdapter.getClickListener(InterstitialAdAdapter.this).onAdClicked();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Logs with a null tag instead of the adapter's tag, then forwards onAdClosed when a
            // listener is set.
            @Override
            public void onADClosed() {
               long time = System.currentTimeMillis();
               LogHelper.logInfo((String)null, StringDecoder.decode(new byte[0], new byte[0]));
               if (InterstitialAdAdapter.getCloseListenerRef(InterstitialAdAdapter.this) != null) {
                  InterstitialAdAdapter.getCloseListener(InterstitialAdAdapter.this).onAdClosed();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // The SDK's exposure event is forwarded as onAdShown, so the shared listener treats
            // exposure as the shown moment.
            @Override
            public void onADExposure() {
               long time = System.currentTimeMillis();
               LogHelper.logInfo(InterstitialAdAdapter.getExposureTag(InterstitialAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
               if (InterstitialAdAdapter.getExposureListenerRef(InterstitialAdAdapter.this) != null) {
                  InterstitialAdAdapter.getExposureListener(InterstitialAdAdapter.this).onAdShown();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Leaving the application triggers no logging or forwarding.
            @Override
            public void onADLeftApplication() {
               long time = System.currentTimeMillis();
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Opening produces no action; the shown signal comes only from onADExposure.
            @Override
            public void onADOpened() {
               long time = System.currentTimeMillis();
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // On a successful load, the order is: report price, apply extra info, set loaded, then
            // notify. A listener reacting to onAdLoaded therefore already sees the price and the
            // loaded flag.
            @Override
            public void onADReceive() {
               long time = System.currentTimeMillis();
               LogHelper.logInfo(InterstitialAdAdapter.getReceiveTag(InterstitialAdAdapter.this), StringDecoder.decode(new byte[0], new byte[0]));
               InterstitialAdAdapter adapter = InterstitialAdAdapter.this;
               // Example: if getECPM returns 150, reportPrice receives 150 together with whatever
               // getECPMLevel returns.
               int ecpm = InterstitialAdAdapter.getInterstitialAd(adapter).getECPM();
               adapter.reportPrice(ecpm, InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).getECPMLevel());
               adapter = InterstitialAdAdapter.this;
               // The SDK's extra-info map is handed to applyExtraParam as-is, before the loaded
               // flag is set.
               Map<String, Object> extraInfo = InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).getExtraInfo();
               adapter.applyExtraParam(extraInfo);
               // Loaded is set to true before the listener check, so the flag is set even when no
               // AdListener is attached.
               InterstitialAdAdapter.setLoaded(InterstitialAdAdapter.this, true);
               if (InterstitialAdAdapter.getLoadListenerRef(InterstitialAdAdapter.this) != null) {
                  InterstitialAdAdapter.getLoadListener(InterstitialAdAdapter.this).onAdLoaded();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Load failure path: log the SDK message, report the failed bid with an empty id,
            // price 0 and value 3, reset state, then store the error text. The shared listener
            // receives no callback here.
            @Override
            public void onNoAD(AdError error) {
               long time = System.currentTimeMillis();
               StringBuilder message = new StringBuilder();
               byte[] encoded = new byte[0];
               byte[] key = new byte[0];
               LogHelper.logInfo(InterstitialAdAdapter.getErrorTag(InterstitialAdAdapter.this), message.append(StringDecoder.decode(encoded, key)).append(error.getErrorMsg()).toString());
               // This runs before invokeResetState, so the bid report happens while the adapter's
               // state is still unreset.
               InterstitialAdAdapter.this.sendBidRequest("", 0, 3);
               InterstitialAdAdapter.invokeResetState(InterstitialAdAdapter.this);
               int errorCode = error.getErrorCode();
               message = new StringBuilder();
               encoded = new byte[0];
               key = new byte[0];
               // Example: error code 5004 with message "no fill" becomes "5004", then the fixed
               // separator text, then "no fill", which is stored as the error message.
               message = message.append(errorCode).append(StringDecoder.decode(encoded, key));
               String errorMsg = error.getErrorMsg();
               InterstitialAdAdapter.reportLoadError(InterstitialAdAdapter.this, message.append(errorMsg).toString());
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] timeEncoded = new byte[0];
                  byte[] timeKey = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(timeEncoded, timeKey);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Render failure triggers no reset and no error; only onNoAD marks a load as failed.
            @Override
            public void onRenderFail() {
               long time = System.currentTimeMillis();
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Render success has no effect; the loaded flag is set only in onADReceive.
            @Override
            public void onRenderSuccess() {
               long time = System.currentTimeMillis();
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }

            // Video caching is ignored; loaded is already set on receive, whether or not the video
            // has been cached.
            @Override
            public void onVideoCached() {
               long time = System.currentTimeMillis();
               time = System.currentTimeMillis() - time;
               if (time > 1713753684601L) {
                  byte[] encoded = new byte[0];
                  byte[] key = new byte[0];
                  PrintStream out = System.out;
                  StringBuilder builder = new StringBuilder();
                  String suffix = StringDecoder.decode(encoded, key);
                  out.println(builder.append(time).append(suffix).toString());
               }

            }
         };
         Activity activity = this.getActivity();
         // TextUtils.isEmpty treats both null and "" as empty. In that case the three-argument
         // constructor is used; otherwise slotId is passed as the fifth argument, with null as the
         // fourth.
         if (TextUtils.isEmpty(this.slotId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, listener);
         } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, listener, null, this.slotId);
         }

         // The video option is applied before loadAD so it is in place during loading. Load
         // results arrive later through the listener, not as a return value.
         this.applyVideoOption();
         this.interstitialAd.loadAD();
         time = System.currentTimeMillis() - time;
         if (time > 1713753684602L) {
            byte[] encoded = new byte[0];
            byte[] key = new byte[0];
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            String suffix = StringDecoder.decode(encoded, key);
            out.println(builder.append(time).append(suffix).toString());
         }

      }
   }

   /**
    * Always reports the adapter as available, without looking at the loaded flag or whether the
    * SDK ad exists.
    */
   @Override
   public boolean isAvailable() {
      long time = System.currentTimeMillis();
      time = System.currentTimeMillis() - time;
      if (time > 1713753684602L) {
         byte[] encoded = new byte[0];
         byte[] key = new byte[0];
         PrintStream out = System.out;
         StringBuilder builder = new StringBuilder();
         String suffix = StringDecoder.decode(encoded, key);
         out.println(builder.append(time).append(suffix).toString());
      }

      return true;
   }
}
