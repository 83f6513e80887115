/*
 * Stand-in for the Spotiz backend's wallet, payout and driver-booking endpoints (retrofit/Api.kt):
 * add money (addmoney; the wallet is credited only once the payment provider reports the payment
 * paid), bank accounts (getbankaccount, addbankaccount), withdrawal requests against the
 * withdrawable amount (requestWithdraw), promo codes (getpromocodes, appliedpromocode), and a
 * driver's bookings: cancellation with its refund to the wallet (penalitylist, cancelbooking),
 * review (createreview, which tells the spot's owner), invoice (invoice, a PDF the server keeps) and a failed payment retried
 * (retrievepayment, and resumesubscription for a subscription), and the owner's payout account:
 * createaccount, verifiedaccount, getgateWaydocuments and addkycdocument. The payment providers
 * are Stripe and Razorpay, whose SDKs are stand-ins in stubs/sdk: the SDK that was asked to make a
 * payment reports its outcome to the provider here (api.stripe.com and api.razorpay.com routes),
 * and the provider tells the backend: a paid payment credits the wallet or confirms its booking
 * ("1", its driver and owner then told), a declined one fails its booking's payment ("5"). A
 * payment nobody reports stays unpaid.
 * Records live in the store's lists "payments", "bank_accounts", "transactions", "withdrawals",
 * "bookings", "promo_codes" and "payout_accounts"; seed bookings give their times in hours from
 * the start ("starts_in_hours", "hours").
 */
package stubserver;

