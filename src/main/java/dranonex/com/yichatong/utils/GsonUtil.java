/*
 * Parses JSON into an instance of the given class using one shared Gson. On malformed input it
 * logs the error and returns null.
 */
package dranonex.com.yichatong.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson解析，解析失败返回null
 */
public class GsonUtil {
    /**
     * Gson instances are thread-safe, so a single static one serves every call.
     */
    private static final Gson gson = new Gson();

    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            // A null json argument gives null without an exception.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtil.e("GsonUtil", "parseJson: " + e.getMessage());
            return null;
        }
    }
}
