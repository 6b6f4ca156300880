// Stand-in for the phone's host: the start command runs this under Robolectric. It reads one
// command a line from standard input and prints the screen after each (see the README).
package driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the app as one Robolectric test that reads standard input line by line, dispatches each
 * command word to AppDriver, and prints the screen text and any new toast after most commands; a
 * failing command prints its message and deepest cause instead.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = PhoneGallery.class)
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.start();
        System.out.println(app.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the rest of the line, spaces included, as the last argument:
            // "type amount 1 500" gives amount and "1 500".
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            int toasts = ShadowToast.shownToastCount();
            try {
                switch (words[0]) {
                    case "quit":
                        app.stop();
                        return;
                    case "show":
                        break;
                    case "tap":
                        app.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "choose":
                        app.choose(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "finger":
                        app.finger();
                        break;
                    case "nofinger":
                        app.nofinger();
                        break;
                    case "back":
                        app.back();
                        break;
                    case "scroll":
                        app.scroll(words[1]);
                        break;
                    case "wait":
                        app.waitIdle();
                        break;
                    case "later":
                        app.later(Long.parseLong(words[1]));
                        break;
                    case "pick":
                        app.pick(new java.io.File(line.trim().substring(4).trim()));
                        break;
                    case "allow":
                        app.allow();
                        break;
                    case "mono":
                        app.mono(words.length > 1 ? words[1] : "");
                        break;
                    case "checkout":
                        app.checkout();
                        break;
                    case "sms":
                        System.out.println("sms to " + words[1] + ": " + app.sms(words[1]));
                        continue;
                    case "link":
                        app.tapLink(line.trim().substring(4).trim());
                        break;
                    case "copy":
                        app.copy(line.trim().substring(4).trim());
                        continue;
                    case "mail":
                        System.out.println("mail to " + words[1] + ": " + app.mail(words[1]) + " " + app.backend.lastEmailLink(words[1]));
                        continue;
                    case "open":
                        System.out.println(app.open(words[1]));
                        continue;
                    case "phone":
                        app = app.phone(words[1]);
                        break;
                    default:
                        System.out.println("unknown command: " + words[0]);
                        continue;
                }
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                System.out.println("! " + e.getMessage() + (cause != e ? " (" + cause + " at " + cause.getStackTrace()[0] + ")" : ""));
                continue;
            }
            System.out.println(app.show());
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
        }
        app.stop();
    }
}
