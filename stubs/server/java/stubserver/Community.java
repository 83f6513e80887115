/*
 * Stand-in for the Spotiz backend's community endpoints (retrofit/Api.kt): posts asking for a spot
 * near a place, stored (store-community-post), listed near a position (get-community-post), the
 * user's own (get-my-post), edited and deleted; and the user's spots suggested for a post
 * (get-community-suggest-spot: their active private and electric spots for the post's vehicle type
 * within the board's 5 km of the request's position, hourly or by subscription as it asks;
 * store-community-suggestion). A post's type is the parking it asks for (hourly_spot,
 * weekly/monthly/yearly_subscription_spot). Posts are kept in the store's list
 * "community_posts" with their time as epoch seconds ("at") and their suggestions; answers are in
 * the shapes of model/CommunityPost, CommunityData, CommunityMyPosts, Post and SuggestSpotItem.
 */
package stubserver;

import static stubserver.StubServer.metres;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Community {

    private Community() {}

    static void install(StubServer s) {
        if (!s.data.has("community_posts")) s.data.add("community_posts", new JsonArray());
        s.backend("get-community-post", true, r -> {
            double lat = num(r.s("latitude"), 0), lng = num(r.s("longitude"), 0), km = num(r.s("distance"), 5);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject p : posts(s)) if (away(p, lat, lng) <= km * 1000) near.add(p);
            near.sort(Comparator.comparingDouble(p -> away(p, lat, lng)));
            int per = Dashboard.PER_PAGE, page = Math.max(1, (int) num(r.q("page").isEmpty() ? r.s("page") : r.q("page"), 1));
            JsonArray data = new JsonArray();
            for (JsonObject p : near.subList(Math.min(near.size(), (page - 1) * per), Math.min(near.size(), page * per))) data.add(out(s, p));
            return obj("data", data, "pagination", obj("current_page", page, "last_page", Math.max(1, (near.size() + per - 1) / per),
                    "per_page", per, "total", near.size(), "path", "get-community-post"));
        });
        s.backend("get-my-post", true, r -> {
            JsonArray mine = new JsonArray();
            for (JsonObject p : posts(s)) if (str(p, "user_id").equals(str(r.user, "id"))) mine.add(out(s, p));
            return obj("posts", mine, "total_posts", mine.size());
        });
        s.backend("store-community-post", true, r -> {
            JsonObject p = obj("id", s.nextId(posts(s)), "user_id", r.user.get("id"),
                    "at", Instant.now().getEpochSecond(), "suggestions", new JsonArray());
            s.list("community_posts").add(save(s, r, p));
            return out(s, p);
        });
        s.backend("edit-community-post", true, r -> out(s, save(s, r, mine(s, r, r.s("id")))));
        s.backend("delete-community-post", true, r -> {
            JsonObject p = mine(s, r, r.q("id"));
            s.list("community_posts").remove(p);
            return obj("id", p.get("id"));
        });
        s.backend("get-community-suggest-spot", true, r -> {
            JsonObject post = post(s, r.s("community_post_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("spots")) {
                JsonObject spot = e.getAsJsonObject();
                if (!str(spot, "user_id").equals(str(r.user, "id")) || "street".equals(str(spot, "type"))
                        || !"active".equals(str(spot, "status"))
                        || !("," + str(spot, "wheeler_type") + ",").contains("," + str(post, "vehicle_type_id") + ",")
                        || metres(num(r.s("latitude"), 0), num(r.s("longitude"), 0), num(str(spot, "latitude"), 999), num(str(spot, "longitude"), 999)) > 5000
                        || r.s("type").startsWith("hourly") != "hourly".equals(str(spot, "price_type"))) continue;
                double stars = 0;
                int count = 0;
                for (JsonElement b : s.list("bookings")) {
                    JsonObject x = b.getAsJsonObject();
                    if (str(x, "spots_id").equals(str(spot, "id")) && x.has("rating")) {
                        count++;
                        stars += num(str(x, "rating"), 0);
                    }
                }
                out.add(obj("spot_id", spot.get("id"), "title", str(spot, "title"), "spot_wheeler", new JsonObject(),
                        "serching_spot_reviews_and_avg", obj("spot_rating", count == 0 ? 0 : stars / count,
                                "spot_review_count", count)));
            }
            return out;
        });
        s.backend("store-community-suggestion", true, r -> {
            JsonObject post = post(s, r.s("community_post_id"));
            if (str(post, "user_id").equals(str(r.user, "id"))) throw new Fail(403, "You cannot suggest a spot for your own post.");
            JsonObject spot = Account.find(s, "spots", "id", r.s("spot_id"));
            if (spot == null || !str(spot, "user_id").equals(str(r.user, "id"))) throw new Fail(403, "The selected spot is invalid.");
            JsonArray suggestions = post.getAsJsonArray("suggestions");
            for (JsonElement e : suggestions) {
                if (str(e.getAsJsonObject(), "spot_id").equals(str(spot, "id"))) throw new Fail(403, "This spot is already suggested.");
            }
            suggestions.add(obj("spot_id", spot.get("id"), "user_id", r.user.get("id"), "note", r.s("note").trim()));
            return out(s, post);
        });
    }

    /** The request's fields (model/StoreCommunityPostBody) checked, into p. */
    private static JsonObject save(StubServer s, Req r, JsonObject p) {
        if (!r.s("type").matches("hourly_spot|(weekly|monthly|yearly)_subscription_spot")) {
            throw new Fail(403, "The selected type is invalid.");
        }
        if (Account.find(s, "wheelertype", "id", r.s("vehicle_type_id")) == null) {
            throw new Fail(403, "The selected vehicle type is invalid.");
        }
        if (num(r.s("latitude"), 0) == 0 && num(r.s("longitude"), 0) == 0) throw new Fail(403, "The location is required.");
        for (String k : new String[] {"latitude", "longitude", "features", "vehicle_type_id", "type", "address",
                "description", "more_info"}) {
            p.addProperty(k, r.s(k).trim());
        }
        return p;
    }

    private static List<JsonObject> posts(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("community_posts")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject post(StubServer s, String id) {
        for (JsonObject p : posts(s)) if (!id.isEmpty() && str(p, "id").equals(id)) return p;
        throw new Fail(403, "Post not found");
    }

    private static JsonObject mine(StubServer s, Req r, String id) {
        JsonObject p = post(s, id);
        if (!str(p, "user_id").equals(str(r.user, "id"))) throw new Fail(403, "Post not found");
        return p;
    }

    private static double away(JsonObject p, double lat, double lng) {
        return metres(lat, lng, num(str(p, "latitude"), 999), num(str(p, "longitude"), 999));
    }

    private static JsonObject user(StubServer s, String id) {
        for (JsonObject u : s.users) if (str(u, "id").equals(id)) return u;
        return obj("name", "Deleted user");
    }

    /**
     * The post as the lists read it: its author, vehicle type and suggestions; its spot details are
     * those of the first suggested spot (with its images), else empty.
     */
    private static JsonObject out(StubServer s, JsonObject p) {
        JsonObject author = user(s, str(p, "user_id"));
        JsonObject type = Account.find(s, "wheelertype", "id", str(p, "vehicle_type_id"));
        JsonArray suggested = new JsonArray();
        JsonObject details = obj("id", 0, "spot_type", "", "get_spot_images", new JsonArray());
        for (JsonElement e : p.getAsJsonArray("suggestions")) {
            JsonObject spot = Account.find(s, "spots", "id", str(e.getAsJsonObject(), "spot_id"));
            if (spot == null) continue;
            JsonObject by = user(s, str(e.getAsJsonObject(), "user_id"));
            suggested.add(obj("get_spot_details", obj("spot_title", str(spot, "title"), "spoti_id", spot.get("id"),
                    "spot_type", str(spot, "type")), "get_user", obj("user_name", str(by, "name"),
                    "user_image", str(by, "profile"))));
            if (suggested.size() == 1) {
                details = obj("id", spot.get("id"), "spot_type", str(spot, "type"),
                        "get_spot_images", spot.has("images") ? spot.get("images") : new JsonArray());
            }
        }
        return obj("community_post_id", p.get("id"), "address", str(p, "address"), "description", str(p, "description"),
                "features", str(p, "features"), "more_info", str(p, "more_info"), "type", str(p, "type"),
                "latitude", str(p, "latitude"), "longitude", str(p, "longitude"),
                "date_time", Instant.ofEpochSecond((long) num(str(p, "at"), 0)).toString(),
                "get_user", obj("user_id", author.get("id"), "user_name", str(author, "name"),
                        "user_image", str(author, "profile"), "mobile_number", str(author, "mobile_number")),
                "get_vehicle_type", obj("vehicle_type_id", num(str(p, "vehicle_type_id"), 0),
                        "vehicle_name", str(type, "w_name"), "vehicle_type", str(type, "w_type")),
                "get_spot_details", details, "Suggestion_Spot", suggested, "total_recommendation", suggested.size());
    }
}
