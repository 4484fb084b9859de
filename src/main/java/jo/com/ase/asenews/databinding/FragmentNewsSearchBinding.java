/*
 * Binds the fragment_news_search layout: a SwipeRefreshLayout root holding a RecyclerView, from
 * and to TextViews each paired with a LinearLayout, a search Button and a ProgressBar. Views reach
 * the binding only through bind, called directly or from either inflate overload. bind resolves
 * each child by id in field order and takes the root itself as swipeRefreshLayout. On the first
 * missing id it throws a NullPointerException with that id's resource name.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class FragmentNewsSearchBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView NewsSearchListView;

  @NonNull
  public final TextView from;

  /**
   * fromLayout, searchButton and toLayout differ from their ids, which are the snake-case
   * from_layout, search_button and to_layout. A rename of those ids in the layout must be matched
   * in the lookups below.
   */
  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout toLayout;

  private FragmentNewsSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView NewsSearchListView, @NonNull TextView from,
      @NonNull LinearLayout fromLayout, @NonNull ProgressBar progressBar,
      @NonNull Button searchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView to, @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.NewsSearchListView = NewsSearchListView;
    this.from = from;
    this.fromLayout = fromLayout;
    this.progressBar = progressBar;
    this.searchButton = searchButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.to = to;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null. With it true, parent is dereferenced for
   * addView and must be non-null.
   */
  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NewsSearchListView;
      RecyclerView NewsSearchListView = rootView.findViewById(id);
      if (NewsSearchListView == null) {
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

      // The root cast runs between lookups, before to and to_layout are checked, so a root of the
      // wrong type throws ClassCastException even if those views are also missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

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

      return new FragmentNewsSearchBinding((SwipeRefreshLayout) rootView, NewsSearchListView, from,
          fromLayout, progressBar, searchButton, swipeRefreshLayout, to, toLayout);
    }
    // Reached only after a break, with id still holding the constant of the failed lookup. A
    // layout missing to_layout reports a name of the form package:id/to_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
