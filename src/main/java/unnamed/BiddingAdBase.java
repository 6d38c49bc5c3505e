/*
 * Runs one server-to-server bidding round for an ad slot, then builds the ad request and sends the
 * win, loss and bid notices. requestBid sends the subclass's bid JSON to CsjBidder when bidding is
 * allowed; otherwise it loads the ad directly. Bid responses move to the main thread. A usable
 * response stores its ad markup in bidAdm and hands the price and notice URL lists to setupAdInfo.
 * Any other outcome goes through postReport. createAdSlot later attaches bidAdm to the AdSlot. The
 * win and loss hooks read JSON arrays of URLs from reportKey and lossReportKey and fire one
 * AdConfigRequest per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdBase extends BaseBiddingLoader {
   /**
    * Ad markup from the latest bid response; handleResponse overwrites it on every response, even
    * a failed one. createAdSlot attaches it with withBid, and adjustBidPrice may rewrite it.
    */
   public String bidAdm;
   /**
    * When true, createAdSlot calls supportRenderControl on the slot builder.
    */
   public boolean renderControlEnabled;

   public BiddingAdBase(Context context, AdController3 controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String sourceKey) {
      super(context, controller, configItem, listener, panelState, sourceKey);
   }

   /**
    * Runs on the main thread through postReport. When bypassSend is set it returns without closing
    * the round. Otherwise it calls finishBidding, then reportMessage with the code and message
    * joined by a separator, then onWinReported, in that order.
    */
   private void reportBidResult(String code, String message) {
      long startTime = System.currentTimeMillis();
      if (bypassSend) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1713753683990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      this.finishBidding();
      this.reportMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
      this.onWinReported();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Error callback for the requests fired by sendBidNotice; it only writes a debug log.
    */
   private void onBidRequestError(VolleyError error) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Success callback for the requests fired by sendBidNotice; the response body is not read, only
    * a log line is written.
    */
   private void onBidRequestSuccess(String response) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Error callback for the loss notice requests from onLossReported; it only logs.
    */
   private void onLoadError(VolleyError error) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Success callback for the loss notice requests; the response is ignored apart from a log line.
    */
   private void onLoadSuccess(String response) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Error callback for the win notice requests sent by onWinReported; it only logs.
    */
   private void onReportError(VolleyError error) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Success callback for the win notice requests; it logs and leaves all state unchanged.
    */
   private void onReportSuccess(String response) {
      long startTime = System.currentTimeMillis();
      LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Callers may be on any thread, since bidder callbacks reach here too; the work is posted so
    * that reportBidResult always runs on the main thread.
    */
   public final void postReport(String code, String message) {
      long startTime = System.currentTimeMillis();
      ThreadDispatcher.postToMainThread(() -> reportBidResult(code, message));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads two entries from the map and logs both. A value reaches adReporter only if it is a
    * String, so nulls and other types are logged but dropped. A null map does nothing.
    */
   public void reportExtras(Map<String, Object> extras) {
      long startTime = System.currentTimeMillis();
      if (extras != null) {
         Object first = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
         Object second = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
         LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
         LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
         if (first instanceof String) {
            adReporter.setPrimaryExtra((String) first);
         }

         if (second instanceof String) {
            adReporter.setSecondaryExtra((String) second);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Static entry point used by the bid callback to store a won bid. It passes the markup, the
    * parsed price and the JSON-encoded win and loss URL lists on to setupAdInfo.
    */
   public static void submitBidResult(BiddingAdBase loader, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
      long startTime = System.currentTimeMillis();
      loader.setupAdInfo(adm, price, winNoticeUrls, lossNoticeUrls);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds a slot for a single ad with deep links and fixed orientation value 1. Image size is in
    * pixels and the express view size is the same size converted to dp.
    */
   public AdSlot createAdSlot() {
      long startTime = System.currentTimeMillis();
      int screenWidth = ScreenUtils.getAppScreenWidth();
      int screenHeight = ScreenUtils.getAppScreenHeight();
      AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight)).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
      // Subclass and config hook, run after the base fields are set, so it may override them. It
      // runs before the bid markup and splash sizing are applied.
      this.applyBuilderConfig(builder);
      if (this.renderControlEnabled) {
         builder.supportRenderControl();
      }

      // Markup is attached only after a bid has filled it; an empty value gives a plain, non-bid
      // request.
      if (!TextUtils.isEmpty(this.bidAdm)) {
         builder.withBid(this.bidAdm);
      }

      // Splash slots are resized to their container, which wins over the screen size set above. A
      // container that has not been laid out yet, such as 0 by 0, falls back to the screen size.
      // With no panel or no container, the earlier screen-based sizes stay.
      if (this.getAdSourceType() == AdSourceType.SPLASH) {
         PanelState panelState = this.panel;
         if (panelState != null) {
            ViewGroup container = panelState.getContainer();
            if (container != null) {
               int width = container.getWidth();
               int height = container.getHeight();
               if (width > 0 && height > 0) {
                  builder.setImageAcceptedSize(width, height).setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height));
               } else {
                  builder.setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp((float) screenWidth), SizeUtils.px2dp((float) screenHeight));
               }
            }
         }
      }

      AdSlot adSlot = builder.build();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adSlot;
   }

   /**
    * Converts biddingPrice by dividing by 1000 and then by 100; for example, 250000 becomes 2.5.
    * When the config manager disallows requests, that price text replaces a placeholder inside
    * bidAdm, so bidAdm must already hold markup. In either case the base class runs afterwards.
    */
   @Override
   public void adjustBidPrice() {
      long startTime = System.currentTimeMillis();
      double price = this.biddingPrice / 1000.0D / 100.0D;
      if (!AdConfigManager.getInstance().isRequestAllowed()) {
         String adm = this.bidAdm;
         String priceText = String.valueOf(price);
         this.bidAdm = adm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), priceText);
         LogHelper.logDebug(this.logTag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequestId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSessionId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         LogHelper.logDebug(this.logTag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequestId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSessionId()
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      super.adjustBidPrice();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * When the config feature is on, prime rit and load sequence are copied from the loader's
    * fields onto the builder. When it is off, only the code id is logged and the builder is left
    * as it is.
    */
   public void applyBuilderConfig(AdSlot.Builder builder) {
      long startTime = System.currentTimeMillis();
      if (AdConfigManager.getInstance().isFeatureOn()) {
         LogHelper.logInfo(this.logTag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
         builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
      } else {
         LogHelper.logInfo(this.logTag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Creates a new TTAdNative from the application context on every call; nothing is cached here.
    */
   public TTAdNative createAdNative2() {
      long startTime = System.currentTimeMillis();
      TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.appContext);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adNative;
   }

   /**
    * Bid request body supplied by the subclass. requestBid calls it twice, once to test for
    * emptiness and once to send, so it should return the same value each time.
    */
   public abstract String getBidRequestJson();

   /**
    * Returns null here, so reportSessionInfo reports a class name only when a subclass returns an
    * object.
    */
   public Object getExtraInfo() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Always true, marking this loader as a bidding participant.
    */
   @Override
   public boolean isBiddingSupported() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Always true; the base class may keep the loaded ad for later use.
    */
   @Override
   public boolean isCacheable() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Fires nothing unless lossReportKey is set and bidding is allowed. The key is parsed as a JSON
    * string array, each URL is requested as it stands with no placeholder substitution, and the
    * responses are only logged.
    */
   @Override
   public void onLossReported() {
      long startTime = System.currentTimeMillis();
      if (this.lossReportKey != null && this.isBiddingAllowed()) {
         List<String> urls = JSON.parseArray(this.lossReportKey, String.class);
         if (urls != null) {
            for (String url : urls) {
               AdConfigRequest request = (AdConfigRequest) AdConfigRequest.newBuilder(AppInitializer.getApplication()).setUrl(url).onSuccess(response -> onLoadSuccess(response)).onError(error -> onLoadError(error)).build();
               request.execute();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Win notice: needs reportKey and bidding to be allowed. Each URL from the reportKey JSON array
    * has three placeholders replaced: the first by a fixed text, the next by winPriceCents, and
    * the last by a name for the winning ad source.
    */
   @Override
   public void onWinReported() {
      long startTime = System.currentTimeMillis();
      if (this.reportKey != null && this.isBiddingAllowed()) {
         AdLoader loader = this.winningLoader;
         String sourceName;
         if (loader != null) {
            String name = loader.getAdSource().fetchUnitId();
            int index = -1;
            // String switch on the winning source's unit id. The hashCode picks a branch and
            // equals confirms the match. An unknown id, or a hash match whose text differs, leaves
            // index at -1.
            switch (name.hashCode()) {
            case -1818601297:
               if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  index = 0;
               }
               break;
            case -660666483:
               if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  index = 1;
               }
               break;
            case 70423:
               if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  index = 2;
               }
               break;
            case 93498907:
               if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  index = 3;
               }
               break;
            case 1202078029:
               if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  index = 4;
               }
               break;
            default:
               break;
            }

            // Turns the matched index into the text put into the URL. No match, or no winning
            // loader, gives an empty name, so that placeholder is then removed from the URL.
            switch (index) {
            case 0:
               sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
               break;
            case 1:
               sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
               break;
            case 2:
               sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
               break;
            case 3:
               sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
               break;
            case 4:
               sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
               break;
            default:
               sourceName = "";
            }
         } else {
            sourceName = "";
         }

         List<String> urls = JSON.parseArray(this.reportKey, String.class);
         if (urls != null) {
            for (String url : urls) {
               String replaced = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}));
               String priceText = String.valueOf(this.winPriceCents);
               String noticeUrl = replaced.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), priceText)
                     .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
               LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.winPriceCents)
                     + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
               AdConfigRequest request = (AdConfigRequest) AdConfigRequest.newBuilder(AppInitializer.getApplication()).setUrl(noticeUrl).onSuccess(response -> onReportSuccess(response)).onError(error -> onReportError(error)).build();
               request.execute();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * The base class notice runs first. Then each URL in the reportKey array has one placeholder
    * replaced and is requested, and the result is only logged.
    */
   @Override
   public void sendBidNotice() {
      long startTime = System.currentTimeMillis();
      super.sendBidNotice();
      List<String> urls = JSON.parseArray(this.reportKey, String.class);
      if (urls != null) {
         for (String url : urls) {
            String noticeUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
            AdConfigRequest request = (AdConfigRequest) AdConfigRequest.newBuilder(AppInitializer.getApplication()).setUrl(noticeUrl).onSuccess(response -> onBidRequestSuccess(response)).onError(error -> onBidRequestError(error)).build();
            request.execute();
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Three outcomes: bidding not allowed loads the ad without bidding, an empty bid body reports
    * code 504 without contacting the bidder, and otherwise an async bid request is made. That
    * request reports back through the callback below.
    */
   @Override
   public void requestBid() {
      long startTime = System.currentTimeMillis();
      if (this.isBiddingAllowed()) {
         if (TextUtils.isEmpty(this.getBidRequestJson())) {
            this.postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753683990L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
         }

         CsjBidder service = CsjBidder.InstanceHolder.INSTANCE;
         String requestJson = this.getBidRequestJson();
         String appId = this.appId;
         String codeId = this.codeId;
         // Value taken from the position config and sent only on the custom-bid path below.
         String extraParam = this.positionConfigItem.getIp();
         ResultCallback7 callback = new ResultCallback7() {
            // Runs on the main thread. Success needs the status code to equal the expected text
            // and a non-empty adm. The stored adm is then submitted with its price and notice
            // lists, and the method returns without reporting. Every other path ends in postReport
            // with the status code, or with 512 if the price cannot be parsed.
            private void handleResponse(CSJS2SBiddingBean.Resp resp) {
               long startTime = System.currentTimeMillis();
               String code = String.valueOf(resp.getStatusCode());
               if (TextUtils.isEmpty(code)) {
                  code = String.valueOf(512);
               }
               // Stored before the success check, so a rejected response still replaces any
               // earlier markup.
               BiddingAdBase.this.bidAdm = resp.getAdm();
               if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)
                     && !TextUtils.isEmpty(BiddingAdBase.this.bidAdm)) {
                  try {
                     // The price goes through its string form and is parsed again; a parse failure
                     // is caught below and becomes code 512.
                     Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                     ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                     ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                     BiddingAdBase loader = BiddingAdBase.this;
                     BiddingAdBase.submitBidResult(loader, loader.bidAdm, price, JSON.toJSONString(winNoticeUrls),
                           JSON.toJSONString(lossNoticeUrls));
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1713753683955L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                     return;
                  } catch (Exception e) {
                     code = String.valueOf(512);
                  }
               }

               // A missing description is replaced by a default message so the report is never
               // blank.
               String desc = resp.getDesc();
               BiddingAdBase.this.postReport(code,
                     TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1713753683955L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onError(String message) {
               long startTime = System.currentTimeMillis();
               String reason = TextUtils.isEmpty(message)
                     ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
               BiddingAdBase.this.postReport(String.valueOf(510), reason);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1713753683955L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            // Bidder callbacks may arrive off the main thread; handling is posted so that bidAdm
            // is written and reports are made on the main thread.
            public void onResponse(CSJS2SBiddingBean.Resp resp) {
               long startTime = System.currentTimeMillis();
               ThreadDispatcher.postToMainThread(() -> handleResponse(resp));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1713753683955L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }

            @Override
            public void onSuccess(Object result) {
               long startTime = System.currentTimeMillis();
               onResponse((CSJS2SBiddingBean.Resp) result);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1713753683955L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         };
         // The config flag picks the custom bid call, which also carries the position config
         // value; otherwise the plain bid call is used.
         if (AdConfigManager.getInstance().isExtraBidEnabled()) {
            service.requestCustomBid(requestJson, appId, codeId, extraParam, callback);
         } else {
            service.requestBid(requestJson, appId, codeId, callback);
         }
      } else {
         this.loadAdDirectly();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713753683990L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads the ad info as a JSONObject. If it has the expected key, a nested JSON string under
    * another key is parsed and two fields from the outer object are copied into it. Five fields of
    * the result are then reported, each reported as null when missing.
    */
   @Override
   public void reportSessionInfo() {
      long startTime = System.currentTimeMillis();
      JSONObject sessionExtras = null;
      try {
         // The cast throws if the ad info is not a JSONObject; the catch below handles that like a
         // parse error.
         JSONObject sessionInfo = (JSONObject) this.getAdInfo();
         if (sessionInfo != null && sessionInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sessionExtras = new JSONObject(sessionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{})));
            sessionExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  sessionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            sessionExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  sessionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
         }
      } catch (Throwable e) {
         LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         // On failure, the class name of the subclass's extra info object is reported, if there is
         // one.
         if (this.getExtraInfo() != null) {
            adReporter.reportClassName(this.getExtraInfo().getClass().getName());
         }
      } finally {
         // whatever could be parsed is reported, even after a failure
         if (sessionExtras != null) {
            adReporter.reportFirst(sessionExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adReporter.reportSecond(sessionExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adReporter.reportThird(sessionExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adReporter.reportFourth(sessionExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            adReporter.reportFifth(sessionExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1713753683990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }
}
