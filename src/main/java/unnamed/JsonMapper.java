package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion through Gson. fromJson of null gives null.
 */
public class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
