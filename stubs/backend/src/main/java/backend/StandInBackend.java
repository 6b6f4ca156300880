// Stand-in for the lending API that the app calls; runs on this machine for tests and tries.
package backend;

import backend.Call.ApiError;
import backend.Call.Reply;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 with in-memory state. It serves the lending API, the product
 * scraper, the shop checkout and Google Drive upload paths, so every host the app names can be
 * pointed here (the path is kept). Test hooks stand in for the SMS and e-mail inboxes.
 */
public final class StandInBackend {

    private final Store store = new Store();
    private final Map<String, Call.Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Loans loans;

    private StandInBackend(int port) throws IOException {
        loans = new Loans(store);
        new Accounts(store, loans).register(routes);
        loans.register(routes);
        new Payouts(store, loans).register(routes);
        new ShopAndDrive(store, loans).register(routes);
        routes.put("GET stub/sms", c -> Reply.plain(200, Call.obj("code", lastSmsCode(c.query.get("phone")))));
        routes.put("GET stub/email", c -> {
            Store.Code code = code(store.emailCodes, c.query.get("email") == null ? "" : c.query.get("email").toLowerCase());
            return Reply.plain(200, Call.obj("code", code == null ? null : code.value(), "link", code == null ? null : code.link()));
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on 127.0.0.1 with a free port. */
    public static StandInBackend start() {
        return start(0);
    }

    public static StandInBackend start(int port) {
        try {
            return new StandInBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL with a trailing slash, e.g. {@code http://127.0.0.1:54321/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code texted to this phone (any common spelling of the number), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Code code = code(store.smsCodes, Store.normPhone(phone));
            return code == null ? null : code.value();
        }
    }

    /** The last code e-mailed to this address, or null. */
    public String lastEmailCode(String email) {
        Store.Code code = lastEmail(email);
        return code == null ? null : code.value();
    }

    /** The link in the last mail to this address (the verification link), or null. */
    public String lastEmailLink(String email) {
        Store.Code code = lastEmail(email);
        return code == null ? null : code.link();
    }

    private Store.Code lastEmail(String email) {
        synchronized (store) {
            return code(store.emailCodes, email == null ? "" : email.trim().toLowerCase());
        }
    }

    /** Sets a user's credit limit and cash (withdrawal) limit; new users get 50000 and 20000. */
    public void setMaxLoan(String userId, double maxBorrow, int maxWithdraw) {
        synchronized (store) {
            Store.User user = store.users.get(userId);
            if (user == null) {
                throw new IllegalArgumentException("No user " + userId);
            }
            user.creditLimit = maxBorrow;
            user.withdrawLimit = maxWithdraw;
        }
    }

    /** Gives a user an approved cash loan, as when a palli has vouched: the principal goes into the wallet. */
    public void approvedLoan(String userId, double amount, int days) {
        synchronized (store) {
            loans.grant(store.users.get(userId), amount, days);
        }
    }

    private static Store.Code code(Map<String, Store.Code> codes, String key) {
        return key == null ? null : codes.get(key);
    }

    /** Completes a user's onboarding as sign-up and the KYC checks would: PIN, selfie, ID, verified work e-mail, bank, card. */
    public void onboard(String userId, int pin) {
        synchronized (store) {
            Store.User user = store.users.get(userId);
            user.pin = pin;
            user.selfieId = "selfie-" + userId;
            user.governmentId = "id-" + userId;
            user.work = Call.obj("email", "work-" + userId + "@firm.example", "work_address", "1 Marina", "job_title", "Clerk",
                    "organization", "Firm Ltd", "status", "verified");
            user.bankDetails = Call.obj("bank_name", "Access Bank", "account_name", user.fullName(), "account_number", "0123456789",
                    "bank_code", "044", "status", "verified");
            user.card = Call.obj("first_6digits", "539983", "last_4digits", "1234", "expiry_date", "12/29");
        }
    }

    /** The receipt numbers of the invoices merchants have issued to a user (as printed on them). */
    public java.util.List<String> receiptNumbers(String userId) {
        synchronized (store) {
            java.util.List<String> numbers = new java.util.ArrayList<>();
            for (Store.Invoice invoice : store.invoices) {
                if (invoice.userId.equals(userId)) {
                    numbers.add(invoice.receiptNo);
                }
            }
            return numbers;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8)
                    .replaceAll("^/+", "").replaceAll("/+$", "");
            String method = exchange.getRequestMethod().toUpperCase();
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body, store);
            int status;
            String type = "application/json; charset=utf-8";
            byte[] answer;
            try {
                Call.Handler handler = route(method, path);
                Reply reply;
                synchronized (store) {
                    reply = handler.handle(call);
                }
                status = reply.status;
                type = reply.contentType == null ? type : reply.contentType;
                answer = reply.bodyBytes();
            } catch (ApiError error) {
                status = error.status;
                answer = error.bodyBytes();
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = ApiError.of(500, "Server error: " + e).bodyBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }

    /** Exact "METHOD path", else the same with the last segment as {id}; 404 / 405 otherwise. */
    private Call.Handler route(String method, String path) {
        Call.Handler handler = routes.get(method + " " + path);
        int slash = path.lastIndexOf('/');
        if (handler == null && slash > 0) {
            handler = routes.get(method + " " + path.substring(0, slash) + "/{id}");
        }
        if (handler != null) {
            return handler;
        }
        for (String key : routes.keySet()) {
            String routePath = key.substring(key.indexOf(' ') + 1);
            if (routePath.equals(path) || (slash > 0 && routePath.equals(path.substring(0, slash) + "/{id}"))) {
                throw ApiError.of(405, "The " + method + " method is not supported for this route.");
            }
        }
        throw ApiError.of(404, "Not found: /" + path);
    }
}
