import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvilin.mjsdk_unity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: Robolectric hosts MainActivity, and this plays the Unity engine. Each line of the
 * messages file named by -Dmessages is handed to unityCallFunc as the engine does. Each activity
 * the SDK started is started; a screen a stand-in opened for a result is answered as a person who
 * backs out would. What the engine receives shows as "UnitySendMessage ..." lines.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity current = main;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages", "example/messages.txt")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("engine: unityCallFunc " + line);
            main.unityCallFunc(line);
            Intent started;
            while ((started = shadowOf(main).getNextStartedActivity()) != null) {
                if (started.getComponent() != null) {
                    current = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                } else {
                    System.out.println("person: backs out of " + started.getAction());
                    shadowOf(current).receiveResult(started, Activity.RESULT_CANCELED, null);
                }
            }
        }
    }
}
