/*
 * Starts whichever activity the app's launch intent names, as the home screen would, and reads the
 * row texts of a ListView; AppTest reuses both helpers. Going through the launch intent rather
 * than naming MainActivity makes the tests fail if the manifest stops pointing at it.
 */
package sala.x9.drugdictionary.offline.forfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric as its launcher does and prints the drug names that the start
 * screen lists: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        for (String name : names(launch().findViewById(R.id.lvDrug))) {
            System.out.println(name);
        }
    }

    /** The activity of the app's launch intent, started. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null when no activity is declared as the launcher, which makes the next line throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> start = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(start.asSubclass(Activity.class), intent).setup().get();
    }

    /** The text of each row that the list shows. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row view is built fresh with no convertView and must be a TextView, so no
            // layout pass is needed.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }
}
