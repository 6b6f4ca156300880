// Stand-in for the phone: the host side of the app here. It starts MainActivity under Robolectric
// against the stand-in backend and does what a user does on a phone (look, tap, type, go back,
// wait, let time pass), printing the screen as text. The start command and the tests use it.
package driver;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.miverix.cashpally.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.remote.ApiHost;
import backend.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

public final class AppDriver {
    public final StandInBackend backend;
    public final ActivityController<MainActivity> controller;
    public MainActivity activity;

    private AppDriver(StandInBackend backend) {
        this.backend = backend;
        System.setProperty(ApiHost.PROPERTY, backend.url());
        standin.keystore.AndroidKeyStoreStandIn.installIfMissing();
        fingerReader();
        deviceId();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitIdle();
    }

    /** Starts the stand-in backend on a free port of this machine and the app against it. */
    public static AppDriver start() {
        FreshPhone.wipe(org.robolectric.RuntimeEnvironment.getApplication());
        standin.keystore.AndroidKeyStoreStandIn.installIfMissing();
        freshKeystore();
        // Android starts the manifest's providers with the app; Robolectric only the ones it is asked for.
        Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class, "com.miverix.cashpally.mlkitinitprovider");
        return new AppDriver(StandInBackend.start());
    }

    /** The app again on the same device, against the same backend (a later start). */
    public AppDriver restart() {
        controller.pause().stop().destroy();
        return new AppDriver(backend);
    }

    /** The phone is turned: Android builds the activity again from its saved state. */
    public void rotate() {
        controller.recreate();
        activity = controller.get();
        waitIdle();
    }

    /** Ends the app and the backend; the next test's application initialises Firebase afresh. */
    public void stop() {
        controller.pause().stop().destroy();
        System.clearProperty(ApiHost.PROPERTY);
        backend.stop();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }

    /** The main graph's current destination, by its id's name. */
    public String destination() {
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(activity, com.miverix.cashpally.R.id.nav_frag);
        return activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    /** Runs queued work and waits for backend calls until the screen stays the same a while. */
    public void waitIdle() {
        String last = null;
        int stable = 0;
        for (int i = 0; i < 400 && stable < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = show();
            stable = now.equals(last) ? stable + 1 : 0;
            last = now;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the given minutes pass on the device's clock. */
    public void later(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        waitIdle();
    }

    /** The dialogs and sheets that are showing, the top one first. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof android.app.Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // A dialog left by an earlier app run (restart, another phone) is gone with its activity.
            if (dialog.isShowing() && owner == activity) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The visible screen as text: the top dialog or sheet first, then the activity. */
    public String show() {
        StringBuilder out = new StringBuilder();
        List<Dialog> dialogs = dialogs();
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            out.append(i < dialogs.size() ? "[dialog]\n" : "[screen]\n");
            describe(roots.get(i), 1, out);
        }
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            text = (t != null && t.length() > 0 ? "\"" + t + "\"" : "")
                    + (hint != null && hint.length() > 0 ? " hint=\"" + hint + "\"" : "");
        } else if (view instanceof TextInputLayout && ((TextInputLayout) view).getError() != null) {
            text = "error=\"" + ((TextInputLayout) view).getError() + "\"";
        }
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && !text.isEmpty()) {
                out.append(' ').append(text);
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                out.append(" (checked)");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first visible view, top window first, whose id name or text is the given one. */
    public View find(String target) {
        for (View root : roots()) {
            View found = find(root, target);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("nothing on screen is called " + target + "\n" + show());
    }

    private View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (target.equals(idName(view))
                || (view instanceof TextView && target.equalsIgnoreCase(String.valueOf(((TextView) view).getText())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String target) {
        View view = find(target);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitIdle();
    }

    public void type(String target, String text) {
        View view = find(target);
        if (view instanceof TextInputLayout) {
            view = ((TextInputLayout) view).getEditText();
        }
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(target + " is not a text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        waitIdle();
    }

    public void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
        } else {
            activity.onBackPressed();
        }
        waitIdle();
    }

    /** The code the stand-in backend texted to this phone. */
    public String sms(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The code the stand-in backend mailed to this address. */
    public String mail(String email) {
        return backend.lastEmailCode(email);
    }

    /** Picks an entry of a drop-down field's list, as a finger on its pop-up list does. */
    public void choose(String target, String item) {
        View view = find(target);
        if (view instanceof TextInputLayout) {
            view = ((TextInputLayout) view).getEditText();
        }
        android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) view;
        field.requestFocus();
        field.showDropDown();
        waitIdle();
        android.widget.ListAdapter list = field.getAdapter();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (item.equalsIgnoreCase(String.valueOf(list.getItem(i)))) {
                // A tap on the list's row: the field takes the entry's text and tells its listener.
                android.widget.ListView rows = new android.widget.ListView(activity);
                rows.setAdapter(list);
                field.setText(String.valueOf(list.getItem(i)), false);
                if (field.getOnItemClickListener() != null) {
                    field.getOnItemClickListener().onItemClick(rows, field, i, list.getItemId(i));
                }
                field.dismissDropDown();
                waitIdle();
                return;
            }
        }
        throw new IllegalArgumentException(target + " offers no " + item);
    }

    /** The phone's fingerprint reader: hardware present with a finger enrolled. */
    public static void fingerReader() {
        org.robolectric.shadows.ShadowBiometricManager reader = org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class));
        reader.setCanAuthenticate(true);
    }

    /** An enrolled finger on the reader: the pending fingerprint prompt succeeds. */
    public void finger() {
        fingerOnPrompt(true);
    }

    /** A finger the reader doesn't know: the pending fingerprint prompt reports a failed try. */
    public void nofinger() {
        fingerOnPrompt(false);
    }

    // The prompt is the androidx.biometric BiometricFragment that BiometricPrompt.authenticate added;
    // its result goes through the fragment, which hands it to the app's callback and closes.
    private void fingerOnPrompt(boolean known) {
        androidx.fragment.app.Fragment prompt = biometricFragment(activity.getSupportFragmentManager());
        if (prompt == null) {
            throw new IllegalStateException("no fingerprint prompt is showing\n" + show());
        }
        try {
            Class<?> type = Class.forName("androidx.biometric.BiometricFragment");
            if (known) {
                java.lang.reflect.Field viewModel = type.getDeclaredField("mViewModel");
                viewModel.setAccessible(true);
                Object model = viewModel.get(prompt);
                java.lang.reflect.Method crypto = model.getClass().getDeclaredMethod("getCryptoObject");
                crypto.setAccessible(true);
                java.lang.reflect.Constructor<androidx.biometric.BiometricPrompt.AuthenticationResult> result =
                        androidx.biometric.BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(
                                androidx.biometric.BiometricPrompt.CryptoObject.class, int.class);
                result.setAccessible(true);
                java.lang.reflect.Method succeeded = type.getDeclaredMethod("onAuthenticationSucceeded",
                        androidx.biometric.BiometricPrompt.AuthenticationResult.class);
                succeeded.setAccessible(true);
                succeeded.invoke(prompt, result.newInstance(crypto.invoke(model),
                        androidx.biometric.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
            } else {
                java.lang.reflect.Method failed = type.getDeclaredMethod("onAuthenticationFailed");
                failed.setAccessible(true);
                failed.invoke(prompt);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitIdle();
    }

    private static androidx.fragment.app.Fragment biometricFragment(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getName().equals("androidx.biometric.BiometricFragment")) {
                return fragment;
            }
            androidx.fragment.app.Fragment inner = fragment.isAdded() ? biometricFragment(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The phone's ANDROID_ID, as every phone has one (Robolectric leaves it empty). */
    public static void deviceId() {
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "device-1");
        }
    }

    /** Swipes the list (or scroll view) with this id or text to its end, and waits for what loads. */
    public void scroll(String target) {
        View view = find(target);
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            view.scrollBy(0, view.getHeight());
        }
        waitIdle();
    }

    /** What the user copies in another app (a browser's product link): the phone's clipboard. */
    public void copy(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("link", text));
    }

    /** Taps the link inside a text (its first ClickableSpan), e.g. "Click here to view merchants". */
    public void tapLink(String target) {
        TextView view = (TextView) find(target);
        android.text.Spanned text = (android.text.Spanned) view.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
        waitIdle();
    }

    /** A fresh phone's keystore holds no keys (the stand-in's entries outlive one app in a JVM). */
    public static void freshKeystore() {
        try {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("AndroidKeyStore");
            keys.load(null);
            for (String alias : java.util.Collections.list(keys.aliases())) {
                keys.deleteEntry(alias);
            }
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Answers the app's pending camera or gallery request with the given picture: the camera
     * writes it into the output Uri the app passed, the gallery hands back its Uri.
     */
    public void pick(java.io.File image) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            throw new IllegalStateException("no camera or gallery request is pending");
        }
        android.content.Intent answer = new android.content.Intent();
        if ("android.media.action.IMAGE_CAPTURE".equals(request.intent.getAction())) {
            android.net.Uri output = request.intent.getParcelableExtra("output");
            try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(image.toPath(), out);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        } else {
            answer.setData(android.net.Uri.fromFile(image));
        }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, answer);
        waitIdle();
    }
    /** Answers the app's pending permission requests as a user who allows them. */
    public void allow() {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        while ((request = shadow.peekNextStartedActivityForResult()) != null
                && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            shadow.getNextStartedActivityForResult();
            String[] names = request.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(activity.getApplication()).grantPermissions(names);
            android.content.Intent answer = new android.content.Intent()
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
            shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, answer);
        }
        waitIdle();
    }
    /** The card checkout (a payment service) answers the app's pending checkout: unpaid unless the test set paid. */
    public void checkout() {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || request.intent.getComponent() == null
                || !request.intent.getComponent().getClassName().equals(standin.checkout.CardCheckoutActivity.class.getName())) {
            throw new IllegalStateException("no card checkout is pending");
        }
        androidx.activity.result.ActivityResult answer = standin.checkout.CardCheckout.answer(request.intent);
        shadowOf(activity).receiveResult(request.intent, answer.getResultCode(), answer.getData());
        waitIdle();
    }
    /**
     * Mono's bank-link widget (an outside service) does what its page does in the shown WebView: posts
     * to the page's JavaScript interface that the user linked an account with this code, or, for
     * "close", that the widget was closed.
     */
    public void mono(String code) {
        android.webkit.WebView page = (android.webkit.WebView) find("web_view");
        web.bridge.JsBridge bridge = (web.bridge.JsBridge) shadowOf(page).getJavascriptInterface(com.miverix.dashboard.loans.banking.BankingAuthSheet.BRIDGE_NAME);
        bridge.postMessage("close".equals(code) ? "{\"type\":\"mono.connect.widget.closed\"}"
                : "{\"type\":\"mono.connect.widget.account_linked\",\"data\":{\"code\":" + org.json.JSONObject.quote(code) + "}}");
        waitIdle();
    }
    /** Puts this phone down and picks up another (its own ANDROID_ID, the app newly installed) against the same backend. */
    public AppDriver phone(String androidId) {
        controller.pause().stop().destroy();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        FreshPhone.wipe(app);
        freshKeystore();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, androidId);
        return new AppDriver(backend);
    }

    /** The phone's browser opens a link (one in a mail): the page's text. */
    public String open(String url) {
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            java.io.InputStream body = page.getResponseCode() < 400 ? page.getInputStream() : page.getErrorStream();
            try (body) {
                return new String(body.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
