/*
 * Blocking HTTP GET helper used from background tasks such as HomeLoadTask. It must not run on the
 * UI thread.
 */
package com.free.mp3.ringtones.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes the GET requests to the tone server.
 */
public final class ServiceHandler {

    //the body of the answer, or null when the request fails
    public static String makeServiceCall(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The stream is closed by try-with-resources, and the connection is disconnected in
            // finally on every path.
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
