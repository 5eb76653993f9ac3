/*
 * Small working replacement for the outside place-search web service that LocationGPSActivity asks
 * for nearby places (GET /v3/place/around; its base address is the calderen.place.url setting). The
 * stub mall server answers it from the "places" of mall-data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.s;

/** Places {name, address, location "lng,lat"}, searched around a point. */
final class PlaceApi {

    private PlaceApi() {
    }

    /**
     * {pois: [{name, address, location}]}: the places whose name or address contains keywords,
     * nearest first from location ("lng,lat"), page page (1-based) of offset places. An unreadable
     * location finds nothing.
     */
    static JsonObject around(MallState state, Map<String, String> query) {
        JsonObject r = new JsonObject();
        r.add("pois", new JsonArray());
        String[] at = query.getOrDefault("location", "").split(",");
        final double lng;
        final double lat;
        try {
            lng = Double.parseDouble(at[0]);
            lat = Double.parseDouble(at[1]);
        } catch (RuntimeException e) {
            return r;
        }
        String keywords = query.getOrDefault("keywords", "");
        List<JsonObject> places = state.list("places");
        places.removeIf(p -> !s(p, "name").contains(keywords) && !s(p, "address").contains(keywords));
        places.sort(Comparator.comparingInt(p -> distance(lng, lat, s(p, "location"))));
        r.add("pois", Call.page(MallServer.toArray(places), number(query, "page", 1), number(query, "offset", 20)));
        return r;
    }

    /** Metres from (lng, lat) to "lng,lat". */
    private static int distance(double lng, double lat, String location) {
        String[] to = location.split(",");
        return GuideApi.metres(lat, lng, Double.parseDouble(to[1]), Double.parseDouble(to[0]));
    }

    private static int number(Map<String, String> query, String key, int def) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
