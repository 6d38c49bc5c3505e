package stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.TextFormat;
import com.google.protobuf.UnknownFieldSet;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the ad SDK's server (it can't be had): a small HTTP server on this machine that answers the
 * SDK's requests from the data that it stores and from what each request carries. The SDK's request paths
 * are hidden in its code, so the server tells the requests apart by their bodies:
 * <ul>
 * <li>a protobuf AdConfigRequest (field 1 is the position id) gets the stored AdConfigResp of that position,
 * in the NetProtobuf.Response envelope (code 0), or the envelope with code 404 when it stores none;</li>
 * <li>a protobuf GlobalConfigBeanPb.Req (field 1 is a number) gets the stored global config;</li>
 * <li>a server-to-server bid request of the CSJ, GDT or Kuaishou source (a body that reads as that platform's
 * request with no field left over) gets that platform's bid for the request's position (GDT: the tag id; Kuaishou:
 * the position id; CSJ: the stored id that its ad slot ends with, the slot's separators being hidden), at the
 * stored price of that id, with win and loss notice URLs on this server; no stored price: the platform's no-bid
 * answer;</li>
 * <li>an empty protobuf body (the auto strategy requests, and the global config request of a fresh app: their
 * hidden paths leave them alike) gets the stored global config, the stored strategies, and the strategy list: each
 * stored strategy as the address of its file on this server ({@code /files/<id>}), which a GET of that address
 * answers; the three messages don't share field numbers, so each request reads its own;</li>
 * <li>a JSON body (gzip and Base64, the SDK's body codec) or a GET gets the stored data or result code of the app
 * ({@code {"": code}}: the SDK's JSON keys are hidden too), in the same codec (plain JSON for a GET and for a
 * plain or gzip-only JSON body); with neither stored, a login (a body that holds one string under the hidden key:
 * a WeChat login's code) gets a user of its own for that string;</li>
 * <li>a body that is none of these gets 400.</li>
 * </ul>
 * It speaks plain HTTP/1.1 on a socket (the SDK's hidden header names are empty, which stock servers refuse).
 * Start it with {@code java stubserver.SdkServer <port> <data dir>}; the data dir holds
 * {@code positions/<id>.txtpb} (AdConfigResp), {@code global.txtpb} (GlobalConfigBeanPb.Resp) and
 * {@code strategies/<id>.txtpb} (AdAutoStrategy), in protobuf text format, and {@code bids.properties} (a line
 * {@code <position id>=<price>} a bid, the price in yuan like a config's eCPM); and set the SDK's server URL
 * (AdConfig4's serverUrl) to {@code http://127.0.0.1:<port>}.
 */
public final class SdkServer {

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_FOUND = 404;

    private final Map<String, AdConfigProto.AdConfigResp> positions = new ConcurrentHashMap<>();
    private final Map<String, AdAutoStrategyProto.AdAutoStrategy> strategies = new ConcurrentHashMap<>();
    private final Map<String, Double> bids = new ConcurrentHashMap<>();
    private volatile GlobalConfigBeanPb.Resp globalConfig = GlobalConfigBeanPb.Resp.getDefaultInstance();
    private volatile int appCode = CODE_OK;
    private volatile JSONObject appData;
    private final AtomicInteger requestCount = new AtomicInteger();
    private final List<JSONObject> jsonBodies = new CopyOnWriteArrayList<>();
    private final List<String> gets = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;

    public SdkServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static void main(String[] args) throws Exception {
        SdkServer server = new SdkServer(Integer.parseInt(args[0]));
        server.load(new File(args[1]));
        server.start();
        System.out.println("SDK server at " + server.getUrl());
        Thread.currentThread().join();
    }

    /** Serves on a thread of its own, one connection at a time. */
    public void start() {
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    serve(client);
                } catch (IOException e) {
                    // closed, or the client went away
                }
            }
        }, "sdk-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** The JSON bodies that the server got, decoded, oldest first. */
    public List<JSONObject> getJsonBodies() {
        return jsonBodies;
    }

    /**
     * The paths of the GETs that the server got, oldest first: the bid notices among them (their URLs' macros are
     * hidden, so each comes with the macro's value put between every two characters of the notice URL).
     */
    public List<String> getGets() {
        return gets;
    }

    /** How many requests the server has answered. */
    public int getRequestCount() {
        return requestCount.get();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void putPosition(String positionId, AdConfigProto.AdConfigResp config) {
        positions.put(positionId, config);
    }

    public void putStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        strategies.put(strategy.getAutoStrategyId(), strategy);
    }

    /** The price (yuan) of the bids for a position (a GDT tag id, a Kuaishou or CSJ position id). */
    public void putBid(String positionId, double price) {
        bids.put(positionId, price);
    }

    public void setGlobalConfig(GlobalConfigBeanPb.Resp config) {
        globalConfig = config;
    }

    /** The result code that the app's JSON requests get. */
    public void setAppCode(int code) {
        appCode = code;
    }

    /**
     * The data that the app's JSON requests get, in place of the result code: {@code {"": data}} (the hidden
     * result key holds the data, which the SDK reads as result code 0 and as the answer's content); null: the
     * result code again.
     */
    public void setAppData(JSONObject data) {
        appData = data;
    }

    /** Loads the data files of a data dir (see the class comment). */
    public void load(File dir) throws IOException {
        File[] positionFiles = new File(dir, "positions").listFiles();
        for (File f : positionFiles == null ? new File[0] : positionFiles) {
            AdConfigProto.AdConfigResp.Builder b = AdConfigProto.AdConfigResp.newBuilder();
            TextFormat.merge(read(f), b);
            putPosition(f.getName().replace(".txtpb", ""), b.build());
        }
        File[] strategyFiles = new File(dir, "strategies").listFiles();
        for (File f : strategyFiles == null ? new File[0] : strategyFiles) {
            AdAutoStrategyProto.AdAutoStrategy.Builder b = AdAutoStrategyProto.AdAutoStrategy.newBuilder();
            TextFormat.merge(read(f), b);
            putStrategy(b.setAutoStrategyId(f.getName().replace(".txtpb", "")).build());
        }
        File global = new File(dir, "global.txtpb");
        if (global.exists()) {
            GlobalConfigBeanPb.Resp.Builder b = GlobalConfigBeanPb.Resp.newBuilder();
            TextFormat.merge(read(global), b);
            setGlobalConfig(b.build());
        }
        File bidFile = new File(dir, "bids.properties");
        if (bidFile.exists()) {
            Properties prices = new Properties();
            try (InputStream in = new FileInputStream(bidFile)) {
                prices.load(in);
            }
            for (String id : prices.stringPropertyNames()) {
                putBid(id, Double.parseDouble(prices.getProperty(id).trim()));
            }
        }
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** One HTTP/1.1 request: its method, path, headers (lower-case names) and body; the answer goes to out. */
    private static final class Exchange {
        String method;
        String path;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
        OutputStream out;
    }

    private void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        Exchange exchange = new Exchange();
        String[] requestLine = readLine(in).split(" ");
        if (requestLine.length < 2) {
            return;
        }
        exchange.method = requestLine[0];
        String target = requestLine[1];
        exchange.path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            int colon = line.indexOf(':');
            if (colon >= 0) {
                exchange.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
        }
        String length = exchange.headers.get("content-length");
        if (length != null) {
            exchange.body = new byte[Integer.parseInt(length)];
            for (int read = 0, n; read < exchange.body.length; read += n) {
                n = in.read(exchange.body, read, exchange.body.length - read);
                if (n < 0) {
                    throw new IOException("body cut short");
                }
            }
        }
        exchange.out = client.getOutputStream();
        requestCount.incrementAndGet();
        handle(exchange);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private void handle(Exchange exchange) throws IOException {
        try {
            byte[] body = exchange.body;
            String path = exchange.path;
            if (path.startsWith("/files/")) {
                AdAutoStrategyProto.AdAutoStrategy strategy = strategies.get(path.substring("/files/".length()));
                if (strategy == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", strategy.toByteArray());
                }
            } else if ("GET".equals(exchange.method)) {
                gets.add(exchange.path);
                sendJson(exchange, null, false);
            } else if (body.length > 0 && decodeJson(body) != null) {
                jsonBodies.add(decodeJson(body));
                sendJson(exchange, decodeJson(body), true);
            } else if (body.length > 0 && plainJson(body) != null) {
                jsonBodies.add(plainJson(body));
                sendJson(exchange, plainJson(body), false);
            } else {
                answerProtobuf(exchange, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerProtobuf(Exchange exchange, byte[] body) throws IOException {
        UnknownFieldSet fields;
        try {
            fields = UnknownFieldSet.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            send(exchange, 400, "text/plain", "bad protobuf body".getBytes(StandardCharsets.UTF_8));
            return;
        }
        NetProtobuf.Response.Builder answer = NetProtobuf.Response.newBuilder();
        UnknownFieldSet.Field first = fields.getField(1);
        ByteString bid = body.length == 0 ? null : bid(exchange, body);
        if (body.length == 0) {
            // the strategy list, the strategy files and a fresh app's global config are asked with an empty body
            // (their paths are hidden): the answer holds all three, whose fields don't overlap
            answer.setData(globalConfig.toByteString().concat(strategyList(exchange).toByteString())
                    .concat(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                            .addAllAutoStrategies(strategies.values()).build().toByteString()));
        } else if (bid != null) {
            answer.setData(bid);
        } else if (!first.getLengthDelimitedList().isEmpty()) {
            AdConfigProto.AdConfigRequest request;
            try {
                request = AdConfigProto.AdConfigRequest.parseFrom(body);
            } catch (InvalidProtocolBufferException e) {
                send(exchange, 400, "text/plain", "bad protobuf body".getBytes(StandardCharsets.UTF_8));
                return;
            }
            AdConfigProto.AdConfigResp config = positions.get(request.getPosition());
            if (config == null) {
                answer.setCode(CODE_NOT_FOUND).setMsg("no config for position " + request.getPosition());
            } else {
                answer.setData(config.toByteString());
            }
        } else {
            answer.setData(globalConfig.toByteString());
        }
        send(exchange, 200, "application/x-protobuf", answer.build().toByteArray());
    }

    /** The answer to a platform's bid request, or null when the body is none. */
    private ByteString bid(Exchange exchange, byte[] body) {
        String host = "http://" + exchange.headers.get("host");
        GDTS2SBiddingBean.Req gdt = exactly(GDTS2SBiddingBean.Req.parser(), body);
        if (gdt != null && gdt.getImpCount() > 0 && gdt.hasDevice()) {
            String tag = gdt.getImp(0).getTagid();
            Double price = bids.get(tag);
            GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder().setId(tag).setCur("CNY");
            if (price != null) {
                resp.setToken(gdt.getExt().getBuyerId() + "-" + tag).addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder()
                        .addBid(GDTS2SBiddingBean.Bid.newBuilder().setId(tag).setPrice(price * 100)
                                .setNurl(host + "/win/" + tag).setLurl(host + "/loss/" + tag)));
            }
            return resp.build().toByteString();
        }
        KuaiShouS2SBiddingBean.Req ks = exactly(KuaiShouS2SBiddingBean.Req.parser(), body);
        if (ks != null && ks.getAdImpInfoCount() > 0) {
            String posId = String.valueOf(ks.getAdImpInfo(0).getPosId());
            Double price = bids.get(posId);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder origin = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                    .setLlsid(requestCount.get());
            if (price == null) {
                origin.setResult(0).setErrorMsg("no bid for position " + posId);
            } else {
                long cents = Math.round(price * 100);
                origin.setResult(1).addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(requestCount.get())
                        .setEcpm(cents).setBidEcpm(cents)
                        .setWinNoticeUrl(host + "/win/" + posId).setLossNoticeUrl(host + "/loss/" + posId));
            }
            return KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(ks.getSdkToken())
                    .setKsOriginResponse(origin).build().toByteString();
        }
        CSJS2SBiddingCustomBean.BidRequest custom = exactly(CSJS2SBiddingCustomBean.BidRequest.parser(), body);
        if (custom != null && custom.getAdslotsCount() > 0) {
            String posId = positionOf(custom.getAdslots(0).getId());
            CSJS2SBiddingCustomBean.BidResponse.Builder resp = CSJS2SBiddingCustomBean.BidResponse.newBuilder();
            if (posId == null) {
                resp.setStatusCode(1).setDesc("no bid for ad slot " + custom.getAdslots(0).getId());
            } else {
                resp.addAds(CSJS2SBiddingCustomBean.BidResponse.Ad.newBuilder().setPrice(Math.round(bids.get(posId) * 100))
                        .setCreative(CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.newBuilder()
                                .setAdm(custom.getSdkToken()).addWinNoticeUrl(host + "/win/" + posId)
                                .addLossNoticeUrl(host + "/loss/" + posId)));
            }
            return resp.build().toByteString();
        }
        CSJS2SBiddingBean.Req csj = exactly(CSJS2SBiddingBean.Req.parser(), body);
        if (csj != null && csj.getAdsLotsCount() > 0) {
            String posId = positionOf(csj.getAdsLots(0));
            CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder();
            if (posId == null) {
                resp.setStatusCode(1).setDesc("no bid for ad slot " + csj.getAdsLots(0));
            } else {
                resp.setPrice(bids.get(posId)).setAdm(csj.getToken())
                        .addWinNoticeUrl(host + "/win/" + posId).addLossNoticeUrl(host + "/loss/" + posId);
            }
            return resp.build().toByteString();
        }
        return null;
    }

    /** The stored bid id that a CSJ ad slot ends with (the longest), or null. */
    private String positionOf(String adSlot) {
        String found = null;
        for (String id : bids.keySet()) {
            if (!id.isEmpty() && adSlot.endsWith(id) && (found == null || id.length() > found.length())) {
                found = id;
            }
        }
        return found;
    }

    /** The body read as this message, or null when it doesn't read or leaves a field unknown to it. */
    private static <M extends Message> M exactly(Parser<M> parser, byte[] body) {
        try {
            M message = parser.parseFrom(body);
            return allKnown(message) ? message : null;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    private static boolean allKnown(Message message) {
        if (!message.getUnknownFields().asMap().isEmpty()) {
            return false;
        }
        for (Map.Entry<Descriptors.FieldDescriptor, Object> field : message.getAllFields().entrySet()) {
            if (field.getKey().getJavaType() == Descriptors.FieldDescriptor.JavaType.MESSAGE) {
                for (Object value : field.getKey().isRepeated() ? (List<?>) field.getValue() : List.of(field.getValue())) {
                    if (!allKnown((Message) value)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private AdAutoStrategyFileProto.AdAutoStrategyFileResponse strategyList(Exchange exchange) {
        String host = "http://" + exchange.headers.get("host");
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.Builder list =
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies.values()) {
            list.addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                    .setAutoStrategyId(strategy.getAutoStrategyId())
                    .setAdPositionType(strategy.getAdPositionType())
                    .setUrl(host + "/files/" + strategy.getAutoStrategyId()));
        }
        return list.build();
    }

    /** A JSON body in the SDK's body codec, or null. */
    private static JSONObject decodeJson(byte[] body) {
        try {
            return new JSONObject(gunzip(Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim())));
        } catch (IOException | IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** A JSON body sent without the SDK's codec, plain or gzip only (the JSON requests of volley), or null. */
    private static JSONObject plainJson(byte[] body) {
        try {
            boolean gzip = body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b;
            return new JSONObject(gzip ? gunzip(body) : new String(body, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * The answer in the codec of the request (encoded for an encoded body, plain for a GET): the stored data, else,
     * with result code 0, a login's user, else the result code.
     */
    private void sendJson(Exchange exchange, JSONObject request, boolean encoded) throws IOException {
        JSONObject data = appData != null ? appData : appCode == CODE_OK ? loginUser(request) : null;
        String answer = "{\"\":" + (data != null ? data.toString() : String.valueOf(appCode)) + "}";
        send(exchange, 200, "application/json",
                (encoded ? gzipBase64(answer) : answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user that a login gets (UserInfoManager.requestUserInfo; the SDK's JSON keys are hidden, so its body keeps
     * only its last value, the credential: a WeChat login's code): one user id for each credential. Null for a body
     * of another shape.
     */
    private static JSONObject loginUser(JSONObject request) {
        JSONObject params = request == null ? null : request.optJSONObject("");
        Object credential = params == null || params.length() != 1 ? null : params.opt("");
        if (!(credential instanceof String) || ((String) credential).isEmpty()) {
            return null;
        }
        try {
            return new JSONObject().put("userId",
                    UUID.nameUUIDFromBytes(((String) credential).getBytes(StandardCharsets.UTF_8)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static String gzipBase64(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(Exchange exchange, int status, String type, byte[] data) throws IOException {
        String head = "HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + data.length + "\r\n"
                + "Connection: close\r\n\r\n";
        exchange.out.write(head.getBytes(StandardCharsets.US_ASCII));
        exchange.out.write(data);
        exchange.out.flush();
    }
}
