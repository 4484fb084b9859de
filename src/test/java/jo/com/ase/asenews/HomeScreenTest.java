/*
 * Three start-up checks of MainActivity. The first expects the home screen: toolbar "Home", pager
 * hidden and all nine icons shown. The second expects the loading dialog to close when the first
 * circulars and disclosures download fails or gets an answer it cannot read. The third expects a
 * home icon to still open its section after the storage permission is denied.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jo.com.ase.asenews.Service.AppConfig;

/**
 * Issue 2: MainActivity starts and, once the permission is granted, shows the home screen with its
 * nine icons; a failed first download closes its dialog, and a denied permission leaves the icons working.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startShowsTheHomeScreenWithNineIcons() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // On the home screen the pager is GONE, and the icons are the visible content.
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        int[] icons = {R.id.NewsIcon, R.id.CircularsIcon, R.id.DiscliosuresIcon, R.id.MarketSummaryIcon,
                R.id.SecuritiesPriceIcon, R.id.SetFavoriteIcon, R.id.SettingsIcon, R.id.BulletinsIcon, R.id.ShareIcon};
        for (int icon : icons) {
            assertTrue(activity.findViewById(icon).isShown());
        }
    }

    @Test
    public void aFirstDownloadThatFailsOrCannotBeReadClosesTheLoadingDialog() {
        TestHost.startServer();
        String url = AppConfig.URL_CIRCULARS_DISCLOSURES;
        try {
            // Two bad addresses are swapped into the static AppConfig field in turn. One is a path
            // the server lacks, the other answers with content of another kind; after each launch,
            // the latest dialog must be closed.
            for (String failing : new String[]{AppConfig.URL_DOMAIN + "/missing?id=", AppConfig.URL_MARKET_SUMMARY_EN + "?id="}) {
                AppConfig.URL_CIRCULARS_DISCLOSURES = failing;
                TestHost.launch("");
                assertFalse(failing, ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            // The field is static, so it is restored in finally; otherwise later tests in the same
            // run would download from a failing address.
            AppConfig.URL_CIRCULARS_DISCLOSURES = url;
        }
    }

    @Test
    public void withTheStoragePermissionDeniedAHomeIconStillOpensItsSection() {
        // Static fields persist between tests in one run, so this one is reset before the activity
        // is built.
        MainActivity.lan = null; // as in a new process
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The callback is called directly with request code 1 and a denied result, without a
        // system dialog.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        activity.findViewById(R.id.SettingsIcon).performClick();
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
