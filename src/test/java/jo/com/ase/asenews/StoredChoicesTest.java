package jo.com.ase.asenews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A favourite and a setting are kept in the stored database across sections and a new start of the activity. */
@RunWith(RobolectricTestRunner.class)
public class StoredChoicesTest {

    @Test
    public void favouriteAndSettingSurviveOtherSectionsAndRestart() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        open(activity, R.id.SetFavoriteIcon);
        CheckBox favourite = favouriteBox(activity, "BTBK");
        assertFalse(favourite.isChecked());
        favourite.performClick();
        open(activity, R.id.SettingsIcon);
        ((CheckBox) activity.findViewById(R.id.favNotification)).performClick();
        open(activity, R.id.CircularsIcon);
        open(activity, R.id.DiscliosuresIcon);
        open(activity, R.id.NewsIcon);

        MainActivity again = TestHost.launch("");
        open(again, R.id.SetFavoriteIcon);
        assertTrue(favouriteBox(again, "BTBK").isChecked());
        open(again, R.id.SettingsIcon);
        assertFalse(((CheckBox) again.findViewById(R.id.favNotification)).isChecked());
    }

    private static void open(MainActivity activity, int icon) {
        activity.findViewById(icon).performClick();
        TestHost.settle(300);
    }

    private static CheckBox favouriteBox(MainActivity activity, String symbol) {
        RecyclerView list = activity.findViewById(R.id.SetFavoritListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.symbol)).getText().toString().equals(symbol)) {
                return row.findViewById(R.id.ckbFavorite);
            }
        }
        throw new AssertionError("no row for " + symbol);
    }
}
