/*
 * Opens the About page through the drawer menu rather than a home icon. It then checks the toolbar
 * title, that the page's text is visible and that it equals the terms_text string resource.
 */
package jo.com.ase.asenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.com.ase.asenews.Fragment.About;

/** The drawer's ABOUT item opens the terms page. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void drawerAboutShowsTheTerms() {
        TestHost.startServer();
        MainActivity activity = TestHost.launch("");
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction dispatches the ABOUT item as a tap would, through the drawer's
        // menu.
        drawer.getMenu().performIdentifierAction(R.id.ABOUT, 0);
        TestHost.settle(500);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Terms & Condition", toolbar.getTitle().toString());
        // Screens.find returns the first TextView depth first, so the terms must be the first
        // TextView in the page's layout.
        TextView terms = Screens.find(Screens.page(activity, About.class), TextView.class);
        assertTrue(terms.isShown());
        assertEquals(activity.getString(R.string.terms_text), terms.getText().toString());
    }
}
