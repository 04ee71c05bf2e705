package home.main;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极简 JSON 安全操作工具类，无依赖。
 *
 * <p>核心能力：
 * <ul>
 *   <li>安全 put：{@code putJsonSafely}</li>
 * </ul>
 *
 */
public final class JsonUtils {

    /**
     * A JSONException, such as one for a non-finite number, is printed and swallowed, so the
     * caller continues without that key set.
     */
    public static void putJsonSafely(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
