/*
 * Binds the fragment_disclosures_search layout: a SwipeRefreshLayout root holding two
 * SearchableSpinner pickers, two RadioButtons, the from and to text views with their layouts, a
 * search Button, a ProgressBar and a RecyclerView. Inflation goes through bind, which looks up
 * eleven children by id in a fixed order and passes them with the root to the private constructor.
 * All fields are final and non-null once built, and swipeRefreshLayout is the root object itself.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import jo.com.ase.asenews.R;

/**
 * A view binding class for the layout: {@code fragment_disclosures_search.xml}.
 *
 * <p>A convenience class to inflate and bind the views defined in the layout file.
 */
public final class FragmentDisclosuresSearchBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the view with id Category_spinner; SearchableSpinner comes from a third-party library
   * rather than the platform or AndroidX.
   */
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
  public final ProgressBar progressBar;

  @NonNull
  public final Button searchButton;

  /**
   * Same object as rootView, bound by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SearchableSpinner symbolSpinner;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout toLayout;

  private FragmentDisclosuresSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SearchableSpinner CategorySpinner,
      @NonNull RecyclerView DisclosuresSearchListView, @NonNull RadioButton allRadio,
      @NonNull RadioButton downloadedRadio, @NonNull TextView from,
      @NonNull LinearLayout fromLayout, @NonNull ProgressBar progressBar,
      @NonNull Button searchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SearchableSpinner symbolSpinner, @NonNull TextView to,
      @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.CategorySpinner = CategorySpinner;
    this.DisclosuresSearchListView = DisclosuresSearchListView;
    this.allRadio = allRadio;
    this.downloadedRadio = downloadedRadio;
    this.from = from;
    this.fromLayout = fromLayout;
    this.progressBar = progressBar;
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
  public static FragmentDisclosuresSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); }

  @NonNull
  public static FragmentDisclosuresSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams, then attaches it only when asked;
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_disclosures_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root); }

  @NonNull
  public static FragmentDisclosuresSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // still set. For example, a layout without both search_button and to_layout reports
    // search_button.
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a SwipeRefreshLayout fails here with
      // ClassCastException once the eight earlier lookups pass. In that case symbol_spinner, to
      // and to_layout are never checked.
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

      // The root is cast again for the constructor and is the same object already held in
      // swipeRefreshLayout.
      return new FragmentDisclosuresSearchBinding((SwipeRefreshLayout) rootView, CategorySpinner,
          DisclosuresSearchListView, allRadio, downloadedRadio, from, fromLayout, progressBar,
          searchButton, swipeRefreshLayout, symbolSpinner, to, toLayout);
    }
    // Resolves the failing id to its full resource name for the message; the error is thrown as
    // NullPointerException, so code catching that type also sees a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
