/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the endpoints the
 * start of the app calls. Each one works out its answer from the request (headers, body), the
 * in-memory State and the Catalogue; the JSON names are those of the app's beans. Later endpoints
 * are added to register().
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Endpoints {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/system/getPortal", Endpoints::getPortal);
        routes.put("/system/getOpenCityList", Endpoints::getOpenCityList);
        routes.put("/system/sensorsLog", Endpoints::sensorsLog);
        routes.put("/system/getVersion", Endpoints::getVersion);
        routes.put("/ad/getOneByOpenScreen", call -> advert(call, "openScreen"));
        routes.put("/ad/getOneByHomePage", call -> advert(call, "homePage"));
        routes.put("/user/bindDevice", Endpoints::bindDevice);
        routes.put("/shopcart/getShopCartCount", Endpoints::getShopCartCount);
        routes.put("/index/getDynamicDiscount", Endpoints::getDynamicDiscount);
        GoodsEndpoints.register(routes);
        LoginEndpoints.register(routes);
        CatalogueEndpoints.register(routes);
        HomeEndpoints.register(routes);
        AddressEndpoints.register(routes);
        AccountEndpoints.register(routes);
        WebEndpoints.register(routes);
        AnalyticsEndpoints.register(routes);
        CartEndpoints.register(routes);
        OrderEndpoints.register(routes);
        WorldPayEndpoints.register(routes);
        PaymentEndpoints.register(routes);
    }

    /**
     * PortalBean for the latitude/longitude headers: the store serving that point, or useable=false
     * with portalId 0 and the country of the nearest region when the point is outside every
     * service area (or absent).
     */
    static Object getPortal(Call call) {
        double[] at = call.location();
        JSONObject region = at == null ? null : call.catalogue.regionAt(at[0], at[1]);
        JSONObject portal = new JSONObject(true);
        portal.put("country", call.country());
        if (region == null) {
            portal.put("portalId", 0);
            portal.put("regionId", 0);
            portal.put("cityId", 0);
            portal.put("useable", false);
            return portal;
        }
        portal.put("country", region.getString("country"));
        portal.put("portalId", region.getLongValue("portalId"));
        portal.put("portalName", region.getString("portalName"));
        portal.put("regionId", region.getLongValue("regionId"));
        portal.put("cityId", region.getLongValue("cityId"));
        portal.put("useable", true);
        portal.put("address", region.getString("regionName") + ", " + region.getString("cityName"));
        portal.put("confineAge", region.getIntValue("confineAge"));
        return portal;
    }

    /** InServiceRegionListBean: the open regions of the caller's country, with their store. */
    static Object getOpenCityList(Call call) {
        List<JSONObject> cities = new ArrayList<>();
        for (JSONObject region : call.catalogue.regions(call.country())) {
            JSONObject city = new JSONObject(true);
            city.put("portalId", region.getLongValue("portalId"));
            city.put("regionId", region.getLongValue("regionId"));
            city.put("cityId", region.getLongValue("cityId"));
            city.put("portalName", region.getString("portalName"));
            city.put("regionName", region.getString("regionName"));
            city.put("latitude", region.getString("latitude"));
            city.put("longitude", region.getString("longitude"));
            city.put("confineAge", region.getIntValue("confineAge"));
            cities.add(city);
        }
        return new JSONObject().fluentPut("cityList", cities);
    }

    /** Records the launch report of a logged-in user. */
    static Object sensorsLog(Call call) {
        call.state.events.add(new JSONObject(true).fluentPut("path", call.path).fluentPut("token", call.token())
                .fluentPut("deviceNumber", call.deviceNumber()).fluentPut("time", System.currentTimeMillis()));
        return new JSONObject();
    }

    /**
     * UpdateAppBean for the app's version header: an update is needed below the latest version,
     * forced (type 1) below the minimum one, optional (type 2) otherwise.
     */
    static Object getVersion(Call call) {
        JSONObject app = call.catalogue.app();
        String version = call.header("version");
        boolean needUpdate = !version.isEmpty() && compareVersions(version, app.getString("latestVersion")) < 0;
        JSONObject answer = new JSONObject(true);
        answer.put("isNeedUpdate", needUpdate);
        answer.put("type", !needUpdate ? 0 : compareVersions(version, app.getString("minVersion")) < 0 ? 1 : 2);
        answer.put("description", needUpdate ? app.getString("description") : "");
        return answer;
    }

    /** AdvertBean of the catalogue's advert for that place; {} when there is none. */
    static Object advert(Call call, String place) {
        JSONObject ad = call.catalogue.advert(place);
        if (ad == null) {
            return new JSONObject();
        }
        JSONObject track = new JSONObject(true);
        track.put("advertsId", ad.getString("advertsId"));
        track.put("advertsType", ad.getString("advertsType"));
        track.put("advertsName", ad.getString("advertsName"));
        track.put("advertsContent", ad.getString("deepLink"));
        track.put("elementName", place);
        JSONObject answer = new JSONObject(true);
        answer.put("pic", call.picUrl(ad.getString("pic")));
        answer.put("deepLink", ad.getString("deepLink"));
        answer.put("adBuriedPoint", track);
        return answer;
    }

    /** Stores the push registration id against the device and, if logged in, the session. */
    static Object bindDevice(Call call) {
        String registrationId = call.body.getString("registrationId");
        if (registrationId == null || registrationId.isBlank()) {
            throw new StubServer.ApiError(400, "registrationId is required");
        }
        if (!call.deviceNumber().isEmpty()) {
            call.state.devices.put(call.deviceNumber(), registrationId);
        }
        State.Session session = call.optionalSession();
        if (session != null) {
            session.registrationId = registrationId;
        }
        return new JSONObject();
    }

    /** CartGoodsCountBean: pieces in the caller's cart; the app only asks when logged in. */
    static Object getShopCartCount(Call call) {
        return new JSONObject().fluentPut("count", call.session().cartCount());
    }

    /**
     * DynamicDiscountBean from the caller's region's delivery-fee rules and the value of its cart.
     * showType: 1 all offers (not logged in), 3 none reached yet, 4 one reached and a bigger one
     * next, 5 the biggest reached, 6 the region has no offers, 0 no region (banner hidden).
     * The addressId is not used yet: there are no saved addresses.
     */
    static Object getDynamicDiscount(Call call) {
        JSONObject answer = new JSONObject(true);
        answer.put("haveCanUseRedPacket", false);
        answer.put("isNewUser", false);
        List<JSONObject> discounts = new ArrayList<>();
        answer.put("discountList", discounts);
        JSONObject region = call.region();
        if (region == null) {
            answer.put("showType", 0);
            return answer;
        }
        String currency = call.catalogue.country(region.getString("country")).getString("currency");
        List<JSONObject> rules = region.getJSONArray("deliveryFeeRules").toJavaList(JSONObject.class);
        rules.sort(Comparator.comparing(r -> r.getBigDecimal("threshold")));
        if (rules.isEmpty()) {
            answer.put("showType", 6);
            return answer;
        }
        State.Session session = call.optionalSession();
        if (session == null) {
            answer.put("showType", 1);
            rules.forEach(r -> discounts.add(discount(r, currency)));
            return answer;
        }
        BigDecimal total = cartValue(call, session);
        JSONObject reached = null;
        JSONObject next = null;
        for (JSONObject rule : rules) {
            if (rule.getBigDecimal("threshold").compareTo(total) <= 0) {
                reached = rule;
            } else if (next == null) {
                next = rule;
            }
        }
        if (reached != null) {
            discounts.add(discount(reached, currency));
        }
        if (next != null) {
            discounts.add(discount(next, currency));
            answer.put("buyAgainAmountStr", money(currency, next.getBigDecimal("threshold").subtract(total)));
        }
        answer.put("showType", reached == null ? 3 : next == null ? 5 : 4);
        return answer;
    }

    static JSONObject discount(JSONObject rule, String currency) {
        JSONObject discount = new JSONObject(true);
        discount.put("type", rule.getIntValue("type"));
        discount.put("thresholdStr", money(currency, rule.getBigDecimal("threshold")));
        discount.put("discountAmountStr", money(currency, rule.getBigDecimal("discount")));
        return discount;
    }

    /** Sum of price x pieces over the session's ticked cart lines in stock, as the cart's total counts them. */
    static BigDecimal cartValue(Call call, State.Session session) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<Long, Integer> line : session.cart.entrySet()) {
            JSONObject goods = GoodsEndpoints.sku(call, line.getKey());
            if (goods != null && goods.getIntValue("stock") > 0 && !session.uncheckedCart.contains(line.getKey())) {
                total = total.add(goods.getBigDecimal("price").multiply(BigDecimal.valueOf(line.getValue())));
            }
        }
        return total;
    }

    /** "£20", "£3.99": whole amounts without decimals, others with two. */
    static String money(String currency, BigDecimal amount) {
        BigDecimal scaled = amount.setScale(2, java.math.RoundingMode.HALF_UP);
        return currency + (scaled.signum() == 0 || scaled.stripTrailingZeros().scale() <= 0
                ? scaled.toBigInteger().toString() : scaled.toPlainString());
    }

    /** Compares dotted versions number by number ("2.10.0" > "2.9.1"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Call.parseLong(x[i]) : 0, i < y.length ? Call.parseLong(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
