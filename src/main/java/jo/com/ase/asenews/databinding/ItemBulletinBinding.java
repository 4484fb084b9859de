/*
 * Gives typed access to the item_bulletin layout: a CardView root with one Button and three
 * TextViews. inflate builds the tree and calls bind. bind finds the four children by id in
 * declaration order and throws naming the first one absent; otherwise it returns a binding whose
 * fields are all non-null.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

@SuppressWarnings("unused")
public final class ItemBulletinBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot; it is cast in bind only after every child is found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView bulletinId;

  @NonNull
  public final TextView bulletinName;

  @NonNull
  public final TextView bulletinUrl;

  private ItemBulletinBinding(@NonNull CardView rootView, @NonNull Button btnOpen,
      @NonNull TextView bulletinId, @NonNull TextView bulletinName, @NonNull TextView bulletinUrl) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.bulletinId = bulletinId;
    this.bulletinName = bulletinName;
    this.bulletinUrl = bulletinUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed but attachToRoot false, the card gets layout params from that parent
    // while remaining detached. It is added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // id holds the id currently being looked up, so a break reports the first of btnOpen,
    // bulletin_id, bulletin_name and bulletin_url that is missing.
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.bulletin_id;
      TextView bulletinId = rootView.findViewById(id);
      if (bulletinId == null) {
        break missingId;
      }

      id = R.id.bulletin_name;
      TextView bulletinName = rootView.findViewById(id);
      if (bulletinName == null) {
        break missingId;
      }

      id = R.id.bulletin_url;
      TextView bulletinUrl = rootView.findViewById(id);
      if (bulletinUrl == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a CardView would throw
      // ClassCastException here.
      return new ItemBulletinBinding((CardView) rootView, btnOpen, bulletinId, bulletinName,
          bulletinUrl);
    }
    // getResourceName converts the missing numeric id into package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
