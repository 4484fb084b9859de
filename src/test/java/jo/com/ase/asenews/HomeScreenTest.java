package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 2: MainActivity starts and, once the permission is granted, shows the home screen with its nine icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startShowsTheHomeScreenWithNineIcons() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        int[] icons = {R.id.NewsIcon, R.id.CircularsIcon, R.id.DiscliosuresIcon, R.id.MarketSummaryIcon,
                R.id.SecuritiesPriceIcon, R.id.SetFavoriteIcon, R.id.SettingsIcon, R.id.BulletinsIcon, R.id.ShareIcon};
        for (int icon : icons) {
            assertTrue(activity.findViewById(icon).isShown());
        }
    }
}
