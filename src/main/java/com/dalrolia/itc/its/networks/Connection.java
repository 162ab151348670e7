/*
 * get, post and put all go through send, which queues the whole exchange on the executor and
 * returns at once. The callback then runs on a pool thread, never on the caller's thread. The
 * Authorization header is built once in the constructor and reused for every request. With one
 * thread, requests run strictly in the order they were submitted; with more threads, they may
 * overlap and finish in any order.
 */
package com.dalrolia.itc.its.networks;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client of the ITS server over HttpURLConnection. Requests run on a pool of the given number of
 * daemon threads, never on the caller's thread. Every request carries the write key as HTTP Basic
 * credentials: "Authorization: Basic base64(writeKey:password)". Bodies are JSON. A 2xx answer goes
 * to Callback.onResponse with its body; any other status goes to onError with its body, and a
 * failure to connect or read goes to onError with the exception's text.
 */
public class Connection {

    public interface Callback {
        void onResponse(String body);

        void onError(String body);
    }

    private final ExecutorService executor;
    private final String authorization;

    /**
     * Daemon threads, so a pending request never keeps the process alive.
     */
    public Connection(int threads, String writeKey, String password) {
        this.executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "its-connection");
            thread.setDaemon(true);
            return thread;
        });
        // Base64 of the UTF-8 text "key:password"; for example, writeKey "k" and password "p" give
        // "Basic azpw".
        this.authorization = "Basic " + Base64.getEncoder()
                .encodeToString((writeKey + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public void get(String url, Callback callback) {
        send("GET", url, null, callback);
    }

    public void post(String url, String body, Callback callback) {
        send("POST", url, body, callback);
    }

    public void put(String url, String body, Callback callback) {
        send("PUT", url, body, callback);
    }

    private void send(String method, String url, String body, Callback callback) {
        executor.execute(() -> {
            int status;
            String answer;
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                http.setRequestMethod(method);
                // 15 seconds each for connecting and for waiting on data; a timeout throws and
                // goes to onError.
                http.setConnectTimeout(15000);
                http.setReadTimeout(15000);
                http.setRequestProperty("Authorization", authorization);
                http.setRequestProperty("Accept", "application/json");
                // Only post and put pass a body; get sends none and sets no Content-Type.
                if (body != null) {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    http.setDoOutput(true);
                    http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // The fixed length is the UTF-8 byte count, not the string length; for
                    // example, "é" is one char but two bytes.
                    http.setFixedLengthStreamingMode(bytes.length);
                    try (OutputStream out = http.getOutputStream()) {
                        out.write(bytes);
                    }
                }
                status = http.getResponseCode();
                // Below 400 the body is read from the input stream, otherwise from the error
                // stream, which may be null and then reads as "".
                answer = read(status < 400 ? http.getInputStream() : http.getErrorStream());
                http.disconnect();
            } catch (Exception e) {
                // String.valueOf gives the exception's class name and message.
                callback.onError(String.valueOf(e));
                return;
            }
            // A 3xx status has its body read like a success but still goes to onError.
            if (status >= 200 && status < 300) {
                callback.onResponse(answer);
            } else {
                callback.onError(answer);
            }
        });
    }

    /**
     * Reads the stream to its end in 4 KB chunks and closes it; a null stream gives "" without
     * reading anything.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
