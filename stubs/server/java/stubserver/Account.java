/*
 * Stand-in for the Spotiz backend's start and account endpoints (retrofit/Api.kt): register,
 * verification code send/resend/verify, login, social login, auto-login, forgotten and changed
 * password, profile and picture, language/currency, wallet amount, logout, delete account, and the
 * reference data (dialCode, globalsettings, getlocaldata, getreason), the user's vehicles (list by
 * type, create, update, delete, favourite one per type; model/vehicle) and the reviews of the user's
 * spots (userstreetspotsreview, model/ProfileReview). Users answer in the shape of
 * model/UserDetails; the app's api_token is its session (a new login ends the old one).
 */
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;

final class Account {

    private Account() {}

    static void install(StubServer s) {
        for (JsonElement e : s.list("users")) s.users.add(newUser(s, e.getAsJsonObject()));

        s.backend("register", false, r -> register(s, r));
        s.backend("resendverificationcode", false, r -> {
            JsonObject u = known(s, r.s("email"));
            if (u.get("isVerifiedEmail").getAsBoolean()) throw new Fail(403, "Email is already verified");
            sendCode(s, u);
            return obj("email", str(u, "email"));
        });
        s.backend("verifyaccount", false, r -> {
            JsonObject u = known(s, r.s("email"));
            if (r.s("otp").isEmpty() || !r.s("otp").equals(str(u, "_otp"))) {
                throw new Fail(403, "Invalid verification code");
            }
            u.remove("_otp");
            u.addProperty("isVerifiedEmail", true);
            return signIn(u, str(u, "device_token"));
        });
        s.backend("login", false, r -> {
            String id = r.s("email").trim();
            JsonObject u = byEmail(s, id);
            if (u == null) {
                for (JsonObject x : s.users) if (!id.isEmpty() && id.equals(str(x, "mobile_number"))) u = x;
            }
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) {
                throw new Fail(403, "These credentials do not match our records.");
            }
            if (!u.get("isVerifiedEmail").getAsBoolean()) {
                sendCode(s, u);
                return out(u);
            }
            return signIn(u, r.s("device_token"));
        });
        s.backend("sociallogin", false, r -> socialLogin(s, r));
        s.backend("autologin", true, r -> {
            if (!r.s("device_token").isEmpty()) r.user.addProperty("device_token", r.s("device_token"));
            return out(r.user);
        });
        s.backend("forgetpassword", false, r -> {
            JsonObject u = known(s, r.s("email"));
            if (!"spotiz".equals(str(u, "social_type"))) {
                throw new Fail(403, "This account signs in with " + str(u, "social_type"));
            }
            String password = StubServer.token(8);
            u.addProperty("password", password);
            s.mail(str(u, "email"), "Your new Spotiz password is " + password);
            return "A new password has been sent to your email";
        });
        s.backend("changepassword", true, r -> {
            if (!str(r.user, "password").equals(r.s("old_password"))) {
                throw new Fail(403, "Old password is incorrect");
            }
            if (r.s("password").length() < 6) throw new Fail(403, "The password must be at least 6 characters.");
            r.user.addProperty("password", r.s("password"));
            return out(r.user);
        });
        s.backend("profiledetail", true, r -> out(r.user));
        s.backend("updateprofile", true, r -> updateProfile(s, r));
        s.backend("updatepicture", true, r -> {
            List<Part> parts = r.files.get("profile_avatar");
            if (parts == null || parts.get(0).bytes().length == 0) throw new Fail(403, "The profile avatar is required.");
            Part p = parts.get(0);
            String path = "/storage/profile/" + str(r.user, "id") + "-" + StubServer.token(8)
                    + p.filename().replaceAll(".*(\\.[A-Za-z0-9]+)$|.*", "$1");
            s.storage.put(path, p.bytes());
            r.user.addProperty("profile", "https://" + (r.host.isEmpty() ? "api.spotiz.example" : r.host) + path);
            return out(r.user);
        });
        s.backend("languageandcurrency", true, r -> {
            JsonObject crn = currency(s, "crn_code", r.s("currency"));
            if (crn == null) throw new Fail(403, "Unknown currency " + r.s("currency"));
            if (!r.s("language").isEmpty()) r.user.addProperty("language", r.s("language"));
            r.user.addProperty("crn_code", str(crn, "crn_code"));
            r.user.addProperty("crn_icon", str(crn, "crn_icon"));
            return pick(r.user, "amount", "crn_code", "crn_icon", "language");
        });
        s.backend("userwallet", true, r -> obj("wallet_amount", str(r.user, "amount"),
                "currency_code", str(r.user, "crn_code"), "crn_icon", str(r.user, "crn_icon"),
                "country", str(r.user, "country"), "amount_available_to_withdrawal",
                StubServer.num(str(r.user, "amount_available_to_withdrawal"), 0)));
        s.backend("logout", true, r -> {
            r.user.addProperty("api_token", "");
            r.user.addProperty("device_token", "");
            return "Logout successfully";
        });
        s.backend("getreason", true, r -> s.list("delete_reasons"));
        s.backend("deleteaccount", true, r -> {
            if ("spotiz".equals(str(r.user, "social_type"))
                    && !str(r.user, "password").equals(r.s("password"))) {
                throw new Fail(403, "Password is incorrect");
            }
            s.users.remove(r.user);
            return "Account deleted successfully";
        });
        s.backend("dialCode", false, r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : s.list("country")) {
                codes.add(pick(e.getAsJsonObject(), "id", "dialcode", "countryname", "countrycode"));
            }
            return codes;
        });
        s.backend("globalsettings", false, r -> pick(s.data, "map_config", "wheelertype", "language",
                "wheelersize", "currency", "country", "appinfo", "spot_features", "charging_plugs",
                "banner_adverties", "spot_accommodation"));
        s.backend("getlocaldata", false, r -> pick(s.data, "language", "currency"));
        vehicles(s);
    }

    /** Vehicles are kept in the store's list "vehicles" under their owner's user_id. */
    private static void vehicles(StubServer s) {
        if (!s.data.has("vehicles")) s.data.add("vehicles", new JsonArray());
        s.backend("vehicles", true, r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement t : s.list("wheelertype")) {
                JsonObject type = t.getAsJsonObject();
                if (!r.s("wheeler_id").matches("0?") && !str(type, "id").equals(r.s("wheeler_id"))) continue;
                JsonArray list = new JsonArray();
                for (JsonObject v : vehiclesOf(s, r.user)) {
                    if (str(v, "wheeler_id").equals(str(type, "id"))) list.add(vehicle(s, v));
                }
                if (!list.isEmpty()) groups.add(obj("wheelar_type", str(type, "w_name"), "vehicles", list));
            }
            if (groups.isEmpty()) throw new Fail(403, "No vehicles added yet");
            return groups;
        });
        s.backend("createvehicle", true, r -> {
            JsonObject v = obj("id", s.nextId(vehiclesOf(s, null)), "user_id", r.user.get("id"), "isFevorite", false);
            s.list("vehicles").add(saveVehicle(s, r, v));
            return vehicle(s, v);
        });
        s.backend("updatevehicle", true, r -> vehicle(s, saveVehicle(s, r, myVehicle(s, r, r.s("id")))));
        s.backend("deletevehicle", true, r -> {
            JsonObject v = myVehicle(s, r, r.s("id"));
            s.list("vehicles").remove(v);
            return obj("id", v.get("id"));
        });
        s.backend("fevoriteVehicle", true, r -> {
            JsonObject v = myVehicle(s, r, r.s("vehicle_id"));
            for (JsonObject o : vehiclesOf(s, r.user)) {
                if (str(o, "wheeler_id").equals(str(v, "wheeler_id"))) o.addProperty("isFevorite", o == v);
            }
            return obj("id", v.get("id"), "isFevorite", true);
        });
        s.backend("userstreetspotsreview", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("bookings")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("rating") || !str(b, "OwnerId").equals(str(r.user, "id"))) continue;
                JsonObject by = null;
                for (JsonObject u : s.users) if (str(u, "id").equals(str(b, "user_id"))) by = u;
                JsonObject who = by == null ? new JsonObject() : by;
                out.add(obj("id", b.get("id"), "name", str(who, "name"), "first_name", str(who, "first_name"),
                        "address", str(b, "address"), "user_review", str(b, "review"), "user_rating", str(b, "rating"),
                        "datetime", str(b, "reviewed_at"), "profile", str(who, "profile")));
            }
            if (out.isEmpty()) throw new Fail(403, "No reviews yet");
            return out;
        });
    }

    /** The user's vehicles (everyone's for null), as stored. */
    private static List<JsonObject> vehiclesOf(StubServer s, JsonObject user) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("vehicles")) {
            if (user == null || str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject myVehicle(StubServer s, Req r, String id) {
        for (JsonObject v : vehiclesOf(s, r.user)) if (str(v, "id").equals(id)) return v;
        throw new Fail(403, "Vehicle not found");
    }

    /** The request's fields (model/vehicle/AddUpdateVehicleBody) checked against the type, into v. */
    private static JsonObject saveVehicle(StubServer s, Req r, JsonObject v) {
        JsonObject type = find(s, "wheelertype", "id", r.s("vehicle_type"));
        if (type == null) throw new Fail(403, "The selected vehicle type is invalid.");
        JsonObject size = find(s, "wheelersize", "id", r.s("wheelersize_id"));
        if (type.get("isVehicleSize").getAsBoolean()
                && (size == null || !str(size, "wheeler_id").equals(str(type, "id")))) {
            throw new Fail(403, "The selected vehicle size is invalid.");
        }
        if (r.s("brand_name").isBlank()) throw new Fail(403, "The brand name field is required.");
        if (r.s("vehicle_color").isBlank()) throw new Fail(403, "The vehicle color field is required.");
        if (type.get("isVehicleNumber").getAsBoolean() && r.s("vehicle_number").isBlank()) {
            throw new Fail(403, "The vehicle number field is required.");
        }
        v.addProperty("wheeler_id", str(type, "id"));
        v.addProperty("wheelersize_id", size == null ? "0" : str(size, "id"));
        for (String k : new String[] {"brand_name", "vehicle_number", "vehicle_color"}) v.addProperty(k, r.s(k).trim());
        return v;
    }

    /** A stored vehicle as the app reads it (model/vehicle/Vehicle). */
    static JsonObject vehicle(StubServer s, JsonObject v) {
        JsonObject type = find(s, "wheelertype", "id", str(v, "wheeler_id"));
        JsonObject size = find(s, "wheelersize", "id", str(v, "wheelersize_id"));
        JsonObject z = size == null ? new JsonObject() : size;
        return obj("id", v.get("id"), "v_name", str(v, "brand_name"), "v_color", str(v, "vehicle_color"),
                "v_number", str(v, "vehicle_number"), "w_type", str(type, "w_type"), "wheelersID", type.get("id"),
                "w_name", str(type, "w_name"), "isVehicleSize", type.get("isVehicleSize"),
                "wheelertype_icon", str(type, "wheelertype_icon"), "wheelersize", str(z, "wheelersize"),
                "wheelersizeID", StubServer.num(str(z, "id"), 0), "isvehicleNumber", type.get("isVehicleNumber"),
                "note", str(z, "note"), "isFevorite", v.get("isFevorite"));
    }

    static JsonObject find(StubServer s, String list, String key, String value) {
        for (JsonElement e : s.list(list)) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static Object register(StubServer s, Req r) {
        String email = r.s("email").trim();
        String type = r.s("social_type").isEmpty() ? "spotiz" : r.s("social_type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(403, "The email must be a valid email address.");
        if (byEmail(s, email) != null) throw new Fail(403, "The email has already been taken.");
        if ("spotiz".equals(type) && r.s("password").length() < 6) {
            throw new Fail(403, "The password must be at least 6 characters.");
        }
        JsonObject u = newUser(s, obj("first_name", r.s("first_name"), "last_name", r.s("last_name"),
                "email", email, "password", r.s("password"), "mobile_number", r.s("mobile_number"),
                "country", r.s("country_code").toUpperCase(Locale.ROOT), "dial_code", r.s("dial_code"),
                "c_lat", r.s("lat"), "c_lng", r.s("lng"), "social_type", type, "social_id", r.s("code"),
                "device_token", r.s("device_token"), "isVerifiedEmail", !"spotiz".equals(type)));
        s.users.add(u);
        if ("spotiz".equals(type)) {
            sendCode(s, u);
            return out(u);
        }
        return signIn(u, r.s("device_token"));
    }

    /** A known account of the same sign-in type signs in; any other answers what it knows. */
    private static Object socialLogin(StubServer s, Req r) {
        String type = r.s("social_type");
        if (type.isEmpty() || "spotiz".equals(type)) throw new Fail(403, "The social type is invalid.");
        JsonObject u = byEmail(s, r.s("email"));
        if (u == null && !r.s("code").isEmpty()) {
            for (JsonObject x : s.users) {
                if (type.equals(str(x, "social_type")) && r.s("code").equals(str(x, "social_id"))) u = x;
            }
        }
        if (u == null) {
            JsonObject none = s.data.getAsJsonObject("user_defaults").deepCopy();
            none.remove("password");
            for (String k : new String[] {"first_name", "last_name", "email"}) none.addProperty(k, r.s(k));
            none.addProperty("name", (r.s("first_name") + " " + r.s("last_name")).trim());
            none.addProperty("is_exist", false);
            none.addProperty("social_type", type);
            none.addProperty("social_id", r.s("code"));
            return none;
        }
        if (!type.equals(str(u, "social_type"))) {
            JsonObject other = out(u);
            other.addProperty("api_token", "");
            other.addProperty("support_token", "");
            return other;
        }
        return signIn(u, r.s("device_token"));
    }

    private static Object updateProfile(StubServer s, Req r) {
        String email = r.s("email").trim();
        JsonObject other = byEmail(s, email);
        if (!email.isEmpty() && other != null && other != r.user) throw new Fail(403, "The email has already been taken.");
        String unique = r.s("unique_uname").trim();
        for (JsonObject x : s.users) {
            if (x != r.user && !unique.isEmpty() && unique.equalsIgnoreCase(str(x, "uniqe_username"))) {
                throw new Fail(403, "The unique username has already been taken.");
            }
        }
        String[][] fields = {{"first_name", "first_name"}, {"last_name", "last_name"},
                {"company_name", "companyname"}, {"date_of_birth", "dob"}, {"unique_uname", "uniqe_username"},
                {"email", "email"}, {"mobile", "mobile_number"}, {"address", "address"},
                {"dial_code", "dial_code"}, {"country_code", "country"}};
        for (String[] f : fields) {
            if (r.body.has(f[0])) r.user.addProperty(f[1], r.s(f[0]).trim());
        }
        JsonObject u = newUser(s, r.user);
        r.user.keySet().clear();
        for (String k : u.keySet()) r.user.add(k, u.get(k));
        return out(r.user);
    }

    /** The template filled in from u, with the derived fields set. */
    private static JsonObject newUser(StubServer s, JsonObject u) {
        JsonObject full = s.data.getAsJsonObject("user_defaults").deepCopy();
        for (String k : u.keySet()) if (!str(u, k).isEmpty()) full.add(k, u.get(k));
        if (str(full, "id").equals("0")) full.addProperty("id", s.nextId(s.users));
        String dial = str(full, "dial_code").replaceAll("\\D", "");
        full.remove("dial_code");
        if (!dial.isEmpty()) full.addProperty("dial_code", Integer.parseInt(dial));
        full.addProperty("name", (str(full, "first_name") + " " + str(full, "last_name")).trim());
        String country = str(full, "country");
        JsonObject crn = currency(s, "country", country);
        if (crn != null && str(full, "crn_code").isEmpty()) {
            full.addProperty("crn_code", str(crn, "crn_code"));
            full.addProperty("crn_icon", str(crn, "crn_icon"));
        }
        full.addProperty("gateway_crn_code", str(full, "crn_code"));
        full.addProperty("gateway_country", country);
        if (!u.has("language")) {
            for (JsonElement c : s.list("country")) {
                if (country.equals(str(c.getAsJsonObject(), "countrycode"))) {
                    full.addProperty("language", str(c.getAsJsonObject(), "language"));
                }
            }
        }
        return full;
    }

    private static JsonObject currency(StubServer s, String key, String value) {
        for (JsonElement c : s.list("currency")) {
            if (value.equalsIgnoreCase(str(c.getAsJsonObject(), key))) return c.getAsJsonObject();
        }
        return null;
    }

    /** A new session: a new api token (the old one now answers 401), a support token once. */
    private static JsonObject signIn(JsonObject u, String deviceToken) {
        u.addProperty("api_token", StubServer.token(60));
        if (str(u, "support_token").isEmpty()) u.addProperty("support_token", StubServer.token(32));
        if (!deviceToken.isEmpty()) u.addProperty("device_token", deviceToken);
        return out(u);
    }

    private static void sendCode(StubServer s, JsonObject u) {
        String code = String.format("%04d", StubServer.RANDOM.nextInt(10000));
        u.addProperty("_otp", code);
        s.mail(str(u, "email"), "Your Spotiz verification code is " + code);
    }

    /** The user as the app reads it (model/UserDetails), without what only the server keeps. */
    static JsonObject out(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : new String[] {"password", "_otp", "device_token"}) o.remove(k);
        return o;
    }

    private static JsonObject known(StubServer s, String email) {
        JsonObject u = byEmail(s, email);
        if (u == null) throw new Fail(403, "We can't find a user with that email address.");
        return u;
    }

    static JsonObject byEmail(StubServer s, String email) {
        for (JsonObject u : s.users) if (!email.isBlank() && email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    static JsonObject byToken(StubServer s, String token) {
        for (JsonObject u : s.users) if (!token.isEmpty() && token.equals(str(u, "api_token"))) return u;
        return null;
    }
}
