// Stand-in for the lending API that the app calls; runs on this machine for tests and tries.
package backend;

import backend.Call.ApiError;
import backend.Call.Reply;
import backend.Store.Invoice;
import backend.Store.Loan;
import backend.Store.Notice;
import backend.Store.User;
import backend.Store.Vouch;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static backend.Call.money;
import static backend.Call.moneyText;
import static backend.Call.naira;
import static backend.Call.obj;

/**
 * Loans, merchant invoices (tickets), vouching by pallies and notifications.
 *
 * <p>Pricing: interest is 5% of the principal per started week and VAT is 7.5% of the interest.
 * The weekly rate shown by get-interest is amount * 0.05 * 1.075. A loan of N weeks owes
 * principal + principal * 0.05 * N * 1.075; extending adds the same per extra week.
 *
 * <p>Life of a loan: apply/now creates it "pending"; the borrower adds pallies, each gets a
 * "borrower" notification; the first palli who vouches approves it ("approved"): a cash loan is
 * paid into the wallet, an invoice loan pays the merchant. Payments lower current_amount; at zero
 * the loan is "paid-off". A pending loan can be "cancelled".
 */
final class Loans {

    static final double WEEKLY_INTEREST = 0.05;
    static final double VAT = 0.075;
    static final int PAGE_SIZE = 10;
    static final int MAX_DAYS = 62;

    private static final String[][] MERCHANTS = {
            {"Lekki Gadget Hub", "08031234501", "sales@lekkigadgets.example", "12 Admiralty Way", "Lekki", "Lagos"},
            {"Wuse Home Appliances", "08031234502", "orders@wusehome.example", "4 Aminu Kano Crescent", "Wuse II", "FCT"},
            {"Ring Road Motors", "08031234503", "parts@ringroadmotors.example", "88 Ring Road", "Ibadan", "Oyo"},
            {"Garden City Furniture", "08031234504", "hello@gardencityfurniture.example", "21 Aba Road", "Port Harcourt", "Rivers"},
    };
    private static final String[][] GOODS = {
            {"Tecno", "Spark 10 (128GB)", "2023", "38500"},
            {"Oraimo", "FreePods 4 earbuds", "2023", "18500"},
            {"Binatone", "18-inch standing fan", "2023", "27000"},
            {"Toyota", "Corolla brake pads (set)", "2019", "35000"},
            {"Nasco", "1.7L electric kettle", "2022", "9500"},
            {"Hisense", "32-inch LED TV", "2022", "42000"},
            {"Vitafoam", "Orthopaedic pillow (pair)", "2023", "14000"},
    };

    private final Store store;

    Loans(Store store) {
        this.store = store;
    }

    void register(Map<String, Call.Handler> routes) {
        routes.put("GET api/loan/check-max-loan", this::maxLoan);
        routes.put("POST api/loan/get-interest", this::interest);
        routes.put("POST api/loan/interest/calculator", this::calculator);
        routes.put("POST api/loan/apply/now", this::apply);
        routes.put("GET api/loan/check/existing", this::existing);
        routes.put("POST api/loan/cancel", this::cancel);
        routes.put("POST api/loan/extend", this::extend);
        routes.put("GET api/loan/current-amount", this::currentAmount);
        routes.put("POST api/loan/history", this::history);
        routes.put("POST api/loan/repayment-history", this::repaymentHistory);
        routes.put("POST api/repayment/bit-payback", this::payBack);
        routes.put("POST api/loan/open-ticket", this::tickets);
        routes.put("POST api/loan/view-ticket", this::viewTicket);
        routes.put("POST api/loan/confirm-ticket", this::confirmTicket);
        routes.put("POST api/loan/search/pallies", this::searchPallies);
        routes.put("POST api/loan/add/pallies", this::addPally);
        routes.put("POST api/loan/vouch-request-history", this::vouchRequests);
        routes.put("POST api/vouching/voucher/fetch_user", this::fetchBorrower);
        routes.put("POST api/vouching/voucher/vouch_now", this::vouchNow);
        routes.put("POST api/vouching/decline-vouch-request", this::decline);
        routes.put("POST api/vouching/history", this::vouchHistory);
        routes.put("GET api/new/notifications", this::notifications);
        routes.put("POST api/read/notifications", this::readNotification);
        routes.put("GET pay/{id}", this::payLinkInfo);
        routes.put("POST pay/{id}", this::payByLink);
    }

