/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine that
 * answers the app's actions from data.json beside it. Not the real backend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers "app_ads" with the settings and ad ids, and "videos" with the page pageNumber of the
 * videos, PAGE_SIZE at a time, and total_row, the number of pages. An unknown action or an
 * unreadable body answers ResponseCode 0 with a ResponseMsg.
 */
public class StubServer {
    public static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final HttpServer server;

    /**
     * Starts serving on the port, or on any free one for 0.
     */
    public StubServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(exchange).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    /**
     * The base URL that the app's action names are appended to.
     */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject answer(HttpExchange exchange) {
        String action = exchange.getRequestURI().getPath().substring(1);
        JsonObject request;
        try {
            request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("Unreadable request");
        }
        JsonObject answer = new JsonObject();
        if (action.equals("app_ads")) {
            answer.add("data", data.get("settings"));
            answer.add("key_id", data.get("key_id"));
            answer.addProperty("ServerTime", String.valueOf(System.currentTimeMillis() / 1000));
        } else if (action.equals("videos")) {
            int page;
            try {
                page = Integer.parseInt(request.get("pageNumber").getAsString());
            } catch (RuntimeException e) {
                return failure("Unreadable page number");
            }
            JsonArray videos = data.getAsJsonArray("videos");
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, videos.size()); i++) {
                pageItems.add(videos.get(i));
            }
            answer.add("data", pageItems);
            answer.addProperty("total_row", (videos.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        } else {
            return failure("Unknown action: " + action);
        }
        answer.addProperty("ResponseCode", 1);
        answer.addProperty("ResponseMsg", "Success");
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResponseCode", 0);
        answer.addProperty("ResponseMsg", message);
        return answer;
    }
}
