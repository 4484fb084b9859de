/*
 * Checks that choices made on the screens are kept in the app's database and not only in view
 * state. One test ticks a favourite and clicks the favourite-notification setting, opens other
 * sections, then launches a fresh MainActivity that must show both as stored. The other calls
 * DataBaseHandler.UpdateItemCompany directly with one company's own fields, only its long English
 * name changed, and checks that no other row is touched.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import jo.com.ase.asenews.DataModule.Company;
import jo.com.ase.asenews.Database.DataBaseHandler;

/** A favourite and a setting are kept in the stored database across sections, a new start of the activity and a company refresh. */
@RunWith(RobolectricTestRunner.class)
public class StoredChoicesTest {

    @Test
    public void favouriteAndSettingSurviveOtherSectionsAndRestart() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        open(activity, R.id.SetFavoriteIcon);
        CheckBox favourite = favouriteBox(activity, "BTBK");
        // Starting unchecked makes the later isChecked prove that the click was stored.
        assertFalse(favourite.isChecked());
        favourite.performClick();
        open(activity, R.id.SettingsIcon);
        ((CheckBox) activity.findViewById(R.id.favNotification)).performClick();
        // Visiting the other sections between the change and the restart checks that they do not
        // overwrite the stored choices.
        open(activity, R.id.CircularsIcon);
        open(activity, R.id.DiscliosuresIcon);
        open(activity, R.id.NewsIcon);

        // A new activity has no view state of its own, so what it shows must come from storage.
        MainActivity again = TestHost.launch("");
        open(again, R.id.SetFavoriteIcon);
        assertTrue(favouriteBox(again, "BTBK").isChecked());
        open(again, R.id.SettingsIcon);
        // The setting was clicked once and is expected unchecked now, so the test relies on it
        // starting checked.
        assertFalse(((CheckBox) again.findViewById(R.id.favNotification)).isChecked());
    }

    @Test
    public void aCompanyFromTheServerListReplacesItsStoredRowAlone() {
        // Launching runs the first start, which the test relies on to fill the company table;
        // before.get(0) would throw on an empty table.
        DataBaseHandler db = new DataBaseHandler(TestHost.launch("").getApplicationContext());
        ArrayList<Company> before = db.getAllCompany();
        Company c = before.get(0);
        // The numeric fields are passed as strings, and the current list is given as the last
        // argument.
        db.UpdateItemCompany("" + c.code, c.symbol, "" + c.market_id, "" + c.sector_id, "" + c.new_sector_id,
                "Renamed Co", c.en_name_short, c.ar_name_long, c.ar_name_short, c.type, "" + c.disabled,
                c.capital, before);
        ArrayList<Company> after = db.getAllCompany();
        assertEquals(before.size(), after.size());
        for (Company now : after) {
            // For every row the new name must appear exactly when the code matches, which fails
            // both if the chosen company kept its name and if any other row took it.
            assertEquals(now.code == c.code, now.en_name_long.equals("Renamed Co"));
        }
    }

    private static void open(MainActivity activity, int icon) {
        activity.findViewById(icon).performClick();
        // 300 ms is given for the tapped section to show before the next lookup.
        TestHost.settle(300);
    }

    private static CheckBox favouriteBox(MainActivity activity, String symbol) {
        RecyclerView list = activity.findViewById(R.id.SetFavoritListView);
        // Only laid-out rows are searched, so a symbol scrolled out of view ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.symbol)).getText().toString().equals(symbol)) {
                return row.findViewById(R.id.ckbFavorite);
            }
        }
        throw new AssertionError("no row for " + symbol);
    }
}
