// Stand-in for the message gateway (msg-gateway.example) that the share screens of app.http.share call.
// POST /msg/upload (the PDF bytes) keeps the document and answers {"success": 1, "url": ".../msg/files/N"};
// GET /msg/files/N gives it back; POST /msg/send and /msg/email (JSON) keep the message and answer
// {"success": 1} ({"success": 0} without a phone number / email); GET /msg/sent lists the kept messages.
// Start:  java stubs/MsgGatewayStub.java 8090      then run the program with -Dpeasx.msg=http://127.0.0.1:8090
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MsgGatewayStub {

    static final List<byte[]> FILES = new ArrayList<>();
    static final List<String> SENT = new ArrayList<>();
    static final Pattern PHONE = Pattern.compile("\"phoneNo\"\\s*:\\s*\"[^\"]+\"");
    static final Pattern EMAIL = Pattern.compile("\"email\"\\s*:\\s*\"[^\"]+@[^\"]+\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/msg/upload", ex -> {
            int n;
            synchronized (FILES) {
                FILES.add(ex.getRequestBody().readAllBytes());
                n = FILES.size();
            }
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/msg/files/" + n;
            answer(ex, 200, "application/json", ("{\"success\": 1, \"url\": \"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/msg/files/", ex -> {
            int n = Integer.parseInt(ex.getRequestURI().getPath().replaceAll(".*/", ""));
            synchronized (FILES) {
                if (n < 1 || n > FILES.size()) {
                    answer(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    answer(ex, 200, "application/pdf", FILES.get(n - 1));
                }
            }
        });
        server.createContext("/msg/send", ex -> keep(ex, PHONE));
        server.createContext("/msg/email", ex -> keep(ex, EMAIL));
        server.createContext("/msg/sent", ex -> {
            synchronized (SENT) {
                answer(ex, 200, "application/json", ("[" + String.join(",\n", SENT) + "]").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Message gateway stand-in on http://127.0.0.1:" + port);
    }

    static void keep(HttpExchange ex, Pattern to) throws IOException {
        String json = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean ok = to.matcher(json).find();
        if (ok) {
            synchronized (SENT) {
                SENT.add(json);
            }
        }
        answer(ex, 200, "application/json", ("{\"success\": " + (ok ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        System.out.println(ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
