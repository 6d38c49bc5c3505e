package stubserver;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.TextFormat;
import com.google.protobuf.UnknownFieldSet;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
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
 * <li>an empty protobuf body (the auto strategy requests, and the global config request of a fresh app: their
 * hidden paths leave them alike) gets the stored global config, the stored strategies, and the strategy list: each
 * stored strategy as the address of its file on this server ({@code /files/<id>}), which a GET of that address
 * answers; the three messages don't share field numbers, so each request reads its own;</li>
 * <li>a JSON body (gzip and Base64, the SDK's body codec) or a GET gets the stored result code of the app
 * ({@code {"": code}}: the SDK's JSON keys are hidden too), in the same codec (plain JSON for a GET and for a
 * plain or gzip-only JSON body);</li>
 * <li>a body that is neither gets 400.</li>
 * </ul>
 * It speaks plain HTTP/1.1 on a socket (the SDK's hidden header names are empty, which stock servers refuse).
 * Start it with {@code java stubserver.SdkServer <port> <data dir>}; the data dir holds
 * {@code positions/<id>.txtpb} (AdConfigResp), {@code global.txtpb} (GlobalConfigBeanPb.Resp) and
 * {@code strategies/<id>.txtpb} (AdAutoStrategy), in protobuf text format; and set the SDK's server URL
 * (AdConfig4's serverUrl) to {@code http://127.0.0.1:<port>}.
 */
public final class SdkServer {

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_FOUND = 404;

    private final Map<String, AdConfigProto.AdConfigResp> positions = new ConcurrentHashMap<>();
    private final Map<String, AdAutoStrategyProto.AdAutoStrategy> strategies = new ConcurrentHashMap<>();
    private volatile GlobalConfigBeanPb.Resp globalConfig = GlobalConfigBeanPb.Resp.getDefaultInstance();
    private volatile int appCode = CODE_OK;
    private volatile JSONObject appData;
    private final AtomicInteger requestCount = new AtomicInteger();
    private final List<JSONObject> jsonBodies = new CopyOnWriteArrayList<>();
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
                sendJson(exchange, appCode, false);
            } else if (body.length > 0 && decodeJson(body) != null) {
                jsonBodies.add(decodeJson(body));
                sendJson(exchange, appCode, true);
            } else if (body.length > 0 && plainJson(body) != null) {
                jsonBodies.add(plainJson(body));
                sendJson(exchange, appCode, false);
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
        if (body.length == 0) {
            // the strategy list, the strategy files and a fresh app's global config are asked with an empty body
            // (their paths are hidden): the answer holds all three, whose fields don't overlap
            answer.setData(globalConfig.toByteString().concat(strategyList(exchange).toByteString())
                    .concat(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                            .addAllAutoStrategies(strategies.values()).build().toByteString()));
        } else if (!first.getLengthDelimitedList().isEmpty()) {
            AdConfigProto.AdConfigRequest request = AdConfigProto.AdConfigRequest.parseFrom(body);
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

    /** The answer in the codec of the request: encoded for an encoded body, plain for a GET. */
    private void sendJson(Exchange exchange, int code, boolean encoded) throws IOException {
        JSONObject data = appData;
        String answer = "{\"\":" + (data != null ? data.toString() : String.valueOf(code)) + "}";
        send(exchange, 200, "application/json",
                (encoded ? gzipBase64(answer) : answer).getBytes(StandardCharsets.UTF_8));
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
