package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start console: the server stand-in on 127.0.0.1 and the app under Robolectric, launched from
 * its launcher activity. It prints the top screen's texts with their view ids and reads commands:
 * tap ID [n] (ID, or a text for a view without one), swipe ID [n] (opens a row's swipe menu), scroll ID
 * (a list to its end), type ID TEXT, allow (a permission request), pick FILE (answers the app's last request
 * to another program with that picture), fail [NAME] (from now on just that endpoint, or none, gives
 * no reply), back, shot FILE.png, quit. Toasts print as they are shown.
 */
public class Console {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Run.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            Phone phone = new Phone().launch();
            System.out.print(phone.toasts() + phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
                String[] words = line.trim().split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "tap":
                            phone.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                            break;
                        case "swipe":
                            phone.swipe(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                            break;
                        case "scroll":
                            phone.scroll(words[1]);
                            break;
                        case "type":
                            phone.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "allow":
                            phone.allow();
                            break;
                        case "pick":
                            phone.pick(words[1]);
                            break;
                        case "fail":
                            ApiServer.get().fail(Arrays.copyOfRange(words, 1, words.length));
                            break;
                        case "back":
                            phone.back();
                            break;
                        case "shot":
                            phone.shot(words[1]);
                            System.out.println("saved " + words[1]);
                            break;
                        default:
                            System.out.println("commands: tap ID [n], swipe ID [n], scroll ID, type ID TEXT, allow, pick FILE, fail [NAME], back, shot FILE.png, quit");
                            continue;
                    }
                } catch (RuntimeException | IOException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.print(phone.toasts() + phone.screen());
            }
        }
    }
}
