/*
 * Robolectric tests on a 360x740 dp screen that drive MainActivity against StubServer, started
 * through TestHost before each test. They check three behaviours: a downloaded PDF can be deleted
 * from the downloads page, a name filter on the prices page outlives the page's timer refresh, and
 * two notifications of different types each keep their own content intent. After each test the
 * static SecuritiesPrice.timer is cancelled, so that a Timer set by a test that opened the prices
 * page does not go on firing.
 */
package jo.com.ase.asenews;

import static jo.com.ase.asenews.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Fragment.DisclosuresDownload;
import jo.com.ase.asenews.Fragment.SecuritiesPrice;
import jo.com.ase.asenews.Notification.Notification;

/**
 * Issue 7: the jobs that its five slips broke. The Top Five date is checked in MarketSummaryListsTest and the
 * English summary of the first start in ServerJobsTest, on the paths those tests already take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SlipsTest {

    @Before
    public void startServer() {
        // TestHost starts the server once per JVM, so calling it before every test only makes sure
        // it is up before the first launch downloads.
        TestHost.startServer();
    }

    @After
    public void stopTimer() {
        // The field is static and may be null when no test has opened the prices page; cancel is
        // skipped then.
        if (SecuritiesPrice.timer != null) {
            SecuritiesPrice.timer.cancel();
        }
    }

    @Test
    public void deletingADownloadedFileRemovesItFromDisk() {
        // An empty type adds no "type" extra, so this is a plain start; launch also grants the
        // storage permission and settles for 1500 ms.
        MainActivity activity = TestHost.launch("");
        RecyclerView latest = Screens.latestDisclosures(activity);
        Screens.row(latest, "5007", "PDF").findViewById(R.id.pdfDownload).performClick();
        // The download runs off the main thread; settling lets it finish and write the file before
        // the check below.
        TestHost.settle(2000);
        // The expected file is the row's id followed by its file name, "5007" + "notice.pdf",
        // under ASENEWS in the app's files directory.
        File saved = new File(activity.getFilesDir(), "ASENEWS/5007notice.pdf");
        assertTrue(saved.exists());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        TestHost.settle(1000);
        // Page index 3 of the ViewPager is the DisclosuresDownload page that Screens.page looks
        // up.
        RecyclerView downloaded = Screens.page(activity, DisclosuresDownload.class).findViewById(R.id.ListView);
        Screens.row(downloaded, "5007", "PDF").findViewById(R.id.deleteItem).performClick();
        // No settle comes before this check, so the delete click must remove the file at once.
        assertFalse(saved.exists());
    }

    @Test
    public void nameSearchOnThePricesPageKeepsItsRowsAfterARefresh() throws Exception {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.SecuritiesPriceIcon).performClick();
        // The prices section loads its data off the main thread, hence the 3000 ms settle before
        // typing.
        TestHost.settle(3000);
        View page = Screens.page(activity, SecuritiesPrice.class);
        ((EditText) page.findViewById(R.id.autoCompleteTextView)).setText("Cement");
        RecyclerView list = page.findViewById(R.id.securitiesPriceListView);
        // With the server's price data, "Cement" narrows the list to exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());

        // findFragment returns the SecuritiesPrice that owns the page view, and its task is then
        // run once directly instead of waiting for the Timer.
        runPriceTimerTask(FragmentManager.findFragment(page));
        TestHost.settle(1500);
        assertEquals(1, list.getAdapter().getItemCount());
        // Still one row, and the same company, so the refresh applied the typed filter to the new
        // data instead of showing every row.
        assertEquals("Alpha Cement", text(list.getChildAt(0), R.id.company_name));
    }

    @Test
    public void twoNotificationsOfDifferentTypesOpenTheirOwnSections() {
        Notification notification = new Notification(RuntimeEnvironment.getApplication());
        notification.addSimpleNotification(new CircularsDisclosuresItem("Board decisions", null, "ZTPH", "notice.pdf",
                "disclosure", 5008, 20250110, 0, 0, 0, null, null, 8, null, null, null, "PDF"));
        // The builder field is shared and rebuilt by each add, so the intent is read right after
        // each add; read after both adds, it would show only the news item's intent.
        PendingIntent disclosure = notification.builder.build().contentIntent;
        notification.addSimpleNotification(new NewsItem(101, "Trading resumes", 20250105, "en"));
        PendingIntent news = notification.builder.build().contentIntent;
        // The disclosure's "type" is the item's kind string, while the news item's is "News".
        assertEquals("disclosure", shadowOf(disclosure).getSavedIntent().getStringExtra("type"));
        assertEquals("News", shadowOf(news).getSavedIntent().getStringExtra("type"));
    }

    /** Runs the prices page's timer task once, as its Timer does every 30 seconds. */
    private static void runPriceTimerTask(SecuritiesPrice fragment) throws Exception {
        // The task class is looked up by its binary name with "$", and its constructor by the
        // parameters (SecuritiesPrice, Context).
        Constructor<?> task = Class.forName(SecuritiesPrice.class.getName() + "$UpdateSecuritiesPrice")
                .getDeclaredConstructor(SecuritiesPrice.class, Context.class);
        // setAccessible lets newInstance succeed even if the class or its constructor is not
        // public; run() then executes on the test thread, once and at a known point.
        task.setAccessible(true);
        ((TimerTask) task.newInstance(fragment, fragment.getContext())).run();
    }
}
