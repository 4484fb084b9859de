/*
 * Opens News and waits for at least one row. It then removes the active network through
 * Robolectric's ConnectivityManager shadow and taps the first row's pdfDownload button. The test
 * checks the dialog's title and message, that no ACTION_VIEW intent was started, and that the
 * positive button dismisses the dialog.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jo.com.ase.asenews.Fragment.NewsEN;

/** A news row's button while offline warns in a dialog that its button closes; no browser opens. */
@RunWith(RobolectricTestRunner.class)
public class OfflineWarningTest {

    @Test
    public void newsButtonOfflineShowsTheWarning() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.NewsIcon).performClick();
        TestHost.settle(1000);
        RecyclerView news = Screens.page(activity, NewsEN.class).findViewById(R.id.ListView);
        assertTrue("no news row", news.getChildCount() > 0);
        ConnectivityManager network =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The rows were loaded while the network was up; only the tap happens with no active
        // network.
        shadowOf(network).setActiveNetworkInfo(null);

        news.getChildAt(0).findViewById(R.id.pdfDownload).performClick();
        TestHost.settle(200);

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("Warning", shadowOf(warning).getTitle().toString());
        assertEquals("No internet connection.", shadowOf(warning).getMessage().toString());
        // Drains every started intent, including the launch's own, and fails only on a VIEW
        // action.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle(200);
        // Settling after the click lets the dismiss take effect before isShowing is read.
        assertFalse(warning.isShowing());
    }
}
