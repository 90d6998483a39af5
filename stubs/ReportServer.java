// Stand-in for the server that collects the app's delay reports, which can't be had here.
// Start it with `java stubs/ReportServer.java [port]` (default 8765, the port OkDelayReport.serverUrl
// names): it answers the delay request /delay and prints the body of each report posted to /report.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ReportServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/delay", exchange -> answer(exchange));
        server.createContext("/report", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange);
        });
        server.start();
        System.out.println("report server on http://127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
