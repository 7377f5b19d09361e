// Stand-in for the FCM legacy HTTP send endpoint (POST https://fcm.googleapis.com/fcm/send): a small
// HTTP server on 127.0.0.1 that checks the request as FCM does (Authorization "key=...", a JSON body
// with "to" and a "data" or "notification" object), records each accepted message and answers with a
// message id (topic) or a multicast result (device token); 400 / 401 with an error body otherwise.
package stubs.fcm;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalFcmServer {
    private static final List<Message> RECEIVED = new ArrayList<>();
    private static final AtomicLong MESSAGE_IDS = new AtomicLong(6000000000000000000L);
    private static ServerSocket server;

    // One accepted message: "to", its topic ("/topics/<topic>", else null), the whole JSON body.
    public static final class Message {
        public final String to;
        public final String topic;
        public final JSONObject body;

        Message(String to, JSONObject body) {
            this.to = to;
            this.topic = to.startsWith("/topics/") ? to.substring("/topics/".length()) : null;
            this.body = body;
        }
    }

    private LocalFcmServer() {
    }

    // Starts the server once (port 0: any free port) and answers its base URL "http://127.0.0.1:PORT/".
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!socket.isClosed()) {
                        try (Socket client = socket.accept()) {
                            serve(client);
                        } catch (IOException e) {
                            // closed by stop(), or the client went away
                        }
                    }
                }
            }, "LocalFcmServer");
            thread.setDaemon(true);
            thread.start();
            server = socket;
        }
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.close();
        server = null;
    }

    public static List<Message> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void clearReceived() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }

    private static void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String[] requestLine = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
        for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; ) read += n;
        OutputStream out = client.getOutputStream();
        if (requestLine.length < 2 || !requestLine[0].equals("POST") || !requestLine[1].equals("/fcm/send")) {
            respond(out, 404, "{\"error\":\"NotFound\"}");
            return;
        }
        String key = headers.get("authorization");
        // Any non-empty value after "key=" passes here. FCM answers 401 to a server key it does
        // not recognise.
        if (key == null || !key.startsWith("key=") || key.length() == "key=".length()) {
            respond(out, 401, "{\"error\":\"Unauthorized\"}");
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            respond(out, 400, "{\"error\":" + JSONObject.quote("JSON_PARSING_ERROR: " + e.getMessage()) + "}");
            return;
        }
        String to = json.optString("to", "");
        // FCM also takes "registration_ids" or "condition" in place of "to". This stub answers 400
        // to a body that carries only those.
        if (to.isEmpty() || (json.optJSONObject("data") == null && json.optJSONObject("notification") == null)) {
            respond(out, 400, "{\"error\":\"InvalidParameters: \\\"to\\\" and a \\\"data\\\" or \\\"notification\\\" object are required\"}");
            return;
        }
        Message message = new Message(to, json);
        synchronized (RECEIVED) {
            RECEIVED.add(message);
        }
        long id = MESSAGE_IDS.incrementAndGet();
        // Every device-token send reports success:1. FCM instead gives success:0, failure:1 and an
        // error such as NotRegistered or InvalidRegistration in "results" for a token it cannot
        // deliver to.
        respond(out, 200, message.topic != null ? "{\"message_id\":" + id + "}"
                : "{\"multicast_id\":" + id + ",\"success\":1,\"failure\":0,\"canonical_ids\":0,"
                + "\"results\":[{\"message_id\":\"0:" + id + "\"}]}");
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return line.toString("UTF-8");
    }

    private static void respond(OutputStream out, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String reason = status == 200 ? "OK" : status == 400 ? "Bad Request" : status == 401 ? "Unauthorized" : "Not Found";
        out.write(("HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: application/json; charset=UTF-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
