/*
 * A JSONObject subclass whose put methods catch and log any Exception. Each typed putX calls the
 * superclass put inside a try and returns this for chaining, and the overridden put methods route
 * through those helpers.
 */
package app.json;

import app.util.JsonUtils;
import app.logger.AppLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder extends JSONObject {

    public JsonBuilder putDouble(String key, double number) {
        try {
            // super.put is required here: calling put would re-enter the override below and
            // recurse forever. A NaN or infinite value makes JSONObject throw; that is logged and
            // the key keeps its old value.
            super.put(key, number);
        } catch (Exception e) {
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }


    public JsonBuilder putInt(String key, int number) {
        try {
            super.put(key, number);
        } catch (Exception e){
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }

    public JsonBuilder putLong(String key, long value) {
        try {
            super.put(key, value);
        } catch (Exception e) {
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }

    public JsonBuilder putObject(String key, Object object) {
        try {
            // A null value removes any existing mapping for key; it does not store null.
            super.put(key, object);
        } catch (Exception e){
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }

    public JsonBuilder putStringList(String key, List<String> object){
        try {
            // JsonUtils serialises the list to a JSON string, which is then parsed back into a
            // JSONArray. If that step fails, the exception is logged and key is not written.
            super.put(key, new JSONArray(JsonUtils.toJsonListString(object)));
        } catch (Exception e){
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }

    public JsonBuilder putBoolean(String key, boolean value) {
        try {
            super.put(key, value);
        } catch (Exception e) {
            AppLogger.logException(JsonBuilder.class.getSimpleName(), null, e);
        }
        return this;
    }


    /**
     * It is declared to throw JSONException to match JSONObject, but the helper catches every
     * Exception, so callers never receive one.
     */
    @Override
    public JSONObject put(String name, double value) throws JSONException {
        return putDouble(name, value);
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        return putInt(name, value);
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        return putLong(name, value);
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        return putObject(name, value);
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        return putBoolean(name, value);
    }
}
