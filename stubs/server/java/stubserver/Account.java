/*
 * Stand-in for the Spotiz backend's start and account endpoints (retrofit/Api.kt): register,
 * verification code send/resend/verify, login, social login, auto-login, forgotten and changed
 * password, profile and picture, language/currency, wallet amount, logout, delete account, and the
 * reference data (dialCode, globalsettings, getlocaldata, getreason). Users answer in the
 * shape of model/UserDetails; the app's api_token is its session (a new login ends the old one).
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
