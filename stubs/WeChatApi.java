// Stand-in for the WeChat API, for tests and the example only: it serves just the four calls that
// this module makes, on loopback. Run: java stubs/WeChatApi.java PORT MEDIA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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
    // access_token and refresh_token -> the openid they were issued for
    static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        Path media = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/sns/oauth2/component/access_token", x -> {
            Map<String, String> q = query(x);
            for (String name : new String[] {"appid", "code", "component_appid", "component_access_token"}) {
                if (q.get(name) == null || q.get(name).isEmpty()) {
                    send(x, 200, error(41001, "missing " + name));
                    return;
                }
            }
            String openid = "o_" + q.get("code");
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, openid);
            send(x, 200, token(openid, refresh));
        });
        server.createContext("/sns/oauth2/component/refresh_token", x -> {
            String refresh = query(x).getOrDefault("refresh_token", "");
            String openid = refreshTokens.get(refresh);
            send(x, 200, openid == null ? error(40030, "invalid refresh_token") : token(openid, refresh));
        });
        server.createContext("/sns/userinfo", x -> {
            Map<String, String> q = query(x);
            String openid = q.get("openid");
            if (openid == null || !openid.equals(accessTokens.get(q.getOrDefault("access_token", "")))) {
                send(x, 200, error(40001, "invalid credential"));
                return;
            }
            String guest = openid.substring(2);
            send(x, 200, json("openid", openid, "nickname", "guest " + guest, "headimgurl", "head/" + guest + ".png", "sex", 1));
        });
        server.createContext("/cgi-bin/media/get", x -> {
            Path file = media.resolve(query(x).getOrDefault("media_id", "")).normalize();
            if (file.startsWith(media) && Files.isRegularFile(file)) {
                send(x, 200, Files.readAllBytes(file));
            } else {
                send(x, 404, error(40007, "invalid media_id"));
            }
        });
        server.start();
    }

    static String token(String openid, String refresh) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, openid);
        return json("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid, "scope", "snsapi_userinfo");
    }

    static String error(int code, String message) {
        return json("errcode", code, "errmsg", message);
    }

    static String json(Object... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":");
            out.append(value instanceof String ? '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"' : value);
        }
        return out.append('}').toString();
    }

    static Map<String, String> query(HttpExchange x) {
        Map<String, String> params = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange x, int status, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json");
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }
}
