/*
 * Gives typed access to the views of the frg_news_search layout, so callers read final fields
 * instead of calling findViewById themselves. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id in a fixed order and throws at the first
 * one it cannot find. Otherwise it passes every view to the private constructor. The root
 * SwipeRefreshLayout is stored twice: privately for getRoot and publicly as swipeRefreshLayout, so
 * both give back the same object.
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

import jo.com.ase.asenews.R;

@SuppressWarnings("unused")
public final class FrgNewsSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same instance as the public
   * swipeRefreshLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView NewsSearchListView;

  @NonNull
  public final RadioButton arRadio;

  @NonNull
  public final RadioButton enRadio;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView to;

  @NonNull
  public final LinearLayout toLayout;

  private FrgNewsSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView NewsSearchListView, @NonNull RadioButton arRadio,
      @NonNull RadioButton enRadio, @NonNull TextView from, @NonNull LinearLayout fromLayout,
      @NonNull Button searchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView to, @NonNull LinearLayout toLayout) {
    this.rootView = rootView;
    this.NewsSearchListView = NewsSearchListView;
    this.arRadio = arRadio;
    this.enRadio = enRadio;
    this.from = from;
    this.fromLayout = fromLayout;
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
  public static FrgNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but always told not to attach, so it can build layout
    // params from the parent while still returning the layout's own root, which bind needs. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.frg_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNewsSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id holding the
    // first missing view. For example, if both from and to are absent, the exception names from,
    // because it is checked earlier.
    missingId: {
      id = R.id.NewsSearchListView;
      RecyclerView NewsSearchListView = rootView.findViewById(id);
      if (NewsSearchListView == null) {
        break missingId;
      }

      id = R.id.ar_radio;
      RadioButton arRadio = rootView.findViewById(id);
      if (arRadio == null) {
        break missingId;
      }

      id = R.id.en_radio;
      RadioButton enRadio = rootView.findViewById(id);
      if (enRadio == null) {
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

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup or null check. This cast runs
      // before the to and to_layout lookups, so a root of another type throws ClassCastException
      // here even if those views are missing.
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

      return new FrgNewsSearchBinding((SwipeRefreshLayout) rootView, NewsSearchListView, arRadio,
          enRadio, from, fromLayout, searchButton, swipeRefreshLayout, to, toLayout);
    }
    // getResourceName turns the numeric id into text of the form package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
