/*
 * Runs the app once in Robolectric with native graphics and reports what it shows rather than
 * asserting anything. It launches MainActivity against StubServer, optionally launches again with
 * the notification "type" given by the -Dtype system property, and prints the toolbar title, the
 * tab names and up to five rows of the first visible list. It then writes a screenshot and runs
 * the update service for about 13 seconds. Last, it prints each posted notification with its
 * title, its text and the "type" extra of its content intent.
 */
package jo.com.ase.asenews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): runs the app as its host does. Not a test: surefire runs it only when named,
 * `mvn test -Dtest=StartApp [-Dtype=disclosure]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.startServer();
        // The default is empty, which skips the second launch below.
        String type = System.getProperty("type", "");
        MainActivity activity = TestHost.launch("");
        // Added to launch's own 1500 ms, this gives the first download time to deliver before
        // anything is printed.
        TestHost.settle(4000);
        if (!type.isEmpty()) {
            // A notification's "type" opens a section of an app that has run before: the first
            // start above has stored the first download.
            activity = TestHost.launch(type);
            TestHost.settle(3000);
        }
        System.out.println("== screen");
        System.out.println("title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // When the pager is hidden, list stays null and the row loop prints nothing.
        RecyclerView list = pager.getVisibility() == View.VISIBLE ? firstList(pager) : null;
        // Only laid-out children count, so at most five rows are printed, fewer when fewer rows
        // are on screen.
        for (int i = 0; list != null && i < Math.min(5, list.getChildCount()); i++) {
            System.out.println("row: " + texts(list.getChildAt(i)));
        }
        File shot = new File("target/screenshot.png");
        // The PNG is drawn from the decor view at its laid-out size, with at least 1x1 pixels.
        TestHost.screenshot(activity, shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());

        // Delivers the service starts the app queued, the 13000 ms settle lets the service's Timer
        // run, and stopServices cancels the Timers so their threads do not outlive the run.
        TestHost.startServices();
        TestHost.settle(13000);
        TestHost.stopServices();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("== notifications");
        if (shadowOf(manager).getAllNotifications().isEmpty()) {
            System.out.println("(none: the server has nothing newer than the first download)");
        }
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " | type="
                    + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("type"));
        }
    }

    /**
     * Searches depth-first, in child order, and returns the first RecyclerView that is shown; a
     * hidden RecyclerView is still searched as a ViewGroup, so one nested inside it can be found.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the shown, non-empty TextView texts below view in depth-first order, each followed by
     * " | ", so a row holding "ABC" and "1.5" prints as "ABC | 1.5 | ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.isShown() && text.length() > 0 ? text + " | " : "";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test in the loop condition also handles views that are neither TextView
        // nor ViewGroup, which add an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
