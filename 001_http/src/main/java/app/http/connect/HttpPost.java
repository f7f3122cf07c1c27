/*
 * Sends one POST per call and returns the answer body as text, or an empty string when the request
 * cannot be made. Callers set a url, plus a data map for forms, through the chaining setters. They
 * then call getResponse, postJSON or postFile, and each of these builds a byte body and hands it
 * to post. post first rewrites the url through target, so the request goes to the server chosen by
 * the url's host.
 */
package app.http.connect;

import app.http.urls.CommonUrls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts to the CRM and the message gateway. The scheme, host and port of every url are replaced by the
 * server of a setting, its path kept: peasx.crm (env PEASX_CRM) for the CRM, peasx.msg (env PEASX_MSG)
 * for the gateway; by default stand-ins on this machine.
 */
public class HttpPost {

    public static final String CRM_SERVER = "peasx.crm";
    public static final String MSG_SERVER = "peasx.msg";

    /**
     * Must be set before any post, because target parses it with URI.create.
     */
    String url;
    /**
     * Starts empty, so getResponse with no data posts an empty body.
     */
    Map<String, ?> data = new HashMap<>();

    public HttpPost() {
    }

    public HttpPost(String url) {
        this.url = url;
    }

    public HttpPost setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpPost setData(Map<String, ?> data) {
        this.data = data;
        return this;
    }

    // posts the data as a form; the server's answer, "" when it cannot be reached
    public String getResponse() {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, ?> e : data.entrySet()) {
            // Pairs are joined with '&' in the map's iteration order, and each key and value is
            // URL-encoded as UTF-8. A null value is sent as the text null.
            form.append(form.length() > 0 ? "&" : "")
                    .append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return post(form.toString().getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    public String postJSON(JSONObject json) {
        return post(json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    public String postFile(File file) {
        try {
            return post(Files.readAllBytes(file.toPath()), "application/octet-stream");
        } catch (IOException e) {
            System.out.println("Cannot read " + file + ": " + e);
            return "";
        }
    }

    String post(byte[] body, String type) {
        String target = target(url);
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(target).openConnection();
            http.setConnectTimeout(5000);
            http.setReadTimeout(20000);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body);
            }
            int code = http.getResponseCode();
            // Status codes of 400 and above return the error body instead of throwing, so a server
            // error still yields its text. A missing stream gives an empty string.
            try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                if (in != null) {
                    in.transferTo(text);
                }
                return text.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            System.out.println("Cannot post to " + target + ": " + e);
            return "";
        }
    }

    // the url on the server of its setting
    public static String target(String url) {
        URI uri = URI.create(url);
        // A url whose host equals the message gateway's host goes to the message server, and any
        // other url goes to the CRM server. Only the raw path and query are carried over, so
        // MSG_SEND keeps its path ending in /send.
        String server = uri.getHost().equals(URI.create(CommonUrls.MSG_GATEWAY).getHost()) ? msgServer() : crmServer();
        String rest = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        // Trailing slashes of the setting are stripped because the raw path already starts with
        // '/', so a setting typed with a final '/' still yields a single slash.
        return server.replaceAll("/+$", "") + rest;
    }

    public static String crmServer() {
        return setting(CRM_SERVER, "PEASX_CRM", "http://127.0.0.1:8089");
    }

    public static String msgServer() {
        return setting(MSG_SERVER, "PEASX_MSG", "http://127.0.0.1:8090");
    }

    static String setting(String property, String env, String def) {
        String value = System.getenv(env);
        // A system property wins over the environment variable, which wins over the default. This
        // holds because getProperty returns its second argument only when the property is unset.
        return System.getProperty(property, value != null ? value : def);
    }
}
