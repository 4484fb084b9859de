/*
 * Runs the app's own network code against StubServer on a fixed 360x740dp screen. The tests cover
 * the first download into the database, the Disclosures refresh, the summary and price pages, and
 * errors that arrive after a section is left. They also cover file downloads into files/ASENEWS.
 * Rows added by StubServer.addRow are dropped before and after each test. The static
 * SecuritiesPrice timer is cancelled after each test so it cannot keep running into the next one.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jo.com.ase.asenews.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.Download.DownloadDisclosures;
import jo.com.ase.asenews.Fragment.DisclosuresFav;
import jo.com.ase.asenews.Fragment.DisclosuresLatest;
import jo.com.ase.asenews.Fragment.MarketSummary_Summary;
import jo.com.ase.asenews.Fragment.SecuritiesPrice;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapterDownloaded;
import stubserver.StubServer;

/** Issue 6: each job that the server replacement serves, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ServerJobsTest {

    @Before
    public void startServer() {
        TestHost.startServer();
        // Dropping rows at the start as well means each test begins from the stub's base rows,
        // whatever ran before.
        StubServer.dropAddedRows();
    }

    @After
    public void dropRows() {
        StubServer.dropAddedRows();
        // The timer is static and stays null if the prices page was never opened.
        if (SecuritiesPrice.timer != null) {
            SecuritiesPrice.timer.cancel();
        }
    }

    @Test
    public void firstDownloadFillsNewsCircularsDisclosuresAndSummary() {
        MainActivity activity = TestHost.launch("");
        TestHost.settle(1500);
        DataBaseHandler db = new DataBaseHandler(activity);
        List<String> titles = new ArrayList<>();
        for (NewsItem item : db.getLatestItemsNews("en", false, 0, 0)) titles.add(item.title);
        // assertEquals on lists also compares order, so the stored titles must come back in
        // exactly this sequence.
        assertEquals(List.of("Market closes higher as banks gain", "New listing rules take effect next month",
                "Trading resumes after the new year holiday"), titles);
        assertEquals(3, db.getLatestItemsNews("ar", false, 0, 0).size());
        // Four circular rows are expected after the first download.
        assertEquals(4, db.getLatestItemsCircularsDisclosures("circular", false).size());
        // Two disclosures with a PDF only, two with PDF, XLS, HTML and ZIP: one row a file.
        assertEquals(10, db.getLatestItemsCircularsDisclosures("disclosure", false).size());
        assertTrue(db.getMarketSummary().startsWith("The general index closed at 2450.37 points"));
        assertEquals("1", db.getfirstuploade());
    }

    @Test
    public void refreshOfTheDisclosuresListBringsAnAddedItem() {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.DiscliosuresIcon).performClick();
        TestHost.settle(1000);
        // The added disclosure, 5009, has only a PDF name, so it adds one row: 10 rows plus 1
        // gives the 11 checked below.
        StubServer.addRow("items.tsv", "9", "5009", "disclosure", "13", "DLTR", "TODAY",
                "Delta Trading board decisions", "قرارات مجلس إدارة دلتا للتجارة", "notice.pdf", "", "", "");
        View page = Screens.page(activity, DisclosuresLatest.class);
        page.findViewById(R.id.btnRefresh).performClick();
        TestHost.settle(1500);
        RecyclerView list = page.findViewById(R.id.ListView);
        // The new item must be at position 0, so the list is expected to show the newest first.
        assertEquals("Delta Trading board decisions", text(list.getChildAt(0), R.id.document_name));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshFailingAfterTheSectionIsLeftIsShownWithoutACrash() {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.DiscliosuresIcon).performClick();
        TestHost.settle(1000);
        // A row the server can't read: it answers the next list request with an error.
        StubServer.addRow("items.tsv", "id");
        // Counting from the current total leaves out any toasts the launch already showed.
        int toasts = ShadowToast.shownToastCount();
        Screens.page(activity, DisclosuresLatest.class).findViewById(R.id.btnRefresh).performClick();
        // Both pages refresh, then back leaves the section before either answer arrives; the
        // toasts must still show without a crash.
        Screens.page(activity, DisclosuresFav.class).findViewById(R.id.btnRefresh).performClick();
        activity.onBackPressed();
        TestHost.settle(1500);
        // Each page shows "Updating", then the error.
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
    }

    @Test
    public void summaryTabShowsTheServersFigures() {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.MarketSummaryIcon).performClick();
        TestHost.settle(3000);
        View page = Screens.page(activity, MarketSummary_Summary.class);
        assertEquals("2450.37", text(page, R.id.indexValue));
        assertEquals("4521873.25", text(page, R.id.tradedValueValue));
        assertEquals("2145", text(page, R.id.NumberOfTranseValue));
        assertEquals("Financial", text(page, R.id.txtFirstSectorName));
        assertEquals("0.21%", text(page, R.id.txtSecondSectorValue));
        assertEquals("3", text(page, R.id.AdvancerValue));
        assertEquals("2", text(page, R.id.DiclinerValue));
        assertEquals("1", text(page, R.id.NotChangedValue));
        // The summary's date must read today in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), text(page, R.id.DateValue));
    }

    @Test
    public void summaryFailingAfterTheSectionIsLeftIsShownWithoutACrash() {
        MainActivity activity = TestHost.launch("");
        // A day the server can't read: it answers the summary requests with an error.
        StubServer.addRow("market.tsv", "day");
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.MarketSummaryIcon).performClick();
        // Measuring the pager makes its pages, which post their requests; back is pressed before those run.
        activity.findViewById(R.id.viewpager).measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        activity.onBackPressed();
        TestHost.settle(1500);
        // Only at least one new toast is required after the section is left, not an exact count.
        assertTrue(ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void pricesPageShowsTheServersPricesIndexAndStatus() {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.SecuritiesPriceIcon).performClick();
        TestHost.settle(3000);
        View page = Screens.page(activity, SecuritiesPrice.class);
        assertEquals("2450.37", text(page, R.id.index_last_price));
        assertEquals("opened", text(page, R.id.StatusValue));
        assertEquals(LocalDate.now().toString(), text(page, R.id.DateValue));
        RecyclerView list = page.findViewById(R.id.securitiesPriceListView);
        // The adapter holds six prices, but only laid-out rows are collected, so the screen size
        // fixed in @Config decides how many rows are searched.
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.company_name) + " " + text(list.getChildAt(i), R.id.last_price));
        }
        // Each collected entry joins name and price with a space, for example "Alpha Cement 1.85".
        assertTrue(rows.toString(), rows.contains("Alpha Cement 1.85"));
        assertTrue(rows.toString(), rows.contains("Delta Trading 0.97"));
    }

    @Test
    public void pricesTimerStopsWhenThePageIsLeft() {
        MainActivity activity = TestHost.launch("");
        activity.findViewById(R.id.SecuritiesPriceIcon).performClick();
        TestHost.settle(1000);
        // The instance is kept while the page is open, so the check after back applies to that
        // same timer even if the static field changes.
        Timer first = SecuritiesPrice.timer;
        activity.onBackPressed();
        TestHost.settle(300);
        assertTrue(TestHost.cancelled(first));
    }

    @Test
    public void pdfXlsAndZipDownloadsLandInTheFilesDirAndOpen() {
        MainActivity activity = TestHost.launch("");
        RecyclerView list = Screens.latestDisclosures(activity);
        File dir = new File(activity.getFilesDir(), "ASENEWS");
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Drops the permission request the launch made.
        }
        // Each entry gives the row's file type label, the expected file name (object id plus the
        // file name) and the MIME type of the VIEW intent. The XLS entry lands as an .html file
        // and opens as text/html.
        String[][] downloads = {{"PDF", "5007notice.pdf", "application/pdf"},
                {"XLS", "5007figures.html", "text/html"}, {"ZIP", "5007bundle.zip", "application/zip"}};
        for (String[] download : downloads) {
            Screens.row(list, "5007", download[0]).findViewById(R.id.pdfDownload).performClick();
            TestHost.settle(2000);
            assertTrue(download[1], new File(dir, download[1]).length() > 0);
            // The dialog's positive button must start an ACTION_VIEW intent for the downloaded
            // file, with the entry's type.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestHost.settle(200);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(download[2], opened.getType());
        }
    }

    @Test
    public void aDownloadTappedWhileAnotherRunsLandsToo() {
        MainActivity activity = TestHost.launch("");
        RecyclerView list = Screens.latestDisclosures(activity);
        // The second tap comes before any settle, so both downloads are started together, and both
        // files must exist afterwards.
        Screens.row(list, "5007", "PDF").findViewById(R.id.pdfDownload).performClick();
        Screens.row(list, "5007", "ZIP").findViewById(R.id.pdfDownload).performClick();
        TestHost.settle(3000);
        assertTrue(new File(activity.getFilesDir(), "ASENEWS/5007notice.pdf").exists());
        assertTrue(new File(activity.getFilesDir(), "ASENEWS/5007bundle.zip").exists());
    }

    @Test
    public void tasksOfTheDownloadedListAndOfAnHtmlDocumentEndWithoutError() {
        MainActivity activity = TestHost.launch("");
        DisclosuresViewAdapterDownloaded adapter = new DisclosuresViewAdapterDownloaded(new ArrayList<>(), activity, true);
        // The task is run directly, outside any list row, with an adapter over an empty list and
        // the flag true.
        new DownloadDisclosures(activity, adapter).execute(AppConfig.URL_DOWNLOAD_FILE + "disclosure/5007", "Notice",
                "5007", "PDF", "notice.pdf", "", "", "", "0");
        TestHost.settle(2000);
        assertEquals("PDF File downloaded", ShadowToast.getTextOfLatestToast());
        new DownloadDisclosures(activity, adapter).execute(AppConfig.URL_DOWNLOAD_FILE_HTML + "report.html", "Report",
                "5007", "HTML", "", "report.html", "", "", "0");
        TestHost.settle(500);
        // The latest toast must still read the same after the HTML task; the task is otherwise
        // checked only by finishing without an exception.
        assertEquals("PDF File downloaded", ShadowToast.getTextOfLatestToast());
    }
}
