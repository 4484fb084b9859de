/*
 * Gives typed access to the item_news card: five text views, a linear layout and a button under a
 * CardView root. Either inflate overload inflates item_news without attaching it, optionally adds
 * it to the parent, then calls bind. bind resolves the seven children by id and builds the binding
 * only when all are present. The private constructor means every instance has passed those checks.
 */
package jo.com.ase.asenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jo.com.ase.asenews.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView nid;

  @NonNull
  public final TextView objectId;

  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView title;

  private ItemNewsBinding(@NonNull CardView rootView, @NonNull TextView created,
      @NonNull TextView language, @NonNull LinearLayout lay1, @NonNull TextView nid,
      @NonNull TextView objectId, @NonNull Button pdfDownload, @NonNull TextView title) {
    this.rootView = rootView;
    this.created = created;
    this.language = language;
    this.lay1 = lay1;
    this.nid = nid;
    this.objectId = objectId;
    this.pdfDownload = pdfDownload;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * For views not placed in any container; it is the same as passing a null parent and false.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view as the card root, which bind needs.
   * Attaching is done afterwards with addView, so attachToParent true with a null parent fails
   * there.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order created, language, lay1, nid, object_id, pdfDownload, title, and
    // each sets id before searching, so a break leaves id on the missing view. For example, a
    // layout without nid stops after created, language and lay1, and the message names nid.
    missingId: {
      id = R.id.created;
      TextView created = rootView.findViewById(id);
      if (created == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.nid;
      TextView nid = rootView.findViewById(id);
      if (nid == null) {
        break missingId;
      }

      id = R.id.object_id;
      TextView objectId = rootView.findViewById(id);
      if (objectId == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      Button pdfDownload = rootView.findViewById(id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes item_news has a CardView at the top; a view of another class throws
      // ClassCastException.
      return new ItemNewsBinding((CardView) rootView, created, language, lay1, nid, objectId,
          pdfDownload, title);
    }
    // Resolving the name through the view's Resources turns the raw int id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
