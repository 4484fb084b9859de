/*
 * Wraps the content_disclosure_notification layout, whose only bound view is its RelativeLayout
 * root. bind makes no child lookups, so it cannot fail over a missing ID. It fails only on a null
 * root or on a root that is not a RelativeLayout. ActivityDisclosureNotificationBinding uses bind
 * to wrap its included view.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ContentDisclosureNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout contentDisclosureNotification;

  private ContentDisclosureNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentDisclosureNotification) {
    this.rootView = rootView;
    this.contentDisclosureNotification = contentDisclosureNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDisclosureNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDisclosureNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_disclosure_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDisclosureNotificationBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast silently, because casting null yields
    // null, and would produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout contentDisclosureNotification = (RelativeLayout) rootView;

    return new ContentDisclosureNotificationBinding((RelativeLayout) rootView,
        contentDisclosureNotification);
  }
}
