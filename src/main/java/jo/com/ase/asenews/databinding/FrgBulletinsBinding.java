/*
 * Binds the frg_bulletins layout, a FrameLayout that holds two RecyclerViews, Otc and Reg, to
 * typed fields. inflate builds the tree and bind looks up both lists, failing with the resource
 * name of the first one that is missing.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class FrgBulletinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Otc and Reg are only found and stored here; no adapter or layout manager is set on them by the
   * binding.
   */
  @NonNull
  public final RecyclerView Otc;

  @NonNull
  public final RecyclerView Reg;

  private FrgBulletinsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView Otc,
      @NonNull RecyclerView Reg) {
    this.rootView = rootView;
    this.Otc = Otc;
    this.Reg = Reg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBulletinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBulletinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_bulletins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBulletinsBinding bind(@NonNull View rootView) {
    int id;
    // Otc is checked before Reg; if both are missing, only Otc is named in the exception.
    missingId: {
      id = R.id.Otc;
      RecyclerView Otc = rootView.findViewById(id);
      if (Otc == null) {
        break missingId;
      }

      id = R.id.Reg;
      RecyclerView Reg = rootView.findViewById(id);
      if (Reg == null) {
        break missingId;
      }

      // Reached only when both lists were found; the cast needs the layout root to be a
      // FrameLayout.
      return new FrgBulletinsBinding((FrameLayout) rootView, Otc, Reg);
    }
    // id still holds the id that failed, so the message names that view by its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