    // ---- limits and pricing ----

    static double weeklyRate(double amount) {
        return Store.round2(amount * WEEKLY_INTEREST * (1 + VAT));
    }

    static int weeks(Instant from, Instant to) {
        long hours = Math.max(1, Duration.between(from, to).toHours());
        return (int) Math.max(1, (hours + 24 * 7 - 1) / (24 * 7));
    }

    /**
     * {max_amount_to_borrow, max_withdraw_amount}: the credit left, and the wallet's money that can be
     * withdrawn, in whole naira; only users with a verified e-mail have a limit.
     */
    private Reply maxLoan(Call c) {
        User user = c.user();
        if (!user.status.equals("active")) {
            throw ApiError.of(400, "We are processing your credit power.");
        }
        double available = available(user);
        return Reply.ok("Max loan", obj("max_amount_to_borrow", money(available),
                "max_withdraw_amount", (int) user.wallet));
    }

    /** The credit limit less an open loan's principal; nothing while vouching for someone. */
    double available(User user) {
        if (store.isVouching(user.id)) {
            return 0;
        }
        Loan open = store.openLoan(user.id);
        return Math.max(0, user.creditLimit - (open == null ? 0 : open.principal));
    }

    private Reply interest(Call c) {
        c.user();
        double amount = c.amount("amount");
        return Reply.ok("Interest", obj("loan_amount", moneyText(amount), "interest", moneyText(weeklyRate(amount))));
    }

    /** A week-by-week table for up to 8 weeks (the longest loan). */
    private Reply calculator(Call c) {
        c.user();
        double amount = c.amount("amount");
        JsonArray rows = new JsonArray();
        for (int week = 1; week <= 8; week++) {
            double interest = amount * WEEKLY_INTEREST * week;
            rows.add(obj("week", week, "interest", money(interest), "vat", money(interest * VAT),
                    "total_due", money(amount + interest * (1 + VAT))));
        }
        return Reply.ok("Interest calculated", obj("msg", rows));
    }

    // ---- applying and the current loan ----

    /**
     * Creates a pending loan. The server prices it (the app sends interest 0 and vat "0"). An
     * order_id that is one of the user's invoices finances that invoice; anything else (the app's
     * cash-withdrawal reference) is a cash loan, capped by the cash limit. 402 when refused.
     */
    private Reply apply(Call c) {
        User user = c.user();
        double amount = c.amount("loan_amount");
        Instant due = c.str("due_date") == null || c.str("due_date").isEmpty()
                ? Instant.now().plus(Duration.ofDays(parseDays(c))) : parseDate(c, "due_date");
        checkDue(due, Instant.now(), "due_date");
        if (!user.status.equals("active")) {
            throw ApiError.of(402, "Verify your email before you apply for a loan.");
        }
        if (store.openLoan(user.id) != null) {
            throw ApiError.of(402, "You already have a loan in progress.");
        }
        if (store.isVouching(user.id)) {
            throw ApiError.of(402, "You cannot borrow while you are vouching for someone.");
        }
        if (amount > available(user)) {
            throw ApiError.of(402, "The amount is more than your credit limit of " + naira(available(user)) + ".");
        }
        Invoice invoice = invoice(user, c.str("order_id"));
        if (invoice != null && invoice.loanId != null) {
            throw ApiError.of(402, "This invoice has already been financed.");
        }
        if (invoice != null && amount > invoice.total()) {
            throw ApiError.of(402, "The amount is more than the invoice total of " + naira(invoice.total()) + ".");
        }
        if (invoice == null && amount > user.withdrawLimit) {
            throw ApiError.of(402, "The amount is more than your cash limit of " + naira(user.withdrawLimit) + ".");
        }
        Loan loan = new Loan();
        loan.id = store.newLoanId();
        loan.userId = user.id;
        loan.principal = amount;
        loan.description = c.str("description") == null ? "" : c.str("description");
        loan.orderId = c.str("order_id");
        loan.kind = invoice == null ? "cash" : "invoice";
        loan.invoiceId = invoice == null ? null : invoice.id;
        loan.dueDate = due;
        loan.initialDays = (int) Math.max(1, Duration.between(loan.createdAt, due).toDays());
        price(loan, loan.createdAt);
        store.loans.add(loan);
        if (invoice != null) {
            invoice.loanId = loan.id;
        }
        return Reply.ok("Your loan request was received. Add pallies to vouch for you.", true);
    }

