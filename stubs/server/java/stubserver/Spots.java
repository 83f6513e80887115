/*
 * Stand-in for the Spotiz backend's map search (retrofit/Api.kt nearbycurrentlocation): the
 * active spots within the search's distance (km) of its centre that match its type, vehicle type
 * and size, features, plugs and price type, in the shape of model/NearByLocation, each with its
 * price for the searched time including the map configuration's commission and VAT. No match
 * answers 403.0, as an empty search does.
 */
package stubserver;

import static stubserver.StubServer.metres;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Spots {

    private static final String CREATED = "yyyy-MM-dd HH:mm:ss";

    private Spots() {}

    static void install(StubServer s) {
        String now = new SimpleDateFormat(CREATED).format(new Date());
        for (JsonElement e : s.list("spots")) {
            JsonObject spot = e.getAsJsonObject();
            if (!spot.has("created_at")) spot.addProperty("created_at", now);
        }
        s.backend("nearbycurrentlocation", true, r -> nearby(s, r));
    }

    private static JsonArray nearby(StubServer s, Req r) {
        double lat = num(r.s("currentlat"), Double.NaN), lng = num(r.s("currentlng"), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new Fail(403, "The current location is required.");
        JsonObject config = s.data.getAsJsonObject("map_config");
        double km = num(r.s("distance"), 0);
        if (km <= 0) km = num(str(config, "radius"), 5);
        String type = r.s("type").isEmpty() ? "all" : r.s("type");
        String priceType = r.s("spot_price_type");
        double hours = hours(r.s("arriving_datetime"), r.s("exit_datetime"), num(str(config, "booking_time_hour"), 1));
        double charges = (1 + num(str(config, "commission"), 0) / 100) * (1 + num(str(config, "vat"), 0) / 100);

        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("spots")) {
            JsonObject spot = e.getAsJsonObject();
            double d = metres(lat, lng, num(str(spot, "latitude"), 999), num(str(spot, "longitude"), 999));
            if (!"active".equals(str(spot, "status")) || d > km * 1000
                    || !("all".equals(type) || type.equals(str(spot, "type")))
                    || !(priceType.isEmpty() || priceType.equals(str(spot, "price_type")))
                    || !holds(spot, "wheeler_type", r.s("vehicle_type"))
                    || !holds(spot, "spotswheelersize", r.s("wheeler_size"))
                    || !holds(spot, "features", r.s("features"))
                    || !anyOf(spot, "chargingPlug", r.s("chargingPlug"))) {
                continue;
            }
            out.add(view(s, spot, Math.round(num(str(spot, "price"), 0) * hours * charges * 100) / 100.0));
        }
        if (out.isEmpty()) throw new Fail(403, "No spots found near this location");
        return out;
    }

    /** Every id of wanted (comma list; "0" or empty is any) is among the spot's. */
    private static boolean holds(JsonObject spot, String key, String wanted) {
        List<String> has = Arrays.asList(str(spot, key).split(","));
        for (String id : wanted.split(",")) {
            if (!id.isBlank() && !"0".equals(id.trim()) && !has.contains(id.trim())) return false;
        }
        return true;
    }

    /** Some id of wanted is among the spot's, or nothing is wanted. */
    private static boolean anyOf(JsonObject spot, String key, String wanted) {
        if (wanted.isBlank()) return true;
        List<String> has = Arrays.asList(str(spot, key).split(","));
        for (String id : wanted.split(",")) if (has.contains(id.trim())) return true;
        return false;
    }

    /** Whole hours from arrival to exit ("yyyy/MM/dd HH:mm"), at least the minimum booking. */
    private static double hours(String from, String to, double minimum) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            double h = Math.ceil((f.parse(to).getTime() - f.parse(from).getTime()) / 3600000.0);
            return Math.max(minimum, h);
        } catch (ParseException | RuntimeException e) {
            return minimum;
        }
    }

    /** The spot as the map reads it (model/NearByLocation). */
    private static JsonObject view(StubServer s, JsonObject spot, double amount) {
        String icon = "", vehicle = "";
        for (JsonElement c : s.list("currency")) {
            if (str(c.getAsJsonObject(), "crn_code").equals(str(spot, "currency_code"))) {
                icon = str(c.getAsJsonObject(), "crn_icon");
            }
        }
        for (JsonElement w : s.list("wheelertype")) {
            if (str(w.getAsJsonObject(), "id").equals(str(spot, "wheeler_type").split(",")[0])) {
                vehicle = str(w.getAsJsonObject(), "wheelertype_icon");
            }
        }
        long minutes;
        try {
            minutes = (System.currentTimeMillis() - new SimpleDateFormat(CREATED).parse(str(spot, "created_at")).getTime()) / 60000;
        } catch (ParseException e) {
            minutes = 0;
        }
        String ago = minutes < 60 ? minutes + " min ago" : minutes < 1440 ? minutes / 60 + " h ago" : minutes / 1440 + " d ago";
        return obj("id", spot.get("id"), "spotTitle", str(spot, "title"), "spotAddress", str(spot, "address"),
                "vehicleImage", vehicle, "spots_images", spot.has("images") ? spot.get("images") : new JsonArray(),
                "spotReviewAndRating", obj("spotReviewCount", 0, "spotRating", 0),
                "streetSpotUserReviews", obj("streetSpotReviewCount", 0, "streetSpotRating", 0),
                "electricPlugs", str(spot, "chargingPlug"), "crn_icon", icon,
                "lat", str(spot, "latitude"), "lng", str(spot, "longitude"), "type", str(spot, "type"),
                "SpotAmountwithTaxandComm", amount, "time_ago", ago, "price_type", str(spot, "price_type"),
                "subscription_prices", spot.has("subscription_prices") ? spot.get("subscription_prices") : new JsonArray(),
                "created_at", str(spot, "created_at"));
    }
}
