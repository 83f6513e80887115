/*
 * Stand-in for the help-desk API (NeedHelpViewModel.needHelpUrl, host support.helpdesk.example):
 * categories, tickets and their conversations. A requester is known by the support token the app
 * sends as its bearer token (a Spotiz user's support_token, or one this API hands out with the
 * first ticket); answers use the backend's envelope, in the shapes of model/Ticket, Conversation,
 * GetCategoryResponseItem and CreateTicketResponse.
 */
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class HelpDesk {

    static final String HOST = "support.helpdesk.example";

    private HelpDesk() {}

    static void install(StubServer s) {
        List<JsonObject> tickets = new ArrayList<>();
        List<JsonObject> guests = new ArrayList<>();

        route(s, "getcategory", r -> s.list("help_categories"));
        route(s, "createtickets", r -> {
            if (r.s("message").isBlank()) throw new Fail(403, "The message field is required.");
            JsonObject category = null;
            for (JsonElement c : s.list("help_categories")) {
                if (str(c.getAsJsonObject(), "categoryID").equals(r.s("categoryID"))) category = c.getAsJsonObject();
            }
            if (category == null) throw new Fail(403, "The selected category is invalid.");
            JsonObject who = requester(s, guests, r.bearer());
            if (who == null) guests.add(who = obj("token", StubServer.token(32)));
            who.addProperty("name", (r.s("firstname") + " " + r.s("lastname")).trim());
            who.addProperty("email", r.s("email"));
            int id = s.nextId(tickets);
            JsonObject t = obj("ticket_id", id, "id", id, "token", str(who, "token"), "status", "open",
                    "category", str(category, "type"), "messages", new JsonArray());
            tickets.add(t);
            post(t, who, r.s("message"));
            return obj("supportToken", str(who, "token"));
        });
        route(s, "getallconversations", r -> {
            JsonObject who = signedIn(s, guests, r);
            JsonArray list = new JsonArray();
            for (JsonObject t : tickets) {
                if (!str(t, "token").equals(str(who, "token"))) continue;
                JsonArray m = t.getAsJsonArray("messages");
                int unread = 0;
                for (JsonElement e : m) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("is_agent").getAsInt() == 1 && !x.has("read")) unread++;
                }
                list.add(obj("ticket_id", t.get("ticket_id"), "status", str(t, "status"),
                        "UnreadcounversationCount", unread, "category", str(t, "category"),
                        "conversationDate", time(m.get(m.size() - 1).getAsJsonObject(), r.s("timezone"))));
            }
            return list;
        });
        route(s, "conversationmessages", r -> {
            JsonObject t = ticket(tickets, signedIn(s, guests, r), r.s("conversation_id"));
            for (JsonElement e : t.getAsJsonArray("messages")) e.getAsJsonObject().addProperty("read", true);
            return messages(t, 0, r.s("timezone"));
        });
        route(s, "conversationreplay", r -> {
            JsonObject who = signedIn(s, guests, r);
            JsonObject t = ticket(tickets, who, r.s("conversation_id"));
            if (r.s("message").isBlank()) throw new Fail(403, "The message field is required.");
            if (!"open".equals(str(t, "status"))) throw new Fail(403, "This conversation is closed.");
            post(t, who, r.s("message"));
            return messages(t, (int) StubServer.num(r.s("last_message_id"), 0), r.s("timezone"));
        });
    }

    private static void route(StubServer s, String name, Handler h) {
        s.routes.put(HOST + "/api/" + name, h);
    }

    /** The Spotiz user or the guest whose support token this is. */
    private static JsonObject requester(StubServer s, List<JsonObject> guests, String token) {
        if (token.isEmpty()) return null;
        for (JsonObject u : s.users) {
            if (token.equals(str(u, "support_token"))) return obj("token", token, "name", str(u, "name"));
        }
        for (JsonObject g : guests) if (token.equals(str(g, "token"))) return g;
        return null;
    }

    private static JsonObject signedIn(StubServer s, List<JsonObject> guests, Req r) {
        JsonObject who = requester(s, guests, r.bearer());
        if (who == null) throw new Fail(401, "Unauthenticated");
        return who;
    }

    private static JsonObject ticket(List<JsonObject> tickets, JsonObject who, String id) {
        for (JsonObject t : tickets) {
            if (str(t, "ticket_id").equals(id) && str(t, "token").equals(str(who, "token"))) return t;
        }
        throw new Fail(403, "Conversation not found");
    }

    private static void post(JsonObject t, JsonObject who, String message) {
        JsonArray m = t.getAsJsonArray("messages");
        m.add(obj("messageId", m.size() + 1, "image", "", "message", message.trim(), "status", "sent",
                "is_agent", 0, "from_name", str(who, "name"), "to_name", "Spotiz Support",
                "at", Instant.now().getEpochSecond()));
    }

    private static JsonArray messages(JsonObject t, int after, String zone) {
        JsonArray out = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("messages")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("messageId").getAsInt() <= after) continue;
            JsonObject o = x.deepCopy();
            o.remove("at");
            o.remove("read");
            o.addProperty("datetime", time(x, zone));
            out.add(o);
        }
        return out;
    }

    private static String time(JsonObject message, String zone) {
        ZoneId z;
        try {
            z = ZoneId.of(zone);
        } catch (RuntimeException e) {
            z = ZoneId.of("UTC");
        }
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(z)
                .format(Instant.ofEpochSecond(message.get("at").getAsLong()));
    }
}
