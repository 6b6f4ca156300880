// Stand-in for the lending API that the app calls; runs on this machine for tests and tries.
package backend;

import backend.Call.ApiError;
import backend.Call.Reply;
import backend.Store.User;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.Set;

import static backend.Call.obj;

/**
 * Sign-up, login, devices, PINs, passwords and the KYC record (selfie, IDs, work, card).
 * Sign-up: get-phone-number2 reserves a user id and texts a code; register creates the account as
 * "pending"; the e-mail link (api/email/verify) makes it "active".
 */
final class Accounts {

    private static final Set<String> FREE_MAIL = Set.of("gmail.com", "yahoo.com", "yahoo.co.uk", "outlook.com",
            "hotmail.com", "live.com", "icloud.com", "aol.com", "ymail.com", "proton.me", "protonmail.com");

    private final Store store;
    private final Loans loans;
    /** Firebase verification sessions: session -> the phone its code was sent to. */
    private final Map<String, String> phoneSessions = new java.util.concurrent.ConcurrentHashMap<>();

    Accounts(Store store, Loans loans) {
        this.store = store;
        this.loans = loans;
    }

    void register(Map<String, Call.Handler> routes) {
        routes.put("POST api/auth/get-phone-number2", this::phone);
        routes.put("POST api/auth/verify-code", this::verifyCode);
        routes.put("POST api/auth/register", this::signUp);
        routes.put("POST api/auth/login", this::login);
        routes.put("POST api/auth/resend-code2", this::resendCode);
        routes.put("POST api/auth/verify-device", this::verifyDevice);
        routes.put("POST api/auth/verify-email", this::checkEmail);
        routes.put("POST api/auth/forgot-password", this::forgotPassword);
        routes.put("POST api/auth/reset-password", this::resetPassword);
        routes.put("POST api/email/resend", this::resendEmail);
        routes.put("GET api/email/verify", this::verifyEmailLink);
        routes.put("POST api/email/verify", this::verifyEmailLink);
        routes.put("POST api/auth/create-pin", this::createPin);
        routes.put("POST api/auth/check-pin", this::checkPin);
        routes.put("POST api/user/change-pin", this::changePin);
        routes.put("POST api/user/change-password", this::changePassword);
        routes.put("GET api/user/details", c -> Reply.ok("User details", store.userJson(c.user())));
        routes.put("POST api/user/add-selfie", this::addSelfie);
        routes.put("POST api/user/add-identification", this::addIdentification);
        routes.put("POST api/user/employment/get-email", this::workEmail);
        routes.put("POST api/user/employment/verify-code", this::verifyWorkEmail);
        routes.put("POST api/user/employment/resend-code", this::resendWorkEmail);
        routes.put("POST api/user/employment/details", this::workDetails);
        routes.put("POST api/flutterwave/get-reference", this::cardReference);
        routes.put("GET api/get-google-drive-token", this::driveToken);
        // Firebase phone sign-in (Identity Toolkit), as the app's Firebase Auth stand-in calls it.
        routes.put("POST v1/accounts:sendVerificationCode", this::sendVerificationCode);
        routes.put("POST v1/accounts:signInWithPhoneNumber", this::signInWithPhoneNumber);
    }

    // ---- sign-up ----

    /** New phone: reserve a user id and text a code. A phone that already has an account: 422. */
    private Reply phone(Call c) {
        String phone = c.need("phone");
        if (!Store.validPhone(phone)) {
            throw ApiError.of(400, "The phone number is invalid.");
        }
        String key = Store.normPhone(phone);
        if (store.userByPhone(phone) != null) {
            throw ApiError.field("phone", "The phone number has been taken.");
        }
        Store.PhoneClaim claim = store.phones.computeIfAbsent(key, k -> new Store.PhoneClaim(store.newUserId(), phone));
        store.sendSms(phone, "phone");
        return Reply.ok("A verification code has been sent to " + phone, obj("phone", claim.phone(), "user_id", claim.userId()));
    }

    /** Texts a code for Firebase's phone sign-in and answers the session it belongs to. */
    private Reply sendVerificationCode(Call c) {
        // Only phoneNumber is read, and any valid phone gets a code. Firebase's Identity Toolkit
        // also requires an app-verification token, such as a reCAPTCHA token, and refuses requests
        // without one.
        String phone = c.need("phoneNumber");
        if (!Store.validPhone(phone)) {
            return Reply.plain(400, obj("error", obj("code", 400, "message", "INVALID_PHONE_NUMBER")));
        }
        store.sendSms(phone, "firebase");
        String session = store.randomText(32);
        phoneSessions.put(session, phone);
        return Reply.plain(200, obj("sessionInfo", session));
    }

