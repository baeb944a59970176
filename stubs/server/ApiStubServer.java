// Stand-in for the app's API server: the IP-info and speed-test list endpoints that api.ApiClient calls.
// A small JDK HTTP server on a loopback port. IP info is worked out from the caller's address, the table
// ip-table.json beside this file and a reverse lookup; the speed-test list comes from speedtest-servers.json,
// whose page addresses are resolved against this server, which serves those pages too.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Map<String, Object>> ipTable;

    private ApiStubServer(HttpServer http) throws IOException {
        this.http = http;
        this.ipTable = read("ip-table.json");
    }

    /** Starts the server on the loopback port (0: any free port). */
    public static ApiStubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStubServer server = new ApiStubServer(http);
        http.createContext("/ipinfo", server::ipInfo);
        http.createContext("/speedtest/servers", server::speedTestServers);
        http.createContext("/speedtest/page/", server::page);
        http.start();
        return server;
    }

    /** The value for the app's setting {@code api.base.url}. */
    public String getBaseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void ipInfo(HttpExchange exchange) throws IOException {
        InetAddress caller = exchange.getRemoteAddress().getAddress();
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> entry = lookup(caller.getAddress());
        if (entry == null) {
            reply.put("status", "fail");
            reply.put("message", "address not in the table");
        } else {
            reply.put("status", "success");
            reply.putAll(entry);
            reply.remove("network");
            reply.put("hostname", caller.getCanonicalHostName());
        }
        reply.put("ip", caller.getHostAddress());
        send(exchange, "application/json", GSON.toJson(reply));
    }

    private void speedTestServers(HttpExchange exchange) throws IOException {
        URI self = URI.create("http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        List<Map<String, Object>> servers = read("speedtest-servers.json");
        for (Map<String, Object> server : servers) {
            server.put("url", self.resolve((String) server.get("url")).toString());
        }
        send(exchange, "application/json", GSON.toJson(servers));
    }

    private void page(HttpExchange exchange) throws IOException {
        send(exchange, "text/html", "<html><body><h1>Speed test</h1><p>"
                + exchange.getRequestURI().getPath() + "</p></body></html>");
    }

    /** The first table entry whose network ("address/prefix bits") holds the address. */
    private Map<String, Object> lookup(byte[] address) throws IOException {
        for (Map<String, Object> entry : ipTable) {
            String[] network = ((String) entry.get("network")).split("/");
            byte[] base = InetAddress.getByName(network[0]).getAddress();
            int bits = Integer.parseInt(network[1]);
            boolean match = base.length == address.length;
            for (int i = 0; match && i < bits; i++) {
                int mask = 0x80 >> (i % 8);
                match = (base[i / 8] & mask) == (address[i / 8] & mask);
            }
            if (match) {
                return entry;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> read(String name) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(ApiStubServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
