/*
 * Runs the app's single screen: a home grid of icons and a navigation drawer, each of which loads
 * a section's pages into one shared ViewPager whose tabs show the page titles. Each section method
 * empties the shared adapter and adds that section's fragments, with Arabic or English titles
 * chosen by the static lan value. It then rebinds the adapter, clears isHomeFreagment and shows or
 * collapses the tab strip, and backToHome undoes this. Most startup work waits for the storage
 * permission result. That result opens the database, fills the static language and notification
 * caches and may run a first download through Volley. It then opens the section named by the
 * launching intent and starts the update service.
 */
package jo.com.ase.asenews;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.basusingh.beautifulprogressdialog.BeautifulProgressDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.Fragment.About;
import jo.com.ase.asenews.Fragment.Bulletins;
import jo.com.ase.asenews.Fragment.CircularsDownload;
import jo.com.ase.asenews.Fragment.CircularsFav;
import jo.com.ase.asenews.Fragment.CircularsLatest;
import jo.com.ase.asenews.Fragment.CircularsSearch;
import jo.com.ase.asenews.Fragment.DisclosuresDownload;
import jo.com.ase.asenews.Fragment.DisclosuresFav;
import jo.com.ase.asenews.Fragment.DisclosuresLatest;
import jo.com.ase.asenews.Fragment.DisclosuresSearch;
import jo.com.ase.asenews.Fragment.MarketSummary;
import jo.com.ase.asenews.Fragment.MarketSummary_SubSector;
import jo.com.ase.asenews.Fragment.MarketSummary_Summary;
import jo.com.ase.asenews.Fragment.MarketSummary_TopFive;
import jo.com.ase.asenews.Fragment.NewsAR;
import jo.com.ase.asenews.Fragment.NewsEN;
import jo.com.ase.asenews.Fragment.NewsSearch;
import jo.com.ase.asenews.Fragment.SecuritiesPrice;
import jo.com.ase.asenews.Fragment.SetFavorite;
import jo.com.ase.asenews.Fragment.Settings;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Service.UpdateDataService;
import jo.com.ase.asenews.Tool.NetStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Icons of the home grid. setListeners gives each one a click handler, and every icon except
     * ShareIcon opens the same section as the matching drawer item.
     */
    ImageView NewsIcon, CircularsIcon, DiscliosuresIcon, MarketSummaryIcon, SecuritiesPriceIcon, SetFavoriteIcon, SettingsIcon, BulletinsIcon, ShareIcon;
    /**
     * Holds 1 while the home grid is showing and 0 once a section is open; onBackPressed reads it
     * to choose between ending the app and going back home. Because it is static, every instance
     * of the activity shares it.
     */
    public static int isHomeFreagment = 1;

    /**
     * Created once in onCreate and reused by every section: each section method empties and
     * refills this one adapter rather than building a new one.
     */
    ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private AppBarLayout appBar;
    private LinearLayout linMain;
    private ViewPager viewPager;
    /**
     * Assigned only when the storage permission is granted. The update requests in
     * UpdateFirstuploade read this outer field, so it must be set before their run method is
     * called.
     */
    public DataBaseHandler dataBaseHandler;
    /**
     * Loading dialog for the first download: built in onRequestPermissionsResult, shown by
     * AsyncTaskTable and dismissed by the circulars and disclosures request, whether it succeeds
     * or fails.
     */
    BeautifulProgressDialog _Dialog;
    Context _Context;
    /**
     * Static cache of the notification settings, as String keys mapped to Integer values read from
     * the database. getNotificationSettings fills it lazily, and the permission result also fills
     * it directly.
     */
    public static Map<String, Integer> _NotificationSettings;
    /**
     * Cached language code. Exactly "ar" selects the Arabic labels and URLs; any other value
     * selects English. It holds null until the permission result or getLanguage assigns it.
     */
    static String lan;

    /**
     * Returns the cached map and reloads it from the database when it is null or empty. For
     * example, if the handler once returned an empty map, the next call opens the database again
     * and replaces the cache.
     */
    public static Map<String, Integer> getNotificationSettings(Context context) {
        if (_NotificationSettings == null || _NotificationSettings.size() == 0) {
            DataBaseHandler dataBaseHandler = new DataBaseHandler(context);
            try {
                // Any IOException from opening the database is only printed, so the settings read
                // below still runs.
                dataBaseHandler.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            _NotificationSettings = dataBaseHandler.getNotifictionSettings();
        }
        return _NotificationSettings;
    }

    /**
     * Loads lan from the database on the first call and returns the cached value afterwards. Only
     * null triggers a reload, so whatever the database returned first is kept.
     */
    public static String getLanguage(Context context) {
        if (lan == null) {
            DataBaseHandler dataBaseHandler = new DataBaseHandler(context);
            try {
                dataBaseHandler.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            lan = dataBaseHandler.getlanguage();
        }
        return lan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_activity);
        appBar = findViewById(R.id.appBar);
        // With a null outline provider the app bar casts no elevation shadow, so it blends into
        // the tab strip below it.
        appBar.setOutlineProvider(null);
        // home screen icons
        NewsIcon = findViewById(R.id.NewsIcon);
        CircularsIcon = findViewById(R.id.CircularsIcon);
        DiscliosuresIcon = findViewById(R.id.DiscliosuresIcon);
        MarketSummaryIcon = findViewById(R.id.MarketSummaryIcon);
        SecuritiesPriceIcon = findViewById(R.id.SecuritiesPriceIcon);
        SetFavoriteIcon = findViewById(R.id.SetFavoriteIcon);
        SettingsIcon = findViewById(R.id.SettingsIcon);
        BulletinsIcon = findViewById(R.id.BulletinsIcon);
        ShareIcon = findViewById(R.id.ShareIcon);
        // define views
        toolbar = findViewById(R.id.toolbar);
        linMain = findViewById(R.id.linMain);
        // use the toolbar as the action bar
        setSupportActionBar(toolbar);
        // Action Listeners
        setListeners();
        _Context = this;
        // Request code 1 is the case that onRequestPermissionsResult handles. The database setup,
        // first download and section routing all run from that callback, not here.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button. syncState then sets the
        // indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with the menu icon, so the toolbar button looks like a
        // drawer button.
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        NavigationView navigation_view = findViewById(R.id.nav_view);
        navigation_view.setNavigationItemSelectedListener(this);
        // view pager and tab layout
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // After this link, every setAdapter call regenerates the tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#145D8B"));
        float density = getResources().getDisplayMetrics().density;
        // The indicator height is 1 dp converted to pixels: on a screen with density 3.0, (int)(1
        // * 3.0) gives 3 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (1 * density));
        // Unselected tab text is grey, and selected tab text uses the same blue as the indicator.
        tabLayout.setTabTextColors(Color.parseColor("#585856"), Color.parseColor("#145D8B"));
        toolbar.setCollapsible(false);
        // Keeps up to two pages on each side of the current page alive. In a four-tab section
        // viewed from page 0, pages 1 and 2 stay built and page 3 is created only when it is
        // approached.
        viewPager.setOffscreenPageLimit(2);
        // The adapter is created here but not attached. The first section method or backToHome
        // binds it to the pager.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());


    }

    /**
     * Wires each home icon to the section method that the drawer also uses, so both entry points
     * build identical pages.
     */
    private void setListeners() {
        NewsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentNews();
            }
        });
        CircularsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentCirculars();
            }
        });
        DiscliosuresIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentDiscliosures();
            }
        });
        MarketSummaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentMarketSummary();
            }
        });
        SecuritiesPriceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentSecuritiesPrice();
            }
        });
        SetFavoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentSetFavorite();
            }
        });
        SettingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentSettings();
            }
        });
        BulletinsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentBulletins();
            }
        });
        ShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the share intent is caught, and the
                // click then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareMessage = "";
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ASE NEWS");
                    // The language picks the invitation line. Both variants are wrapped in blank
                    // lines before the store link is appended.
                    if(lan.contentEquals("ar")){
                        shareMessage = "\n" + "ادعوك لتحميل هذا التطبيق" + "\n\n";
                    } else {
                        shareMessage = "\n" + "Let me recommend you this application" + "\n\n";
                    }
                    // The store link is built from the running package name, so it always points
                    // at the listing of this installed app.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick any app that accepts plain text, with "ASE
                    // NEWS" as the subject.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns from any section to the home grid. It removes all pages, hides the pager, restores
     * the home background image and shows the tab strip with its rounded shape. It then resets the
     * title to the language's word for home.
     */
    private void backToHome() {
        adapter.removeAll();
        isHomeFreagment = 1;
        viewPager.setVisibility(View.GONE);
        linMain.setBackgroundResource(R.mipmap.main_background);
        showTabLayout(true, true);
        if (lan.contentEquals("ar")) {
            toolbar.setTitle("الرئيسية");
        } else {
            toolbar.setTitle("Home");
        }
        // Rebinding the now empty adapter makes the pager and the tab layout drop the previous
        // section's pages and tabs.
        viewPager.setAdapter(adapter);
        isHomeFreagment = 1;
    }

    /**
     * Shapes the tab strip for the current screen. vIsShow sets its height to wrap content or to 0
     * and picks the matching app bar background. vHasRadius chooses the rounded shape or a plain
     * white background. Tabbed sections pass (true, false), single-page screens pass (false,
     * false) and home passes (true, true).
     */
    private void showTabLayout(boolean vIsShow, boolean vHasRadius) {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) tabLayout.getLayoutParams();
        if (vIsShow) {
            lp.height = AppBarLayout.LayoutParams.WRAP_CONTENT;
            appBar.setBackgroundResource(R.mipmap.app_bar);
        } else {
            // A height of 0 collapses the strip without removing it from the layout, so its link
            // to the ViewPager stays in place.
            lp.height = 0;
            appBar.setBackgroundResource(R.mipmap.app_bar_no_tablayout);
        }
        if (vHasRadius) {
            tabLayout.setBackgroundResource(R.drawable.shape_tabs);
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        lp.width = AppBarLayout.LayoutParams.MATCH_PARENT;
        // The edited params take effect only after they are set back on the view.
        tabLayout.setLayoutParams(lp);

    }

    private void addFragmentSettings() {
        // Settings, like the other single-page screens, starts with removeAll so the old section's
        // fragments leave the fragment manager before the new page is added.
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new Settings(), "الاعدادات");
            toolbar.setTitle("الاعدادات");
        } else {
            adapter.addFragment(new Settings(), "Settings");
            toolbar.setTitle("Settings");
        }
        // setAdapter runs after every addFragment call, so the pager and tabs read the final page
        // count: here one page with one tab, whose strip is then collapsed.
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        // Clearing the background removes the home image from behind the pages; backToHome
        // restores it.
        linMain.setBackground(null);
        showTabLayout(false, false);
    }

    /**
     * Opens the favorite picker as one page. The tab label and the toolbar title differ, for
     * example "Set Favorite" on the tab and "Favorite" in the toolbar.
     */
    private void addFragmentSetFavorite() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new SetFavorite(), "المفضل");
            toolbar.setTitle("تحديد المفضل");
        } else {
            adapter.addFragment(new SetFavorite(), "Set Favorite");
            toolbar.setTitle("Favorite");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(false, false);
    }

    /**
     * Opens the traded securities prices as one page, with a shorter tab label than the toolbar
     * title.
     */
    private void addFragmentSecuritiesPrice() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new SecuritiesPrice(), "الأسعار");
            toolbar.setTitle("اسعار الاوراق المالية المتداولة");
        } else {
            adapter.addFragment(new SecuritiesPrice(), "Securities Price");
            toolbar.setTitle("Traded Securities Price");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(false, false);
    }

    /**
     * Opens the bulletins as one page; its tab strip is collapsed like the other single-page
     * screens.
     */
    private void addFragmentBulletins() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new Bulletins(), "النشرات");
            toolbar.setTitle("النشرات");
        } else {
            adapter.addFragment(new Bulletins(), "Bulletins");
            toolbar.setTitle("Bulletins");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(false, false);
    }

    /**
     * Builds four pages in the same order in both languages: summary, sub sectors, top five and
     * the text summary, at positions 0 to 3. The tab strip stays visible so the user can switch
     * between them.
     */
    private void addFragmentMarketSummary() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new MarketSummary_Summary(), "الملخص");
            adapter.addFragment(new MarketSummary_SubSector(), "القطاعات الفرعية");
            adapter.addFragment(new MarketSummary_TopFive(), "الأكثر نشاطاً");
            adapter.addFragment(new MarketSummary(), "النص");
            toolbar.setTitle("الملخص اليومي للسوق");
        } else {
            adapter.addFragment(new MarketSummary_Summary(), "Summary");
            adapter.addFragment(new MarketSummary_SubSector(), "Sub Sectors");
            adapter.addFragment(new MarketSummary_TopFive(), "Top Five");
            adapter.addFragment(new MarketSummary(), "Text");
            toolbar.setTitle("Daily Market Summary");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(true, false);
    }

    /**
     * Disclosures use four tabs, at positions 0 to 3: latest, favorite, search and downloaded. The
     * order is the same in both languages.
     */
    private void addFragmentDiscliosures() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new DisclosuresLatest(), "الأحدث");
            adapter.addFragment(new DisclosuresFav(), "المفضل");
            adapter.addFragment(new DisclosuresSearch(), "بحث");
            adapter.addFragment(new DisclosuresDownload(), "المحمل");
            toolbar.setTitle("الافصاحات");
        } else {
            adapter.addFragment(new DisclosuresLatest(), "Latest");
            adapter.addFragment(new DisclosuresFav(), "Favorite");
            adapter.addFragment(new DisclosuresSearch(), "Search");
            adapter.addFragment(new DisclosuresDownload(), "Downloaded");
            toolbar.setTitle("Disclosures");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(true, false);
    }

    /**
     * Mirrors the disclosures layout with the circular fragments, in the same four-tab order:
     * latest, favorite, search and downloaded.
     */
    private void addFragmentCirculars() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new CircularsLatest(), "الأحدث");
            adapter.addFragment(new CircularsFav(), "المفضل");
            adapter.addFragment(new CircularsSearch(), "بحث");
            adapter.addFragment(new CircularsDownload(), "المحمل");
            toolbar.setTitle("التعاميم");
        } else {
            adapter.addFragment(new CircularsLatest(), "Latest");
            adapter.addFragment(new CircularsFav(), "Favorite");
            adapter.addFragment(new CircularsSearch(), "Search");
            adapter.addFragment(new CircularsDownload(), "Downloaded");
            toolbar.setTitle("Circulars");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(true, false);
    }

    /**
     * The order of the two news pages follows lan. In Arabic, page 0 is NewsAR and page 1 is
     * NewsEN; otherwise the order is reversed. Either way the first tab shows news in the user's
     * language.
     */
    private void addFragmentNews() {
        adapter.removeAll();
        if (lan.contentEquals("ar")) {
            adapter.addFragment(new NewsAR(), "الاحدث AR");
            adapter.addFragment(new NewsEN(), "EN الاحدث");
            adapter.addFragment(new NewsSearch(), "بحث");
            toolbar.setTitle("الأخبار");
        } else {
            adapter.addFragment(new NewsEN(), "Latest EN");
            adapter.addFragment(new NewsAR(), "Latest AR");
            adapter.addFragment(new NewsSearch(), "Search");
            toolbar.setTitle("News");
        }
        viewPager.setAdapter(adapter);
        MainActivity.isHomeFreagment = 0;
        viewPager.setVisibility(View.VISIBLE);
        linMain.setBackground(null);
        showTabLayout(true, false);

    }

    /**
     * Serves pages from two parallel lists: index i of mFragmentList is page i, and index i of
     * mFragmentTitleList is its tab title. getItem hands back the stored instance instead of
     * creating a new fragment.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The position must be below getCount; an index outside the list throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists in one step so that a page and its title always share an index.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Each fragment is removed in its own transaction, run at once, so that setAdapter saves
         * no state of it for the next section's page at its position. Both lists are then cleared
         * together so titles stay aligned with pages.
         */
        public void removeAll() {
            for (int i = 0; i < mFragmentList.size(); i++) {
                // commitNow removes the fragment synchronously, so the removal is done before the
                // lists are cleared and setAdapter runs.
                getSupportFragmentManager().beginTransaction().remove(mFragmentList.get(i)).commitNow();
            }
            mFragmentList.clear();
            mFragmentTitleList.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // On the home grid, back ends the whole process with System.exit(1) instead of finishing
        // the activity; from any section it returns to the grid.
        if (isHomeFreagment == 1) {
            System.exit(1);
        } else {
            backToHome();
        }
    }

    /**
     * Opens or creates the database through a fresh handler that is not kept. An IOException is
     * only printed.
     */
    public void PreparDataBase() {
        DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home) {
            // The home action returns to the grid; other items fall through to the default
            // handling.
            backToHome();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Dispatches drawer items by id. The section items reuse the home-grid methods, About is
        // built inline, Help and Rate Us open outside activities, and Exit ends the process before
        // the drawer code below runs.
        if (id == R.id.HOME) backToHome();
        else if (id == R.id.NEWS) addFragmentNews();
        else if (id == R.id.CIRCULARS) addFragmentCirculars();
        else if (id == R.id.DISCLOSURES) addFragmentDiscliosures();
        else if (id == R.id.MARKET_SUMMARY) addFragmentMarketSummary();
        else if (id == R.id.SecuritiesPrice) addFragmentSecuritiesPrice();
        else if (id == R.id.Bulletins) addFragmentBulletins();
        else if (id == R.id.ABOUT) {
            // About follows the same pattern as the single-page sections: it clears the adapter,
            // adds one titled page, rebinds, marks the screen as not home and collapses the strip.
            adapter.removeAll();
            if (lan.contentEquals("ar")) {
                adapter.addFragment(new About(), "الشروط والاحكام");
                toolbar.setTitle("الشروط والاحكام");
            } else {
                adapter.addFragment(new About(), "Terms & Condition");
                toolbar.setTitle("Terms & Condition");
            }
            viewPager.setAdapter(adapter);
            MainActivity.isHomeFreagment = 0;
            viewPager.setVisibility(View.VISIBLE);
            linMain.setBackground(null);
            showTabLayout(false, false);
        } else if (id == R.id.HELP) {
            if (lan.contentEquals("ar")) {
                // The help page opens in a browser, in the user's language.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_HELP_AR)));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_HELP_EN)));
            }
        } else if (id == R.id.RATE_US) {
            // The market scheme opens the store app directly on this app's listing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of this app's back stack, while MULTIPLE_TASK
            // with NEW_DOCUMENT opens it as a separate task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // Without an app that handles the market scheme, the same listing opens as a web
                // page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.SETTINGS) addFragmentSettings();
        else if (id == R.id.FAVORITE) addFragmentSetFavorite();
        else if (id == R.id.EXIT) System.exit(1);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after every item except Exit. Returning true marks the item as
        // handled.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    // Request code 1 is the storage permission; once granted, the database is prepared,
    // the first download is started if needed and the section named by the "type" extra is opened.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Only a non-empty result whose first entry is granted counts. An empty array,
                // which Android returns when the request is interrupted, goes to the fallback
                // below.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dataBaseHandler = new DataBaseHandler(this);
                    try {
                        dataBaseHandler.createDataBase();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    lan = dataBaseHandler.getlanguage();
                    // Both static caches are refreshed from the same handler, so the getters
                    // return these values without opening the database again.
                    _NotificationSettings = dataBaseHandler.getNotifictionSettings();
                    String firstUpload = dataBaseHandler.getfirstuploade();
                    NetStatus netStatus = new NetStatus(this);
                    // The first download runs only when the stored flag reads "0" and a network is
                    // available. On a fresh install that is online, the dialog is shown and the
                    // three requests start. If the device is offline, nothing is downloaded and
                    // the flag stays unchanged.
                    if (firstUpload.contentEquals("0") && netStatus.isNetworkAvailable()) {
                        _Dialog = new BeautifulProgressDialog(MainActivity.this, "withGIF", null);
                        // The dialog shows a GIF from the app's assets and a loading message in
                        // the user's language.
                        _Dialog.setGifLocation(Uri.fromFile(new File("//android_asset/loading.gif")));
                        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
                        if (lan.equals("ar")) {
                            _Dialog.setMessage("تحميل");
                        } else {
                            _Dialog.setMessage("Loading");
                        }
                        UpdateFirstuploade update = new UpdateFirstuploade(this);
                        // AsyncTaskTable shows the dialog and posts the requests from onPreExecute
                        // on the main thread. Volley does the network work on its own threads.
                        new AsyncTaskTable( _Dialog, dataBaseHandler, this, update).execute("");
                    }
                    PreparDataBase();
                    Intent intent = getIntent();
                    String type = "";
                    if ( intent != null && intent.getStringExtra("type") != null) {
                        type = getIntent().getStringExtra("type");
                    }
                    // The match is exact and case-sensitive, so "News" opens news but "news" does
                    // not. A missing intent or a missing extra leaves the empty string, which
                    // falls to default and shows the home grid.
                    switch (type) {
                        case "disclosure":
                            addFragmentDiscliosures();
                            break;
                        case "market summary":
                            addFragmentMarketSummary();
                            break;
                        case "circular":
                            addFragmentCirculars();
                            break;
                        case "News":
                            addFragmentNews();
                            break;
                        case "Bulletins":
                            addFragmentBulletins();
                            break;
                        case "Securities Price":
                            addFragmentSecuritiesPrice();
                            break;
                        default:
                            backToHome();
                            break;
                    }
                    // The update service starts only in the granted branch, after the starting
                    // section is on screen.
                    startService(new Intent(this, UpdateDataService.class));
                    // This break leaves the case, so the language lookup below runs only when the
                    // permission was not granted.
                    break;
                }
                // Without the permission the home icons and the drawer still open their sections,
                // which take their labels from lan.
                lan = getLanguage(this);
            }
        }
    }


    /**
     * Used only to sequence the first download. onPreExecute, which runs on the main thread before
     * the background step, shows the dialog and starts the three update requests.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private BeautifulProgressDialog _Dialog;
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private UpdateFirstuploade _Updater;
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<CircularsDisclosuresItem>();
        final String TAG = "AsyncTaskTable.java";

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, UpdateFirstuploade vUpdater) {
            _Dialog = vDialog;
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Updater = vUpdater;
        }

        @Override
        protected void onPreExecute() {
            _Dialog.show();
            // The dialog must be showing before run posts the requests, because the circulars
            // response or its error dismisses it.
            _Updater.run();
        }

        @Override
        protected String doInBackground(String... params) {
            // The background step returns an empty result. The Volley requests finish on their own
            // callbacks, which update the database and the dialog.
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
        }
    }

    /**
     * Performs the first download of news, circulars and disclosures, and the market summary. It
     * keeps the activity so it can show the note dialog, and it reads the outer dataBaseHandler
     * and lan, which must be set before run is called.
     */
    public class UpdateFirstuploade {
        Activity _Activity;

        UpdateFirstuploade(Activity vActivity) {
            _Activity = vActivity;
        }

        public void run() {
            // The three requests are posted in this order, but each is independent, so their
            // responses can arrive in any order. Only the circulars and disclosures response
            // closes the dialog and sets the first-upload flag.
            UpdateNews();
            UpdateCircularsDisclosures();
            UpdateMarketSummary();
        }


        public void UpdateNews() {
            // Posting to the main looper defers the request until the current main-thread work
            // finishes, so the database read and the enqueue run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The highest stored nid is appended to the news URL; for example, a stored
                    // maximum of 500 requests URL_NEWS followed by "500".
                    String nid = dataBaseHandler.getMaxNidNews();
                    StringRequest strReq = new StringRequest(Request.Method.GET,
                            AppConfig.URL_NEWS + nid, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jObj = new JSONObject(response);
                                // The response must be an object with a "data" array, and each
                                // entry needs all four keys. A missing key throws JSONException,
                                // which stops the loop; rows written before that entry stay
                                // stored.
                                JSONArray jsonArray = jObj.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String created = jsonArray.getJSONObject(i).getString("created");
                                    String title = jsonArray.getJSONObject(i).getString("title");
                                    String nid = jsonArray.getJSONObject(i).getString("nid");
                                    String language = jsonArray.getJSONObject(i).getString("language");
                                    dataBaseHandler.UpdateItemNews(created, title, nid, language, 1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                        // A failed news request is ignored and leaves the stored news unchanged.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() {
                            // No parameters are supplied; for a GET request Volley does not use
                            // getParams to build a body.
                            return new HashMap<>();
                        }
                    };
                    AppController.getInstance().addToRequestQueue(strReq, "req_login");
                }
            });
        }


        public void UpdateCircularsDisclosures() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The highest stored object id of circulars and disclosures is appended to the
                    // URL in the same way as the news nid.
                    String objectId = dataBaseHandler.getMaxObjectIDCircularsDisclosures();
                    StringRequest strReq = new StringRequest(Request.Method.GET,
                            AppConfig.URL_CIRCULARS_DISCLOSURES + objectId, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jObj = new JSONObject(response);
                                JSONArray jsonArray = jObj.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String document_name = jsonArray.getJSONObject(i).getString("document_name");
                                    String title = jsonArray.getJSONObject(i).getString("title");
                                    String symbol = jsonArray.getJSONObject(i).getString("symbol");
                                    String filename = jsonArray.getJSONObject(i).getString("filename");
                                    String type = jsonArray.getJSONObject(i).getString("type");
                                    String object_id = jsonArray.getJSONObject(i).getString("object_id");
                                    String publish_date = jsonArray.getJSONObject(i).getString("publish_date");
                                    String category_id = jsonArray.getJSONObject(i).getString("category_id");
                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String filename_xls = jsonArray.getJSONObject(i).getString("filename_xls");
                                    String filename_html = jsonArray.getJSONObject(i).getString("filename_html");
                                    String filename_zip = jsonArray.getJSONObject(i).getString("filename_zip");
                                    // Every entry is stored with flag 1. All twelve keys must be
                                    // present, or the loop stops at that entry and neither the
                                    // note nor the flag update follows.
                                    dataBaseHandler.UpdateItemCircularsDisclosures(document_name, title, symbol, filename, type, object_id, publish_date, category_id, id, filename_xls, filename_html, filename_zip
                                            , 1);
                                }
                                // The loading dialog closes once the circulars and disclosures
                                // rows have been written, or when the response fails.
                                _Dialog.dismiss();
                                AlertDialog.Builder alert = new AlertDialog.Builder(_Activity);
                                // The note's title, message and both buttons carry the Arabic text
                                // and the English text together, so the dialog reads the same in
                                // either language setting.
                                alert.setTitle("ملاحظة" + "\n" + "Note");
                                alert.setMessage("يحتاج التطبيق الى قارئ ملفات PDF و ZIP ٬ للمساعدة في تحميلها اضغط مساعدة" + "\n\n" + "The application needs a reader of PDF and ZIP files, to help download them, press HELP");
                                alert.setPositiveButton("مساعدة" + "\n" + "HELP", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // HELP opens the help page for the current lan, as the
                                        // drawer's Help item does.
                                        if (lan.contentEquals("ar")) {
                                            _Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_HELP_AR)));
                                        } else {
                                            _Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_HELP_EN)));
                                        }
                                    }
                                });
                                alert.setNegativeButton("تخطي" + "\n" + "Skip",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog = alert.show();
                                // The message view exists only after show(), so its font is set
                                // after the dialog is on screen.
                                TextView msgTextView = alertDialog.findViewById(android.R.id.message);
                                msgTextView.setTypeface(ResourcesCompat.getFont(_Activity, R.font.din_next_lt_w23_medium));
                                // Marks the first upload as done as the last step. A JSONException
                                // or a failed request skips this, leaving the flag as it was.
                                dataBaseHandler.setSetting(1, null, "firstupload");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                _Dialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed circulars and disclosures request still closes the loading
                            // dialog, so it does not stay on screen.
                            _Dialog.dismiss();
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() {
                            return new HashMap<>();
                        }
                    };
                    AppController.getInstance().addToRequestQueue(strReq, "req_login");
                }
            });
        }


        public void UpdateMarketSummary() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The summary is fetched in the language that lan holds.
                    StringRequest strReq = new StringRequest(Request.Method.GET,
                            lan.contentEquals("ar") ? AppConfig.URL_MARKET_SUMMARY_AR : AppConfig.URL_MARKET_SUMMARY_EN, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jObj = new JSONObject(response);
                                // The summary response holds a "data" object with the summary HTML
                                // under "daily_summary" and its "date". Both values are written in
                                // one database update.
                                JSONObject jsonData = jObj.getJSONObject("data");
                                String html_content = jsonData.getString("daily_summary");
                                String date = jsonData.getString("date");
                                dataBaseHandler.update_Market_Summary(html_content, date,1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed summary is reported in a long Toast that shows the
                                // parser message; no database row is written.
                                Toast.makeText(getApplicationContext(),
                                        "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        // A failed summary request is ignored and leaves the stored summary
                        // unchanged.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() {
                            return new HashMap<>();
                        }
                    };
                    AppController.getInstance().addToRequestQueue(strReq, "req_login");
                }
            });
        }
    }
    /**
     * Static and given the activity to act on, so any screen can hide the soft keyboard without
     * holding a MainActivity instance.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags of 0 hide the keyboard no matter how it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
