/*
 * Stand-in for the outside web APIs the app calls: Google's OAuth token endpoint
 * (www.googleapis.com/oauth2/v4/token), Maps geocode, distance matrix and directions
 * (maps.googleapis.com/maps/api/...), the Swiss charging-station layer of api3.geo.admin.ch
 * (MapServer/identify) and the Paris charging-station dataset of parisdata.opendatasoft.com
 * (api/records/1.0/search). Places and stations come from stubserver.json; routes run along a
 * meridian and then a parallel, so distances and durations follow from the coordinates sent.
 */
package stubserver;

import static stubserver.StubServer.metres;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class Outside {

    private Outside() {}

    static void install(StubServer s) {
        Set<String> usedCodes = new HashSet<>();
        s.routes.put("/oauth2/v4/token", r -> token(r, usedCodes));
        s.routes.put("/maps/api/geocode/json", r -> geocode(s, r));
        s.routes.put("/maps/api/distancematrix/json", Outside::distanceMatrix);
        s.routes.put("/maps/api/directions/json", Outside::directions);
        s.routes.put("/rest/services/api/MapServer/identify", r -> identify(s, r));
        s.routes.put("/api/records/1.0/search/", r -> search(s, r));
    }

    /** Exchanges a one-time authorization code (query or form) for tokens. */
    private static Reply token(Req r, Set<String> used) {
        r.query.forEach((k, v) -> { if (!v.isEmpty()) r.body.addProperty(k, v); });
        String code = r.s("code"), client = r.s("client_id");
        if (!"authorization_code".equals(r.s("grant_type"))) return Reply.json(400, obj("error", "unsupported_grant_type"));
        // Any non-empty client_id passes, and client_secret and redirect_uri are never read here,
        // unlike Google, which checks the client's credentials and the redirect URI the code was
        // issued for.
        if (client.isEmpty()) return Reply.json(401, obj("error", "invalid_client"));
        // Any code string not seen before is accepted once, whereas Google accepts only codes it
        // issued itself.
        if (code.isEmpty() || !used.add(code)) return Reply.json(400, obj("error", "invalid_grant"));
        // The id_token here is the client id, a hash of the code and random text, not a signed JWT
        // like Google's, so a client cannot decode claims from it.
        return Reply.json(200, obj("access_token", "ya29." + StubServer.token(40), "expires_in", 3599,
                "token_type", "Bearer", "refresh_token", "1//" + StubServer.token(40),
                "id_token", client + "." + Integer.toUnsignedString(code.hashCode()) + "." + StubServer.token(40)));
    }

    /**
     * Reverse geocoding (latlng): the nearest known place within 50 km. Forward (address, optionally
     * components=country:XX): the known places whose city or formatted address the text names.
     */
    private static Reply geocode(StubServer s, Req r) {
        // No API key is read here, while Google's geocoding answers REQUEST_DENIED without a valid
        // key.
        double[] at = point(r.q("latlng"));
        String address = r.q("address").trim().toLowerCase(Locale.ROOT);
        String country = r.q("components").replaceFirst("(?i).*country:([A-Za-z]+).*|.*", "$1");
        JsonArray results = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        double bestDist = 50000;
        for (JsonElement e : at == null && address.isEmpty() ? new JsonArray() : s.list("places")) {
            JsonObject p = e.getAsJsonObject();
            // Forward lookups only match the configured places by city or formatted text, unlike
            // Google, which geocodes any address down to street level.
            if (at == null) {
                String city = str(p, "city").toLowerCase(Locale.ROOT);
                if ((country.isEmpty() || country.equalsIgnoreCase(str(p, "country_code")))
                        && (address.contains(city) || city.contains(address) || formatted(p).toLowerCase(Locale.ROOT).contains(address))) {
                    found.add(p);
                }
                continue;
            }
            // Reverse lookups give at most one locality, the nearest configured place within 50
            // km, where Google returns several results from street address up to country.
            double d = metres(at[0], at[1], p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d < bestDist) {
                bestDist = d;
                found = List.of(p);
            }
        }
        for (JsonObject best : found) {
            String[][] parts = {{"city", "city", "locality"}, {"state", "state_code", "administrative_area_level_1"},
                    {"country", "country_code", "country"}};
            JsonArray components = new JsonArray();
            for (String[] p : parts) {
                components.add(obj("long_name", str(best, p[0]), "short_name", str(best, p[1]),
                        "types", List.of(p[2], "political")));
            }
            results.add(obj("address_components", components, "formatted_address", formatted(best),
                    "geometry", obj("location", obj("lat", best.get("lat"), "lng", best.get("lng")), "location_type", "APPROXIMATE"),
                    "place_id", "place-" + str(best, "country_code") + "-" + str(best, "city").toLowerCase(Locale.ROOT),
                    "types", List.of("locality", "political")));
        }
        return Reply.json(200, obj("results", results,
                "status", at == null && address.isEmpty() ? "INVALID_REQUEST" : found.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    private static String formatted(JsonObject place) {
        return str(place, "city") + ", " + str(place, "state") + ", " + str(place, "country");
    }

    /** Every origin against every destination ("lat,lng" lists joined by '|'). */
    private static Reply distanceMatrix(Req r) {
        if (r.q("origins").isEmpty() || r.q("destinations").isEmpty()) {
            return Reply.json(200, obj("rows", new JsonArray(), "status", "INVALID_REQUEST"));
        }
        JsonArray rows = new JsonArray();
        for (String o : r.q("origins").split("\\|")) {
            JsonArray elements = new JsonArray();
            for (String d : r.q("destinations").split("\\|")) {
                double[] a = point(o), b = point(d);
                // Only "lat,lng" text is understood here, so an address gives NOT_FOUND, while
                // Google geocodes addresses given as origins or destinations.
                if (a == null || b == null) {
                    elements.add(obj("status", "NOT_FOUND"));
                } else {
                    // The distance is the meridian leg plus the parallel leg between the two
                    // points, not a road distance as Google computes it.
                    double m = metres(a[0], a[1], b[0], a[1]) + metres(b[0], a[1], b[0], b[1]);
                    elements.add(obj("distance", distance(m), "duration", duration(m, r.q("mode")), "status", "OK"));
                }
            }
            rows.add(obj("elements", elements));
        }
        return Reply.json(200, obj("rows", rows, "status", "OK"));
    }

    /** One route of two steps: along the origin's meridian, then along the destination's parallel. */
    private static Reply directions(Req r) {
        double[] a = point(r.q("origin")), b = point(r.q("destination"));
        if (a == null || b == null) return Reply.json(200, obj("routes", new JsonArray(), "status", "INVALID_REQUEST"));
        double[] corner = {b[0], a[1]};
        JsonArray steps = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double total = 0;
        for (double[][] leg : new double[][][] {{a, corner}, {corner, b}}) {
            List<double[]> pts = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                pts.add(new double[] {leg[0][0] + (leg[1][0] - leg[0][0]) * i / 4,
                        leg[0][1] + (leg[1][1] - leg[0][1]) * i / 4});
            }
            all.addAll(all.isEmpty() ? pts : pts.subList(1, pts.size()));
            double m = metres(leg[0][0], leg[0][1], leg[1][0], leg[1][1]);
            total += m;
            // These steps carry no start_location, end_location or html_instructions, all of which
            // Google's directions steps include.
            steps.add(obj("distance", distance(m), "duration", duration(m, r.q("mode")),
                    "polyline", obj("points", encode(pts)),
                    "travel_mode", (r.q("mode").isEmpty() ? "driving" : r.q("mode")).toUpperCase()));
        }
        JsonObject leg = obj("distance", distance(total), "duration", duration(total, r.q("mode")),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]),
                "steps", steps);
        JsonObject route = obj("legs", List.of(leg), "overview_polyline", obj("points", encode(all)), "summary", "");
        return Reply.json(200, obj("routes", List.of(route), "status", "OK"));
    }

    private static JsonObject distance(double m) {
        return obj("text", m < 1000 ? Math.round(m) + " m" : String.format("%.1f km", m / 1000), "value", Math.round(m));
    }

    private static JsonObject duration(double m, String mode) {
        double kmh = switch (mode) {
            case "walking" -> 5;
            case "bicycling" -> 15;
            case "transit" -> 25;
            // Durations use a fixed speed per mode (40 km/h when driving or unset), not Google's
            // road-based travel times.
            default -> 40;
        };
        long secs = Math.round(m / (kmh / 3.6)), mins = Math.max(1, Math.round(secs / 60.0));
        return obj("text", mins < 60 ? mins + (mins == 1 ? " min" : " mins")
                : mins / 60 + (mins / 60 == 1 ? " hour " : " hours ") + mins % 60 + " mins", "value", secs);
    }

    /** Google's encoded polyline of lat/lng points. */
    static String encode(List<double[]> points) {
        StringBuilder b = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[] {lat - lastLat, lng - lastLng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                for (; e >= 0x20; e >>= 5) b.append((char) ((0x20 | (e & 0x1f)) + 63));
                b.append((char) (e + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return b.toString();
    }

    /** "a,b" as two numbers, or null. */
    private static double[] point(String text) {
        String[] p = text.split(",");
        if (p.length < 2) return null;
        double a = num(p[0], Double.NaN), b = num(p[1], Double.NaN);
        return Double.isNaN(a) || Double.isNaN(b) ? null : new double[] {a, b};
    }

    /**
     * geo.admin identify: the features of the charging-station layer within the tolerance box
     * (tolerance in pixels of imageDisplay across mapExtent) around geometry "lng,lat".
     */
    private static Reply identify(StubServer s, Req r) {
        String layer = "ch.bfe.ladestellen-elektromobilitaet";
        double[] at = point(r.q("geometry"));
        String[] ext = r.q("mapExtent").split(","), img = r.q("imageDisplay").split(",");
        if (at == null || ext.length != 4 || img.length < 2) {
            return Reply.json(400, obj("detail", "geometry, mapExtent and imageDisplay are required"));
        }
        // The sr and geometryType parameters are never read, and geometry is compared directly
        // with the stations' Longitude and Latitude, whereas geo.admin reads geometry in the
        // spatial reference that sr names.
        double tol = num(r.q("tolerance"), 0);
        double dx = tol * Math.abs(num(ext[2], 0) - num(ext[0], 0)) / Math.max(1, num(img[0], 1));
        double dy = tol * Math.abs(num(ext[3], 0) - num(ext[1], 0)) / Math.max(1, num(img[1], 1));
        JsonArray results = new JsonArray();
        boolean wanted = r.q("layers").replaceFirst("^all:", "").contains(layer);
        for (JsonElement e : wanted ? s.list("ch_stations") : new JsonArray()) {
            JsonObject st = e.getAsJsonObject().deepCopy();
            if (Math.abs(num(str(st, "Longitude"), 999) - at[0]) > dx
                    || Math.abs(num(str(st, "Latitude"), 999) - at[1]) > dy) {
                continue;
            }
            long id = st.remove("id").getAsLong();
            results.add(obj("featureId", id, "id", id, "layerBodId", layer,
                    "layerName", "Charging stations for electric vehicles", "properties", st));
        }
        return Reply.json(200, obj("results", results));
    }

    /**
     * Opendatasoft search: records of the dataset within geofilter.distance "lat,lng,metres",
     * matching q ("field=value" terms joined by AND, or words), nearest first, at most rows.
     */
    private static Reply search(StubServer s, Req r) {
        JsonObject set = s.data.getAsJsonObject("fr_dataset");
        if (!str(set, "datasetid").equals(r.q("dataset"))) {
            return Reply.json(404, obj("error", "Unknown dataset: " + r.q("dataset")));
        }
        String[] geo = r.q("geofilter.distance").split(",");
        double[] at = point(r.q("geofilter.distance"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : set.getAsJsonArray("records")) {
            JsonObject fields = e.getAsJsonObject().deepCopy();
            JsonArray xy = fields.getAsJsonArray("coordonneesxy");
            if (at != null) {
                double d = metres(at[0], at[1], xy.get(0).getAsDouble(), xy.get(1).getAsDouble());
                if (d > (geo.length > 2 ? num(geo[2], 0) : 0)) continue;
                fields.addProperty("dist", String.valueOf(Math.round(d)));
            }
            if (matches(fields, r.q("q"))) hits.add(fields);
        }
        hits.sort((a, b) -> Double.compare(num(str(a, "dist"), 0), num(str(b, "dist"), 0)));
        JsonArray records = new JsonArray();
        // The start offset is never read here, so the paging Opendatasoft allows is not possible;
        // rows defaults to 10, as it does there.
        for (JsonObject f : hits.subList(0, Math.min((int) num(r.q("rows"), 10), hits.size()))) {
            records.add(obj("datasetid", str(set, "datasetid"), "recordid", str(f, "id_pdc_itinerance"), "fields", f));
        }
        return Reply.json(200, obj("nhits", hits.size(), "records", records));
    }

    private static boolean matches(JsonObject fields, String q) {
        // Only field=value terms joined by AND and plain substring words are understood here, not
        // Opendatasoft's full query language with OR, NOT and range operators.
        for (String term : q.trim().split("(?i)\\s+and\\s+")) {
            String[] kv = term.split("=", 2);
            if (term.isBlank()) continue;
            if (kv.length == 2 ? !str(fields, kv[0].trim()).equalsIgnoreCase(kv[1].trim())
                    : !fields.toString().toLowerCase().contains(term.trim().toLowerCase())) {
                return false;
            }
        }
        return true;
    }
}
