/*
 * Inflates the gainers_item layout, whose root is a CardView, and binds five child views by id.
 * inflate creates the tree and hands the root to bind. bind checks the ids in order and throws a
 * NullPointerException naming the first one it cannot find. It builds the binding only once every
 * lookup has succeeded.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

/**
 * A view binding for the {@link android.view.View} defined in
 * {@code R.layout.gainers_item}. This view binding wraps all views in the
 * corresponding layout file that have an id, and makes them accessible by field.
 */
public final class GainersItemBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView value;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private GainersItemBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull LinearLayout lay1, @NonNull TextView name, @NonNull TextView txtLine,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.lay1 = lay1;
    this.name = name;
    this.txtLine = txtLine;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GainersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GainersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is always false here, and attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.gainers_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GainersItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups succeed.
      return new GainersItemBinding((CardView) rootView, icon, lay1, name, txtLine, value);
    }
    // Example: a layout without txtLine breaks with id set to R.id.txtLine, and value is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
