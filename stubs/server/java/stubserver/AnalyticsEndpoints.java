/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the analytics
 * server the Sensors SDK uploads its events to (AppConfig.getDefaultSaTrackUrl() = host + "/sa").
 * The SDK posts a form {crc, gzip, data_list}: data_list is the batch of events as a JSON array,
 * gzipped when gzip is "1", then Base64. The stand-in decodes each batch and keeps its events;
 * /stand-in/sa shows them, outside the app's API, the way the analytics console would.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class AnalyticsEndpoints {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/sa", AnalyticsEndpoints::upload);
        routes.put("/stand-in/sa", AnalyticsEndpoints::received);
    }

    /** One upload of the SDK: keeps every event of the batch, oldest first; answers how many it took. */
    static Object upload(Call call) {
        String dataList = call.body.getString("data_list");
        if (dataList == null || dataList.isEmpty()) {
            throw new StubServer.ApiError(400, "No data_list");
        }
        byte[] raw = Base64.getMimeDecoder().decode(dataList);
        if ("1".equals(call.body.getString("gzip"))) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JSONArray batch = text.startsWith("[") ? JSON.parseArray(text) : new JSONArray().fluentAdd(JSON.parseObject(text));
        for (int i = 0; i < batch.size(); i++) {
            call.state.trackedEvents.add(batch.getJSONObject(i));
        }
        return new JSONObject().fluentPut("received", batch.size());
    }

    /** {events}: the events received so far, oldest first; only those named {event} when it is given. */
    static Object received(Call call) {
        String name = call.body.getString("event");
        List<JSONObject> events = new ArrayList<>();
        synchronized (call.state.trackedEvents) {
            for (JSONObject event : call.state.trackedEvents) {
                if (name == null || name.equals(event.getString("event"))) {
                    events.add(event);
                }
            }
        }
        return new JSONObject().fluentPut("events", events);
    }
}
