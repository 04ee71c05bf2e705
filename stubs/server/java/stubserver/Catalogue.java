/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the catalogue data
 * the real server would keep in its database, read from resources stubserver/catalogue.json:
 * countries and currencies, regions with their store and service area (a centre and a radius),
 * categories, goods, adverts and the app's latest version.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

public class Catalogue {
    public final JSONObject root;

    Catalogue(JSONObject root) {
        this.root = root;
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("stubserver/catalogue.json is not on the classpath");
            }
            return new Catalogue(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    public String defaultCountry() {
        return root.getString("defaultCountry");
    }

    /** The country with this code, else the default country. */
    public JSONObject country(String code) {
        return find("countries", "code", code).orElseGet(() -> find("countries", "code", defaultCountry()).get());
    }

    public List<JSONObject> regions() {
        return list("regions");
    }

    public List<JSONObject> regions(String country) {
        return regions().stream().filter(r -> r.getString("country").equals(country)).toList();
    }

    public JSONObject region(long regionId) {
        return find("regions", "regionId", regionId).orElse(null);
    }

    /** The region whose service area holds the point (the nearest if several do), or null. */
    public JSONObject regionAt(double lat, double lng) {
        JSONObject nearest = nearestRegion(lat, lng);
        return nearest != null && distanceKm(nearest, lat, lng) <= nearest.getDoubleValue("radiusKm") ? nearest : null;
    }

    public JSONObject nearestRegion(double lat, double lng) {
        return regions().stream().min(Comparator.comparingDouble(r -> distanceKm(r, lat, lng))).orElse(null);
    }

    public JSONObject goodsBySku(long goodsSkuId) {
        return find("goods", "goodsSkuId", goodsSkuId).orElse(null);
    }

    public JSONObject advert(String place) {
        return root.getJSONObject("adverts").getJSONObject(place);
    }

    public JSONObject app() {
        return root.getJSONObject("app");
    }

    public List<JSONObject> list(String key) {
        return root.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private java.util.Optional<JSONObject> find(String list, String key, Object value) {
        return list(list).stream().filter(o -> String.valueOf(value).equals(o.getString(key))).findFirst();
    }

    /** Great-circle distance from the region's centre to the point. */
    static double distanceKm(JSONObject region, double lat, double lng) {
        double lat1 = Math.toRadians(region.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - region.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