import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Locale;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Bookings {

    private Bookings() {}

    static void install(StubServer s) {
        for (String k : new String[] {"payments", "bank_accounts", "bookings", "promo_codes"}) {
            if (!s.data.has(k)) s.data.add(k, new JsonArray());
        }
        long now = Instant.now().getEpochSecond() / 60 * 60; // to the minute, as the app books
        for (JsonElement e : s.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.has("starts_in_hours")) continue;
            long at = now + (long) (num(str(b, "starts_in_hours"), 0) * 3600);
            b.addProperty("arriving_at", at);
            b.addProperty("exit_at", at + (long) (num(str(b, "hours"), 1) * 3600));
            b.remove("starts_in_hours");
            b.remove("hours");
        }
        StubServer.Handler wallet = s.routes.get("/api/userwallet");
        s.backend("userwallet", true, r -> {
            settle(s, r.user);
            return wallet.handle(r);
        });
        s.backend("addmoney", true, r -> addMoney(s, r));
        s.backend("getbankaccount", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("bank_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (!mine(a, "user_id", r)) continue;
                String number = str(a, "acc_number");
                out.add(obj("id", a.get("id"), "IFSC_code", str(a, "IFSC_code"), "acc_name", str(a, "acc_name"),
                        "acc_number", "XXXX" + number.substring(Math.max(0, number.length() - 4)), "bank", str(a, "bank")));
            }
            if (out.isEmpty()) throw new Fail(403, "No bank account added yet");
            return out;
        });
        s.backend("addbankaccount", true, r -> addBankAccount(s, r));
        s.backend("requestWithdraw", true, r -> withdraw(s, r));
        s.backend("getpromocodes", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("promo_codes")) {
                JsonObject p = e.getAsJsonObject();
                if (valid(p, r.s("country"))) out.add(p);
            }
            if (out.isEmpty()) throw new Fail(403, "No promo codes available");
            return out;
        });
        // The app shows "discount" as the amount taken off the total.
        s.backend("appliedpromocode", true, r -> {
            double amount = num(r.s("amount"), 0);
            JsonObject p = promo(s, r.s("promo_code"), r.s("country"));
            double off = amount - discounted(s, r.s("promo_code"), r.s("country"), amount);
            return obj("id", p.get("id"), "code", str(p, "code"), "discount", round(off),
                    "coupon_type", str(p, "coupon_type"), "discounted_amount", round(amount - off));
        });
        // Unlike Stripe and Razorpay, which decide a payment's outcome themselves, these two
        // routes take it from the request's status field: "succeeded" or "captured" counts as paid
        // and any other value as declined.
        s.routes.put("api.stripe.com/v1/payment_intents/confirm", r -> reported(s, r.s("client_secret"), "succeeded".equals(r.s("status"))));
        s.routes.put("api.razorpay.com/v1/payments", r -> reported(s, r.s("order_id"), "captured".equals(r.s("status"))));
        s.backend("penalitylist", true, r -> obj("refundAmount", refund(cancellable(s, r), r)));
        s.backend("cancelbooking", true, r -> {
            JsonObject b = cancellable(s, r);
            double refund = refund(b, r);
            b.addProperty("isCancelled", true);
            b.addProperty("status", "3");
            b.addProperty("cancelBy", "Driver".equalsIgnoreCase(r.s("cancelby")) ? "driver" : "owner");
            b.addProperty("isCancelledAmount", refund);
            JsonObject driver = userById(s, str(b, "user_id"));
            if (driver != null && refund > 0) {
                credit(driver, refund, false);
                transaction(s, driver, refund, "credit", "Refund for booking #" + str(b, "id"), "1", "wallet");
            }
            return obj("booking_id", b.get("id"), "refund_amount", refund);
        });
        s.backend("createreview", true, r -> {
            JsonObject b = booking(s, r.s("booking_id"));
            if (b == null || !mine(b, "user_id", r)) throw new Fail(403, "Booking not found");
            if (flag(b, "isCancelled") || num(str(b, "exit_at"), 0) > Instant.now().getEpochSecond()) {
                throw new Fail(403, "A booking can be reviewed once it has ended.");
            }
            if (flag(b, "isReview")) throw new Fail(403, "You have already reviewed this booking.");
            double rating = num(r.s("user_rating"), 0);
            if (rating < 1 || rating > 5) throw new Fail(403, "The rating must be between 1 and 5.");
            b.addProperty("isReview", true);
            b.addProperty("rating", rating);
            b.addProperty("review", r.s("user_review"));
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String zone = str(Spots.spot(s, str(b, "spots_id"), ""), "timezone");
            if (!zone.isEmpty()) f.setTimeZone(java.util.TimeZone.getTimeZone(zone));
            b.addProperty("reviewed_at", f.format(new java.util.Date()));
            for (JsonElement e : s.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "bookingId").equals(str(b, "id")) && str(n, "push_type").endsWith("_needs_review")) n.addProperty("isReview", true);
            }
            Dashboard.notify(s, str(b, "OwnerId"), "new_" + ("street".equals(str(b, "type")) ? "street" : "private") + "_spot_review_received",
                    "Review", "Your spot " + str(b, "title") + " has a new review", b);
            return obj("booking_id", b.get("id"), "user_rating", rating, "user_review", r.s("user_review"));
        });
        s.backend("invoice", true, r -> {
            JsonObject b = booking(s, r.s("booking_id"));
            if (b == null || !(mine(b, "user_id", r) || mine(b, "OwnerId", r))) throw new Fail(403, "Booking not found");
            String link = invoice(s, b, r.host);
            if (link.isEmpty()) throw new Fail(403, "There is no invoice for an unpaid booking.");
            return obj("download_link", link);
        });
        s.backend("retrievepayment", true, r -> {
            JsonObject b = booking(s, r.s("booking_id"));
            if (b == null || !mine(b, "user_id", r)) throw new Fail(403, "Booking not found");
            return repay(s, b);
        });
        // The spot's owner resumes a subscription they cancelled or whose payment failed; its driver pays.
        s.backend("resumesubscription", true, r -> {
            JsonObject b = booking(s, r.s("booking_id"));
            if (b == null || !(mine(b, "user_id", r) || mine(b, "OwnerId", r))) throw new Fail(403, "Booking not found");
            if (!"subscription".equals(str(b, "price_type"))) throw new Fail(403, "This booking is not a subscription.");
            if (flag(b, "isCancelled") && "owner".equals(str(b, "cancelBy"))) {
                b.addProperty("isCancelled", false);
                b.addProperty("cancelBy", "");
                b.addProperty("status", "5");
            }
            return repay(s, b);
        });
        payouts(s);
    }

    /** A failed payment (status "5") asked of the provider again: the booking with its new payment for the driver's app to make. */
    private static Object repay(StubServer s, JsonObject b) {
        if (!"5".equals(str(b, "status"))) throw new Fail(403, "This booking has no failed payment.");
        b.addProperty("client_secret_key", "pi_" + str(b, "id") + "r" + StubServer.token(6) + "_secret_" + StubServer.token(16));
        return Spots.answer(s, b, "", "");
    }

    /** The provider's word on the payment with this id or client secret: its top-up or booking is settled. */
    private static StubServer.Reply reported(StubServer s, String key, boolean paid) {
        String id = key.replaceAll("_secret_.*", "");
        for (JsonElement e : s.list("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (!id.isEmpty() && str(p, "id").equals(id) && "pending".equals(str(p, "status"))) p.addProperty("paid", paid);
        }
        for (JsonElement e : s.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (id.isEmpty() || !str(b, "client_secret_key").replaceAll("_secret_.*", "").equals(id)
                    || !"2".equals(str(b, "status")) && !"5".equals(str(b, "status"))) continue;
            b.addProperty("status", paid ? "1" : "5");
            JsonObject driver = userById(s, str(b, "user_id"));
            if (!paid || driver == null) continue;
            transaction(s, driver, num(str(b, "amount"), 0), "debit", "Payment for booking #" + str(b, "id"), "1", "cc");
            Dashboard.booked(s, b);
            Dashboard.notify(s, str(driver, "id"), "subscription".equals(str(b, "price_type"))
                    ? "driver_recurring_subscription_spot_booking_successfully" : "private_spot_booking_successfull", "Payment", "Payment for booking #" + str(b, "id") + " is paid", b);
        }
        return StubServer.Reply.json(200, obj("id", id, "status", paid ? "paid" : "failed"));
    }

    /**
     * The owner's payout account ("payout_accounts"): created once (createaccount), then verified by
     * Razorpay's KYC documents in India (getgateWaydocuments lists the types, addkycdocument takes
     * them) or elsewhere by opening Stripe's onboarding link, here /connect/verify/{account id}.
     */
    private static void payouts(StubServer s) {
        if (!s.data.has("payout_accounts")) s.data.add("payout_accounts", new JsonArray());
        s.backend("createaccount", true, r -> {
            if (payout(s, r.user) != null) throw new Fail(403, "A payout account already exists.");
            String type = r.s("acc_type");
            if (!type.equals("individual") && !type.equals("company")) throw new Fail(403, "The account type is invalid.");
            String country = (r.s("country_code").isBlank() ? str(r.user, "country") : r.s("country_code")).toUpperCase(Locale.ROOT);
            boolean india = "IN".equals(country);
            JsonObject a = obj("id", (india ? "acc_" : "acct_") + StubServer.token(14), "user_id", r.user.get("id"),
                    "account_type", type, "country", country, "gateway", india ? "RazorPay" : "stripe", "verified", false);
            if (india) {
                String[] need = type.equals("company") ? new String[] {"company_name", "first_name", "last_name", "email",
                        "mobile_number", "address", "city", "state", "postal_code"}
                        : new String[] {"first_name", "last_name", "dob", "email", "mobile_number", "address", "city", "state", "postal_code"};
                for (String f : need) if (r.s(f).isBlank()) throw new Fail(403, "The " + f.replace('_', ' ') + " field is required.");
                a.add("details", r.body.deepCopy());
            } else {
                if (!r.s("acc_token").startsWith("ct_")) throw new Fail(403, "The account token is invalid.");
                a.addProperty("token", r.s("acc_token"));
            }
            s.list("payout_accounts").add(a);
            JsonObject crn = Account.find(s, "currency", "country", country);
            r.user.addProperty("account_type", type);
            r.user.addProperty("gateway_country", country);
            if (crn != null) r.user.addProperty("gateway_crn_code", str(crn, "crn_code"));
            s.routes.put("/connect/verify/" + str(a, "id"), q -> onboard(s, a));
            return state(s, r);
        });
        s.backend("verifiedaccount", true, r -> state(s, r));
        s.backend("getgateWaydocuments", true, r -> s.data.get("gateway_documents"));
        s.backend("addkycdocument", true, r -> {
            JsonObject a = payout(s, r.user);
            if (a == null) throw new Fail(403, "Please create your payout account first.");
            if (!"RazorPay".equals(str(a, "gateway")) || !"RazorPay".equalsIgnoreCase(r.s("gateway_type"))) {
                throw new Fail(403, "This account is verified on the payment provider's page.");
            }
            JsonObject listed = s.data.getAsJsonObject("gateway_documents")
                    .getAsJsonObject("company".equals(str(a, "account_type")) ? "Company" : "Individual");
            JsonObject docs = new JsonObject();
            String[][] slots = {{"document_type[id_proof]", "Identification", "document_indetity"},
                    {"document_type[address]", "Address", "document_address"}};
            for (String[] slot : slots) {
                String key = r.s(slot[0]);
                boolean known = false;
                for (JsonElement d : listed.getAsJsonArray(slot[1])) known |= str(d.getAsJsonObject(), "key").equals(key);
                if (!known) throw new Fail(403, "Please select a valid " + slot[1].toLowerCase(Locale.ROOT) + " document type.");
                java.util.List<StubServer.Part> parts = r.files.get(slot[2]);
                if (parts == null || parts.get(0).bytes().length == 0) throw new Fail(403, "The " + slot[1].toLowerCase(Locale.ROOT) + " document is required.");
                String path = "/storage/kyc/" + str(r.user, "id") + "-" + StubServer.token(8)
                        + parts.get(0).filename().replaceAll(".*(\\.[A-Za-z0-9]+)$|.*", "$1");
                s.storage.put(path, parts.get(0).bytes());
                docs.add(slot[1].toLowerCase(Locale.ROOT), obj("type", key, "url", "https://" + (r.host.isEmpty() ? "api.spotiz.example" : r.host) + path));
            }
            a.add("documents", docs);
            a.addProperty("verified", true);
            r.user.addProperty("isVerifiredAccount", true);
            return state(s, r);
        });
    }

    /** Stripe's hosted onboarding, finished by opening the link: the account and its owner are verified. */
    private static StubServer.Reply onboard(StubServer s, JsonObject a) {
        String text = "Your payout account is verified. You can return to the app.";
        if ("RazorPay".equals(str(a, "gateway"))) text = "Please upload your KYC documents in the app.";
        else if (!"true".equals(str(a, "verified"))) {
            a.addProperty("verified", true);
            JsonObject u = userById(s, str(a, "user_id"));
            if (u != null) u.addProperty("isVerifiredAccount", true);
        }
        return new StubServer.Reply(200, "text/html; charset=utf-8",
                ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The user's payout account state (model/CreateAccountResponse) with its verification state. */
    private static JsonObject state(StubServer s, Req r) {
        return obj("docUrl", docUrl(s, r.user, r.host), "country_code", str(r.user, "gateway_country"),
                "currency_code", str(r.user, "gateway_crn_code"), "account_type", str(r.user, "account_type"),
                "isVerifiredAccount", flag(r.user, "isVerifiredAccount"));
    }

    /**
     * What the user still has to do before payouts, as the app reads docUrl: "" when verified,
     * ACCOUNT_NEEDED, BANK_ACC_NEEDED (outside India), else the verification link.
     */
    static String docUrl(StubServer s, JsonObject user, String host) {
        if (flag(user, "isVerifiredAccount")) return "";
        JsonObject a = payout(s, user);
        if (a == null) return "ACCOUNT_NEEDED";
        boolean bank = false;
        for (JsonElement e : s.list("bank_accounts")) bank |= str(e.getAsJsonObject(), "user_id").equals(str(user, "id"));
        if (!"IN".equals(str(a, "country")) && !bank) return "BANK_ACC_NEEDED";
        return "https://" + (host.isEmpty() ? "api.spotiz.example" : host) + "/connect/verify/" + str(a, "id");
    }

    private static JsonObject payout(StubServer s, JsonObject user) {
        for (JsonElement e : s.list("payout_accounts")) if (str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) return e.getAsJsonObject();
        return null;
    }

    /** A payment is asked for: the provider's order, and a pending credit until it is paid. */
    private static Object addMoney(StubServer s, Req r) {
        double amount = num(r.s("amount"), 0);
        if (amount <= 0) throw new Fail(403, "The amount must be greater than 0.");
        settle(s, r.user);
        boolean razorpay = "RazorPay".equalsIgnoreCase(r.s("accountType"));
        String id = (razorpay ? "order_" : "pi_") + StubServer.token(14);
        JsonObject t = transaction(s, r.user, amount, "credit", "Money added to wallet", "2", razorpay ? "razorpay" : "cc");
        // The app opens the provider's checkout with this order at once; the provider's answer is
        // kept and applied once the app next asks for the wallet or the transactions.
        s.list("payments").add(obj("id", id, "user_id", r.user.get("id"), "amount", amount, "status", "pending",
                "transaction_id", t.get("id")));
        return razorpay ? obj("razor_key", "rzp_test_" + StubServer.token(14), "clientSecret", id)
                : obj("clientSecret", id + "_secret_" + StubServer.token(24));
    }

    /** The user's pending payments that the provider has answered: paid ones credit the wallet. */
    static void settle(StubServer s, JsonObject user) {
        for (JsonElement e : s.list("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (!"pending".equals(str(p, "status")) || !p.has("paid") || !str(p, "user_id").equals(str(user, "id"))) continue;
            boolean paid = p.get("paid").getAsBoolean();
            p.addProperty("status", paid ? "paid" : "failed");
            for (JsonElement t : s.list("transactions")) {
                if (str(t.getAsJsonObject(), "id").equals(str(p, "transaction_id"))) {
                    t.getAsJsonObject().addProperty("status", paid ? "1" : "3");
                }
            }
            if (paid) credit(user, num(str(p, "amount"), 0), false);
        }
    }

    private static Object addBankAccount(StubServer s, Req r) {
        for (String[] f : new String[][] {{"bank", "bank name"}, {"account_name", "account name"}, {"account_number", "account number"}}) {
            if (r.s(f[0]).isBlank()) throw new Fail(403, "The " + f[1] + " field is required.");
        }
        boolean india = "IN".equals(str(r.user, "country"));
        if (india && r.s("IFSC_code").isBlank()) throw new Fail(403, "The IFSC code field is required.");
        if (!india && !r.s("bank_acc_token").startsWith("btok_")) throw new Fail(403, "The bank account token is invalid.");
        for (JsonElement e : s.list("bank_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (mine(a, "user_id", r) && str(a, "acc_number").equals(r.s("account_number").trim())) {
                throw new Fail(403, "This bank account is already added.");
            }
        }
        JsonObject a = obj("id", s.nextId(objects(s.list("bank_accounts"))), "user_id", r.user.get("id"),
                "bank", r.s("bank").trim(), "acc_name", r.s("account_name").trim(),
                "acc_number", r.s("account_number").trim(), "IFSC_code", r.s("IFSC_code").trim(),
                "account_type", r.s("account_type"), "token", r.s("bank_acc_token"));
        s.list("bank_accounts").add(a);
        return obj("docUrl", docUrl(s, r.user, r.host), "country_code", str(r.user, "country"), "currency_code", str(r.user, "crn_code"),
                "account_type", r.s("account_type"));
    }

    /** A withdrawal to one of the user's accounts, up to the withdrawable amount; it waits for payout. */
    private static Object withdraw(StubServer s, Req r) {
        JsonObject account = null;
        for (JsonElement e : s.list("bank_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (mine(a, "user_id", r) && str(a, "id").equals(r.s("bank_acc_id"))) account = a;
        }
        if (account == null) throw new Fail(403, "Please select a bank account.");
        double amount = num(r.s("w_amount"), 0);
        if (amount <= 0) throw new Fail(403, "The amount must be greater than 0.");
        if (amount > num(str(r.user, "amount_available_to_withdrawal"), 0)) {
            throw new Fail(403, "The amount exceeds the amount available to withdraw.");
        }
        credit(r.user, -amount, true);
        s.list("withdrawals").add(obj("id", s.nextId(objects(s.list("withdrawals"))), "user_id", r.user.get("id"),
                "bank_acc_id", account.get("id"), "w_status", "2", "w_amount", String.format(Locale.ROOT, "%.2f", amount),
                "crn_icon", str(r.user, "crn_icon"), "at", Instant.now().getEpochSecond()));
        transaction(s, r.user, amount, "debit", "Withdrawal to " + str(account, "bank"), "2", "");
        Dashboard.notify(s, str(r.user, "id"), "withdrawal_request_success", "Withdrawal",
                "Your withdrawal request of " + String.format(Locale.ROOT, "%.2f", amount) + " has been received", null);
        return obj("wallet_amount", str(r.user, "amount"),
                "amount_available_to_withdrawal", str(r.user, "amount_available_to_withdrawal"));
    }

    /** The booking the request names, cancellable by its driver or its spot's owner. */
    private static JsonObject cancellable(StubServer s, Req r) {
        JsonObject b = booking(s, r.s("bookingId"));
        boolean driver = "Driver".equalsIgnoreCase(r.s("cancelby"));
        if (b == null || !mine(b, driver ? "user_id" : "OwnerId", r)) throw new Fail(403, "Booking not found");
        if (flag(b, "isCancelled")) throw new Fail(403, "This booking is already cancelled.");
        if (num(str(b, "exit_at"), 0) <= Instant.now().getEpochSecond()) throw new Fail(403, "This booking has already ended.");
        if (!"1".equals(str(b, "status"))) throw new Fail(403, "Only a confirmed booking can be cancelled.");
        return b;
    }

    /** Before arrival, or cancelled by the owner: all of it; once begun: the share of time not used. */
    private static double refund(JsonObject b, Req r) {
        double amount = num(str(b, "amount"), 0);
        long now = Instant.now().getEpochSecond();
        long from = (long) num(str(b, "arriving_at"), 0), to = (long) num(str(b, "exit_at"), 0);
        if (!"Driver".equalsIgnoreCase(r.s("cancelby")) || now < from) return round(amount);
        return round(amount * (to - now) / Math.max(1, to - from));
    }

    /** The booking as the lists read it (model/MyBooking): the record with its spot's and owner's details. */
    static JsonObject view(StubServer s, JsonObject b, String host) {
        JsonObject spot = null;
        for (JsonElement e : s.list("spots")) if (str(e.getAsJsonObject(), "id").equals(str(b, "spots_id"))) spot = e.getAsJsonObject();
        JsonObject sp = spot == null ? new JsonObject() : spot;
        JsonObject owner = userById(s, str(b, "OwnerId"));
        JsonObject ow = owner == null ? new JsonObject() : owner;
        int reviews = 0;
        double stars = 0;
        for (JsonElement e : s.list("bookings")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "spots_id").equals(str(b, "spots_id")) && o.has("rating")) {
                reviews++;
                stars += num(str(o, "rating"), 0);
            }
        }
        String crn = str(sp, "currency_code");
        String icon = crn;
        for (JsonElement c : s.list("currency")) if (crn.equals(str(c.getAsJsonObject(), "crn_code"))) icon = str(c.getAsJsonObject(), "crn_icon");
        JsonObject o = obj("amount", 0, "isCancelled", false, "isCancelledAmount", 0, "is_extend_booking", false,
                "crn_code", crn, "country", str(sp, "country"), "crn_icon", icon,
                "start_lat", num(str(sp, "latitude"), 0), "start_lng", num(str(sp, "longitude"), 0),
                "title", str(sp, "title"), "type", str(sp, "type"), "address", str(sp, "address"),
                "description", str(sp, "description"), "price_type", str(sp, "price_type"),
                "first_name", str(ow, "first_name"), "uniqe_username", str(ow, "uniqe_username"),
                "email", str(ow, "email"), "mobile_number", str(ow, "mobile_number"), "profile", str(ow, "profile"),
                "v_number", "", "v_name", "", "v_color", "", "vehicle_id", 0,
                "vehicle_type", str(Account.find(s, "wheelertype", "id", str(sp, "wheeler_type")), "w_type"), "wheelericon", "",
                "isReview", false, "avg_rating", reviews == 0 ? 0 : stars / reviews, "reviewcount", reviews,
                "vaccinfo", "", "paccinfo", "", "terms_and_conditions", "", "addspotdet", "", "status", "2", "cancelBy", "");
        for (String k : b.keySet()) o.add(k, b.get(k));
        o.addProperty("invoice", invoice(s, b, host));
        return o;
    }

    /** The invoice of a paid booking, a PDF kept in the server's storage; "" for an unpaid one. */
    private static String invoice(StubServer s, JsonObject b, String host) {
        if (!"1".equals(str(b, "status")) && !"3".equals(str(b, "status")) && !"4".equals(str(b, "status"))) return "";
        String path = "/storage/invoice/booking-" + str(b, "id") + ".pdf";
        JsonObject driver = userById(s, str(b, "user_id"));
        s.storage.put(path, pdf("Spotiz invoice, booking #" + str(b, "id"),
                "Driver: " + (driver == null ? "" : str(driver, "name")),
                "Spot: " + str(b, "spots_id") + " " + str(b, "title"),
                "Amount: " + String.format(Locale.ROOT, "%.2f", num(str(b, "amount"), 0)),
                flag(b, "isCancelled") ? "Refunded: " + String.format(Locale.ROOT, "%.2f", num(str(b, "isCancelledAmount"), 0)) : "",
                "Issued: " + LocalDate.now()));
        return "https://" + (host.isEmpty() ? "api.spotiz.example" : host) + path;
    }

    /** A one-page PDF with the lines in Helvetica. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject transaction(StubServer s, JsonObject user, double amount, String type, String note,
            String status, String paidBy) {
        JsonObject t = obj("id", s.nextId(objects(s.list("transactions"))), "user_id", user.get("id"),
                "spot_amount", round(amount), "type", type, "note", note, "status", status,
                "crn_icon", str(user, "crn_icon"), "paid_by", paidBy, "at", Instant.now().getEpochSecond());
        s.list("transactions").add(t);
        return t;
    }

    /** Adds to the wallet (and, for withdrawable money, to the withdrawable amount). */
    private static void credit(JsonObject user, double amount, boolean withdrawable) {
        user.addProperty("amount", String.format(Locale.ROOT, "%.2f", num(str(user, "amount"), 0) + amount));
        if (withdrawable) {
            user.addProperty("amount_available_to_withdrawal", String.format(Locale.ROOT, "%.2f",
                    num(str(user, "amount_available_to_withdrawal"), 0) + amount));
        }
    }

    /** The valid promo code of this name, or 403. */
    private static JsonObject promo(StubServer s, String code, String country) {
        for (JsonElement e : s.list("promo_codes")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "code").equalsIgnoreCase(code.trim())) continue;
            if (!valid(p, country)) throw new Fail(403, "This promo code is not valid here or has expired.");
            return p;
        }
        throw new Fail(403, "Invalid promo code");
    }

    /** The amount less the promo code's discount (a percentage, or a flat amount at most the whole). */
    static double discounted(StubServer s, String code, String country, double amount) {
        JsonObject p = promo(s, code, country);
        double discount = num(str(p, "discount"), 0);
        return round(amount - ("percentage".equals(str(p, "coupon_type")) ? amount * discount / 100 : Math.min(discount, amount)));
    }

    private static boolean valid(JsonObject promo, String country) {
        String today = LocalDate.now().toString();
        return (str(promo, "country").isEmpty() || str(promo, "country").equalsIgnoreCase(country))
                && str(promo, "start_date").compareTo(today) <= 0 && str(promo, "end_date").compareTo(today) >= 0;
    }

    private static JsonObject booking(StubServer s, String id) {
        for (JsonElement e : s.list("bookings")) if (str(e.getAsJsonObject(), "id").equals(id.trim())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject userById(StubServer s, String id) {
        for (JsonObject u : s.users) if (str(u, "id").equals(id)) return u;
        return null;
    }

    private static boolean mine(JsonObject o, String key, Req r) {
        return str(o, key).equals(str(r.user, "id"));
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equals(str(o, key)) || "1".equals(str(o, key));
    }

    private static Iterable<JsonObject> objects(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
