// Stand-in for the support library's AppCompatActivity (served only as AARs): a plain
// framework Activity whose support action bar hands on to the framework's action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * Never null here, unlike the support library's, which can be null.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
