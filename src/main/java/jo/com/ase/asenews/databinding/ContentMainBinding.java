/*
 * Binds the content_main layout into one holder: a LinearLayout root containing nine icon image
 * views, four nested linear layouts and a ViewPager. The inflate overloads inflate the layout
 * detached, attach it on request, then call bind. bind checks each ID in declaration order: the
 * icons first, then linMain, linRow1 to linRow3, and viewpager. The first absent ID aborts with a
 * NullPointerException naming it. contentMain is never looked up: it is the root itself, so it and
 * rootView refer to the same LinearLayout.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jo.com.ase.asenews.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout IDs exactly as spelled, for example DiscliosuresIcon for
   * R.id.DiscliosuresIcon, so code elsewhere must use these spellings.
   */
  @NonNull
  public final ImageView CircularsIcon;

  @NonNull
  public final ImageView DiscliosuresIcon;

  @NonNull
  public final ImageView MarketSummaryIcon;

  @NonNull
  public final ImageView NewsIcon;

  @NonNull
  public final ImageView RateUsIcon;

  @NonNull
  public final ImageView SecuritiesPriceIcon;

  @NonNull
  public final ImageView SetFavoriteIcon;

  @NonNull
  public final ImageView SettingsIcon;

  @NonNull
  public final ImageView ShareIcon;

  /**
   * Not a child view but the root itself, so it always equals rootView.
   */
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
   * This is the androidx ViewPager, not ViewPager2, so any adapter set on it must extend
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * The constructor is private and receives only references that bind has already verified, so
   * bind is the only way to get a holder and every field is non-null.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView CircularsIcon,
      @NonNull ImageView DiscliosuresIcon, @NonNull ImageView MarketSummaryIcon,
      @NonNull ImageView NewsIcon, @NonNull ImageView RateUsIcon,
      @NonNull ImageView SecuritiesPriceIcon, @NonNull ImageView SetFavoriteIcon,
      @NonNull ImageView SettingsIcon, @NonNull ImageView ShareIcon,
      @NonNull LinearLayout contentMain, @NonNull LinearLayout linMain,
      @NonNull LinearLayout linRow1, @NonNull LinearLayout linRow2, @NonNull LinearLayout linRow3,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.CircularsIcon = CircularsIcon;
    this.DiscliosuresIcon = DiscliosuresIcon;
    this.MarketSummaryIcon = MarketSummaryIcon;
    this.NewsIcon = NewsIcon;
    this.RateUsIcon = RateUsIcon;
    this.SecuritiesPriceIcon = SecuritiesPriceIcon;
    this.SetFavoriteIcon = SetFavoriteIcon;
    this.SettingsIcon = SettingsIcon;
    this.ShareIcon = ShareIcon;
    this.contentMain = contentMain;
    this.linMain = linMain;
    this.linRow1 = linRow1;
    this.linRow2 = linRow2;
    this.linRow3 = linRow3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so that on a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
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

      id = R.id.RateUsIcon;
      ImageView RateUsIcon = rootView.findViewById(id);
      if (RateUsIcon == null) {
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

      // Assigned without a lookup or null check because the root is this view. A root that is not
      // a LinearLayout throws ClassCastException at this point, after all nine icons have been
      // found.
      LinearLayout contentMain = (LinearLayout) rootView;

      // The nesting of linMain and the rows is not checked, because findViewById searches the
      // whole subtree, so each ID only has to appear somewhere under the root.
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

      // Checked last. For example, a layout lacking both ShareIcon and viewpager reports
      // ShareIcon, because the first failure wins.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list, because several
      // parameters share a type and a swap would still compile.
      return new ContentMainBinding((LinearLayout) rootView, CircularsIcon, DiscliosuresIcon,
          MarketSummaryIcon, NewsIcon, RateUsIcon, SecuritiesPriceIcon, SetFavoriteIcon,
          SettingsIcon, ShareIcon, contentMain, linMain, linRow1, linRow2, linRow3, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