    /** Signs in with the code of a session: the last code texted for its phone. */
    private Reply signInWithPhoneNumber(Call c) {
        String phone = phoneSessions.get(c.need("sessionInfo"));
        if (phone == null) {
            return Reply.plain(400, obj("error", obj("code", 400, "message", "INVALID_SESSION_INFO")));
        }
        if (!Store.consume(store.smsCodes, Store.normPhone(phone), "firebase", c.need("code"))) {
            return Reply.plain(400, obj("error", obj("code", 400, "message", "INVALID_CODE")));
        }
        User user = store.userByPhone(phone);
        if (user != null) {
            user.deviceProof = Instant.now();
        }
        // The idToken is random text, whereas Firebase answers with a signed JWT plus
        // refreshToken, expiresIn, localId and isNewUser. This stub sends back only idToken and
        // phoneNumber.
        return Reply.plain(200, obj("idToken", store.randomText(40), "phoneNumber", phone));
    }

    /** Checks the last SMS code for the phone; a right code also lets that account change its device. */
    private Reply verifyCode(Call c) {
        String phone = c.need("phone");
        String code = c.need("code");
        String key = Store.normPhone(phone);
        String purpose = store.smsCodes.containsKey(key) ? store.smsCodes.get(key).purpose() : "phone";
        if (!Store.consume(store.smsCodes, key, purpose, code)) {
            throw ApiError.of(400, "The OTP code is incorrect.");
        }
        User user = store.userByPhone(phone);
        if (user != null) {
            user.deviceProof = Instant.now();
        }
        return Reply.ok("Phone number verified", true);
    }

    private Reply signUp(Call c) {
        String userId = c.need("user_id");
        Store.PhoneClaim claim = null;
        for (Store.PhoneClaim candidate : store.phones.values()) {
            if (candidate.userId().equals(userId)) {
                claim = candidate;
            }
        }
        if (claim == null || store.users.containsKey(userId)) {
            throw ApiError.field("user_id", "The selected user id is invalid.");
        }
        String firstName = c.need("first_name");
        String lastName = c.need("last_name");
        String email = c.need("email").toLowerCase();
        if (!Store.validEmail(email)) {
            throw ApiError.field("email", "The email must be a valid email address.");
        }
        if (store.userByEmail(email) != null) {
            throw ApiError.field("email", "The email has already been taken.");
        }
        String password = checkNewPassword(c, "password", "password_confirmation");
        User user = new User();
        user.id = userId;
        user.firstName = firstName;
        user.lastName = lastName;
        user.email = email;
        user.phone = claim.phone();
        user.dateOfBirth = c.need("date_of_birth");
        user.gender = c.need("gender");
        user.device = c.need("device_imei");
        user.address = c.str("address");
        user.username = (firstName.replaceAll("[^A-Za-z]", "").toLowerCase() + userId);
        store.setPassword(user, password);
        store.users.put(user.id, user);
        loans.seedInvoices(user);
        store.sendEmail(email, "verify", c.base());
        String token = store.issueToken(user);
        return Reply.ok("Registration successful. Check your e-mail to verify your account.",
                obj("token", token, "user_details", store.userJson(user)));
    }

    /** Password rules shared by register, reset and change: at least 8 characters and confirmed. */
    private static String checkNewPassword(Call c, String field, String confirmation) {
        String password = c.need(field);
        if (password.length() < 8) {
            throw ApiError.field(field, "The " + field.replace('_', ' ') + " must be at least 8 characters.");
        }
        if (!password.equals(c.str(confirmation))) {
            throw ApiError.field(field, "The " + field.replace('_', ' ') + " confirmation does not match.");
        }
        return password;
    }

    // ---- login and devices ----

    private Reply login(Call c) {
        String email = c.need("email");
        String password = c.need("password");
        String role = c.str("role");
        User user = store.userByEmail(email);
        if (user == null || !Store.passwordMatches(user, password) || (role != null && !role.isEmpty() && !role.equals("user"))) {
            throw ApiError.of(401, "Invalid credentials");
        }
        String device = c.str("device_imei");
        if (user.device == null || !user.device.equals(device)) {
            throw ApiError.of(401, "This is a new device. Verify this device to continue.");
        }
        return Reply.ok("Login successful", obj("token", store.issueToken(user), "user", store.userJson(user)));
    }

    /** New-device step 1: a fresh SMS code for a registered phone. */
    private Reply resendCode(Call c) {
        String phone = c.need("phone");
        User user = store.userByPhone(phone);
        if (user == null) {
            throw ApiError.field("phone", "The selected phone is invalid.");
        }
        user.deviceProof = null;
        store.sendSms(user.phone, "device");
        return Reply.ok("A verification code has been sent to " + user.phone, obj("phone", user.phone, "user_id", user.id));
    }

