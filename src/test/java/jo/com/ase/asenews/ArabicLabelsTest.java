/*
 * Switches the language from the Settings page, then runs the MainActivity that the radio click
 * started. On that new activity it checks two things: that the Market Summary page shows an Arabic
 * label, and that the drawer's NEWS item has an Arabic title.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import jo.com.ase.asenews.Fragment.MarketSummary_Summary;

/** Issue 12: after Arabic is tapped on the Settings page, the labels from res/ read Arabic. */
@RunWith(RobolectricTestRunner.class)
public class ArabicLabelsTest {

    @Test
    public void arabicTappedInSettingsShowsArabicLabelsAndDrawer() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.SettingsIcon).performClick();
        TestHost.settle(300);
        activity.findViewById(R.id.radio_arabic).performClick();

        // The old activity's resources would still read English, so the recorded intent is
        // launched as a new MainActivity and only that one is checked.
        MainActivity arabic = TestHost.launch(shadowOf(activity).getNextStartedActivity());
        arabic.findViewById(R.id.MarketSummaryIcon).performClick();
        TestHost.settle(300);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches on text, so no view id is needed; an empty result means the
        // Arabic label is not shown.
        Screens.page(arabic, MarketSummary_Summary.class).findViewsWithText(found, "القيمة المتداولة",
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        NavigationView drawer = arabic.findViewById(R.id.nav_view);
        assertEquals("الأخبار", drawer.getMenu().findItem(R.id.NEWS).getTitle().toString());
    }
}
