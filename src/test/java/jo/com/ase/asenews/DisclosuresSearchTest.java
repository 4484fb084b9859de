/*
 * Two tests of the DisclosuresSearch page. The first narrows the symbol list by typing in the
 * spinner's dialog, picks the entry, and checks each shown result against the app's own SQLite
 * table. The second checks the downloaded radio choice: after the activity is recreated it must
 * still be checked. Because no file was fetched, the search with that choice must then return an
 * empty list.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.Fragment.DisclosuresSearch;

/** A symbol found by typing in the spinner's list, or the downloaded choice, narrows the Disclosures search. */
@RunWith(RobolectricTestRunner.class)
public class DisclosuresSearchTest {

    @Test
    public void symbolPickedInTheSpinnerReachesTheSearch() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.DiscliosuresIcon).performClick();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        TestHost.settle(1000);
        View page = Screens.page(activity, DisclosuresSearch.class);

        page.findViewById(R.id.linSymbol).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Typing the symbol filters the dialog's list, so position 0 is expected to be the ALCM
        // entry when performItemClick selects it.
        Screens.find(list.getWindow().getDecorView(), EditText.class).setText("ALCM");
        ListView items = Screens.find(list.getWindow().getDecorView(), ListView.class);
        items.performItemClick(null, 0, 0);
        TestHost.settle(200);
        page.findViewById(R.id.search_button).performClick();
        TestHost.settle(1000);

        Set<String> alcm = new HashSet<>();
        // The expected names are read straight from circular_disclosure, so the check holds for
        // whatever the first download stored; the symbol is bound as a query parameter.
        Cursor c = new DataBaseHandler(activity).getReadableDatabase().rawQuery(
                "select document_name from circular_disclosure"
                        + " where type = 'disclosure' and symbol = ?",
                new String[]{"ALCM"});
        while (c.moveToNext()) alcm.add(c.getString(0));
        c.close();
        RecyclerView results = page.findViewById(R.id.DisclosuresSearchListView);
        assertTrue("no result", results.getChildCount() > 0);
        // Only the rows laid out as children are checked; each must have a document_name that
        // belongs to an ALCM disclosure.
        for (int i = 0; i < results.getChildCount(); i++) {
            TextView name = results.getChildAt(i).findViewById(R.id.document_name);
            assertTrue(name.getText() + " not of ALCM", alcm.contains(name.getText().toString()));
        }
    }

    @Test
    public void downloadedChoiceRestoredAfterARotationNarrowsTheSearch() {
        TestHost.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "disclosure");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        TestHost.allow(app.get());
        Screens.page(app.get(), DisclosuresSearch.class).findViewById(R.id.downloaded_radio).performClick();
        // recreate destroys the activity and rebuilds it from its saved state; the assertion below
        // fails unless the radio's choice survives that state.
        app.recreate();
        TestHost.allow(app.get());
        View page = Screens.page(app.get(), DisclosuresSearch.class);
        assertTrue(((RadioButton) page.findViewById(R.id.downloaded_radio)).isChecked());
        page.findViewById(R.id.search_button).performClick();
        TestHost.settle(1000);
        // Nothing has been downloaded.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.DisclosuresSearchListView)).getAdapter().getItemCount());
    }
}
