package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding for the {@link android.view.View} defined in
 * {@code R.layout.fragment_set_favorite}. This view binding wraps all views in the
 * corresponding layout file that have an id, and makes them accessible by field.
 */
public final class FragmentSetFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView SetFavoritListView;

  @NonNull
  public final EditText autoCompleteTextView;

  private FragmentSetFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView SetFavoritListView, @NonNull EditText autoCompleteTextView) {
    this.rootView = rootView;
    this.SetFavoritListView = SetFavoritListView;
    this.autoCompleteTextView = autoCompleteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_set_favorite, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetFavoriteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The list is checked before the search field, so if both are missing only SetFavoritListView
    // is reported.
    missingId: {
      id = R.id.SetFavoritListView;
      RecyclerView SetFavoritListView = rootView.findViewById(id);
      if (SetFavoritListView == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      EditText autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException even when
      // both children were found.
      return new FragmentSetFavoriteBinding((LinearLayout) rootView, SetFavoritListView, autoCompleteTextView);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
