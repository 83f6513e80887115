/*
 * Stand-in for the Spotiz backend's map search (retrofit/Api.kt nearbycurrentlocation): the
 * active spots within the search's distance (km) of its centre that match its type, vehicle type
 * and size, features, plugs and price type, in the shape of model/NearByLocation, each with its
 * price for the searched time including the map configuration's commission and VAT. No match
 * answers 403.0, as an empty search does. Also the owner's side (createspots as JSON for a street
 * spot or multipart with images for a private or electric one, deletespot, deletespotimage, the
 * availability and prices a private spot keeps and its price and bookings then follow), the three
 * detail calls (model/PrivateSpotDetail, StreetSpotDetail, ElectricSpotDetail), spotsbooking (a
 * booking in the store's "bookings" list, see Dashboard.java; a card or Razorpay booking waits for
 * the payment provider's word, see Bookings.java, a free or wallet-paid one is paid; a promo code
 * lowers the amount; booking_id names the driver's own unpaid booking being paid again; a booked
 * street spot is taken; a subscription runs for the chosen plan's period), the bookings received on a spot
 * (spotbookinglist, streetspotbookingview), one booking for its driver or owner (getspotbooking) and spotreport. A street spot is listed until the map
 * configuration's expiry after it is published.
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
    /** A subscription plan's times, as model/SubscriptionPrices holds them. */
    private static final String PLAN = "dd-MM-yyyy HH:mm:ss";

    private Spots() {}

    static void install(StubServer s) {
        String now = new SimpleDateFormat(CREATED).format(new Date());
        for (JsonElement e : s.list("spots")) {
            JsonObject spot = e.getAsJsonObject();
            if (!spot.has("created_at")) spot.addProperty("created_at", now);
            if (!spot.has("images")) spot.add("images", new JsonArray());
        }
        s.backend("nearbycurrentlocation", true, r -> nearby(s, r));
        if (!s.data.has("reports")) s.data.add("reports", new JsonArray());
        s.backend("createspots", true, r -> create(s, r));
        s.backend("deletespot", true, r -> {
            s.list("spots").remove(own(s, r, r.s("spot_id")));
            return obj("spot_id", r.s("spot_id"));
        });
        s.backend("deletespotimage", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id"));
            JsonArray images = spot.has("images") ? spot.getAsJsonArray("images") : new JsonArray();
            if (!images.remove(new com.google.gson.JsonPrimitive(r.s("imageurl")))) throw new Fail(403, "Image not found");
            s.storage.remove(r.s("imageurl").replaceAll("^https?://[^/]+", ""));
            return obj("spotsimages", images);
        });
        s.backend("getspotavailability", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id"));
            JsonObject a = spot.has("availability") ? spot.getAsJsonObject("availability").deepCopy() : obj("isAvailable", true,
                    "allowMinimumBookingTime", num(str(s.data.getAsJsonObject("map_config"), "booking_time_hour"), 1),
                    "allowMinimumBookingTimeType", "Hour", "bookingBetweenTime", "0", "weekday_availability", "");
            a.addProperty("spot_id", str(spot, "id"));
            String status = str(spot, "status");
            a.addProperty("spotStatus", status.equals("pending") ? 0 : status.equals("rejected") ? 2 : status.equals("expired") ? 3 : 1);
            return a;
        });
        s.backend("savespotavailability", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id")), a = r.body.deepCopy();
            // The app sends its times "HH:mm" and reads them back "HH:mm:ss".
            for (String k : a.keySet()) if (str(a, k).matches("\\d\\d:\\d\\d")) a.addProperty(k, str(a, k) + ":00");
            spot.add("availability", a);
            return a;
        });
        s.backend("getspotprices", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id")), c = s.data.getAsJsonObject("map_config");
            double amount = num(str(spot, "price"), 0), total = Math.round(amount * charges(s) * 100) / 100.0;
            JsonObject crn = currency(s, str(spot, "currency_code"));
            return obj("spot_total_price", total, "spot_amount", amount, "currency", str(spot, "currency_code"),
                    "spotiz_commission", num(str(c, "commission"), 0), "tax", num(str(c, "vat"), 0),
                    "spot_data", obj("spot_total_price", total, "spot_amount", amount, "currency", str(spot, "currency_code"),
                            "spotiz_commission", num(str(c, "commission"), 0), "tax", num(str(c, "vat"), 0)),
                    "spot_currency", crn, "spot_pirce_breackdown", obj("spot_id", spot.get("id"),
                            "breakDownDuration", str(spot, "breakdown_min_duration").isBlank() ? null : (int) num(str(spot, "breakdown_min_duration"), 0),
                            "breakDownAmount", str(spot, "breakdown_amount").isBlank() ? null : num(str(spot, "breakdown_amount"), 0)),
                    "subscription_prices", subscriptions(spot, -1, ""));
        });
        s.backend("savespotprices", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id"));
            if (num(r.s("spot_amount"), 0) <= 0 && !r.body.has("sub_type_amount")) throw new Fail(403, "The spot amount is required.");
            if (num(r.s("spot_amount"), 0) > 0) spot.addProperty("price", r.s("spot_amount"));
            spot.addProperty("breakdown_min_duration", r.s("breakdown_min_duration"));
            spot.addProperty("breakdown_amount", r.s("breakdown_amount"));
            if (r.body.has("sub_type_amount") && r.body.get("sub_type_amount").isJsonObject()) {
                for (var e : r.body.getAsJsonObject("sub_type_amount").entrySet()) spot.add("sub_" + e.getKey(), e.getValue());
            }
            return obj("spot_id", spot.get("id"), "spot_amount", num(str(spot, "price"), 0), "subscription_prices", subscriptions(spot, -1, ""));
        });
        s.backend("getprivatespotDetail", true, r -> detail(s, r, spot(s, r.s("spot_id"), "private")));
        s.backend("getstreetspotDetail", true, r -> detail(s, r, spot(s, r.s("spot_id"), "street")));
        s.backend("getelectricspotDetail", true, r -> detail(s, r, spot(s, r.s("spot_id"), "electric")));
        s.backend("spotsbooking", true, r -> book(s, r));
        s.backend("spotbookinglist", true, r -> {
            JsonObject spot = own(s, r, r.s("spots_id"));
            int tab = (int) num(r.s("spotsbooking_type"), 1);
            long at = System.currentTimeMillis() / 1000;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("bookings")) {
                JsonObject b = e.getAsJsonObject();
                long from = (long) num(str(b, "arriving_at"), 0), to = (long) num(str(b, "exit_at"), 0);
                // A cancelled subscription stays in its tab, where its payment can be resumed.
                boolean past = "true".equals(str(b, "isCancelled")) && !"subscription".equals(str(b, "price_type")) || to < at;
                int in = past ? 3 : from <= at ? 1 : 2;
                if (!str(b, "spots_id").equals(str(spot, "id")) || in != tab) continue;
                out.add(received(s, b, spot));
            }
            return out;
        });
        s.backend("streetspotbookingview", true, r -> {
            JsonObject spot = own(s, r, r.s("spot_id")), booking = null;
            for (JsonElement e : s.list("bookings")) {
                if (str(e.getAsJsonObject(), "spots_id").equals(str(spot, "id"))) booking = e.getAsJsonObject();
            }
            return obj("id", spot.get("id"), "spotsaddress", str(spot, "address"), "description", str(spot, "description"),
                    "lat", str(spot, "latitude"), "lng", str(spot, "longitude"), "user_reviews", reviews(s, spot),
                    "avg_rating", rating(s, spot), "isBooking", booking != null, "wheelericon", icon(s, spot),
                    "booking", booking == null ? new JsonObject() : received(s, booking, spot));
        });
        s.backend("getspotbooking", true, r -> {
            JsonObject b = null;
            for (JsonElement e : s.list("bookings")) if (str(e.getAsJsonObject(), "id").equals(r.s("booking_id").trim())) b = e.getAsJsonObject();
            String me = str(r.user, "id");
            if (b == null || !(me.equals(str(b, "user_id")) || me.equals(str(b, "OwnerId")))) throw new Fail(403, "Booking not found");
            SimpleDateFormat f = new SimpleDateFormat(CREATED);
            String zone = str(spot(s, str(b, "spots_id"), ""), "timezone");
            if (!zone.isEmpty()) f.setTimeZone(java.util.TimeZone.getTimeZone(zone));
            return answer(s, b, f.format(new Date((long) num(str(b, "arriving_at"), 0) * 1000)),
                    f.format(new Date((long) num(str(b, "exit_at"), 0) * 1000)));
        });
        s.backend("spotreport", true, r -> {
            JsonObject spot = spot(s, r.s("spot_id"), "");
            s.list("reports").add(obj("spot_id", spot.get("id"), "user_id", str(r.user, "id"),
                    "reasons", r.s("reasons"), "comments", r.s("comments")));
            return obj("spot_id", spot.get("id"));
        });
    }

    /** The keys the app sends (JSON or multipart) and the keys the store keeps them under. */
    private static final String[][] FIELDS = {{"title", "title"}, {"address", "address"}, {"description", "description"},
        {"latitude", "latitude"}, {"longitude", "longitude"}, {"country", "country"}, {"city", "city"}, {"state", "state"},
        {"currency_code", "currency_code"}, {"wheeler_type", "wheeler_type"}, {"spotswheelersize", "spotswheelersize"},
        {"featuresOfSpots", "features"}, {"chargingPlug", "chargingPlug"}, {"accommodation", "accommodation"},
        {"amount", "price"}, {"price_type", "price_type"}, {"timezone", "timezone"}, {"acc_info_detail_for_vehicle", "vaccinfo"},
        {"acc_info_detail_for_predestrain", "paccinfo"}, {"write_about_adding_spot", "addspotdet"},
        {"available_space", "available_space"}, {"terms_and_conditions", "terms_and_conditions"}, {"ref_no", "ref_no"},
        {"mobile_number", "mobile_number"}, {"electric_spot_id", "electric_spot_id"},
        {"sub_type_amount[week]", "sub_week"}, {"sub_type_amount[month]", "sub_month"}, {"sub_type_amount[year]", "sub_year"}};

    /** A new spot of the user's, or (spots_id of one of theirs) the same spot updated; photos are kept as files. */
    private static Object create(StubServer s, Req r) {
        String type = r.s("type");
        if (!Arrays.asList("private", "street", "electric").contains(type)) throw new Fail(403, "The selected type is invalid.");
        if (Double.isNaN(num(r.s("latitude"), Double.NaN)) || Double.isNaN(num(r.s("longitude"), Double.NaN))) {
            throw new Fail(403, "The spot's location is required.");
        }
        if (r.s("wheeler_type").isBlank() || "0".equals(r.s("wheeler_type"))) throw new Fail(403, "The wheeler type is required.");
        String id = r.s("spots_id");
        JsonObject spot;
        if (!id.isBlank() && num(id, 0) > 0) {
            spot = own(s, r, id);
        } else {
            List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement e : s.list("spots")) all.add(e.getAsJsonObject());
            spot = obj("id", s.nextId(all), "user_id", r.user.get("id"), "type", type,
                    "status", "active", "price_type", "hourly", "images", new JsonArray(),
                    "created_at", new SimpleDateFormat(CREATED).format(new Date()));
            s.list("spots").add(spot);
        }
        for (String[] f : FIELDS) {
            if (r.body.has(f[0]) && !(f[1].equals("price") && "street".equals(type))) {
                // Id lists may come in list form ("[2, 3]"); they are kept as the ids ("2,3"), other text as typed.
                String v = r.s(f[0]).trim();
                spot.addProperty(f[1], v.matches("\\[[\\d\\s,]*]|\\d+(\\s*,\\s*\\d+)+") ? v.replaceAll("[\\s\\[\\]]", "") : v);
            }
        }
        if ("street".equals(type)) spot.addProperty("price", "0");
        JsonArray images = spot.getAsJsonArray("images");
        for (StubServer.Part p : r.files.getOrDefault("images[]", List.of())) {
            if (p.bytes().length == 0) continue;
            String path = "/storage/spots/" + str(spot, "id") + "-" + StubServer.token(8)
                    + p.filename().replaceAll(".*(\\.[A-Za-z0-9]+)$|.*", "$1");
            s.storage.put(path, p.bytes());
            images.add("https://" + (r.host.isEmpty() ? "api.spotiz.example" : r.host) + path);
        }
        String docUrl = "private".equals(type) ? Bookings.docUrl(s, r.user, r.host) : "";
        // The owner of a new private spot with no payout account yet is told to set one up.
        if (num(id, 0) <= 0 && "ACCOUNT_NEEDED".equals(docUrl)) Dashboard.notify(s, str(r.user, "id"), "private_spot_gateway_account",
                "Payout account", "Set up your payout account to get paid for " + str(spot, "title"), obj("spots_id", spot.get("id")));
        return obj("spot_id", spot.get("id"), "docUrl", docUrl,
                "country_code", str(r.user, "country"), "currency_code", str(spot, "currency_code"),
                "account_type", str(r.user, "account_type"));
    }

    /** The spot with this id (of this type, unless empty), or 403. */
    static JsonObject spot(StubServer s, String id, String type) {
        for (JsonElement e : s.list("spots")) {
            JsonObject spot = e.getAsJsonObject();
            if (str(spot, "id").equals(id.trim()) && (type.isEmpty() || type.equals(str(spot, "type")))) return spot;
        }
        throw new Fail(403, "Spot not found");
    }

    /** The spot with this id if it is the user's; another's is refused. */
    private static JsonObject own(StubServer s, Req r, String id) {
        JsonObject spot = spot(s, id, "");
        if (!str(spot, "user_id").equals(str(r.user, "id"))) throw new Fail(403, "This spot is not yours");
        return spot;
    }

    private static JsonObject userOf(StubServer s, String id) {
        for (JsonObject u : s.users) if (str(u, "id").equals(id)) return u;
        return new JsonObject();
    }

    private static double charges(StubServer s) {
        JsonObject c = s.data.getAsJsonObject("map_config");
        return (1 + num(str(c, "commission"), 0) / 100) * (1 + num(str(c, "vat"), 0) / 100);
    }

    private static JsonObject currency(StubServer s, String code) {
        for (JsonElement c : s.list("currency")) if (str(c.getAsJsonObject(), "crn_code").equals(code)) return c.getAsJsonObject();
        return new JsonObject();
    }

    static String icon(StubServer s, JsonObject spot) {
        for (JsonElement w : s.list("wheelertype")) {
            if (str(w.getAsJsonObject(), "id").equals(str(spot, "wheeler_type").split(",")[0])) return str(w.getAsJsonObject(), "wheelertype_icon");
        }
        return "";
    }

    /**
     * The spot's week, month and year prices (model/SubscriptionPrices), or only the named period's, each from the
     * arrival (epoch seconds; now if below 0) to the end of its period, in the spot's time zone.
     */
    private static JsonArray subscriptions(JsonObject spot, long from, String only) {
        JsonArray out = new JsonArray();
        String[] types = {"week", "month", "year"};
        int[] fields = {java.util.Calendar.WEEK_OF_YEAR, java.util.Calendar.MONTH, java.util.Calendar.YEAR};
        SimpleDateFormat f = new SimpleDateFormat(PLAN);
        if (!str(spot, "timezone").isEmpty()) f.setTimeZone(java.util.TimeZone.getTimeZone(str(spot, "timezone")));
        for (int i = 0; i < 3; i++) {
            if (num(str(spot, "sub_" + types[i]), 0) > 0 && (only.isEmpty() || only.equals(types[i]))) {
                java.util.Calendar c = java.util.Calendar.getInstance(f.getTimeZone());
                c.setTimeInMillis(from < 0 ? System.currentTimeMillis() : from * 1000);
                String start = f.format(c.getTime());
                c.add(fields[i], 1);
                out.add(obj("spot_id", spot.get("id"), "plan_id", i + 1, "duration_type", types[i], "amount", num(str(spot, "sub_" + types[i]), 0),
                        "arrivingTime", start, "leavingTime", f.format(c.getTime())));
            }
        }
        return out;
    }

    /** The user's vehicles as model/vehicle/Vehicle, from the store's "vehicles" list (kept by the vehicle endpoints). */
    private static List<JsonObject> vehicles(StubServer s, JsonObject user) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (s.data.has("vehicles")) {
            for (JsonElement e : s.list("vehicles")) if (str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray reviews(StubServer s, JsonObject spot) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "spots_id").equals(str(spot, "id")) || !b.has("rating")) continue;
            JsonObject u = userOf(s, str(b, "user_id"));
            out.add(obj("name", str(u, "uniqe_username"), "first_name", str(u, "first_name"), "user_review", str(b, "review"),
                    "user_rating", num(str(b, "rating"), 0), "datetime", str(b, "reviewed_at"), "reviewyser_profile", str(u, "profile")));
        }
        return out;
    }

    private static double rating(StubServer s, JsonObject spot) {
        double sum = 0;
        JsonArray all = reviews(s, spot);
        for (JsonElement e : all) sum += e.getAsJsonObject().get("user_rating").getAsDouble();
        return all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0;
    }

    /** Epoch seconds of "yyyy/MM/dd HH:mm" in the spot's time zone, or -1. */
    private static long epoch(JsonObject spot, String time) {
        return epoch(spot, time, "yyyy/MM/dd HH:mm");
    }

    private static long epoch(JsonObject spot, String time, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        if (!str(spot, "timezone").isEmpty()) f.setTimeZone(java.util.TimeZone.getTimeZone(str(spot, "timezone")));
        try {
            return f.parse(time).getTime() / 1000;
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * Billed hours of a private spot from arrival to exit, refused where its availability says no;
     * for a booking (booking), also where another booking than retried takes the time.
     */
    private static double bookedHours(StubServer s, JsonObject spot, String from, String to, boolean booking, JsonObject retried) {
        JsonObject a = spot.has("availability") ? spot.getAsJsonObject("availability") : new JsonObject();
        if ("false".equals(str(a, "isAvailable"))) throw new Fail(403, "This spot is not available for booking");
        double minimum = num(str(a, "allowMinimumBookingTime"), num(str(s.data.getAsJsonObject("map_config"), "booking_time_hour"), 1));
        long start = epoch(spot, from), end = epoch(spot, to);
        if (start < 0 || end <= start) return minimum;
        long gap = (long) num(str(a, "bookingBetweenTime"), 0) * 60;
        for (JsonElement e : s.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (booking && b != retried && str(b, "spots_id").equals(str(spot, "id")) && !"true".equals(str(b, "isCancelled"))
                    && num(str(b, "arriving_at"), 0) < end + gap && num(str(b, "exit_at"), 0) + gap > start) {
                throw new Fail(403, "This spot is already booked for the selected time");
            }
        }
        return Math.max(minimum, Math.ceil((end - start) / 3600.0));
    }

    /** The spot as its detail dialog reads it; the viewer's favourite vehicle of its type is offered. */
    private static JsonObject detail(StubServer s, Req r, JsonObject spot) {
        JsonObject owner = userOf(s, str(spot, "user_id"));
        JsonObject wheeler = new JsonObject();
        for (JsonElement w : s.list("wheelertype")) if (str(w.getAsJsonObject(), "id").equals(str(spot, "wheeler_type"))) wheeler = w.getAsJsonObject();
        JsonObject vehicle = new JsonObject();
        JsonArray mine = new JsonArray();
        for (JsonObject v : vehicles(s, r.user)) {
            mine.add(Account.vehicle(s, v));
            if (str(v, "wheeler_id").equals(str(spot, "wheeler_type")) && (vehicle.size() == 0 || "true".equals(str(v, "isFevorite")))) vehicle = Account.vehicle(s, v);
        }
        JsonObject crn = currency(s, str(spot, "currency_code"));
        JsonArray sizes = new JsonArray();
        for (JsonElement w : s.list("wheelersize")) {
            if (Arrays.asList(str(spot, "spotswheelersize").split(",")).contains(str(w.getAsJsonObject(), "id"))) sizes.add(str(w.getAsJsonObject(), "wheelersize"));
        }
        JsonObject out = obj("id", spot.get("id"), "user_id", num(str(spot, "user_id"), 0), "type", str(spot, "type"),
                "spots_type", str(spot, "type"), "country", str(spot, "country"), "spot_country_code", str(spot, "country"),
                "spot_currency_code", str(spot, "currency_code"), "timezone", str(spot, "timezone"), "title", str(spot, "title"),
                "address", str(spot, "address"), "description", str(spot, "description"), "lat", str(spot, "latitude"),
                "lng", str(spot, "longitude"), "status", str(spot, "status"), "amount", str(spot, "price"),
                "crn_code", str(spot, "currency_code"), "crn_icon", str(crn, "crn_icon"), "wallet_crn_icon", str(r.user, "crn_icon"),
                "vaccinfo", str(spot, "vaccinfo"), "paccinfo", str(spot, "paccinfo"), "addspotdet", str(spot, "addspotdet"),
                "w_type", str(wheeler, "wheelertype"), "wheeler_id", num(str(spot, "wheeler_type"), 0),
                "wheelersize_id", str(spot, "spotswheelersize"), "wheelersize", sizes, "isVehicleSize", !sizes.isEmpty(),
                "wheelertype_icon", icon(s, spot), "wheelericon", icon(s, spot),
                "name", str(owner, "uniqe_username"), "first_name", str(owner, "first_name"), "last_name", str(owner, "last_name"),
                "email", str(owner, "email"), "mobile_number", str(owner, "mobile_number"), "spot_owner_image", str(owner, "profile"),
                "spot_vehicle_info", vehicle, "user_vehicle_info", mine, "spot_rate", rating(s, spot),
                "spot_review_count", reviews(s, spot).size(), "total_rate", reviews(s, spot).size(), "user_reviews", reviews(s, spot),
                "featuredata", str(spot, "features"), "totalFeatures", str(spot, "features"), "spotsimages", spot.get("images") == null ? new JsonArray() : spot.get("images"),
                "available_space", num(str(spot, "available_space"), 1), "ref_no", str(spot, "ref_no"),
                "terms_and_conditions", str(spot, "terms_and_conditions"), "price_type", str(spot, "price_type"),
                "subscription_prices", subscriptions(spot, epoch(spot, r.s("arriving_time")), ""), "time", str(spot, "created_at"),
                "time_ago", view(s, spot, 0).get("time_ago").getAsString(),
                "charging_plug", str(spot, "chargingPlug"), "spot_accommodation", str(spot, "accommodation"));
        if ("private".equals(str(spot, "type"))) {
            double hours = bookedHours(s, spot, r.s("arriving_time"), r.s("leaving_time"), false, null);
            out.addProperty("SpotAmountwithTaxandComm", String.valueOf(Math.round(num(str(spot, "price"), 0) * hours * charges(s) * 100) / 100.0));
            out.addProperty("totalDuration", (long) hours + " h");
            double earned = 0;
            int fresh = 0, reserved = 0;
            for (JsonElement e : s.list("bookings")) {
                JsonObject b = e.getAsJsonObject();
                if (!str(b, "spots_id").equals(str(spot, "id")) || "true".equals(str(b, "isCancelled"))) continue;
                if ("1".equals(str(b, "status")) || "4".equals(str(b, "status"))) earned += num(str(b, "amount"), 0);
                if (num(str(b, "arriving_at"), 0) > System.currentTimeMillis() / 1000) fresh++;
                else if (num(str(b, "exit_at"), 0) > System.currentTimeMillis() / 1000) reserved++;
            }
            out.addProperty("ern_amount", String.valueOf(earned));
            out.addProperty("new_booking", fresh);
            out.addProperty("reserved", reserved);
            if (!str(spot, "electric_spot_id").isBlank() && num(str(spot, "electric_spot_id"), 0) > 0) {
                JsonObject ev = spot(s, str(spot, "electric_spot_id"), "electric");
                out.add("electricSpot", obj("id", ev.get("id"), "address", str(ev, "address"), "status", str(ev, "status"), "wheelericon", icon(s, ev)));
            }
        }
        return out;
    }

    /** A booking of the user's on a spot (not their own): free on a street spot, else priced as the detail. */
    private static Object book(StubServer s, Req r) {
        JsonObject spot = spot(s, r.s("spot_id"), r.s("type"));
        if (str(spot, "user_id").equals(str(r.user, "id"))) throw new Fail(403, "You cannot book your own spot");
        JsonObject vehicle = null;
        for (JsonObject v : vehicles(s, r.user)) if (str(v, "id").equals(r.s("vehicle_id"))) vehicle = v;
        if (vehicle == null) throw new Fail(403, "Please select or add your vehicle");
        boolean street = "street".equals(str(spot, "type"));
        JsonObject retried = null;
        for (JsonElement e : s.list("bookings")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(r.s("booking_id").trim()) && str(o, "user_id").equals(str(r.user, "id"))
                    && ("2".equals(str(o, "status")) || "5".equals(str(o, "status")))) retried = o;
            if (street && str(o, "spots_id").equals(str(spot, "id")) && !"true".equals(str(o, "isCancelled"))
                    && num(str(o, "exit_at"), 0) > System.currentTimeMillis() / 1000) {
                throw new Fail(403, "This street spot is already taken");
            }
        }
        JsonObject plan = null;
        if ("subscription".equals(r.s("price_type"))) {
            // The payment screen pays the booking the Subscription screen made, with that booking's plan.
            String planId = num(r.s("plan_id"), 0) == 0 && retried != null ? str(retried, "plan_id") : r.s("plan_id");
            for (JsonElement e : subscriptions(spot, epoch(spot, r.s("spots_need_at"), PLAN), "")) {
                if (str(e.getAsJsonObject(), "plan_id").equals(planId)) plan = e.getAsJsonObject();
            }
            if (plan == null) throw new Fail(403, "Please choose one of the spot's subscription plans");
        }
        long start = plan != null ? epoch(spot, str(plan, "arrivingTime"), PLAN) : epoch(spot, r.s("spots_need_at"));
        long end = plan != null ? epoch(spot, str(plan, "leavingTime"), PLAN) : epoch(spot, r.s("spots_exit_date"));
        if (start < 0) start = System.currentTimeMillis() / 1000;
        double amount = 0;
        if (plan != null) {
            amount = num(str(plan, "amount"), 0);
        } else if (!street) {
            amount = Math.round(num(str(spot, "price"), 0) * bookedHours(s, spot, r.s("spots_need_at"), r.s("spots_exit_date"), true, retried) * charges(s) * 100) / 100.0;
        }
        if (!r.s("promo_code").isBlank()) amount = Bookings.discounted(s, r.s("promo_code"), str(spot, "country"), amount);
        if (end <= start) end = start + 3600L * (long) num(str(s.data.getAsJsonObject("map_config"), "booking_time_hour"), 1);
        double wallet = "true".equals(r.s("useWallet")) ? Math.min(amount, num(str(r.user, "amount"), 0)) : 0;
        if (wallet > 0) r.user.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", num(str(r.user, "amount"), 0) - wallet));
        JsonObject owner = userOf(s, str(spot, "user_id")), crn = currency(s, str(spot, "currency_code"));
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : s.list("bookings")) all.add(e.getAsJsonObject());
        int id = retried != null ? (int) num(str(retried, "id"), 0) : s.nextId(all);
        s.list("bookings").remove(retried);
        boolean paid = amount - wallet <= 0;
        JsonObject b = obj("id", id, "spots_id", spot.get("id"), "user_id", r.user.get("id"), "OwnerId", owner.get("id"),
                "type", str(spot, "type"), "title", str(spot, "title"), "address", str(spot, "address"), "description", str(spot, "description"),
                "amount", amount, "wallet_amount", wallet, "crn_code", str(spot, "currency_code"), "crn_icon", str(crn, "crn_icon"),
                "country", str(spot, "country"), "start_lat", str(spot, "latitude"), "start_lng", str(spot, "longitude"),
                "first_name", str(owner, "first_name"), "uniqe_username", str(owner, "uniqe_username"), "email", str(owner, "email"),
                "mobile_number", str(owner, "mobile_number"), "profile", str(owner, "profile"),
                "v_number", str(vehicle, "vehicle_number"), "v_name", str(vehicle, "brand_name"), "v_color", str(vehicle, "vehicle_color"),
                "vehicle_type", str(Account.find(s, "wheelertype", "id", str(vehicle, "wheeler_id")), "w_type"), "vehicle_id", vehicle.get("id"), "wheelericon", icon(s, spot),
                "vaccinfo", str(spot, "vaccinfo"), "paccinfo", str(spot, "paccinfo"), "addspotdet", str(spot, "addspotdet"),
                "terms_and_conditions", str(spot, "terms_and_conditions"), "price_type", r.s("price_type").isEmpty() ? "hourly" : r.s("price_type"),
                "payment_type", r.s("payment_type"), "promo_code", r.s("promo_code"), "status", paid ? "1" : "2", "plan_id", plan == null ? "" : str(plan, "plan_id"),
                "isCancelled", false, "isReview", false, "is_extend_booking", "true".equals(r.s("is_extend_booking")),
                "arriving_at", start, "exit_at", end, "at", System.currentTimeMillis() / 1000);
        if (!paid) b.addProperty("client_secret_key", "pi_" + id + "_secret_" + StubServer.token(16));
        s.list("bookings").add(b);
        if (paid) Dashboard.booked(s, b);
        return answer(s, b, r.s("spots_need_at"), r.s("spots_exit_date"));
    }

    /** A booking as the driver's booking screen reads it (model/BookingResponse), with its times as given. */
    static JsonObject answer(StubServer s, JsonObject b, String from, String to) {
        JsonObject spot = spot(s, str(b, "spots_id"), ""), owner = userOf(s, str(b, "OwnerId")), driver = userOf(s, str(b, "user_id"));
        boolean due = !str(b, "client_secret_key").isEmpty();
        return obj("id", b.get("id"), "spots_id", spot.get("id"), "type", str(spot, "type"), "spots_need_datetime", from,
                "exit_datetime", to, "amount", num(str(b, "amount"), 0), "crn_code", str(spot, "currency_code"),
                "crn_icon", str(currency(s, str(spot, "currency_code")), "crn_icon"),
                "start_lat", num(str(spot, "latitude"), 0), "start_lng", num(str(spot, "longitude"), 0), "title", str(spot, "title"),
                "first_name", str(owner, "first_name"), "total_review", reviews(s, spot).size(), "avg_rating", rating(s, spot),
                "v_number", str(b, "v_number"), "v_name", str(b, "v_name"), "vehicle_id", num(str(b, "vehicle_id"), 0),
                "wheeler_icon", icon(s, spot), "address", str(spot, "address"), "profile_avatar", str(owner, "profile"),
                "email", str(owner, "email"), "dial_code", num(str(owner, "dial_code"), 0), "mobile_number", str(owner, "mobile_number"),
                "vaccinfo", str(spot, "vaccinfo"), "paccinfo", str(spot, "paccinfo"), "terms_and_conditions", str(spot, "terms_and_conditions"),
                "client_secret_key", str(b, "client_secret_key"), "razor_key", due ? "rzp_stub_" + str(b, "id") : "",
                "userWalletAmount", str(driver, "amount"), "gateway_customer_id", "cus_" + str(driver, "id"),
                "rz_subscription_id", "", "ephemeral_key", due ? "ek_" + StubServer.token(16) : "",
                "price_type", str(b, "price_type"), "is_extend_booking", "true".equals(str(b, "is_extend_booking")));
    }

    /** A booking as the owner's lists read it (model/SpotBooking). */
    private static JsonObject received(StubServer s, JsonObject b, JsonObject spot) {
        JsonObject driver = userOf(s, str(b, "user_id"));
        SimpleDateFormat f = new SimpleDateFormat(CREATED);
        if (!str(spot, "timezone").isEmpty()) f.setTimeZone(java.util.TimeZone.getTimeZone(str(spot, "timezone")));
        return obj("id", b.get("id"), "driverId", num(str(driver, "id"), 0), "type", str(b, "type"),
                "name", str(driver, "uniqe_username"), "first_name", str(driver, "first_name"), "email", str(driver, "email"),
                "mobile_number", str(driver, "mobile_number"), "spots_need_datetime", f.format(new Date((long) num(str(b, "arriving_at"), 0) * 1000)),
                "exit_datetime", f.format(new Date((long) num(str(b, "exit_at"), 0) * 1000)), "amount", num(str(b, "amount"), 0),
                "isCancelledAmount", num(str(b, "isCancelledAmount"), 0), "isCancelled", "true".equals(str(b, "isCancelled")),
                "crn_icon", str(b, "crn_icon"), "crn_code", str(b, "crn_code"), "title", str(b, "title"),
                "v_name", str(b, "v_name"), "v_number", str(b, "v_number"), "v_color", str(b, "v_color"),
                "time_ago", "", "wheelericon", str(b, "wheelericon"), "profile", str(driver, "profile"), "invoice", str(b, "invoice"),
                "hasPaneltyInvoice", false, "status", str(b, "status"), "cancelBy", str(b, "cancelBy"), "price_type", str(b, "price_type"));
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
            if (!"active".equals(str(spot, "status")) || d > km * 1000 || expired(s, spot)
                    || !("all".equals(type) || type.equals(str(spot, "type")))
                    || !(priceType.isEmpty() || priceType.equals(str(spot, "price_type")))
                    || !holds(spot, "wheeler_type", r.s("vehicle_type"))
                    || !holds(spot, "spotswheelersize", r.s("wheeler_size"))
                    || !holds(spot, "features", r.s("features"))
                    || !anyOf(spot, "chargingPlug", r.s("chargingPlug"))
                    || "subscription".equals(priceType) && subscriptions(spot, -1, r.s("subscription_duration_type")).isEmpty()) {
                continue;
            }
            JsonObject found = view(s, spot, Math.round(num(str(spot, "price"), 0) * hours * charges * 100) / 100.0);
            found.add("subscription_prices", subscriptions(spot, epoch(spot, r.s("arriving_datetime")), r.s("subscription_duration_type")));
            out.add(found);
        }
        if (out.isEmpty()) throw new Fail(403, "No spots found near this location");
        return out;
    }

    /** A street spot is listed for the map configuration's minutes after it is published. */
    static boolean expired(StubServer s, JsonObject spot) {
        long limit = (long) num(str(s.data.getAsJsonObject("map_config"), "public_expired__time_in_mintues"), 30);
        try {
            return "street".equals(str(spot, "type"))
                    && System.currentTimeMillis() - new SimpleDateFormat(CREATED).parse(str(spot, "created_at")).getTime() > limit * 60000;
        } catch (ParseException e) {
            return false;
        }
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
                "subscription_prices", subscriptions(spot, -1, ""),
                "created_at", str(spot, "created_at"));
    }
}
