/*
 * Serves the test radio stream. start builds the WAV header once and shares it with every request,
 * and url builds a stream address from the port chosen at bind time. Callers stop the returned
 * server themselves.
 */
package com.valronex.recetasperuanas.player;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;

/**
 * A radio station for tests: a live stream of silence (PCM WAV, 16 bit, mono, 8 kHz, with no end)
 * at /radio.wav on 127.0.0.1, served five times faster than it plays, for at most 30 seconds.
 * Any other path answers 404.
 */
public final class LiveStream {
    public static HttpServer start() throws IOException {
        // Both sizes say the file never ends. The RIFF size Integer.MAX_VALUE covers the 36 header
        // bytes after it, hence a data size of MAX_VALUE - 36. The byte rate is 16000 = 8000
        // samples × 2 bytes.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(Integer.MAX_VALUE).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(Integer.MAX_VALUE - 36);
        // Port 0 takes a free port, and url reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/radio.wav", exchange -> {
            // A length of 0 sends the body chunked with no fixed length, so the client reads until
            // the loop ends.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(header.array());
                // Each chunk of 1600 bytes is 100 ms of audio at 16000 bytes/s, sent every 20 ms,
                // which is 5× real time. 1500 × 20 ms gives the 30 s cap.
                for (int i = 0; i < 1500; i++) {
                    out.write(new byte[1600]);
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (IOException | InterruptedException e) {
                // The player closed the stream.
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
