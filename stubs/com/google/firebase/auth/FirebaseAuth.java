package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), one per
 * FirebaseApp. No sign-in service is rebuilt: users are kept in memory and a credential names its
 * person itself.
 * - Google and Facebook credentials: a token in JWT form (three dot-separated parts) gives the
 *   subject, e-mail and name from its payload ("sub", "email", "name"); any other token string is
 *   itself the subject. A known subject signs its user in; a new one with a Google e-mail joins
 *   the user of that e-mail; a new Facebook one whose e-mail belongs to another user is refused
 *   with FirebaseAuthUserCollisionException; else a new user is made.
 * - E-mail link: sendSignInLinkToEmail makes a link (the settings' url with mode=signIn and an
 *   oobCode), logs it and keeps it (getSentSignInLinks); signing in with it works once, for that
 *   address, and signs in (or makes) the user of that e-mail, e-mail verified.
 * - Start users come from the "authUsers" section of FirebaseApp's start data:
 *   {"uid": {"email", "displayName", "phoneNumber", "emailVerified", "google": subject,
 *   "facebook": subject, "admin": true}}. "admin" becomes the ID token's "admin" claim.
 * - ID tokens are opaque strings; verifyIdToken gives a token's claims (uid in "sub") back, for the
 *   backend stand-in.
 */
public class FirebaseAuth {
    private final Map<String, FirebaseUser> users = new LinkedHashMap<>();
    /** "provider:subject" to uid */
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, GetTokenResult> tokens = new HashMap<>();
    /** oobCode to e-mail */
    private final Map<String, String> pendingLinks = new HashMap<>();
    private final Map<String, String> sentLinks = new LinkedHashMap<>();
    private FirebaseUser currentUser;

    @SuppressWarnings("unchecked")
    private FirebaseAuth(Object startUsers) {
        if (!(startUsers instanceof Map)) {
            return;
        }
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) startUsers).entrySet()) {
            Map<String, Object> record = (Map<String, Object>) entry.getValue();
            FirebaseUser user = new FirebaseUser(this, entry.getKey());
            user.email = (String) record.get("email");
            user.displayName = (String) record.get("displayName");
            user.phoneNumber = (String) record.get("phoneNumber");
            user.emailVerified = Boolean.TRUE.equals(record.get("emailVerified"));
            user.admin = (Boolean) record.get("admin");
            users.put(user.uid, user);
            for (String provider : new String[]{"google", "facebook"}) {
                if (record.get(provider) != null) {
                    identities.put(provider + ".com:" + record.get(provider), user.uid);
                }
            }
        }
    }

    public static FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getStandIn(FirebaseAuth.class, () -> new FirebaseAuth(app.getStandInData().get("authUsers")));
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            FirebaseUser user = credential.provider.equals(EmailAuthProvider.PROVIDER_ID)
                    ? signInWithLink(credential) : signInWithToken(credential);
            currentUser = user;
            AuthResult result = () -> user;
            // The task is already complete when returned, whereas the Firebase task finishes
            // later, after a reply from its servers, so callers must still wait on it.
            return Tasks.forResult(result);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    private FirebaseUser signInWithToken(AuthCredential credential) throws FirebaseAuthException {
        if (credential.token == null || credential.token.isEmpty()) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The credential has no token");
        }
        String subject = credential.token;
        String email = null;
        String name = null;
        String[] parts = credential.token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                subject = payload.optString("sub", subject);
                email = payload.has("email") ? payload.getString("email") : null;
                name = payload.has("name") ? payload.getString("name") : null;
            } catch (Exception e) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Malformed token: " + e.getMessage());
            }
        }
        String identity = credential.provider + ":" + subject;
        FirebaseUser user = users.get(identities.get(identity));
        if (user == null) {
            user = userWithEmail(email);
            if (user != null && credential.provider.equals(FacebookAuthProvider.PROVIDER_ID)) {
                throw new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials.");
            }
            if (user == null) {
                user = newUser(email);
            }
            identities.put(identity, user.uid);
        }
        if (user.displayName == null) {
            user.displayName = name;
        }
        if (email != null && credential.provider.equals(GoogleAuthProvider.PROVIDER_ID)) {
            user.emailVerified = true;
        }
        return user;
    }

    private FirebaseUser signInWithLink(AuthCredential credential) throws FirebaseAuthException {
        String code = queryParameter(credential.token, "oobCode");
        String email = code == null ? null : pendingLinks.get(code);
        if (email == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE", "The sign-in link is invalid or already used.");
        }
        if (!email.equalsIgnoreCase(credential.email)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The link was sent to another e-mail address.");
        }
        pendingLinks.remove(code);
        FirebaseUser user = userWithEmail(email);
        if (user == null) {
            user = newUser(email);
        }
        user.emailVerified = true;
        return user;
    }

    private FirebaseUser userWithEmail(String email) {
        for (FirebaseUser user : users.values()) {
            if (email != null && email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private FirebaseUser newUser(String email) {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        user.email = email;
        users.put(user.uid, user);
        return user;
    }

    public synchronized Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        String code = UUID.randomUUID().toString();
        String url = settings.getUrl();
        // No e-mail is sent: the link is only logged and kept. Firebase mails it, and it also
        // refuses ActionCodeSettings whose handleCodeInApp is false, which is not checked here.
        String link = url + (url.contains("?") ? "&" : "?") + "mode=signIn&oobCode=" + code;
        pendingLinks.put(code, email);
        sentLinks.put(email, link);
        Log.i("FirebaseAuth", "Sign-in link for " + email + ": " + link);
        return Tasks.forResult(null);
    }

    public boolean isSignInWithEmailLink(String link) {
        return "signIn".equals(queryParameter(link, "mode")) && queryParameter(link, "oobCode") != null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Stand-in only: the last sign-in link sent to each address. */
    public synchronized Map<String, String> getSentSignInLinks() {
        return new LinkedHashMap<>(sentLinks);
    }

    /** Stand-in only, for the backend stand-in: the claims of an ID token this instance issued, or null. */
    public synchronized Map<String, Object> verifyIdToken(String idToken) {
        GetTokenResult result = tokens.get(idToken);
        return result == null || !users.containsKey(result.getClaims().get("sub")) ? null : result.getClaims();
    }

    synchronized GetTokenResult issueToken(FirebaseUser user, boolean forceRefresh) {
        // A kept token is handed back however old it is. Firebase ID tokens expire after an hour,
        // and getIdToken(false) then fetches a new one.
        if (!forceRefresh && user.lastToken != null) {
            return tokens.get(user.lastToken);
        }
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", user.uid);
        claims.put("user_id", user.uid);
        claims.put("email_verified", user.emailVerified);
        if (user.email != null) {
            claims.put("email", user.email);
        }
        if (user.admin != null) {
            claims.put("admin", user.admin);
        }
        user.lastToken = "idtoken." + UUID.randomUUID();
        GetTokenResult result = new GetTokenResult(user.lastToken, Collections.unmodifiableMap(claims));
        tokens.put(user.lastToken, result);
        return result;
    }

    synchronized void delete(FirebaseUser user) {
        users.remove(user.uid);
        identities.values().removeIf(user.uid::equals);
        if (currentUser == user) {
            currentUser = null;
        }
    }

    private static String queryParameter(String link, String name) {
        int query = link == null ? -1 : link.indexOf('?');
        if (query < 0) {
            return null;
        }
        for (String pair : link.substring(query + 1).split("[&#]")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}
