package in.onwin.onwin.Utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Makes a blocking HTTP request with the params as a form body (POST) or query (GET) and returns
 * the reply parsed as a JSONObject, or null when the request or the parsing fails. Runs off the
 * main thread.
 */
public class JSONParser {

    public JSONParser(Context context) {
    }

    public JSONObject makeHttpRequest(String url, String method, String params) {
        HttpURLConnection connection = null;
        try {
            // Any method other than "POST" is sent as a GET. A null method throws inside the try,
            // which logs it and returns null.
            if (method.equals("POST")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The stream is closed before the reply is read; the body is sent as given, so
                // params must already be form-encoded.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                // The "?" is always appended, so empty params leave a trailing question mark.
                connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
            }
            StringBuilder reply = new StringBuilder();
            // For HTTP error statuses getInputStream throws, so an error reply also yields null
            // rather than its body.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with '\n'; the original line endings are lost, which does
                    // not affect JSON parsing.
                    reply.append(line).append('\n');
                }
            }
            // The reply must be a JSON object; an array or plain text throws and ends up as null.
            return new JSONObject(reply.toString());
        } catch (Exception e) {
            Log.e("JSONParser", "request to " + url + " failed", e);
            return null;
        } finally {
            // Runs after a failure too, so a connection is never left open by this method.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
