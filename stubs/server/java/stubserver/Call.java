/*
 * Backend stand-in (replaces the app's real server, which can't be had here): one API call, i.e.
 * its path, JSON body and the app's common request headers (authorization, latitude, longitude,
 * version, portalId, regionId, deviceNumber, ...), with helpers the endpoints share.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

public class Call {
    public final String path;
    public final JSONObject body;
    public final Catalogue catalogue;
    public final State state;
    /** The stand-in's own base URL, for picture URLs. */
    public final String baseUrl;
    private final Headers headers;

    Call(String path, Headers headers, JSONObject body, Catalogue catalogue, State state, String baseUrl) {
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.catalogue = catalogue;
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** A header's value, trimmed; "" when absent. */
    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value.trim();
    }

    public String token() {
        return header("authorization");
    }

    public String deviceNumber() {
        return header("deviceNumber");
    }

    /** {latitude, longitude} from the headers, or null when the app sent no usable location. */
    public double[] location() {
        try {
            return new double[] {Double.parseDouble(header("latitude")), Double.parseDouble(header("longitude"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The caller's region: the regionId header if known, else the region around its location. */
    public JSONObject region() {
        JSONObject region = catalogue.region(parseLong(header("regionId")));
        if (region == null && location() != null) {
            region = catalogue.regionAt(location()[0], location()[1]);
        }
        return region;
    }

    /** The caller's country: its region's, else the nearest region's, else the default one. */
    public String country() {
        JSONObject region = region();
        if (region == null && location() != null) {
            region = catalogue.nearestRegion(location()[0], location()[1]);
        }
        return region != null ? region.getString("country") : catalogue.defaultCountry();
    }

    /** The caller's session; a missing token answers code 401 (token invalid). */
    public State.Session session() {
        State.Session session = optionalSession();
        if (session == null) {
            throw new StubServer.ApiError(401, "Please log in again");
        }
        return session;
    }

    /** The caller's session, or null when it sent no token. */
    public State.Session optionalSession() {
        return token().isEmpty() ? null : state.session(token());
    }

    /** A picture path of the catalogue as a URL on this stand-in. */
    public String picUrl(String path) {
        return path == null ? null : baseUrl + path;
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
