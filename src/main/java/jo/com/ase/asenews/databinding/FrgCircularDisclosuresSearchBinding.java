/*
 * Wraps the frg_circular_disclosures_search layout so callers get typed, non-null references to
 * its views instead of repeating findViewById calls. Either inflate overload inflates the layout
 * and passes the root to bind. bind can also be called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and casts the root to
 * SwipeRefreshLayout, and only then calls the private constructor, so a returned instance has
 * every field set. The object holds nothing beyond these final view references.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import jo.com.ase.asenews.R;

public final class FrgCircularDisclosuresSearchBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; it is the same object later stored in
   * swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SearchableSpinner CategorySpinner;

  @NonNull
  public final RecyclerView DisclosuresSearchListView;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton downloadedRadio;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final LinearLayout linCategory;

  @NonNull
  public final LinearLayout linSymbol;

  @NonNull
  public final Button searchButton;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SearchableSpinner symbolSpinner;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout toLayout;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores its
   * arguments without checking them.
   */
  private FrgCircularDisclosuresSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SearchableSpinner CategorySpinner,
      @NonNull RecyclerView DisclosuresSearchListView, @NonNull RadioButton allRadio,
      @NonNull RadioButton downloadedRadio, @NonNull TextView from,
      @NonNull LinearLayout fromLayout, @NonNull LinearLayout linCategory,
      @NonNull LinearLayout linSymbol, @NonNull Button searchButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SearchableSpinner symbolSpinner,
      @NonNull TextView to, @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.CategorySpinner = CategorySpinner;
    this.DisclosuresSearchListView = DisclosuresSearchListView;
    this.allRadio = allRadio;
    this.downloadedRadio = downloadedRadio;
    this.from = from;
    this.fromLayout = fromLayout;
    this.linCategory = linCategory;
    this.linSymbol = linSymbol;
    this.searchButton = searchButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbolSpinner = symbolSpinner;
    this.to = to;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCircularDisclosuresSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FrgCircularDisclosuresSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs; a given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.frg_circular_disclosures_search, parent, false);
    // Attaching by hand after inflating gives the same tree as inflating with attach set to true,
    // while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids; if an id occurs more than once, the
   * view that findViewById meets first is bound.
   */
  @NonNull
  public static FrgCircularDisclosuresSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.Category_spinner;
      SearchableSpinner CategorySpinner = rootView.findViewById(id);
      if (CategorySpinner == null) {
        break missingId;
      }

      id = R.id.DisclosuresSearchListView;
      RecyclerView DisclosuresSearchListView = rootView.findViewById(id);
      if (DisclosuresSearchListView == null) {
        break missingId;
      }

      id = R.id.all_radio;
      RadioButton allRadio = rootView.findViewById(id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.downloaded_radio;
      RadioButton downloadedRadio = rootView.findViewById(id);
      if (downloadedRadio == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_layout;
      LinearLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.linCategory;
      LinearLayout linCategory = rootView.findViewById(id);
      if (linCategory == null) {
        break missingId;
      }

      id = R.id.linSymbol;
      LinearLayout linSymbol = rootView.findViewById(id);
      if (linSymbol == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout fails here with ClassCastException, after the
      // first nine lookups have passed and before symbol_spinner is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.symbol_spinner;
      SearchableSpinner symbolSpinner = rootView.findViewById(id);
      if (symbolSpinner == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_layout;
      LinearLayout toLayout = rootView.findViewById(id);
      if (toLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new FrgCircularDisclosuresSearchBinding((SwipeRefreshLayout) rootView, CategorySpinner,
          DisclosuresSearchListView, allRadio, downloadedRadio, from, fromLayout, linCategory,
          linSymbol, searchButton, swipeRefreshLayout, symbolSpinner, to, toLayout);
    }
    // Only a break leads here, so id still holds the lookup that failed; for example, if to_layout
    // is absent, id is R.id.to_layout and getResourceName returns a name of the form
    // package:id/to_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
