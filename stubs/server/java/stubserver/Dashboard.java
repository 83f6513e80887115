/*
 * Stand-in for the Spotiz backend's dashboard and drawer endpoints (retrofit/Api.kt): the user's
 * spots by type with their booking and review counts (userspots), bookings by tab (mybooking), the
 * last finished booking still awaiting a review (lastBookingReviewExist), notifications and wallet
 * transactions a page at a time and withdrawal requests (withdrawactivity), in the shapes of
 * model/MySpots, MyBooking, LastBookingReview, PaginationNotificationResponse, TransactionResponse
 * and WithDrawMoney (the community posts are Community.java's). They read the store's lists
 * "spots", "bookings", "notifications", "transactions" and "withdrawals", which the endpoints that
 * book, pay and withdraw add to (notify; a review falls due once a booking has ended). A record keeps
 * its times as epoch seconds ("at"; a booking "arriving_at" and "exit_at"); answers give them as
 * "yyyy-MM-dd HH:mm:ss" in the request's time zone.
 */
package stubserver;

import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Dashboard {

    static final int PER_PAGE = 10;
    private static final String[] TYPES = {"private", "street", "electric"};

    private Dashboard() {}

    static void install(StubServer s) {
        for (String k : new String[] {"bookings", "notifications", "transactions", "withdrawals"}) {
            if (!s.data.has(k)) s.data.add(k, new JsonArray());
        }
        s.backend("userspots", true, r -> userSpots(s, r));
        s.backend("mybooking", true, r -> myBookings(s, r));
        s.backend("lastBookingReviewExist", true, r -> lastReview(s, r));
        s.backend("notificationList", true, r -> {
            reviewsDue(s, r);
            return page(timed(mine(s, "notifications", r), "created_at", r.s("timezone")), (int) num(r.s("page"), 1), "No notifications yet");
        });
        s.backend("transaction", true, r -> {
            String type = r.s("amount_type");
            Bookings.settle(s, r.user);
            List<JsonObject> list = timed(mine(s, "transactions", r), "datetime", "");
            list.removeIf(t -> !"all".equals(type) && !type.equals(str(t, "type")));
            // model/Transaction reads its time day first ("dd-MM-yyyy ...").
            list.forEach(t -> t.addProperty("datetime", str(t, "datetime").replaceFirst("^(\\d{4})-(\\d\\d)-(\\d\\d)", "$3-$2-$1")));
            return page(list, (int) num(r.s("page"), 1), "No transactions yet");
        });
        s.backend("withdrawactivity", true, r -> {
            Bookings.settle(s, r.user);
            List<JsonObject> list = timed(mine(s, "withdrawals", r), "datetime", "");
            if (list.isEmpty()) throw new Fail(403, "No withdrawal requests yet");
            return list;
        });
    }

    /** The user's spots of one type (0 private, 1 street, 2 electric), newest first. */
    private static Object userSpots(StubServer s, Req r) {
        int type = (int) num(r.s("spot_type"), 0);
        if (type < 0 || type > 2) throw new Fail(403, "The selected spot type is invalid.");
        JsonArray spots = new JsonArray();
        int bookings = 0, reviews = 0;
        for (JsonObject spot : all(s, "spots")) {
            if (!str(spot, "user_id").equals(str(r.user, "id")) || !TYPES[type].equals(str(spot, "type"))) continue;
            int booked = 0, reviewed = 0;
            double stars = 0;
            boolean taken = false;
            for (JsonObject b : all(s, "bookings")) {
                if (!str(b, "spots_id").equals(str(spot, "id"))) continue;
                booked++;
                taken |= !flag(b, "isCancelled");
                if (b.has("rating")) {
                    reviewed++;
                    stars += num(str(b, "rating"), 0);
                }
            }
            bookings += booked;
            reviews += reviewed;
            String status = str(spot, "status");
            // A street spot's tag: "3" booked, "2" gone unbooked, "1" online; the others keep their price type.
            String tag = !"street".equals(str(spot, "type")) ? str(spot, "price_type") : taken ? "3" : Spots.expired(s, spot) ? "2" : "1";
            spots.add(obj("id", spot.get("id"), "type", str(spot, "type"), "spot_tag", tag, "wheeler_icon", Spots.icon(s, spot),
                    "title", str(spot, "title"), "address", str(spot, "address"), "spots_booking_count", booked,
                    "spot_review_count", reviewed, "spot_rating", reviewed == 0 ? 0 : stars / reviewed,
                    "spots_status", status.equals("pending") ? "0" : status.equals("rejected") ? "2"
                            : status.equals("expired") ? "3" : "1",
                    "isAvailability", status.equals("active"), "lat", str(spot, "latitude"),
                    "lng", str(spot, "longitude"), "description", str(spot, "description"),
                    "price_type", str(spot, "price_type"),
                    "spotsimages", spot.has("images") ? spot.get("images") : new JsonArray()));
        }
        return obj("booking_received", bookings, "review_received", reviews, "spots_list", spots);
    }

    /** The driver is told of the booking made, the spot's owner of the booking received (once it is paid). */
    static void booked(StubServer s, JsonObject b) {
        String kind = "subscription".equals(str(b, "price_type")) ? "subscription" : str(b, "type");
        String[] push = kind.equals("subscription") ? new String[] {"driver_subscription_spot_booking_successfully", "spot_owner_subscription_spot_booking_received"}
                : kind.equals("street") ? new String[] {"street_spot_booking_successfull", "street_spot_booking_received"}
                : new String[] {"private_spot_booking_successfull", "private_spot_booking_received"};
        notify(s, str(b, "user_id"), push[0], "Booking confirmed", "Your booking #" + str(b, "id") + " at " + str(b, "title") + " is made", b);
        notify(s, str(b, "OwnerId"), push[1], "Booking received", "Your spot " + str(b, "title") + " has a new booking #" + str(b, "id"), b);
    }

    /** A review is due for each of the user's ended bookings with none yet, once. */
    private static void reviewsDue(StubServer s, Req r) {
        long now = Instant.now().getEpochSecond();
        for (JsonObject b : mine(s, "bookings", r)) {
            if (flag(b, "isCancelled") || epoch(b, "exit_at") >= now || flag(b, "isReview")) continue;
            boolean told = false;
            for (JsonObject n : all(s, "notifications")) told |= str(n, "bookingId").equals(str(b, "id")) && str(n, "push_type").endsWith("_needs_review");
            if (!told) notify(s, str(b, "user_id"), ("street".equals(str(b, "type")) ? "street" : "private") + "_spot_needs_review",
                    "Review", "How was your parking at " + str(b, "title") + "?", b);
        }
    }

    /** A notification (model/Notification) for the user with this id, about the booking (or null): its push type names the screen a tap opens. */
    static void notify(StubServer s, String userId, String push, String kind, String text, JsonObject booking) {
        JsonObject b = booking == null ? new JsonObject() : booking, spot = new JsonObject(), other = new JsonObject();
        for (JsonObject o : all(s, "spots")) if (str(o, "id").equals(str(b, "spots_id"))) spot = o;
        String them = userId.equals(str(b, "user_id")) ? str(b, "OwnerId") : str(b, "user_id");
        JsonObject me = new JsonObject();
        for (JsonObject u : s.users) {
            if (str(u, "id").equals(them)) other = u;
            if (str(u, "id").equals(userId)) me = u;
        }
        int nid = 0;
        for (JsonObject n : all(s, "notifications")) nid = Math.max(nid, (int) num(str(n, "nid"), 0));
        s.list("notifications").add(obj("nid", nid + 1, "user_id", me.get("id"), "notifictiontype", kind, "textcolor", "#1565C0",
                "descrtiption", text, "push_type", push, "spot_id", spot.has("id") ? spot.get("id") : 0, "type", str(spot, "type"),
                "spotTitle", str(spot, "title"), "userid", userId, "address", str(spot, "address"), "username", str(other, "uniqe_username"),
                "first_name", str(other, "first_name"), "last_name", str(other, "last_name"), "email", str(other, "email"),
                "profile_avatar", str(other, "profile"), "bookingdatetime", b.has("exit_at") ? time(epoch(b, "exit_at"), zone(str(spot, "timezone"))) : "",
                "bookingId", b.has("id") ? b.get("id") : 0, "isReview", false, "at", Instant.now().getEpochSecond()));
    }

    /** Tab 1 today, 2 upcoming (arriving after today), 3 past (ended or cancelled); newest first. An empty tab is no data. */
    private static Object myBookings(StubServer s, Req r) {
        int tab = (int) num(r.s("mybooking_type"), 1);
        ZoneId zone = zone(r.s("timezone"));
        long now = Instant.now().getEpochSecond();
        long tomorrow = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toEpochSecond();
        Predicate<JsonObject> inTab = b -> {
            boolean past = flag(b, "isCancelled") || epoch(b, "exit_at") < now;
            return tab == 3 ? past : !past && (tab == 1) == (epoch(b, "arriving_at") < tomorrow);
        };
        JsonArray out = new JsonArray();
        for (JsonObject b : mine(s, "bookings", r)) if (inTab.test(b)) out.add(booking(Bookings.view(s, b, r.host), zone));
        if (out.isEmpty()) throw new Fail(403, "No bookings yet");
        return out;
    }

    /** The latest ended booking of the user's with no review that has not been asked about yet. */
    private static Object lastReview(StubServer s, Req r) {
        long now = Instant.now().getEpochSecond();
        for (JsonObject b : mine(s, "bookings", r)) {
            if (flag(b, "isCancelled") || epoch(b, "exit_at") >= now || flag(b, "isReview")
                    || b.has("review_asked")) continue;
            for (JsonElement e : s.list("bookings")) {
                if (str(e.getAsJsonObject(), "id").equals(str(b, "id"))) e.getAsJsonObject().addProperty("review_asked", true);
            }
            JsonObject owner = null;
            for (JsonObject u : s.users) if (str(u, "id").equals(str(b, "OwnerId"))) owner = u;
            JsonObject who = owner == null ? new JsonObject() : owner;
            return obj("id", b.get("id"), "spots_id", b.get("spots_id"), "user_id", b.get("user_id"),
                    "type", str(b, "type"), "title", str(b, "title"), "address", str(b, "address"),
                    "username", str(who, "uniqe_username"), "first_name", str(who, "first_name"),
                    "last_name", str(who, "last_name"), "email", str(who, "email"),
                    "datetime", time(epoch(b, "exit_at"), zone(r.s("timezone"))),
                    "profile", str(who, "profile"), "is_review_popup", true);
        }
        throw new Fail(403, "No booking awaits a review");
    }

    /** The booking as the list reads it (model/MyBooking, see Bookings.view): its times in the zone, without the epochs. */
    private static JsonObject booking(JsonObject b, ZoneId zone) {
        JsonObject o = b.deepCopy();
        o.addProperty("spots_need_datetime", time(epoch(b, "arriving_at"), zone));
        o.addProperty("exit_datetime", time(epoch(b, "exit_at"), zone));
        for (String k : new String[] {"arriving_at", "exit_at", "review_asked", "rating"}) o.remove(k);
        return o;
    }

    /** Copies of the records of a list, newest first (by "at", else by id). */
    private static List<JsonObject> all(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(key)) out.add(e.getAsJsonObject().deepCopy());
        out.sort(Comparator.comparingDouble((JsonObject o) -> num(str(o, o.has("at") ? "at" : "id"), 0)).reversed());
        return out;
    }

    /** The user's records of a list ("user_id"), newest first. */
    private static List<JsonObject> mine(StubServer s, String key, Req r) {
        List<JsonObject> out = all(s, key);
        out.removeIf(o -> !str(o, "user_id").equals(str(r.user, "id")));
        return out;
    }

    /** The records with their "at" given under the key as a time in the zone. */
    private static List<JsonObject> timed(List<JsonObject> list, String key, String zone) {
        for (JsonObject o : list) {
            if (o.has("at")) o.addProperty(key, time(epoch(o, "at"), zone(zone)));
            o.remove("at");
        }
        return list;
    }

    /** One page of the list with its pagination; an empty list answers 403.0 with the message. */
    private static JsonObject page(List<JsonObject> list, int page, String none) {
        if (list.isEmpty()) throw new Fail(403, none);
        int last = (list.size() + PER_PAGE - 1) / PER_PAGE;
        int p = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (JsonObject o : list.subList(Math.min(list.size(), (p - 1) * PER_PAGE), Math.min(list.size(), p * PER_PAGE))) {
            data.add(o);
        }
        return obj("data", data, "pagination",
                obj("total", list.size(), "per_page", PER_PAGE, "current_page", p, "last_page", last));
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equals(str(o, key)) || "1".equals(str(o, key));
    }

    private static long epoch(JsonObject o, String key) {
        return (long) num(str(o, key), 0);
    }

    private static ZoneId zone(String zone) {
        try {
            return ZoneId.of(zone);
        } catch (RuntimeException e) {
            return ZoneId.of("UTC");
        }
    }

    private static String time(long epochSecond, ZoneId zone) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone).format(Instant.ofEpochSecond(epochSecond));
    }
}
