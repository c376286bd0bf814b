// Stand-in for the school's pen data server (not available here): a TCP server on 127.0.0.1 speaking SocketHelper's
// protocol. One JSON pack a line comes in (type 50001 pen online, 50002 pen offline, 50003 the teacher left the live
// page, 50005 a package of strokes of one page); each is answered by one JSON line {msgId, code (0 = accepted),
// resPage, message}. It keeps every pack it accepts. A stroke package without a message id, page or points is
// refused, and refuseNext(n) makes it refuse the next n stroke packages as busy.
package cn.com.dratavo.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PenDataServer {

    private final ServerSocket server;
    private final List<JsonObject> received = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private int refuse;

    public PenDataServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    synchronized (this) {
                        clients.add(s);
                    }
                    Thread t = new Thread(() -> serve(s), "PenDataClient");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException closed) {
                // stopped
            }
        }, "PenDataServer");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized void stop() {
        try {
            server.close();
            for (Socket s : clients) {
                s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The packs accepted so far, oldest first. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** The next n stroke packages are answered as refused (server busy). */
    public synchronized void refuseNext(int n) {
        refuse = n;
    }

    private void serve(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                JsonObject reply = answer(JsonParser.parseString(line).getAsJsonObject());
                out.write(reply + "\n");
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent what is no pack
        }
    }

    private synchronized JsonObject answer(JsonObject pack) {
        String msgId = str(pack, "msgId"), page = str(pack, "page");
        JsonObject reply = new JsonObject();
        reply.addProperty("msgId", msgId);
        reply.addProperty("resPage", page);
        int code = 0;
        String message = "";
        if (pack.has("type") && pack.get("type").getAsInt() == 50005) {
            if (msgId.isEmpty() || page.isEmpty() || !pack.has("pointList") || pack.getAsJsonArray("pointList").isEmpty()) {
                code = 1;
                message = "笔迹包不完整";
            } else if (refuse > 0) {
                refuse--;
                code = 1;
                message = "服务器繁忙";
            }
        }
        if (code == 0) {
            received.add(pack);
        }
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