    /** New-device last step: needs a right PIN (check-pin) or SMS code (verify-code) in the last 15 minutes. */
    private Reply verifyDevice(Call c) {
        String phone = c.need("phone");
        String device = c.need("device_imei");
        User user = store.userByPhone(phone);
        if (user == null) {
            throw ApiError.field("phone", "The selected phone is invalid.");
        }
        if (user.deviceProof == null || Instant.now().isAfter(user.deviceProof.plus(Store.CODE_LIFETIME))) {
            throw ApiError.of(403, "Confirm your PIN or the code sent to your phone before adding this device.");
        }
        user.device = device;
        user.deviceProof = null;
        return Reply.ok("Device verified", true);
    }

    // ---- e-mail and password ----

    /** 200 when the e-mail is free to register, 422 when it is invalid or taken. */
    private Reply checkEmail(Call c) {
        String email = c.need("email");
        if (!Store.validEmail(email)) {
            throw ApiError.field("email", "The email must be a valid email address.");
        }
        if (store.userByEmail(email) != null) {
            throw ApiError.field("email", "The email has already been taken.");
        }
        return Reply.ok("The email is available", true);
    }

    private Reply forgotPassword(Call c) {
        User user = knownEmail(c);
        store.sendEmail(user.email, "reset", c.base());
        return Reply.ok("We have e-mailed your password reset code.", true);
    }

    /** What the reset mail leads to: e-mail, code and a new password. */
    private Reply resetPassword(Call c) {
        User user = knownEmail(c);
        if (!Store.consume(store.emailCodes, user.email, "reset", c.need("code"))) {
            throw ApiError.of(400, "The reset code is invalid or has expired.");
        }
        store.setPassword(user, checkNewPassword(c, "password", "password_confirmation"));
        return Reply.ok("Your password has been reset.", true);
    }

    private Reply resendEmail(Call c) {
        User user = knownEmail(c);
        if (user.status.equals("active")) {
            throw ApiError.of(400, "The email is already verified.");
        }
        store.sendEmail(user.email, "verify", c.base());
        return Reply.ok("A verification link has been sent to " + user.email, true);
    }

    /** The link in the verification mail (email and code in the query or body). */
    private Reply verifyEmailLink(Call c) {
        User user = knownEmail(c);
        if (!user.status.equals("active")) {
            if (!Store.consume(store.emailCodes, user.email, "verify", c.need("code"))) {
                throw ApiError.of(400, "The verification link is invalid or has expired.");
            }
            user.status = "active";
        }
        return Reply.ok("Your email has been verified.", true);
    }

    private User knownEmail(Call c) {
        User user = store.userByEmail(c.need("email"));
        if (user == null) {
            throw ApiError.field("email", "We can't find a user with that email address.");
        }
        return user;
    }

    // ---- PIN and password changes ----

    private Reply createPin(Call c) {
        User user = c.user();
        c.requireOwner(user);
        Integer pin = newPin(c, "pin", "pin_confirmation");
        if (user.pin != null) {
            throw ApiError.of(400, "You already have a transaction pin. Use change pin instead.");
        }
        user.pin = pin;
        return Reply.ok("Transaction pin created", true);
    }

    /** No token: the user id and PIN identify the caller. Wrong PIN 401, no PIN yet 400. */
    private Reply checkPin(Call c) {
        User user = store.users.get(c.need("user_id"));
        if (user == null) {
            throw ApiError.field("user_id", "The selected user id is invalid.");
        }
        checkPinOf(user, c.raw("pin"), 401);
        user.deviceProof = Instant.now();
        return Reply.ok("Pin is correct", true);
    }

    /** Throws unless the given PIN is the user's; wrongStatus is the HTTP code for a wrong PIN. */
    static void checkPinOf(User user, JsonElement given, int wrongStatus) {
        if (user.pin == null) {
            throw ApiError.of(400, "You do not have a transaction pin.");
        }
        Integer pin = Store.pinValue(given);
        if (pin == null || !pin.equals(user.pin)) {
            throw ApiError.of(wrongStatus, "The pin is incorrect.");
        }
    }

    private Reply changePin(Call c) {
        User user = c.user();
        if (user.pin == null) {
            throw ApiError.of(400, "You do not have a transaction pin.");
        }
        Integer current = Store.pinValue(c.raw("current_pin"));
        if (current == null || !current.equals(user.pin)) {
            throw ApiError.of(400, "Current pin is not valid");
        }
        user.pin = newPin(c, "new_pin", "new_pin_confirmation");
        return Reply.ok("Transaction pin changed", true);
    }

    private static Integer newPin(Call c, String field, String confirmation) {
        c.need(field);
        Integer pin = Store.pinValue(c.raw(field));
        if (pin == null) {
            throw ApiError.field(field, "The " + field.replace('_', ' ') + " must be 4 digits.");
        }
        if (!pin.equals(Store.pinValue(c.raw(confirmation)))) {
            throw ApiError.field(field, "The " + field.replace('_', ' ') + " confirmation does not match.");
        }
        return pin;
    }

