package backend;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server (the HTTP API that ApiHelper calls through Retrofit): a
 * small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that works on the data of the
 * Firestore stand-in and checks ID tokens with the Auth stand-in. It must run in the same
 * Robolectric sandbox as the app. start() picks a free port and puts the base URL into the system
 * property {@value #URL_PROPERTY}, which the app's Retrofit reads.
 *
 * Every call is a POST with its fields as query parameters and the header
 * "Authorization: Bearer <idToken>"; a missing or unknown token gets 401, a missing field 400.
 * - /scanQrCode?code=&campaignId= : 200 with the WheelState JSON, or 431 (QR_NOT_VALID_ERROR),
 *   430 (QR_IS_USED), 432 (CAMPAIGN_IS_NOT_VALID), 413 (CAMPAIGN_IS_NOT_ACTIVE) with a short text.
 *   campaignId is required but not read (the app sends the user's uid there): the campaign is the
 *   coupon's, the user is the token's.
 * - /sendMessageToAllUsers?title=&body=&currentPriceId= : admin tokens only (403 otherwise);
 *   "sent", and the request is kept (getBroadcasts()). title and currentPriceId must not be empty;
 *   body may be (the app sends "").
 * - /sendSMSReferencedGiftToUser?phone=&message= : "sent", kept (getSmsMessages()).
 *
 * The stored data, as the app's models map it:
 * - couponCodes/<code>: the scanned code is the document id; campaignId, winningGiftId, isActive,
 *   used, dateUsed. An absent or inactive coupon is not valid; a used one is used.
 * - campaigns/<campaignId>: the campaign is not valid when it is absent, not published
 *   (isPublished) or now is outside validFrom..validTo; not active when active is false.
 *   campaignSettings {defaultSliceTitle, loserDialog {title, content, imageURL}}.
 * - campaignGifts/<giftId>: a campaign's gifts are the documents with its campaignId and isActive
 *   true, in the order of their position field; the coupon wins its winningGiftId when that gift is
 *   among them, else nothing.
 * - userDetails/<uid>: a good scan marks the coupon used with dateUsed, adds the code to
 *   couponsUsed, sets lastCouponScannedDate and adds a won gift to giftsWon as a UserWalletItem
 *   {id: code, gift, dateWon, isAdmin, isClaimed, displayGiftValueToUser}.
 * The answer carries the WheelState bean properties (message, campaignSettings, campaignGiftList,
 * gift, wheelData {isWinner, indexToStop, wheelData: [{title}]}) with dates as epoch millis and
 * null values left out. wheelData stops on the winning gift's index in campaignGiftList, else on
 * the default slice after the last gift.
 */
public final class BackendServer {
    public static final String URL_PROPERTY = "patos.api.url";
    private static final String TAG = "BackendServer";
    private static final String[] GIFT_FIELDS = {"campaignId", "title", "description", "giftAvailableQuantity",
            "image", "type", "magicNumber", "totalCouponScanRequests", "position", "referencedGiftId",
            "winningMessage", "detailMessage", "displayGiftValueToUser",
            "validFrom", "validTo", "createdAt", "createdBy", "updatedAt", "updatedBy"};
    private static final String[] REFERENCED_GIFT_FIELDS = {"title", "value", "giftTypeId", "mobileOperatorId",
            "userId", "campaignId", "active", "isUsed"};
    private static final String[] LOSER_DIALOG_FIELDS = {"title", "content", "imageURL"};

    private static HttpServer server;
    private static final List<Map<String, String>> broadcasts = new ArrayList<>();
    private static final List<Map<String, String>> smsMessages = new ArrayList<>();

    private BackendServer() {
    }

    /** Starts the server (once) and returns its base URL, "http://127.0.0.1:<port>/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/scanQrCode", exchange -> answer(exchange, BackendServer::scanQrCode));
            server.createContext("/sendMessageToAllUsers", exchange -> answer(exchange, BackendServer::sendMessageToAllUsers));
            server.createContext("/sendSMSReferencedGiftToUser", exchange -> answer(exchange, BackendServer::sendSms));
            server.start();
            broadcasts.clear();
            smsMessages.clear();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** The accepted broadcasts, oldest first: uid, title, body, currentPriceId. */
    public static synchronized List<Map<String, String>> getBroadcasts() {
        return new ArrayList<>(broadcasts);
    }

    /** The accepted SMS requests, oldest first: uid, phone, message. */
    public static synchronized List<Map<String, String>> getSmsMessages() {
        return new ArrayList<>(smsMessages);
    }

    private interface Call {
        Reply handle(Map<String, Object> claims, Map<String, String> params) throws JSONException;
    }

    private static final class Reply {
        final int code;
        final String body;
        final String contentType;

        Reply(int code, String body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply text(int code, String body) {
            return new Reply(code, body, "text/plain; charset=utf-8");
        }
    }

    private static void answer(HttpExchange exchange, Call call) throws IOException {
        Reply reply;
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> claims = authorization == null || !authorization.startsWith("Bearer ")
                    ? null : FirebaseAuth.getInstance().verifyIdToken(authorization.substring(7).trim());
            if (claims == null) {
                reply = Reply.text(401, "Unauthorized");
            } else {
                synchronized (BackendServer.class) {
                    reply = call.handle(claims, query(exchange.getRequestURI().getRawQuery()));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Request failed: " + exchange.getRequestURI(), e);
            reply = Reply.text(500, String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The named parameters, or null when one is absent or one of the first `required` is empty. */
    private static Map<String, String> fields(Map<String, String> params, int required, String... names) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            String value = params.get(names[i]);
            if (value == null || (i < required && value.trim().isEmpty())) {
                return null;
            }
            fields.put(names[i], value);
        }
        return fields;
    }

    private static Reply sendMessageToAllUsers(Map<String, Object> claims, Map<String, String> params) {
        if (!Boolean.TRUE.equals(claims.get("admin"))) {
            return Reply.text(403, "Only an admin may send messages to all users");
        }
        Map<String, String> fields = fields(params, 2, "title", "currentPriceId", "body");
        if (fields == null) {
            return Reply.text(400, "title, currentPriceId and body are required");
        }
        fields.put("uid", (String) claims.get("sub"));
        broadcasts.add(fields);
        Log.i(TAG, "Message to all users: " + fields);
        return Reply.text(200, "sent");
    }

    private static Reply sendSms(Map<String, Object> claims, Map<String, String> params) {
        Map<String, String> fields = fields(params, 2, "phone", "message");
        if (fields == null) {
            return Reply.text(400, "phone and message are required");
        }
        fields.put("uid", (String) claims.get("sub"));
        smsMessages.add(fields);
        Log.i(TAG, "SMS: " + fields);
        return Reply.text(200, "sent");
    }

    @SuppressWarnings("unchecked")
    private static Reply scanQrCode(Map<String, Object> claims, Map<String, String> params) throws JSONException {
        Map<String, String> fields = fields(params, 2, "code", "campaignId");
        if (fields == null) {
            return Reply.text(400, "code and campaignId are required");
        }
        String code = fields.get("code");
        FirebaseFirestore database = FirebaseFirestore.getInstance();
        Map<String, Object> coupon = document(database, "couponCodes", code);
        if (coupon == null || !Boolean.TRUE.equals(coupon.get("isActive"))) {
            return Reply.text(431, "QR_NOT_VALID_ERROR");
        }
        if (Boolean.TRUE.equals(coupon.get("used"))) {
            return Reply.text(430, "QR_IS_USED");
        }
        String campaignId = String.valueOf(coupon.get("campaignId"));
        Map<String, Object> campaign = document(database, "campaigns", campaignId);
        Date now = new Date();
        if (campaign == null || !Boolean.TRUE.equals(campaign.get("isPublished"))
                || now.before(date(campaign.get("validFrom"), now)) || now.after(date(campaign.get("validTo"), now))) {
            return Reply.text(432, "CAMPAIGN_IS_NOT_VALID");
        }
        if (!Boolean.TRUE.equals(campaign.get("active"))) {
            return Reply.text(413, "CAMPAIGN_IS_NOT_ACTIVE");
        }

        List<Map<String, Object>> gifts = new ArrayList<>();
        for (DocumentSnapshot snapshot : database.collection("campaignGifts").whereEqualTo("campaignId", campaignId)
                .whereEqualTo("isActive", true).get().getResult().getDocuments()) {
            Map<String, Object> gift = snapshot.getData();
            gift.put("id", snapshot.getId());
            gifts.add(gift);
        }
        gifts.sort(Comparator.comparingDouble(gift -> gift.get("position") instanceof Number
                ? ((Number) gift.get("position")).doubleValue() : 0));
        int winnerIndex = gifts.size();
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).get("id").equals(coupon.get("winningGiftId"))) {
                winnerIndex = i;
            }
        }
        Map<String, Object> winner = winnerIndex < gifts.size() ? gifts.get(winnerIndex) : null;

        database.collection("couponCodes").document(code).update("used", true, "dateUsed", now);
        Map<String, Object> user = document(database, "userDetails", (String) claims.get("sub"));
        List<Object> couponsUsed = new ArrayList<>();
        List<Object> giftsWon = new ArrayList<>();
        if (user != null && user.get("couponsUsed") instanceof List) {
            couponsUsed.addAll((List<Object>) user.get("couponsUsed"));
        }
        if (user != null && user.get("giftsWon") instanceof List) {
            giftsWon.addAll((List<Object>) user.get("giftsWon"));
        }
        couponsUsed.add(code);
        Map<String, Object> userUpdate = new LinkedHashMap<>();
        userUpdate.put("couponsUsed", couponsUsed);
        userUpdate.put("lastCouponScannedDate", now);
        if (winner != null) {
            Map<String, Object> walletItem = new LinkedHashMap<>();
            walletItem.put("id", code);
            walletItem.put("gift", winner);
            walletItem.put("dateWon", now);
            walletItem.put("isAdmin", false);
            walletItem.put("isClaimed", false);
            walletItem.put("displayGiftValueToUser", !Boolean.FALSE.equals(winner.get("displayGiftValueToUser")));
            giftsWon.add(walletItem);
            userUpdate.put("giftsWon", giftsWon);
        }
        database.collection("userDetails").document((String) claims.get("sub")).set(userUpdate, SetOptions.merge());

        JSONArray giftList = new JSONArray();
        JSONArray slices = new JSONArray();
        for (Map<String, Object> gift : gifts) {
            giftList.put(giftJson(gift));
            slices.put(new JSONObject().put("title", gift.get("title")));
        }
        Object storedSettings = campaign.get("campaignSettings");
        JSONObject settings = null;
        if (storedSettings instanceof Map) {
            settings = jsonOf((Map<String, Object>) storedSettings, "defaultSliceTitle");
            Object loserDialog = ((Map<String, Object>) storedSettings).get("loserDialog");
            if (loserDialog instanceof Map) {
                settings.put("loserDialog", jsonOf((Map<String, Object>) loserDialog, LOSER_DIALOG_FIELDS));
            }
        }
        String defaultSliceTitle = settings == null ? "" : settings.optString("defaultSliceTitle").trim();
        slices.put(new JSONObject().put("title", defaultSliceTitle));
        JSONObject wheelData = new JSONObject()
                .put("isWinner", winner != null)
                .put("indexToStop", winnerIndex)
                .put("wheelData", slices);
        JSONObject wheelState = new JSONObject()
                .put("message", winner == null ? null : winner.get("winningMessage"))
                .put("campaignSettings", settings)
                .put("campaignGiftList", giftList)
                .put("gift", winner == null ? null : giftJson(winner))
                .put("wheelData", wheelData);
        return new Reply(200, wheelState.toString(), "application/json; charset=utf-8");
    }

    private static Map<String, Object> document(FirebaseFirestore database, String collection, String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            return null;
        }
        return database.collection(collection).document(id).get().getResult().getData();
    }

    private static Date date(Object value, Date missing) {
        return value instanceof Date ? (Date) value : value instanceof Number ? new Date(((Number) value).longValue()) : missing;
    }

    /** A stored gift as app.model.CampaignGift's bean properties; the stored "isActive" is "active". */
    @SuppressWarnings("unchecked")
    private static JSONObject giftJson(Map<String, Object> gift) throws JSONException {
        JSONObject json = jsonOf(gift, GIFT_FIELDS)
                .put("id", gift.get("id"))
                .put("active", Boolean.TRUE.equals(gift.get("isActive")));
        if (gift.get("referencedGift") instanceof Map) {
            json.put("referencedGift", jsonOf((Map<String, Object>) gift.get("referencedGift"), REFERENCED_GIFT_FIELDS));
        }
        return json;
    }

    /** The named plain fields (text, numbers, flags; dates as epoch millis), nulls left out. */
    private static JSONObject jsonOf(Map<String, Object> data, String... names) throws JSONException {
        JSONObject json = new JSONObject();
        for (String name : names) {
            Object value = data.get(name);
            if (value instanceof Date) {
                json.put(name, ((Date) value).getTime());
            } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                json.put(name, value);
            }
        }
        return json;
    }
}
