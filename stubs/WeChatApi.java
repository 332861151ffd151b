// Stand-in for the WeChat API (tests and the example only): serves just the four calls this module
// makes, on loopback. Run: java stubs/WeChatApi.java PORT MEDIA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatApi {
    static final Map<String, String> accessTokens = new ConcurrentHashMap<>(), refreshTokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/sns/oauth2/component/access_token", x -> {
            Map<String, String> q = query(x);
            // Only checks that each parameter is non-empty. Any code or component token is
            // accepted, and a code can be reused, unlike WeChat, where a code is single-use.
            for (String name : new String[] {"appid", "code", "component_appid", "component_access_token"}) {
                if (q.getOrDefault(name, "").isEmpty()) {
                    send(x, 200, error(41001));
                    return;
                }
            }
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, "o_" + q.get("code"));
            send(x, 200, token(refresh));
        });
        server.createContext("/sns/oauth2/component/refresh_token", x -> {
            String refresh = query(x).getOrDefault("refresh_token", "");
            send(x, 200, refreshTokens.containsKey(refresh) ? token(refresh) : error(40030));
        });
        server.createContext("/sns/userinfo", x -> {
            Map<String, String> q = query(x);
            String openid = accessTokens.get(q.getOrDefault("access_token", ""));
            send(x, 200, openid == null || !openid.equals(q.get("openid")) ? error(40001)
                    : "{\"openid\":\"" + openid + "\",\"nickname\":\"guest " + openid.substring(2) + "\",\"headimgurl\":\"head/" + openid + ".png\",\"sex\":1}");
        });
        server.createContext("/cgi-bin/media/get", x -> {
            Path file = Path.of(args[1], query(x).getOrDefault("media_id", ""));
            send(x, Files.isRegularFile(file) ? 200 : 404, Files.isRegularFile(file) ? Files.readAllBytes(file) : error(40007));
        });
        server.start();
    }

    static String token(String refresh) {
        String access = UUID.randomUUID().toString(), openid = refreshTokens.get(refresh);
        accessTokens.put(access, openid);
        return "{\"access_token\":\"" + access + "\",\"expires_in\":7200,\"refresh_token\":\"" + refresh + "\",\"openid\":\"" + openid + "\",\"scope\":\"snsapi_userinfo\"}";
    }

    static String error(int code) {
        return "{\"errcode\":" + code + ",\"errmsg\":\"invalid request\"}";
    }

    static Map<String, String> query(HttpExchange x) {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(x.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    static void send(HttpExchange x, int status, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] b ? b : body.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(status, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }
}
