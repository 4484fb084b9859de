/*
 * Tests UpdateDataService against StubServer. Rows added to the server's news, items and market
 * tables before the service starts must be stored in the database and give notifications whose
 * content intent opens the right section, while kinds switched off in settings post nothing. A
 * refresh time picked on the Settings page must reach the restarted service. Rows a test adds are
 * dropped before and after it, and the service's Timers are cancelled after each test. Each test
 * launches MainActivity first, because TestHost.startServices only delivers the service starts
 * that the app asked for.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.Service.UpdateDataService;
import stubserver.StubServer;

/**
 * Issue 8: UpdateDataService stores what the server added and posts notifications that open their
 * section. Issue 11: it runs on the refresh time that the Settings page chose, on one Timer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Before
    public void startServer() {
        TestHost.startServer();
        // Dropping rows first means no rows left by an earlier test change what the service sees
        // as new.
        StubServer.dropAddedRows();
    }

    @After
    public void stop() {
        // Cancels every Timer the service set during the test, so none keeps fetching afterwards.
        TestHost.stopServices();
        StubServer.dropAddedRows();
    }

    @Test
    public void firstRoundStoresNewItemsAndNotifiesFavouriteNewsAndSummary() {
        MainActivity activity = TestHost.launch("");
        DataBaseHandler db = new DataBaseHandler(activity);
        // DLTR is the symbol of the circular added below, so that circular belongs to a favourite;
        // GMMN, the disclosure's symbol, is not set as a favourite.
        db.updateSetFavorite(1, "DLTR");
        addNewsCircularDisclosureAndDay();

        TestHost.startServices();
        // Settling 13000 ms lets the service's first round fetch and store the added rows.
        TestHost.settle(13000);

        assertTrue(titles(db.getLatestItemsNews("en", false, 0, 0)).contains("Brokers report a busy session"));
        assertTrue(names(db.getLatestItemsCircularsDisclosures("circular", false)).contains("Delta Trading capital increase"));
        assertTrue(names(db.getLatestItemsCircularsDisclosures("disclosure", false)).contains("Gamma Mining quarterly results"));
        List<String> posted = notifications(activity);
        // Each entry reads title|text|type, as built by notifications().
        assertTrue(posted.toString(), posted.contains("New circular|Delta Trading capital increase|circular"));
        assertTrue(posted.toString(), posted.contains("New News|Brokers report a busy session|News"));
        assertTrue(posted.toString(), posted.stream().anyMatch(n -> n.startsWith("Latest Market Summary|")));
        // Exactly three are posted: the favourite's circular, the English news item and the
        // summary, so the stored GMMN disclosure and the Arabic news item post none.
        assertEquals(posted.toString(), 3, posted.size());

        Notification circular = notification(activity, "New circular");
        // Launching with the notification's saved intent plays a tap on it, and the toolbar must
        // then show the circulars section.
        MainActivity opened = TestHost.launch(shadowOf(circular.contentIntent).getSavedIntent());
        assertEquals("Circulars", ((Toolbar) opened.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aKindSwitchedOffWhenTheServiceStartsPostsNone() {
        MainActivity activity = TestHost.launch("");
        DataBaseHandler db = new DataBaseHandler(activity);
        db.updateSetFavorite(1, "DLTR");
        // A value of 0 switches the news and the market summary notifications off.
        db.setSetting(0, null, "news_notification");
        db.setSetting(0, null, "marketsummary_notification");
        // Launching again after writing the settings means the service start the app asks for
        // comes after they were switched off.
        activity = TestHost.launch("");
        addNewsCircularDisclosureAndDay();

        TestHost.startServices();
        TestHost.settle(13000);

        // The news item is still stored, so switching its notification off stops only the posting.
        assertTrue(titles(db.getLatestItemsNews("en", false, 0, 0)).contains("Brokers report a busy session"));
        List<String> posted = notifications(activity);
        // Only the favourite's circular remains, since it is neither of the two kinds switched
        // off.
        assertEquals(List.of("New circular|Delta Trading capital increase|circular"), posted);
    }

    @Test
    public void theRefreshTimeChosenOnTheSettingsPageReachesTheRestartedService() {
        MainActivity activity = TestHost.launch("");
        TestHost.startServices();
        // Kept so that the test can check below that the restart replaced this Timer.
        Timer first = UpdateDataService.timer;
        activity.findViewById(R.id.SettingsIcon).performClick();
        TestHost.settle(300);
        ((SeekBar) activity.findViewById(R.id.seekBarupdate)).setProgress(9);

        // The second call delivers the restart queued by the seek bar change.
        TestHost.startServices();
        // Progress 9 is expected to give 10 minutes, that is (9 + 1) × 60000 = 600000 ms.
        assertEquals(Integer.valueOf(10 * 60000), UpdateDataService.updateTime);
        // The restart replaces the running Timer and arms no further restart of its own.
        assertTrue(TestHost.cancelled(first));
        assertTrue(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    private static void addNewsCircularDisclosureAndDay() {
        // BASIC_ISO_DATE gives yyyyMMdd, the same form as the numeric dates the app's items carry.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        StubServer.addRow("news.tsv", "201", today, "en", "Brokers report a busy session");
        StubServer.addRow("news.tsv", "202", today, "ar", "الوسطاء يسجلون جلسة نشطة");
        StubServer.addRow("items.tsv", "9", "5009", "circular", "4", "DLTR", "TODAY",
                "Delta Trading capital increase", "زيادة رأس مال دلتا للتجارة", "notice.pdf", "", "", "");
        StubServer.addRow("items.tsv", "10", "5010", "disclosure", "11", "GMMN", "TODAY",
                "Gamma Mining quarterly results", "النتائج الربعية لغاما للتعدين", "notice.pdf", "", "", "");
        // The market row is dated one day ahead, so it is newer than anything stored and leads to
        // the summary notification.
        StubServer.addRow("market.tsv", LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE),
                "opened", "1000.5", "800", "12");
    }

    private static List<String> notifications(Context context) {
        List<String> posted = new ArrayList<>();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each entry is title|text|type, where type is the "type" extra of the intent the
        // notification would open.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            posted.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + "|" + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("type"));
        }
        return posted;
    }

    private static Notification notification(Context context, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // contentEquals is used because the stored title is a CharSequence and not necessarily
            // a String.
            if (title.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /**
     * Reduces the stored news items to their titles so the asserts can use contains.
     */
    private static List<String> titles(List<NewsItem> items) {
        List<String> out = new ArrayList<>();
        for (NewsItem item : items) out.add(item.title);
        return out;
    }

    /**
     * Reduces stored circulars and disclosures to their document names for the same kind of check.
     */
    private static List<String> names(List<CircularsDisclosuresItem> items) {
        List<String> out = new ArrayList<>();
        for (CircularsDisclosuresItem item : items) out.add(item.document_name);
        return out;
    }
}
