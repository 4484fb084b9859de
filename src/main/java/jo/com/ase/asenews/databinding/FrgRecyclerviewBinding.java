/*
 * Gives typed access to the frg_recyclerview layout, whose root is a CoordinatorLayout, through
 * four final child fields. inflate builds the tree and hands its root to bind. bind looks up the
 * list, the refresh button, the empty-state text and the SwipeRefreshLayout by id, in that order,
 * and throws on the first one that is absent. Here the refresh layout is a descendant found by id
 * rather than the root.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jo.com.ase.asenews.R;

@SuppressWarnings("unused")
public final class FrgRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView ListView;

  @NonNull
  public final FloatingActionButton btnRefresh;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FrgRecyclerviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView ListView, @NonNull FloatingActionButton btnRefresh,
      @NonNull TextView emptyView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ListView = ListView;
    this.btnRefresh = btnRefresh;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens after inflation and only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRecyclerviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the first
    // view that findViewById could not find under the root.
    missingId: {
      id = R.id.ListView;
      RecyclerView ListView = rootView.findViewById(id);
      if (ListView == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      FloatingActionButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Unlike the root, this refresh layout must be present as a child with this id, or bind
      // fails and names swipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-view error.
      return new FrgRecyclerviewBinding((CoordinatorLayout) rootView, ListView, btnRefresh,
          emptyView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
