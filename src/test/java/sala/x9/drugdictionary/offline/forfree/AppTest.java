/*
 * Robolectric tests of the start and detail screens, run on the bundled database. The start screen
 * comes up through Launch.launch, and the detail screen through open with an "id" extra. search
 * idles every looper because the list filter runs on its own thread and posts its result to the
 * main looper.
 */
package sala.x9.drugdictionary.offline.forfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup runs create, start and resume, so views and the action bar are ready when it returns.
     */
    private static DetailActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static DetailActivity open(String id) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", id));
    }

    /** Types into the search box, then waits for the filter's thread and the main looper. */
    private static void search(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.etSearch)).setText(text);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shownSections(DetailActivity detail) {
        // Counts the visible children of layoutAbout's parent, so all sections must share that one
        // container.
        ViewGroup sections = (ViewGroup) detail.findViewById(R.id.layoutAbout).getParent();
        int shown = 0;
        for (int i = 0; i < sections.getChildCount(); i++) {
            shown += sections.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void startListsEveryDrugAndSearchNarrowsThemInAnyCase() throws Exception {
        MainActivity main = (MainActivity) Launch.launch();
        ListView list = main.findViewById(R.id.lvDrug);
        assertEquals(Arrays.asList("Amoxicillin", "Cetirizine", "Ibuprofen", "Paracetamol", "Propranolol"),
                Launch.names(list));
        // "oL" keeps Paracetamol and Propranolol, so matching ignores case; empty text brings back
        // all 5.
        search(main, "oL");
        assertEquals(Arrays.asList("Paracetamol", "Propranolol"), Launch.names(list));
        search(main, "");
        assertEquals(5, list.getCount());
    }

    @Test
    public void tapAfterSearchOpensTheDrugTapped() throws Exception {
        MainActivity main = (MainActivity) Launch.launch();
        search(main, "oL");
        ((ListView) main.findViewById(R.id.lvDrug)).performItemClick(null, 1, 1);
        assertEquals("Propranolol", open(shadowOf(main).getNextStartedActivity()).getActionBar().getTitle());
    }

    @Test
    public void detailShowsTheDrugInTheBundledFontAndHidesEmptySections() {
        DetailActivity full = open("1");
        assertEquals("Paracetamol", full.getActionBar().getTitle());
        TextView parent = full.findViewById(R.id.tvParent);
        assertEquals("Analgesics", parent.getText().toString());
        assertEquals("fonts/times_new_roman.ttf", shadowOf(parent.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(9, shownSections(full));

        // Drug 4 has empty sections: only 5 of the 9 show, and the parent section is gone.
        DetailActivity partial = open("4");
        assertEquals(5, shownSections(partial));
        assertEquals(View.GONE, partial.findViewById(R.id.layoutParent).getVisibility());
    }

    @Test
    public void unknownIdKeepsEverySectionAndTheTitle() {
        DetailActivity detail = open("999");
        // With no matching drug, the title stays the app's own and no section is hidden.
        assertEquals("Drug Dictionary", detail.getActionBar().getTitle());
        assertEquals(9, shownSections(detail));
    }

    @Test
    public void upArrowAndBackFinish() {
        DetailActivity up = open("1");
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        DetailActivity back = open("1");
        back.onBackPressed();
        // Back finishes only after the main looper runs, which is where the stub ad posts its
        // close.
        assertFalse(back.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(back.isFinishing());

        DetailActivity noAd = open("1");
        // A new stub ad is not loaded, so back is expected to finish at once.
        noAd.interstitialAd = new InterstitialAd(noAd);
        noAd.onBackPressed();
        assertTrue(noAd.isFinishing());
    }
}
