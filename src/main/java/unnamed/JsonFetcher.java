package unnamed;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JsonFetcher {
    /**
     * Fetches url with an HTTP GET and parses the body as a JSON object. Returns null on any
     * failure: no connection, an error status, or a body that is not a JSON object.
     */
    public JSONObject getJson(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes next() return the whole body as one token; an empty body
                // throws, which also ends in null.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                // Runs after the stream is closed, whether parsing succeeded or not.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
