/*
 * Binds the app_bar_main layout, rooted in a CoordinatorLayout, to eighteen typed fields: nine
 * ImageViews, the app bar, five LinearLayouts, tabs, toolbar and viewpager. inflate creates the
 * view tree and hands it to bind. bind looks up each view in turn and builds the object only if
 * all of them are found; the first one missing stops the search and raises a NullPointerException
 * that names it. After a successful bind, callers reach each view directly through its field, with
 * no further lookups.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jo.com.ase.asenews.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each of the nine ImageView fields is bound to the layout view of the same name; the binding
   * only stores them and attaches no listeners.
   */
  @NonNull
  public final ImageView BulletinsIcon;

  @NonNull
  public final ImageView CircularsIcon;

  @NonNull
  public final ImageView DiscliosuresIcon;

  @NonNull
  public final ImageView MarketSummaryIcon;

  @NonNull
  public final ImageView NewsIcon;

  @NonNull
  public final ImageView SecuritiesPriceIcon;

  @NonNull
  public final ImageView SetFavoriteIcon;

  @NonNull
  public final ImageView SettingsIcon;

  @NonNull
  public final ImageView ShareIcon;

  /**
   * These container fields are found by id under the root, just like the icons, and a missing one
   * makes bind fail in the same way.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRow1;

  @NonNull
  public final LinearLayout linRow2;

  @NonNull
  public final LinearLayout linRow3;

  /**
   * tabs, toolbar and viewpager are the last three lookups in bind, so a missing view among them
   * is reported only if every earlier view was found.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is private; only bind calls it, and only after every lookup has succeeded, so
   * no field is ever null.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView BulletinsIcon,
      @NonNull ImageView CircularsIcon, @NonNull ImageView DiscliosuresIcon,
      @NonNull ImageView MarketSummaryIcon, @NonNull ImageView NewsIcon,
      @NonNull ImageView SecuritiesPriceIcon, @NonNull ImageView SetFavoriteIcon,
      @NonNull ImageView SettingsIcon, @NonNull ImageView ShareIcon, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentMain, @NonNull LinearLayout linMain,
      @NonNull LinearLayout linRow1, @NonNull LinearLayout linRow2, @NonNull LinearLayout linRow3,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.BulletinsIcon = BulletinsIcon;
    this.CircularsIcon = CircularsIcon;
    this.DiscliosuresIcon = DiscliosuresIcon;
    this.MarketSummaryIcon = MarketSummaryIcon;
    this.NewsIcon = NewsIcon;
    this.SecuritiesPriceIcon = SecuritiesPriceIcon;
    this.SetFavoriteIcon = SetFavoriteIcon;
    this.SettingsIcon = SettingsIcon;
    this.ShareIcon = ShareIcon;
    this.appBar = appBar;
    this.contentMain = contentMain;
    this.linMain = linMain;
    this.linRow1 = linRow1;
    this.linRow2 = linRow2;
    this.linRow3 = linRow3;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while the addView
    // below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order and the first missing view ends the search; if both tabs and
      // toolbar are absent, only tabs is named in the exception.
      id = R.id.BulletinsIcon;
      ImageView BulletinsIcon = rootView.findViewById(id);
      if (BulletinsIcon == null) {
        break missingId;
      }

      id = R.id.CircularsIcon;
      ImageView CircularsIcon = rootView.findViewById(id);
      if (CircularsIcon == null) {
        break missingId;
      }

      id = R.id.DiscliosuresIcon;
      ImageView DiscliosuresIcon = rootView.findViewById(id);
      if (DiscliosuresIcon == null) {
        break missingId;
      }

      id = R.id.MarketSummaryIcon;
      ImageView MarketSummaryIcon = rootView.findViewById(id);
      if (MarketSummaryIcon == null) {
        break missingId;
      }

      id = R.id.NewsIcon;
      ImageView NewsIcon = rootView.findViewById(id);
      if (NewsIcon == null) {
        break missingId;
      }

      id = R.id.SecuritiesPriceIcon;
      ImageView SecuritiesPriceIcon = rootView.findViewById(id);
      if (SecuritiesPriceIcon == null) {
        break missingId;
      }

      id = R.id.SetFavoriteIcon;
      ImageView SetFavoriteIcon = rootView.findViewById(id);
      if (SetFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.SettingsIcon;
      ImageView SettingsIcon = rootView.findViewById(id);
      if (SettingsIcon == null) {
        break missingId;
      }

      id = R.id.ShareIcon;
      ImageView ShareIcon = rootView.findViewById(id);
      if (ShareIcon == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The resource id content_main maps to the field contentMain; every other id here matches
      // its field name exactly.
      id = R.id.content_main;
      LinearLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = rootView.findViewById(id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linRow1;
      LinearLayout linRow1 = rootView.findViewById(id);
      if (linRow1 == null) {
        break missingId;
      }

      id = R.id.linRow2;
      LinearLayout linRow2 = rootView.findViewById(id);
      if (linRow2 == null) {
        break missingId;
      }

      id = R.id.linRow3;
      LinearLayout linRow3 = rootView.findViewById(id);
      if (linRow3 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check; passing it means all eighteen child views were found.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, BulletinsIcon, CircularsIcon,
          DiscliosuresIcon, MarketSummaryIcon, NewsIcon, SecuritiesPriceIcon, SetFavoriteIcon,
          SettingsIcon, ShareIcon, appBar, contentMain, linMain, linRow1, linRow2, linRow3, tabs,
          toolbar, viewpager);
    }
    // Reached only through a break; the message ends with the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