    private static long parseDays(Call c) {
        try {
            return Long.parseLong(c.need("days"));
        } catch (NumberFormatException e) {
            throw ApiError.field("days", "The days must be a number.");
        }
    }

    /** Sets interest, VAT and what is owed for the weeks from start to the due date. */
    private static void price(Loan loan, Instant start) {
        int weeks = weeks(start, loan.dueDate);
        loan.interest = Store.round2(loan.principal * WEEKLY_INTEREST * weeks);
        loan.vat = Store.round2(loan.interest * VAT);
        loan.currentAmount = Store.round2(loan.principal + loan.interest + loan.vat);
    }

    private static void checkDue(Instant due, Instant from, String field) {
        if (!due.isAfter(Instant.now())) {
            throw ApiError.field(field, "The due date must be a date after today.");
        }
        if (due.isAfter(from.plus(Duration.ofDays(MAX_DAYS)))) {
            throw ApiError.field(field, "The due date must be within " + MAX_DAYS + " days.");
        }
    }

    /** Accepts the date forms the app may send; the time is the end of that day (UTC) unless given. */
    static Instant parseDate(Call c, String field) {
        String text = c.need(field);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss[.SSS]['Z']"}) {
            try {
                return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException ignored) {
                // next form
            }
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "d MMM yyyy", "d MMMM yyyy", "MMM d, yyyy", "MMMM d, yyyy"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).atTime(23, 59, 59).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException ignored) {
                // next form
            }
        }
        throw ApiError.field(field, "The " + field.replace('_', ' ') + " is not a valid date.");
    }

    private Reply existing(Call c) {
        User user = c.user();
        Loan loan = store.openLoan(user.id);
        if (loan == null) {
            throw ApiError.of(402, "You have no current loan.");
        }
        return Reply.ok("Current loan", obj("loan_details", loanJson(loan, c.base())));
    }

    /** The CurrentLoanResponse.LoanDetails shape; url is the loan's payment link. */
    JsonObject loanJson(Loan loan, String base) {
        Instant start = loan.approvedAt == null ? loan.createdAt : loan.approvedAt;
        return obj("id", loan.id, "user_id", loan.userId, "amount", money(loan.principal),
                "initial_amount", money(loan.principal), "current_amount", money(loan.currentAmount),
                "interest", money(loan.interest), "vat", moneyText(loan.vat),
                "initial_duration_in_days", String.valueOf(loan.initialDays),
                "current_duration_in_days", String.valueOf(Math.max(1, Duration.between(start, loan.dueDate).toDays())),
                "description", loan.description, "order_id", loan.orderId, "status", loan.status,
                "request_date", Store.SQL.format(loan.createdAt), "created_at", Store.ISO.format(loan.createdAt),
                "approval_date", loan.approvedAt == null ? null : Store.SQL.format(loan.approvedAt),
                "repayment_date", loan.repaidAt == null ? null : Store.SQL.format(loan.repaidAt),
                "due_date", Store.SQL.format(loan.dueDate), "url", base + "pay/" + loan.id);
    }

    /** The caller's own loan named in loan_id; 400 if it is not theirs. */
    private Loan ownLoan(Call c, User user) {
        Loan loan = store.loan(c.need("loan_id"));
        if (loan == null || !loan.userId.equals(user.id)) {
            throw ApiError.of(400, "Loan not found.");
        }
        return loan;
    }

    private Reply cancel(Call c) {
        User user = c.user();
        c.requireOwner(user);
        Loan loan = ownLoan(c, user);
        if (!loan.status.equals("pending")) {
            throw ApiError.of(400, "Only a pending loan can be cancelled.");
        }
        close(loan, "cancelled");
        return Reply.ok("Loan cancelled", true);
    }

    /** Ends a loan: frees its invoice (if never paid out) and releases its pallies. */
    private void close(Loan loan, String status) {
        loan.status = status;
        for (Vouch vouch : store.vouches) {
            if (vouch.loanId.equals(loan.id) && vouch.status.equals("pending")) {
                vouch.status = "cancelled";
                readNotice(vouch.noticeId);
            }
        }
        if (status.equals("cancelled")) {
            for (Invoice invoice : store.invoices) {
                if (loan.id.equals(invoice.loanId)) {
                    invoice.loanId = null;
                }
            }
        }
    }

    private Reply extend(Call c) {
        User user = c.user();
        Loan loan = ownLoan(c, user);
        if (!loan.status.equals("approved")) {
            throw ApiError.of(400, "Only an approved loan can be extended.");
        }
        Instant due = parseDate(c, "due_date");
        if (!due.isAfter(loan.dueDate)) {
            throw ApiError.field("due_date", "The new due date must be after " + Store.SQL.format(loan.dueDate) + ".");
        }
        checkDue(due, loan.dueDate, "due_date");
        int extra = weeks(loan.dueDate, due);
        double interest = Store.round2(loan.principal * WEEKLY_INTEREST * extra);
        loan.interest = Store.round2(loan.interest + interest);
        loan.vat = Store.round2(loan.vat + interest * VAT);
        loan.currentAmount = Store.round2(loan.currentAmount + interest * (1 + VAT));
        loan.dueDate = due;
        return Reply.ok("Loan extended to " + Store.SQL.format(due), true);
    }

    private Reply currentAmount(Call c) {
        Loan loan = store.openLoan(c.user().id);
        double owed = loan != null && loan.status.equals("approved") ? loan.currentAmount : 0;
        return Reply.ok("Current amount", obj("current_amount", money(owed)));
    }

    /** A cash loan of the given days, approved at once (the test hook of a palli's vouch). */
    void grant(User user, double amount, int days) {
        Loan loan = new Loan();
        loan.id = store.newLoanId();
        loan.userId = user.id;
        loan.principal = amount;
        loan.description = "Cash";
        loan.orderId = "CASH-" + loan.id;
        loan.kind = "cash";
        loan.dueDate = loan.createdAt.plus(Duration.ofDays(days));
        loan.initialDays = days;
        store.loans.add(loan);
        approve(loan);
    }

    /** Approval by the first voucher: prices the loan from today and pays it out. */
    private void approve(Loan loan) {
        loan.status = "approved";
        loan.approvedAt = Instant.now();
        if (!loan.dueDate.isAfter(loan.approvedAt)) {
            loan.dueDate = loan.approvedAt.plus(Duration.ofDays(7));
        }
        price(loan, loan.approvedAt);
        User borrower = store.users.get(loan.userId);
        if (loan.kind.equals("cash")) {
            borrower.wallet = Store.round2(borrower.wallet + loan.principal);
            store.notify(borrower.id, "wallet", loan.id, borrower.id, naira(loan.principal) + " has been paid into your wallet.");
        }
        store.notify(borrower.id, "loan", loan.id, borrower.id, "Your loan of " + naira(loan.principal)
                + " was approved. Repay " + naira(loan.currentAmount) + " by " + Store.SQL.format(loan.dueDate) + ".");
    }

    /** Records a payment; at zero owed the loan is paid off and its pallies are released. */
    void pay(Loan loan, double amount, String ref, String payerName, String email, String phone) {
        if (!loan.status.equals("approved")) {
            throw ApiError.of(400, "This loan is not awaiting repayment.");
        }
        if (amount > loan.currentAmount) {
            throw ApiError.of(400, "The amount is more than the " + naira(loan.currentAmount) + " owed.");
        }
        loan.currentAmount = Store.round2(loan.currentAmount - amount);
        store.payments.add(new Store.Payment(loan.id, ref, amount, payerName, email, phone, Instant.now()));
        if (loan.currentAmount <= 0) {
            loan.currentAmount = 0;
            loan.repaidAt = Instant.now();
            close(loan, "paid-off");
            for (Vouch vouch : store.vouches) {
                if (vouch.loanId.equals(loan.id) && vouch.status.equals("vouched")) {
                    store.notify(vouch.voucherId, "loan", loan.id, loan.userId, "The loan you vouched for has been repaid.");
                }
            }
        }
    }

    private Reply payBack(Call c) {
        User user = c.user();
        c.requireOwner(user);
        Loan loan = ownLoan(c, user);
        double amount = c.amount("amount_paying");
        pay(loan, amount, "CARD-" + store.randomText(10).toUpperCase(), user.fullName(), user.email, user.phone);
        return Reply.ok("Payment of " + naira(amount) + " received", true);
    }

    /** The shared payment link of a loan (CurrentLoanResponse url): what is owed. */
    private Reply payLinkInfo(Call c) {
        Loan loan = linkedLoan(c);
        User borrower = store.users.get(loan.userId);
        return Reply.ok("Pay for " + borrower.fullName(), obj("loan_id", loan.id, "borrower", borrower.fullName(),
                "amount_due", money(loan.currentAmount), "due_date", Store.SQL.format(loan.dueDate), "status", loan.status));
    }

    /** Anyone with the link may pay toward the loan: {amount, full_name?, email?, phone?}. */
    private Reply payByLink(Call c) {
        Loan loan = linkedLoan(c);
        double amount = c.amount("amount");
        String name = c.str("full_name");
        pay(loan, amount, "LINK-" + store.randomText(10).toUpperCase(), name == null || name.isEmpty() ? "Anonymous" : name,
                c.str("email"), c.str("phone"));
        return Reply.ok("Payment of " + naira(amount) + " received", true);
    }

    private Loan linkedLoan(Call c) {
        Loan loan = store.loan(c.lastSegment());
        if (loan == null) {
            throw ApiError.of(404, "Payment link not found.");
        }
        return loan;
    }

    private Reply history(Call c) {
        User user = c.user();
        c.requireOwner(user);
        List<JsonElement> rows = new ArrayList<>();
        for (Loan loan : store.loans) {
            if (loan.userId.equals(user.id)) {
                rows.add(0, loanJson(loan, c.base()));
            }
        }
        return Reply.ok("Loan history", obj("msg", page(c, rows)));
    }

    private Reply repaymentHistory(Call c) {
        User user = c.user();
        Loan loan = ownLoan(c, user);
        List<JsonElement> rows = new ArrayList<>();
        for (Store.Payment payment : store.payments) {
            if (payment.loanId().equals(loan.id)) {
                rows.add(0, obj("ref", payment.ref(), "amount", moneyText(payment.amount()), "status", "successful",
                        "full_name", payment.payerName(), "email", payment.email(), "phone", payment.phone(),
                        "created_at", Store.ISO.format(payment.at())));
            }
        }
        return Reply.ok("Repayment history", obj("msg", page(c, rows)));
    }

    /** A Laravel-style page: {current_page, total, per_page, next_page_url, data}. */
    static JsonObject page(Call c, List<JsonElement> rows) {
        int page = c.page();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        boolean more = page * PAGE_SIZE < rows.size();
        // This page has five fields. Laravel's length-aware paginator also gives first_page_url,
        // last_page, last_page_url, from, to, prev_page_url, path and links.
        return obj("current_page", page, "total", rows.size(), "per_page", PAGE_SIZE,
                "next_page_url", more ? c.base() + c.path + "?page=" + (page + 1) : null, "data", data);
    }

    // ---- invoices (tickets) ----

    /** Three merchant invoices for a new user, chosen from the user id. */
    void seedInvoices(User user) {
        Random random = new Random(user.id.hashCode() * 31L + user.email.hashCode());
        for (int i = 0; i < 3; i++) {
            String[] merchant = MERCHANTS[random.nextInt(MERCHANTS.length)];
            String[] goods = GOODS[random.nextInt(GOODS.length)];
            Invoice invoice = newInvoice(user, merchant);
            invoice.brandName = goods[0];
            invoice.model = goods[1];
            invoice.modelYear = goods[2];
            invoice.itemNo = "ITM-" + (1000 + random.nextInt(9000));
            invoice.items.add(new String[]{goods[0] + " " + goods[1], "1", goods[3]});
            invoice.items.add(new String[]{"Delivery", "1", String.valueOf(1500 + 500 * random.nextInt(4))});
        }
    }

    Invoice newInvoice(User user, String[] merchant) {
        Invoice invoice = new Invoice();
        invoice.id = store.newInvoiceId();
        invoice.userId = user.id;
        invoice.receiptNo = store.newReceiptNo();
        invoice.companyName = merchant[0];
        invoice.companyPhone = merchant[1];
        invoice.companyEmail = merchant[2];
        invoice.companyAddress = merchant[3];
        invoice.city = merchant[4];
        invoice.state = merchant[5];
        store.invoices.add(invoice);
        return invoice;
    }

    /** The user's invoice by receipt number or id, or null. */
    private Invoice invoice(User user, String key) {
        for (Invoice invoice : store.invoices) {
            if (invoice.userId.equals(user.id) && (invoice.receiptNo.equalsIgnoreCase(String.valueOf(key)) || invoice.id.equals(key))) {
                return invoice;
            }
        }
        return null;
    }

    /** The invoice shape (InvoiceResponse; ResponsePullInvoice.Invoice is a subset). */
    private JsonObject invoiceJson(Invoice invoice) {
        User owner = store.users.get(invoice.userId);
        JsonArray items = new JsonArray();
        for (String[] item : invoice.items) {
            items.add(obj("description", item[0], "quantity", item[1], "unit_price", item[2]));
        }
        return obj("id", invoice.id, "receipt_no", invoice.receiptNo, "total", moneyText(invoice.total()),
                "description", items, "edit", invoice.loanId == null && !invoice.confirmed ? "yes" : "no",
                "loan_id", invoice.loanId, "created_at", Store.ISO.format(invoice.createdAt),
                "brand_name", invoice.brandName, "model", invoice.model, "model_year", invoice.modelYear, "item_no", invoice.itemNo,
                "document", obj("owner", invoice.companyName, "document", "invoice-" + invoice.receiptNo + ".pdf"),
                "borrower", obj("first_name", owner.firstName, "last_name", owner.lastName, "email", owner.email,
                        "phone", owner.phone, "username", owner.username),
                "company", obj("company_name", invoice.companyName, "phone", invoice.companyPhone,
                        "company_email", invoice.companyEmail, "company_address", invoice.companyAddress,
                        "city", invoice.city, "state", invoice.state));
    }

    private Reply tickets(Call c) {
        User user = c.user();
        c.requireOwner(user);
        JsonArray tickets = new JsonArray();
        for (Invoice invoice : store.invoices) {
            if (invoice.userId.equals(user.id)) {
                tickets.add(invoiceJson(invoice));
            }
        }
        return Reply.ok("Tickets", obj("tickets", tickets));
    }

    private Reply viewTicket(Call c) {
        Invoice invoice = invoice(c.user(), c.need("receipt_no"));
        if (invoice == null) {
            throw ApiError.of(400, "The invoice no you entered is invalid");
        }
        return Reply.ok("Ticket", invoiceJson(invoice));
    }

    private Reply confirmTicket(Call c) {
        Invoice invoice = invoice(c.user(), c.need("invoice_id"));
        if (invoice == null) {
            throw ApiError.of(400, "The invoice no you entered is invalid");
        }
        invoice.confirmed = true;
        return Reply.ok("Ticket confirmed", true);
    }

    // ---- vouching ----

    private Reply searchPallies(Call c) {
        User user = c.user();
        String key = c.need("search_key").toLowerCase();
        if (key.length() < 3) {
            throw ApiError.field("search_key", "The search key must be at least 3 characters.");
        }
        String phoneKey = Store.normPhone(key);
        JsonArray found = new JsonArray();
        for (User other : store.users.values()) {
            boolean match = other.username.toLowerCase().contains(key) || other.email.contains(key)
                    || (phoneKey.length() >= 7 && Store.normPhone(other.phone).contains(phoneKey));
            if (match && other != user && found.size() < 20) {
                found.add(obj("pallies_id", other.id, "pallies_email", other.email, "pallies_first_name", other.firstName,
                        "pallies_last_name", other.lastName, "pallies_loan_status", store.loanStatus(other),
                        "pallies_username", other.username, "pallies_selfie", Store.driveLink(other.selfieId)));
            }
        }
        if (found.isEmpty()) {
            throw ApiError.of(404, "No palli matches " + key + ".");
        }
        return Reply.ok("Pallies", obj("pallys_details", obj("data", found)));
    }

    /** Asks a palli to vouch for the caller's pending loan; the palli gets a "borrower" notification. */
    private Reply addPally(Call c) {
        User user = c.user();
        User pally = store.users.get(c.need("pallies_id"));
        if (pally == null || !pally.username.equalsIgnoreCase(c.need("pallies_username"))) {
            throw ApiError.field("pallies_id", "The selected palli is invalid.");
        }
        Loan loan = store.openLoan(user.id);
        if (loan == null || !loan.status.equals("pending")) {
            throw ApiError.of(400, "You have no pending loan to add a palli to.");
        }
        if (pally == user) {
            throw ApiError.of(400, "You cannot vouch for yourself.");
        }
        if (!store.loanStatus(pally).equals("none")) {
            throw ApiError.of(400, pally.firstName + " cannot vouch now: they have a loan or are vouching for someone.");
        }
        for (Vouch vouch : store.vouches) {
            if (vouch.loanId.equals(loan.id) && vouch.voucherId.equals(pally.id)) {
                throw ApiError.of(400, pally.firstName + " has already been asked to vouch for this loan.");
            }
        }
        Vouch vouch = new Vouch();
        vouch.loanId = loan.id;
        vouch.voucherId = pally.id;
        vouch.noticeId = store.notify(pally.id, "borrower", loan.id, user.id,
                user.fullName() + " asked you to vouch for a loan of " + naira(loan.principal) + ".").id;
        store.vouches.add(vouch);
        // The app reads this answer as an object (its AddSolbenexResponse).
        String message = pally.firstName + " has been asked to vouch for you.";
        return Reply.ok(message, obj("msg", message));
    }

    /** The pallies asked on one of the caller's loans (ElvoLioResponse: msg {data, links}). */
    private Reply vouchRequests(Call c) {
        Loan loan = ownLoan(c, c.user());
        List<JsonElement> rows = new ArrayList<>();
        for (Vouch vouch : store.vouches) {
            if (vouch.loanId.equals(loan.id)) {
                User voucher = store.users.get(vouch.voucherId);
                rows.add(0, obj("loan_id", loan.id, "voucher_status", vouch.status,
                        "vouch_request_created", Store.ISO.format(vouch.createdAt),
                        "voucher_details", obj("first_name", voucher.firstName, "last_name", voucher.lastName,
                                "email", voucher.email, "phone", voucher.phone, "selfie_url", Store.driveLink(voucher.selfieId))));
            }
        }
        JsonObject page = page(c, rows);
        page.add("links", obj("next", page.get("next_page_url")));
        return Reply.ok("Vouch requests", obj("msg", page));
    }

    /** The borrower (by id, username, e-mail or phone) and their open loan the caller was asked about. */
    private Reply fetchBorrower(Call c) {
        User user = c.user();
        User borrower = store.userByKey(c.need("search_key"));
        Loan loan = borrower == null ? null : store.openLoan(borrower.id);
        if (loan == null || request(loan, user) == null) {
            throw ApiError.of(400, "No loan of this user is waiting for your vouch.");
        }
        long days = Math.max(1, Duration.between(loan.createdAt, loan.dueDate).toDays());
        return Reply.ok("Borrower", obj("user_details", obj("loan_id", loan.id, "amount", money(loan.principal),
                "description", loan.description, "duration_in_days", String.valueOf(days), "status", loan.status,
                "user", obj("first_name", borrower.firstName, "last_name", borrower.lastName,
                        "email", borrower.email, "phone", borrower.phone, "username", borrower.username))));
    }

    private Vouch request(Loan loan, User voucher) {
        for (Vouch vouch : store.vouches) {
            if (vouch.loanId.equals(loan.id) && vouch.voucherId.equals(voucher.id)) {
                return vouch;
            }
        }
        return null;
    }

    private Reply vouchNow(Call c) {
        User user = c.user();
        Loan loan = store.loan(c.need("loan_id"));
        Vouch vouch = loan == null ? null : request(loan, user);
        if (vouch == null || !vouch.status.equals("pending") || !loan.status.equals("pending")) {
            throw ApiError.of(400, "This vouch request is no longer open.");
        }
        User borrower = store.users.get(loan.userId);
        String email = c.str("borrower_email");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(borrower.email)) {
            throw ApiError.of(400, "The borrower details do not match this loan.");
        }
        if (!store.loanStatus(user).equals("none")) {
            throw ApiError.of(400, "You cannot vouch while you have a loan or are vouching for someone.");
        }
        vouch.status = "vouched";
        readNotice(vouch.noticeId);
        for (Vouch other : store.vouches) {
            if (other.loanId.equals(loan.id) && other.status.equals("pending")) {
                other.status = "cancelled";
                readNotice(other.noticeId);
            }
        }
        approve(loan);
        return Reply.ok("Vouch successful", obj("msg", "You have vouched for " + borrower.fullName() + "."));
    }

    /** loan_id may be the loan or the vouch-request notification (the app sends the latter). */
    private Reply decline(Call c) {
        User user = c.user();
        String key = c.need("loan_id");
        for (Vouch vouch : store.vouches) {
            if (vouch.voucherId.equals(user.id) && vouch.status.equals("pending") && (vouch.loanId.equals(key) || key.equals(vouch.noticeId))) {
                vouch.status = "declined";
                readNotice(vouch.noticeId);
                Loan loan = store.loan(vouch.loanId);
                store.notify(loan.userId, "loan", loan.id, user.id, user.fullName() + " declined to vouch for your loan.");
                return Reply.ok("Vouch request declined", true);
            }
        }
        throw ApiError.of(400, "No open vouch request found.");
    }

    private Reply vouchHistory(Call c) {
        User user = c.user();
        c.requireOwner(user);
        List<JsonElement> rows = new ArrayList<>();
        for (Vouch vouch : store.vouches) {
            if (vouch.voucherId.equals(user.id)) {
                Loan loan = store.loan(vouch.loanId);
                User borrower = store.users.get(loan.userId);
                rows.add(0, obj("loan_id", loan.id, "amount", money(loan.principal), "status", vouch.status,
                        "borrower_fullname", borrower.fullName(), "borrower_username", borrower.username,
                        "created_at", Store.ISO.format(vouch.createdAt)));
            }
        }
        return Reply.ok("Vouch history", obj("msg", page(c, rows)));
    }

    // ---- notifications ----

    /** The caller's unread notifications, newest first. */
    private Reply notifications(Call c) {
        User user = c.user();
        JsonArray list = new JsonArray();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Notice notice = store.notices.get(i);
            if (notice.userId.equals(user.id) && notice.status.equals("unread")) {
                list.add(obj("notification_id", notice.id, "user_id", notice.userId, "action_id", notice.actionId,
                        "message", notice.message, "notifier", notice.notifier, "type", notice.type,
                        "status", notice.status, "created_at", Store.ISO.format(notice.createdAt)));
            }
        }
        return Reply.ok("Notifications", obj("notifications", list));
    }

    private Reply readNotification(Call c) {
        User user = c.user();
        c.requireOwner(user);
        String id = c.need("notification_id");
        for (Notice notice : store.notices) {
            if (notice.id.equals(id) && notice.userId.equals(user.id)) {
                notice.status = "read";
                return Reply.ok("Notification read", true);
            }
        }
        throw ApiError.of(400, "Notification not found.");
    }

    private void readNotice(String id) {
        for (Notice notice : store.notices) {
            if (notice.id.equals(id)) {
                notice.status = "read";
            }
        }
    }
}
