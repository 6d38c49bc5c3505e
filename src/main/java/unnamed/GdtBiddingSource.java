/*
 * Builds a server-to-server bid request for one ad position and delivers the parsed result through
 * a ResultCallback7 of GDTS2SBiddingBean.Resp. The single instance comes from a lazy holder.
 * requestBid picks one of two transports from AdConfigManager. sendProtoBidRequest sends a
 * protobuf Req through ProtobufRequest and passes the decoded Resp straight to the callback.
 * sendBidRequest serialises a BidRequest object to JSON, posts it through the shared Volley queue,
 * and rebuilds a protobuf Resp from the JSON reply, so callers get the same type from either path.
 * Both paths fill the request from the same device, app, screen and network sources.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network service singleton whose only state is what BaseNetworkService keeps, created with the
 * application context; every request is fire-and-forget with its outcome reported only through the
 * callback.
 */
public final class GdtBiddingSource extends BaseNetworkService {

    /**
     * 懒加载单例类
     */
    public static GdtBiddingSource getInstance() {
        long costTime,time = System.currentTimeMillis();
        // Touching InstanceHolder here triggers its class initialisation on first use, so the
        // instance is created lazily, and the JVM's class-init locking makes concurrent first
        // calls see the same object.
        GdtBiddingSource iInstance = InstanceHolder.getInstance();
        costTime =  System.currentTimeMillis()-time;
        if(costTime > 1713753684589L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iInstance;
    }

    /**
     * Private so that the holder's static field is the only place an instance is made; the
     * application context is used rather than any caller context, so the singleton holds no
     * Activity.
     */
    private GdtBiddingSource() {
        super(AppContext.getApplication());
    }

    /**
     * Initialization-on-demand holder: its static field is built the first time this class is
     * loaded, not when GdtBiddingSource itself is loaded. Being public, its getInstance can also
     * be called directly and returns the same object.
     */
    public static class InstanceHolder {

        /**
         * Created once per class loader; any exception from AppContext.getApplication or the base
         * constructor here would surface as an ExceptionInInitializerError on the first
         * getInstance call.
         */
        private static final GdtBiddingSource instance = new GdtBiddingSource();

        private InstanceHolder() {}

        public static GdtBiddingSource getInstance(){
            long costTime,time = System.currentTimeMillis();
            GdtBiddingSource iInstance = instance;
            costTime =  System.currentTimeMillis()-time;
            if(costTime > 1713753684589L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iInstance;
        }
    }

    /**
     * @param applicationId 对应联盟侧 appId
     * @param positionId 对应联盟侧 posId
     * @param buyerId 买方 ID
     * @param ip 设备 IP
     * @param callback 回调接口
     */
    public void requestBid(String applicationId, String positionId, final String buyerId,
                           final String ip,final ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
        // When isSplashEnabled is true the JSON transport is used and ip is sent as the device IP;
        // otherwise the protobuf transport is used and ip is not sent at all. Both calls only
        // queue work, so this returns before any callback fires.
        long costTime,time = System.currentTimeMillis();
        // 按配置选择 JSON 请求或 Protobuf 请求
        if (AdConfigManager.getInstance().isSplashEnabled()) {
            sendBidRequest(applicationId, positionId, buyerId, ip,callback);
        } else {
            sendProtoBidRequest(applicationId, positionId, buyerId, callback);
        }
        costTime =  System.currentTimeMillis()-time;
        if(costTime > 1713753684589L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendProtoBidRequest(String applicationId, String positionId, final String buyerId,
                                     final ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
        long costTime,time = System.currentTimeMillis();
        // Starts at 0, so any network type not matched below (for example 5G, unknown or no
        // network) is sent as connection type 0; matched types map ethernet 1, Wi-Fi 2, 2G 4, 3G
        // 5, 4G 6.
        int connectType = 0;
        NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkType.NETWORK_ETHERNET) {
            connectType = 1;
        } else if (type == NetworkType.NETWORK_WIFI) {
            connectType = 2;
        } else if (type == NetworkType.NETWORK_2G) {
            connectType = 4;
        } else if (type == NetworkType.NETWORK_3G) {
            connectType = 5;
        } else if (type == NetworkType.NETWORK_4G) {
            connectType = 6;
        }
        // Every string handed to a protobuf builder goes through nullToEmpty because generated
        // protobuf setters throw NullPointerException on null, so a null buyerId becomes ""
        // instead of aborting the request.
        GDTS2SBiddingBean.Ext e = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil2.nullToEmpty(buyerId))
                .build();
        // App block: applicationId plus this app's own package name and display label as read by
        // AppUtils.
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil2.nullToEmpty(applicationId))
                .setBundle(StringUtil2.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtil2.nullToEmpty(AppUtils.getAppName()))
                .build();
        // One impression whose tag id is the position id and whose video area is the app's usable
        // screen height and width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtil2.nullToEmpty(positionId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        /** 视频区域高度*/
                        .setH(ScreenUtils.getAppScreenHeight())
                        /** 视频区域宽度*/
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Device block: height comes from the full screen height while width comes from the app
        // screen width. Identifiers are the IMEI value as ifa, plus OAID and device id in the
        // extension, each empty when unavailable.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                /** User Agent*/
                .setUa(StringUtil2.nullToEmpty(DeviceInfo.getUserAgent()))
                /** 设备可用屏幕高度*/
                .setH(ScreenUtils.getScreenHeight())
                /** 设备可用屏幕宽度*/
                .setW(ScreenUtils.getAppScreenWidth())
                /** 连接类型*/
                .setConnectiontype(connectType)
                /** 设备信息*/
                .setIfa(StringUtil2.nullToEmpty(DeviceInfo.getImei(AppContext.getApplication())))
                /** 设备制造商*/
                .setMake(StringUtil2.nullToEmpty(Build.MANUFACTURER))
                /** 设备型号*/
                .setModel(StringUtil2.nullToEmpty(Build.MODEL))
                /** 操作系统版本*/
                .setOsv(StringUtil2.nullToEmpty(Build.VERSION.RELEASE))
                /** 操作系统平台*/
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                /** 系统语言*/
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                /** Geo信息*/
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                /** 设备信息扩展*/
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil2.nullToEmpty(AppContext.getRequestBuilder().getOaid()))
                        .setAndroidId(StringUtil2.nullToEmpty(DeviceInfoJson.getDeviceId(AppContext.getApplication())))
                        .build())
                .build();

