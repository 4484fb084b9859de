/*
 * Binds the news_item layout, whose root is a CardView, to eight fields: six text views, a linear
 * layout and a button. inflate creates the tree and always passes its root to bind. bind looks up
 * each id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that id's resource name. A binding is returned only when all eight views are present.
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

/**
 * A view binding for the {@link android.view.View} defined in
 * {@code R.layout.news_item}. This view binding wraps all views in the
 * corresponding layout file that have an id, and makes them accessible by field.
 */
public final class NewsItemBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot.
   */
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

  /**
   * Filled from the id object_id; the field carries the camel-case form of that id.
   */
  @NonNull
  public final TextView objectId;

  /**
   * The only Button in this binding; if the view under this id is not a Button, the cast in bind
   * fails.
   */
  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtLine;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private NewsItemBinding(@NonNull CardView rootView, @NonNull TextView created,
      @NonNull TextView language, @NonNull LinearLayout lay1, @NonNull TextView nid,
      @NonNull TextView objectId, @NonNull Button pdfDownload, @NonNull TextView title,
      @NonNull TextView txtLine) {
    this.rootView = rootView;
    this.created = created;
    this.language = language;
    this.lay1 = lay1;
    this.nid = nid;
    this.objectId = objectId;
    this.pdfDownload = pdfDownload;
    this.title = title;
    this.txtLine = txtLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is never passed through. The parent only informs layout params, and adding to it is
    // the separate step below.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Each lookup first stores its id in id, so after a break id names the failing view, and the
    // compiler sees id as assigned for the code below.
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

      // The lookup uses object_id, while the local and field are named objectId.
      id = R.id.object_id;
      TextView objectId = rootView.findViewById(id);
      if (objectId == null) {
        break missingId;
      }

      id = R.id.pdfDownload;
      // A view with this id that is not a Button throws ClassCastException here instead of
      // returning null.
      Button pdfDownload = rootView.findViewById(id);
      if (pdfDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. The cast to CardView comes after them,
      // so a missing id is reported before a wrong root type.
      return new NewsItemBinding((CardView) rootView, created, language, lay1, nid, objectId,
          pdfDownload, title, txtLine);
    }
    // Example: if both title and txtLine are absent, the break happens at title and the message
    // names title; txtLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
