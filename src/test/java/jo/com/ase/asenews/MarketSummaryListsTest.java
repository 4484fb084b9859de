/*
 * Tests the Market Summary pager's Top Five page (tab 2) and Sub Sectors page (tab 1) against the
 * rows DataBaseHandler returns. A third test goes back to Home while tabs are still loading.
 * openTab launches the app, opens the section, waits, then selects the tab. assertRows compares
 * each shown row's name and sign icon with the stored list, in order.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.DataModule.SubSectorItem;
import jo.com.ase.asenews.DataModule.TopFiveItem;
import jo.com.ase.asenews.Fragment.MarketSummary_SubSector;
import jo.com.ase.asenews.Fragment.MarketSummary_TopFive;

/**
 * The Top Five and Sub Sectors tabs list the stored rows (Top Five under its date), rising ones
 * with the up sign and falling ones with the down sign.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSummaryListsTest {

    @Test
    public void topFiveTabShowsItsDateAndListsGainersAndLosersWithTheirSigns() {
        MainActivity activity = openTab(2);
        DataBaseHandler db = new DataBaseHandler(activity);
        View page = Screens.page(activity, MarketSummary_TopFive.class);
        List<String> gainers = new ArrayList<>(), losers = new ArrayList<>();
        for (TopFiveItem item : db.getTopFiveGainers()) gainers.add(item.name);
        for (TopFiveItem item : db.getTopFiveLoswers()) losers.add(item.name);
        assertRows(page.findViewById(R.id.Gainers), gainers, R.drawable.ic_sign_up);
        assertRows(page.findViewById(R.id.Loswers), losers, R.drawable.ic_sign_down);
        // LocalDate.toString gives yyyy-MM-dd, so the page must show today's date in that form.
        assertEquals(LocalDate.now().toString(), ((TextView) page.findViewById(R.id.DateValue)).getText().toString());
    }

    @Test
    public void subSectorsTabListsIncreasedAndDecreasedWithTheirSigns() {
        MainActivity activity = openTab(1);
        DataBaseHandler db = new DataBaseHandler(activity);
        View page = Screens.page(activity, MarketSummary_SubSector.class);
        List<String> increased = new ArrayList<>(), decreased = new ArrayList<>();
        for (SubSectorItem item : db.getSubSectorIncreased()) increased.add(item.name);
        for (SubSectorItem item : db.getSubSectorDecreased()) decreased.add(item.name);
        // The Sub Sectors page reuses the Gainers and Loswers ids for its increased and decreased
        // lists.
        assertRows(page.findViewById(R.id.Gainers), increased, R.drawable.ic_sign_up);
        assertRows(page.findViewById(R.id.Loswers), decreased, R.drawable.ic_sign_down);
    }

    @Test
    public void goingHomeWhileTheTabsLoadTheirListsShowsHome() {
        MainActivity activity = openTab(0);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tabs 1 and 2 are selected and back is pressed before any settle, so their loads are
        // still running when the section is left; the test passes only if the title ends as Home
        // without a crash.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        activity.onBackPressed();
        TestHost.settle(1000);
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
    }

    private static MainActivity openTab(int tab) {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.MarketSummaryIcon).performClick();
        // The long settle comes before the tab switch, so the section's first loads have time to
        // finish.
        TestHost.settle(3000);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        TestHost.settle(1000);
        return activity;
    }

    private static void assertRows(RecyclerView list, List<String> names, int sign) {
        assertTrue("no stored rows", names.size() > 0);
        // The adapter count must equal the stored count. Only the laid-out children are compared
        // row by row, so a long list is checked only as far as it is shown.
        assertEquals(names.size(), list.getAdapter().getItemCount());
        assertTrue("no row shown", list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.company_name);
            assertEquals(names.get(i), name.getText().toString());
            // Each getDrawable call returns a new object, so icons are compared by ConstantState,
            // which drawables from the same resource share.
            assertEquals(row.getContext().getDrawable(sign).getConstantState(),
                    ((ImageView) row.findViewById(R.id.icon)).getDrawable().getConstantState());
        }
    }
}