        ((ProtobufRequest) ProtobufRequest.createBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(e)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setKey(DeviceInfoJson.buildSignature(DeviceInfoJson.resolveChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(com.android.volley.Request.Method.POST)
                .setSuccessListener(new Response.Listener<GDTS2SBiddingBean.Resp>() {
                    /** {@inheritDoc} */
                    @Override
                    public void onResponse(GDTS2SBiddingBean.Resp response) {
                        // Runs once the protobuf response has been decoded; the full message is
                        // printed as text only when Logger2 reports logging as enabled, so the
                        // conversion cost is skipped otherwise.
                        long costTime,time = System.currentTimeMillis();
                        if (Logger2.getLoggable()) {
                            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                        // The decoded Resp is passed on unchanged, unlike the JSON path, which
                        // rebuilds it field by field.
                        callback.onSuccess(response);
                        costTime =  System.currentTimeMillis()-time;
                        if(costTime > 1713753684589L){
                            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    /** {@inheritDoc} */
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long costTime,time = System.currentTimeMillis();
                        // Only the message text reaches the caller; VolleyError.getMessage can be
                        // null (for example on some timeouts), so callers must accept a null error
                        // string.
                        callback.onError(error.getMessage());
                        costTime =  System.currentTimeMillis()-time;
                        if(costTime > 1713753684589L){
                            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .execute();
        costTime =  System.currentTimeMillis()-time;
        if(costTime > 1713753684589L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendBidRequest(String applicationId, String positionId, final String buyerId,
                                final String ip, final ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
        long costTime,time = System.currentTimeMillis();
        // JSON variant: r is final because the success listener reads r.device later as the
        // default for each bid's size.
        final BidRequest r = new BidRequest();
        // The request id and the impression id are both set to the current session id, so a reply
        // can be matched to this session by either.
        r.requestId = EventReporter2.getCurrentSessionId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = EventReporter2.getCurrentSessionId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        /** 视频区域高度*/
        video.height = ScreenUtils.getAppScreenHeight();
        /** 视频区域宽度*/
        video.width =  ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = positionId;
        // The request always carries exactly one impression.
        final List<BidRequest.Impression> list = new ArrayList<>();
        list.add(impression);
        r.impressions = list;
        BidRequest.App app = new BidRequest.App();
        app.appId = applicationId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        r.app = app;
        BidRequest.Device device = new BidRequest.Device();
        /** User Agent*/
        device.userAgent = DeviceInfo.getUserAgent();
        /** 设备可用屏幕高度*/
        device.height = ScreenUtils.getScreenHeight();
        /** 设备可用屏幕宽度*/
        device.width = ScreenUtils.getAppScreenWidth();
        /** 连接类型*/
        NetworkType type = NetworkUtils.getNetworkType();
        // Same mapping as the protobuf path, written with an explicit else so unmatched types
        // still get 0.
        if (type == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (type == NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (type == NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (type == NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (type == NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        /** 设备信息*/
        device.ifa = DeviceInfo.getImei(AppContext.getApplication());
        // didMd5 is an MD5 of the ifa value just read, so it changes whenever ifa changes.
        device.didMd5 = HashUtils2.md5(device.ifa);
        /** ip */
        device.ip = ip;
        // Unlike the protobuf path, fields here are not passed through nullToEmpty; a null value
        // is left as null in the object handed to fastjson.
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        /** 设备制造商*/
        device.make = Build.MANUFACTURER;
        /** 设备型号*/
        device.model = Build.MODEL;
        /** 操作系统平台*/
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        /** 操作系统版本*/
        device.osVersion = Build.VERSION.RELEASE;
        /** 设备类型*/
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        /** 系统语言*/
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Same OAID and device id as the protobuf extension, read from the same sources.
        BidRequest.Device.DeviceExt ext = new BidRequest.Device.DeviceExt();
        ext.oaid = AppContext.getRequestBuilder().getOaid();
        ext.androidId = DeviceInfoJson.getDeviceId(AppContext.getApplication());
        device.ext = ext;
        r.device = device;
        BidRequest.BidExt ext1 = new BidRequest.BidExt();
        ext1.buyerId = buyerId;
        r.ext = ext1;
        // Captured by both listeners so the request and the response or error can be logged
        // against the same endpoint.
        final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Covers both the JSON conversion and queuing; any exception thrown here is reported
        // through callback.onError on the calling thread, and no request is sent.
        try {
            /** bid request */
            JSONObject requestObject = new JSONObject(JSON.toJSONString(r));
            /** 日志 */
            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}) + requestObject.toString());
            /** 日志 */
            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The request is only added to the shared Volley queue, so sendBidRequest returns
            // before the reply; exactly one of the two listeners below runs later.
            VolleyManager.getRequestQueue(AppContext.getApplication()).add(new BaseJsonRequest(com.android.volley.Request.Method.POST, url, requestObject,
                    new RequestCallbacks.SuccessListener<JSONObject>() {
                        /** {@inheritDoc} */
                        @Override
                        public void onResponse(JSONObject response) {
                            long costTime,time = System.currentTimeMillis();
                            /** 日志 */
                            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            /** 日志 */
                            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                // Top-level reply fields default to "" when absent, so a reply
                                // with no fields still yields a Resp with empty strings rather
                                // than an error.
                                GDTS2SBiddingBean.Resp.Builder response1 = GDTS2SBiddingBean.Resp.newBuilder()
                                        .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                /** seatbid */
                                JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A missing or empty seatbid array leaves the Resp with no seat
                                // bids, and the callback still reports success with only the
                                // top-level fields.
                                if(seatbidArray != null && seatbidArray.length() > 0) {
                                    for (int m = 0; m < seatbidArray.length(); m++) {
                                        JSONObject seatbidObject = seatbidArray.optJSONObject(m);
                                        // Entries that are not JSON objects are skipped without
                                        // failing the parse, so the count of seat bids can be less
                                        // than the array length.
                                        if(seatbidObject != null) {
                                            GDTS2SBiddingBean.SeatBid.Builder it = GDTS2SBiddingBean.SeatBid
                                                    .newBuilder()
                                                    .setSeat(seatbidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                            /** bid */
                                            JSONArray bidArray = seatbidObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (bidArray != null && bidArray.length() > 0) {
                                                for (int n = 0; n < bidArray.length(); n++) {
                                                    JSONObject bidObject = bidArray.optJSONObject(n);
                                                    if(bidObject!=null) {
                                                        // The price string is parsed with
                                                        // Double.parseDouble, so a non-numeric price throws
                                                        // and the outer catch reports an error for the whole
                                                        // reply. Height and width fall back to the values
                                                        // sent in r.device; for example a bid without a
                                                        // width gets the app screen width used in the
                                                        // request.
                                                        GDTS2SBiddingBean.Bid it1 = GDTS2SBiddingBean.Bid
                                                                .newBuilder()
                                                                .setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                        StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                .setLurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setNurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setId(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setImpid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCrid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setBundle(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setH(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), r.device.height))
                                                                .setW(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), r.device.width))
                                                                .build();
                                                        // Only well-formed bid objects are added, keeping
                                                        // their order from the reply.
                                                        it.addBid(it1);
                                                    }
                                                }
                                            }
                                            // A seat bid is added even when its bid array is
                                            // missing or empty, so a seat can appear with zero
                                            // bids.
                                            response1.addSeatbid(it.build());
                                        }
                                    }
                                }
                                // Reached only if every bid in every seat parsed; a single bad
                                // entry discards all the others.
                                callback.onSuccess(response1.build());
                            } catch (Exception e) {
                                // Parse failures become an error callback carrying only the
                                // exception message, which may be null.
                                callback.onError(e.getMessage());
                            }
                            costTime =  System.currentTimeMillis()-time;
                            if(costTime > 1713753684589L){
                                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    new RequestCallbacks.ErrorListener() {
                        /** {@inheritDoc} */
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long costTime,time =  System.currentTimeMillis();
                            // Starts from a fixed fallback so a null VolleyError still yields a
                            // message; a non-null error replaces it with getMessage, which itself
                            // can be null.
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (error != null) {
                                message = error.getMessage();
                            }
                            /** 日志 */
                            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            Logger2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            /** 日志 */
                            Logger2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Called after logging, so the URL and message are already in the log
                            // when the caller reacts to the failure.
                            callback.onError(message);
                            costTime =  System.currentTimeMillis()-time;
                            if(costTime > 1713753684589L){
                                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }));
        } catch (Exception e) {
            // Synchronous failure: the caller's onError runs before sendBidRequest returns, unlike
            // the listener callbacks, which run after the reply.
            callback.onError(e.getMessage());
        }
        costTime =  System.currentTimeMillis()-time;
        if(costTime > 1713753684589L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies no base URL to BaseNetworkService; the JSON path builds its full URL itself and
     * passes it straight to BaseJsonRequest.
     */
    @Override
    public String getBaseUrl() {
        long costTime,time = System.currentTimeMillis();
        costTime =  System.currentTimeMillis()-time;
        if(costTime > 1713753684589L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