    private Reply changePassword(Call c) {
        User user = c.user();
        if (!Store.passwordMatches(user, c.need("current_password"))) {
            throw ApiError.of(400, "Current password is not valid");
        }
        String password = checkNewPassword(c, "new_password", "new_password_confirmation");
        store.setPassword(user, password);
        return Reply.ok("Password changed", true);
    }

    // ---- KYC record ----

    private Reply addSelfie(Call c) {
        User user = c.user();
        c.requireOwner(user);
        user.selfieId = c.need("selfie_id");
        user.governmentId = c.need("user_government_id");
        return Reply.ok("Selfie and ID saved", store.userJson(user));
    }

    private Reply addIdentification(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String link = c.need("link");
        if (!link.matches("(?i)https?://\\S+")) {
            throw ApiError.field("link", "The link must be a valid URL.");
        }
        user.identification = obj("link", link, "status", "submitted", "created_at", Store.ISO.format(Instant.now()));
        return Reply.ok("Identification saved", store.userJson(user));
    }

    /** Starts work-email verification: a company address (no free-mail domain) gets a code. */
    private Reply workEmail(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String email = c.need("company_email").toLowerCase();
        if (!Store.validEmail(email)) {
            throw ApiError.field("company_email", "The company email must be a valid email address.");
        }
        if (FREE_MAIL.contains(email.substring(email.indexOf('@') + 1))) {
            throw ApiError.field("company_email", "Please use your company email address.");
        }
        for (User other : store.users.values()) {
            if (other != user && other.work != null && new com.google.gson.JsonPrimitive(email).equals(other.work.get("email"))) {
                throw ApiError.field("company_email", "The company email has already been taken.");
            }
        }
        work(user).addProperty("email", email);
        user.work.addProperty("status", "pending");
        store.sendEmail(email, "work", c.base());
        return Reply.ok("A code has been sent to " + email, true);
    }

    private Reply verifyWorkEmail(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String email = user.work == null || user.work.get("email").isJsonNull() ? "" : user.work.get("email").getAsString();
        if (email.isEmpty()) {
            throw ApiError.of(400, "Add your work email first.");
        }
        if (!Store.consume(store.emailCodes, email, "work", c.need("code"))) {
            throw ApiError.of(400, "The code does not match");
        }
        user.work.addProperty("status", "verified");
        return Reply.ok("Work email verified", store.userJson(user));
    }

    private Reply resendWorkEmail(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String email = user.work == null || user.work.get("email").isJsonNull() ? "" : user.work.get("email").getAsString();
        if (email.isEmpty()) {
            throw ApiError.of(400, "Add your work email first.");
        }
        if (user.work.get("status").getAsString().equals("verified")) {
            throw ApiError.of(400, "Your work email is already verified.");
        }
        store.sendEmail(email, "work", c.base());
        return Reply.ok("A new code has been sent to " + email, true);
    }

    private Reply workDetails(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String address = c.need("work_address");
        String title = c.need("job_title");
        String organization = c.need("organization");
        work(user).addProperty("work_address", address);
        user.work.addProperty("job_title", title);
        user.work.addProperty("organization", organization);
        return Reply.ok("Work details saved", store.userJson(user));
    }

    private static com.google.gson.JsonObject work(User user) {
        if (user.work == null) {
            user.work = obj("email", null, "work_address", null, "job_title", null, "organization", null, "status", "pending");
        }
        return user.work;
    }

    /** Stores the tokenised card; the masked digits and expiry are derived from the reference. */
    private Reply cardReference(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String reference = c.need("reference");
        byte[] h = sha256(reference);
        String first6 = ((h[0] & 1) == 0 ? "5" : "4") + digits(h, 1, 5);
        YearMonth expiry = YearMonth.now(ZoneOffset.UTC).plusMonths(12 + (h[9] & 0xff) % 36);
        user.card = obj("first_6digits", first6, "last_4digits", digits(h, 6, 4),
                "expiry_date", String.format("%02d/%02d", expiry.getMonthValue(), expiry.getYear() % 100));
        user.cardReference = reference;
        return Reply.ok("Card added", store.userJson(user));
    }

    /** A Drive access token the Drive stand-in accepts, and the user's upload folder. */
    private Reply driveToken(Call c) {
        User user = c.user();
        if (user.driveFolder == null) {
            user.driveFolder = store.randomText(33);
        }
        String token = "ya29." + store.randomText(60);
        store.driveTokens.put(token, user.id);
        return Reply.ok("Drive token", obj("token", token, "folderId", user.driveFolder, "expires_in", 3600));
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** count decimal digits taken from the hash bytes starting at from. */
    static String digits(byte[] hash, int from, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append((hash[(from + i) % hash.length] & 0xff) % 10);
        }
        return text.toString();
    }
}
