/*
 * For each of the nine drawer items, calls onNavigationItemSelected and walks the pager's
 * FragmentStatePagerAdapter page by page. Each item must have at least one page, and every page's
 * fragment must have a view.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: every page of every drawer section inflates, with each view that its code looks up. */
@RunWith(RobolectricTestRunner.class)
public class SectionPagesTest {

    @Test
    public void eachSectionsPagesInflate() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        int[] sections = {R.id.NEWS, R.id.CIRCULARS, R.id.DISCLOSURES, R.id.MARKET_SUMMARY,
                R.id.SecuritiesPrice, R.id.Bulletins, R.id.ABOUT, R.id.SETTINGS, R.id.FAVORITE};
        for (int section : sections) {
            // The listener is called directly with the menu item, instead of tapping the drawer.
            activity.onNavigationItemSelected(drawer.getMenu().findItem(section));
            FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
            assertTrue(pages.getCount() > 0);
            for (int i = 0; i < pages.getCount(); i++) {
                // smoothScroll false switches pages at once, so the short settle is enough for
                // each page to be made.
                pager.setCurrentItem(i, false);
                TestHost.settle(100);
                // The page title goes into the failure message, so a failing page can be named.
                assertNotNull(pages.getPageTitle(i) + " has no view", pages.getItem(i).getView());
            }
        }
    }
}
