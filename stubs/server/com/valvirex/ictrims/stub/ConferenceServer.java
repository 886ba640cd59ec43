// Stand-in for the conference's server: the app's six hosts (www.conference.example and the
// others in stubs/hosts) answered by one small HTTPS server on 127.0.0.1:443, with the
// certificate in stubs/server.p12. ConferenceData holds its data and computes the replies.
package com.valvirex.ictrims.stub;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ConferenceServer {

    /** Files of the stand-in, relative to the working directory (the project's basedir). */
    static final String HOME = "stubs/server/";
    private static final String KEYSTORE = "stubs/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** Set once the server runs. A System property, since Robolectric may load this class more than once. */
    private static final String STARTED = "conference.stub.started";

    private ConferenceServer() {
    }

    /** Starts the server unless this JVM already runs it; a port that another process holds fails the start. */
    public static synchronized void ensureStarted() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            ConferenceData data = ConferenceData.load(HOME + "data.json");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keyStore.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
            ServerSocket server = tls.getServerSocketFactory().createServerSocket(443, 50,
                    InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
            daemon(() -> accept(server, data), "conference-stub");
            System.setProperty(STARTED, "here");
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in server did not start", e);
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void accept(ServerSocket server, ConferenceData data) {
        while (true) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s, data), "conference-stub-connection");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers the requests of one connection, keeping it open until the client closes it or asks to. */
    private static void serve(Socket socket, ConferenceData data) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    return;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                boolean close = requestLine.endsWith(" HTTP/1.0");
                long length = 0;
                for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                    int colon = header.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String name = header.substring(0, colon).trim();
                    String value = header.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("Content-Length")) {
                        length = Long.parseLong(value);
                    } else if (name.equalsIgnoreCase("Connection")) {
                        close = value.equalsIgnoreCase("close");
                    }
                }
                in.skipNBytes(length);
                ConferenceData.Reply reply = answer(requestLine, data);
                String head = "HTTP/1.1 " + reply.status + " " + reason(reply.status) + "\r\n"
                        + "Content-Type: " + reply.type + "\r\n"
                        + "Content-Length: " + reply.body.length + "\r\n"
                        + "Connection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(reply.body);
                out.flush();
                if (close) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // The client went away or sent no HTTP; its connection simply ends.
        }
    }

    /**
     * The request target is all between the method and the last " HTTP/": the JVM's
     * HttpURLConnection sends spaces in a URL raw.
     */
    private static ConferenceData.Reply answer(String requestLine, ConferenceData data) {
        int space = requestLine.indexOf(' ');
        int version = requestLine.lastIndexOf(" HTTP/");
        if (space < 0 || version <= space) {
            return ConferenceData.Reply.message(400, "Bad request line");
        }
        try {
            return data.handle(requestLine.substring(0, space), requestLine.substring(space + 1, version));
        } catch (Exception e) {
            return ConferenceData.Reply.message(500, "Server error: " + e);
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            default: return "Internal Server Error";
        }
    }

    /** One line without its CR LF, as UTF-8; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String s = line.toString(StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }
}
