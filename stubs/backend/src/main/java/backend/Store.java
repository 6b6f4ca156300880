// Stand-in for the lending API that the app calls; runs on this machine for tests and tries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.Call.money;
import static backend.Call.obj;

/** The in-memory state: records, id and code generators, and the lookups the handlers share. */
final class Store {

    /** Dates the app parses with "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (created_at fields). */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** Dates the app parses with "yyyy-MM-dd HH:mm:ss" (due_date and the like). */
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final Duration CODE_LIFETIME = Duration.ofMinutes(15);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static final class User {
        String id, firstName, lastName, email, phone, username, dateOfBirth, gender, address;
        String passwordHash, salt, device, status = "pending";
        Integer pin;
        Instant deviceProof;                       // when a right PIN or SMS code was last given (verify-device)
        double wallet, creditLimit = 50000;
        int withdrawLimit = 20000;
        String selfieId, governmentId;
        JsonObject identification, card, bankDetails, payoutAccount, work;
        String cardReference, monoCode, okraCustomerId, driveFolder;
        Instant createdAt = Instant.now();

        String fullName() {
            return firstName + " " + lastName;
        }
    }

    /** A phone number seen on the sign-up phone step and the user id reserved for it. */
    record PhoneClaim(String userId, String phone) {
    }

    /** A code sent by SMS or e-mail; purpose tells which step may consume it. */
    record Code(String value, String purpose, String link, Instant expires) {
    }

    static final class Loan {
        String id, userId, description, orderId, invoiceId, kind, status = "pending";
        double principal, interest, vat, currentAmount;
        int initialDays;
        Instant createdAt = Instant.now(), approvedAt, repaidAt, dueDate;
    }

    static final class Invoice {
        String id, userId, receiptNo, brandName, model, modelYear, itemNo, loanId;
        String companyName, companyPhone, companyEmail, companyAddress, city, state;
        final List<String[]> items = new ArrayList<>();   // {description, quantity, unit price}
        boolean confirmed;
        Instant createdAt = Instant.now();

        double total() {
            double sum = 0;
            for (String[] item : items) {
                sum += Double.parseDouble(item[1]) * Double.parseDouble(item[2]);
            }
            return round2(sum);
        }
    }

    static final class Notice {
        String id, userId, actionId, message, notifier, type, status = "unread";
        Instant createdAt = Instant.now();
    }

    static final class Vouch {
        String loanId, voucherId, noticeId, status = "pending";
        Instant createdAt = Instant.now();
    }

    record Payment(String loanId, String ref, double amount, String payerName, String email, String phone, Instant at) {
    }

    record DriveFile(String id, String ownerId, String name, String mimeType, List<String> parents, byte[] content) {
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUser = 100, nextLoan = 5000, nextNotice = 70000, nextInvoice = 300, nextReceipt = 100000, nextOrder = 900;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();        // API token -> user id
    final Map<String, String> driveTokens = new LinkedHashMap<>();   // Drive token -> user id
    final Map<String, PhoneClaim> phones = new LinkedHashMap<>();    // normalized phone -> claim
    final Map<String, Code> smsCodes = new LinkedHashMap<>();        // normalized phone -> last code
    final Map<String, Code> emailCodes = new LinkedHashMap<>();      // lower-case e-mail -> last code
    final List<Loan> loans = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Vouch> vouches = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, DriveFile> files = new LinkedHashMap<>();

    // ---- ids, secrets, codes ----

    String newUserId() {
        return String.valueOf(++nextUser);
    }

    String newLoanId() {
        return String.valueOf(++nextLoan);
    }

    String newNoticeId() {
        return String.valueOf(++nextNotice);
    }

    String newInvoiceId() {
        return String.valueOf(++nextInvoice);
    }

    String newReceiptNo() {
        return "RCP" + (++nextReceipt);
    }

    String newOrderId() {
        return "ORD" + (++nextOrder);
    }

    /** Random letters and digits, e.g. for tokens and Drive ids. */
    String randomText(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    /** A 6-digit code without a leading zero (the app sends the SMS code as an int). */
    String sixDigits() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String issueToken(User user) {
        String token = randomText(40);
        tokens.put(token, user.id);
        return token;
    }

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * Unlike a real SMS gateway, this stub texts nothing: the code only waits in smsCodes under
     * the normalized phone until consume uses it up or lastSmsCode reads it, and a newer code for
     * the same phone replaces it.
     */
    void sendSms(String phone, String purpose) {
        smsCodes.put(normPhone(phone), new Code(sixDigits(), purpose, null, Instant.now().plus(CODE_LIFETIME)));
    }

    /** Stores an e-mail code; the link is what the mail would carry (served by api/email/verify). */
    void sendEmail(String email, String purpose, String base) {
        String code = sixDigits();
        String link = base + "api/email/verify?email=" + java.net.URLEncoder.encode(email, StandardCharsets.UTF_8) + "&code=" + code;
        emailCodes.put(email.toLowerCase(), new Code(code, purpose, link, Instant.now().plus(CODE_LIFETIME)));
    }

    /** True when the code matches the last one sent for that purpose and has not expired; it is then used up. */
    static boolean consume(Map<String, Code> codes, String key, String purpose, String given) {
        Code code = codes.get(key);
        if (code == null || !code.purpose().equals(purpose) || Instant.now().isAfter(code.expires())
                || given == null || !digitsEqual(code.value(), given.trim())) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static boolean digitsEqual(String expected, String given) {
        try {
            return Long.parseLong(expected) == Long.parseLong(given);
        } catch (NumberFormatException e) {
            return expected.equals(given);
        }
    }

    // ---- users ----

    /** Phone key: digits only, local 0XXXXXXXXXX and bare 10-digit numbers become 234XXXXXXXXXX. */
    static String normPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("0")) {
            return "234" + digits.substring(1);
        }
        if (digits.length() == 10 && !digits.startsWith("0")) {
            return "234" + digits;
        }
        return digits;
    }

