/*
 * Gives typed access to the frg_set_favorite layout: a LinearLayout root holding a RecyclerView
 * and an EditText. inflate builds the tree and calls bind. bind finds the two children by id, list
 * first, and throws naming the first one absent, or wraps them with the cast root.
 */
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

@SuppressWarnings("unused")
public final class FrgSetFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView SetFavoritListView;

  @NonNull
  public final EditText autoCompleteTextView;

  private FrgSetFavoriteBinding(@NonNull LinearLayout rootView,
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
  public static FrgSetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_set_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSetFavoriteBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // id tracks the lookup in progress, so if both views are missing the error names
    // SetFavoritListView, which is checked first.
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

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FrgSetFavoriteBinding((LinearLayout) rootView, SetFavoritListView,
          autoCompleteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
