/*
 * Binds the activity_disclosure_notification layout, exposing its floating action button, its
 * toolbar and a nested binding for the included content layout. inflate inflates the layout
 * detached, attaches it if asked, then hands off to bind. bind resolves the children in the order
 * fab, include, toolbar and builds the holder once all three exist. The included view is wrapped
 * by ContentDisclosureNotificationBinding.bind, so the nested holder refers to the same view
 * objects as this tree. A missing child ends binding with a NullPointerException carrying that
 * child's resource name.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jo.com.ase.asenews.R;

public final class ActivityDisclosureNotificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Nested holder for the included layout, whose root is the view found under R.id.include.
   */
  @NonNull
  public final ContentDisclosureNotificationBinding include;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDisclosureNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ContentDisclosureNotificationBinding include,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclosureNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclosureNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disclosure_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclosureNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View, and the nested bind then casts it to
      // RelativeLayout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so a wrong root type in the included layout raises a
      // ClassCastException even when the toolbar is also missing.
      ContentDisclosureNotificationBinding binding_include = ContentDisclosureNotificationBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a check, so a different root type throws
      // ClassCastException here.
      return new ActivityDisclosureNotificationBinding((CoordinatorLayout) rootView, fab,
          binding_include, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