    static boolean validPhone(String phone) {
        String digits = normPhone(phone);
        return phone.matches("[+0-9 ()-]+") && digits.length() >= 10 && digits.length() <= 15;
    }

    static boolean validEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        String key = normPhone(phone);
        for (User user : users.values()) {
            if (normPhone(user.phone).equals(key)) {
                return user;
            }
        }
        return null;
    }

    /** A user named by id, username, e-mail or phone. */
    User userByKey(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        User user = users.get(key);
        if (user != null) {
            return user;
        }
        for (User candidate : users.values()) {
            if (candidate.username.equalsIgnoreCase(key) || candidate.email.equalsIgnoreCase(key)) {
                return candidate;
            }
        }
        return key.matches("[+0-9 ()-]{7,}") ? userByPhone(key) : null;
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User user, String password) {
        user.salt = randomText(16);
        user.passwordHash = hash(user.salt, password);
    }

    static boolean passwordMatches(User user, String password) {
        return password != null && hash(user.salt, password).equals(user.passwordHash);
    }

    /**
     * A PIN as a number 0..9999: text must be 1 to 4 digits, numbers must be whole. The app sends
     * some PINs as ints, so "0123" and 123 are the same PIN. Null when invalid.
     */
    static Integer pinValue(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return null;
        }
        String text = value.getAsString().trim();
        if (!text.matches("\\d{1,4}")) {
            return null;
        }
        return Integer.parseInt(text);
    }

    // ---- loans and vouching ----

    /** The user's pending or approved loan, or null. */
    Loan openLoan(String userId) {
        for (Loan loan : loans) {
            if (loan.userId.equals(userId) && (loan.status.equals("pending") || loan.status.equals("approved"))) {
                return loan;
            }
        }
        return null;
    }

    Loan loan(String id) {
        for (Loan loan : loans) {
            if (loan.id.equals(id)) {
                return loan;
            }
        }
        return null;
    }

    /** True while the user stands as voucher for an approved, unpaid loan. */
    boolean isVouching(String userId) {
        for (Vouch vouch : vouches) {
            Loan loan = loan(vouch.loanId);
            if (vouch.voucherId.equals(userId) && vouch.status.equals("vouched") && loan != null && loan.status.equals("approved")) {
                return true;
            }
        }
        return false;
    }

    /** "loaned" (approved loan), "pending" (loan awaiting a voucher), "vouched" (vouching) or "none". */
    String loanStatus(User user) {
        Loan open = openLoan(user.id);
        if (open != null) {
            return open.status.equals("approved") ? "loaned" : "pending";
        }
        return isVouching(user.id) ? "vouched" : "none";
    }

    Notice notify(String userId, String type, String actionId, String notifierId, String message) {
        Notice notice = new Notice();
        notice.id = newNoticeId();
        notice.userId = userId;
        notice.type = type;
        notice.actionId = actionId;
        notice.notifier = notifierId;
        notice.message = message;
        notices.add(notice);
        return notice;
    }

    // ---- JSON shapes ----

    /** The UserDetails shape (ResponseRegister.UserDetails). */
    JsonObject userJson(User user) {
        return obj("id", user.id, "first_name", user.firstName, "last_name", user.lastName,
                "email", user.email, "phone", user.phone, "status", user.status, "username", user.username,
                "date_of_birth", user.dateOfBirth, "gender", user.gender, "address", user.address,
                "user_government_id", user.governmentId, "user_government_id_url", driveLink(user.governmentId),
                "selfie_id", user.selfieId, "selfie_url", driveLink(user.selfieId),
                "wallet", obj("amount", money(user.wallet)),
                "bank_details", user.bankDetails, "payout_account", user.payoutAccount,
                "loan_status", loanStatus(user), "work_details", user.work, "card", user.card,
                "user_identification", user.identification,
                "created_at", ISO.format(user.createdAt));
    }

    /** The download link form the app itself builds for Drive files (served by this server at /uc). */
    static String driveLink(String fileId) {
        return fileId == null ? null : "https://drive.google.com/uc?export=download&id=" + fileId;
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
