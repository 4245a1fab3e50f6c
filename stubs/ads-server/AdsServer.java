// Stand-in for the ads API server (https://ads-api.example/prod/), which can't be had here. It answers
// the two calls the app makes from JSON files in DIR, on 127.0.0.1 only:
//   GET /prod/pushNotificationApps?app=...&local=...   -> DIR/apps.json
//   GET /prod/pushNotificationApps/shopify?locale=...  -> DIR/shopify.json
//   GET /prod/<name> (images)                          -> DIR/<name>
// and 404 where there is no such file. "{base}" in a JSON file becomes this server's own
// http://127.0.0.1:PORT/prod/, so the sample's image URLs reach it. It prints each request.
// Run: java stubs/ads-server/AdsServer.java PORT DIR   (PORT 0 takes a free port)
package adsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("ads stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/prod/");
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/prod/";
        server.createContext("/prod/", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String path = exchange.getRequestURI().getPath();
            String name = path.equals("/prod/pushNotificationApps") ? "apps.json"
                    : path.equals("/prod/pushNotificationApps/shopify") ? "shopify.json"
                    : path.substring(path.lastIndexOf('/') + 1);
            Path file = dir.resolve(name);
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            int status = 404;
            if (!name.isEmpty() && Files.isRegularFile(file)) {
                status = 200;
                body = Files.readAllBytes(file);
                if (name.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", base)
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
