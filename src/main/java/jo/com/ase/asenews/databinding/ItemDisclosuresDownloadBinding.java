/*
 * Holds typed references to the child views of the item_disclosures_download card: ten text views,
 * two buttons and two linear layouts under a CardView root. Both inflate overloads inflate the
 * layout and hand its root to bind. bind finds each child by id and passes them all to the private
 * constructor, so every instance has come through bind. The references are final and never looked
 * up again, so they stay tied to the one inflated card. A layout missing any of the fourteen child
 * ids makes bind throw instead of returning a partly filled binding.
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

public final class ItemDisclosuresDownloadBinding implements ViewBinding {
  /**
   * The root card. It is the only field not found by id: bind casts the view it was given to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Date;

  @NonNull
  public final Button deleteItem;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView fileHtml;

  @NonNull
  public final TextView filePdf;

  @NonNull
  public final TextView fileXml;

  @NonNull
  public final TextView fileZip;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final TextView objectId;

  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView txtLine;

  /**
   * Private, so the static bind is the only way to get an instance; it just stores views that bind
   * has already checked are non-null.
   */
  private ItemDisclosuresDownloadBinding(@NonNull CardView rootView, @NonNull TextView Date,
      @NonNull Button deleteItem, @NonNull TextView documentName, @NonNull TextView fileHtml,
      @NonNull TextView filePdf, @NonNull TextView fileXml, @NonNull TextView fileZip,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull TextView objectId,
      @NonNull Button pdfDownload, @NonNull TextView publicationName, @NonNull TextView symbol,
      @NonNull TextView txtLine) {
    this.rootView = rootView;
    this.Date = Date;
    this.deleteItem = deleteItem;
    this.documentName = documentName;
    this.fileHtml = fileHtml;
    this.filePdf = filePdf;
    this.fileXml = fileXml;
    this.fileZip = fileZip;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.objectId = objectId;
    this.pdfDownload = pdfDownload;
    this.publicationName = publicationName;
    this.symbol = symbol;
    this.txtLine = txtLine;
  }

  /**
   * Returns the same CardView on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static ItemDisclosuresDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root by hand, so bind gets the card
   * root rather than the parent that LayoutInflater returns when it attaches. parent may be null
   * only when attachToParent is false; with true and a null parent, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemDisclosuresDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disclosures_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the return throws ClassCastException, and that
   * happens only after all fourteen lookups have succeeded.
   */
  @NonNull
  public static ItemDisclosuresDownloadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the view not found. Example: if file_pdf is absent, Date through
    // file_html are found, id becomes R.id.file_pdf, findViewById returns null, and the exception
    // message ends with that id's resource name.
    missingId: {
      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      Button deleteItem = rootView.findViewById(id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.file_html;
      TextView fileHtml = rootView.findViewById(id);
      if (fileHtml == null) {
        break missingId;
      }

      id = R.id.file_pdf;
      TextView filePdf = rootView.findViewById(id);
      if (filePdf == null) {
        break missingId;
      }

      id = R.id.file_xml;
      TextView fileXml = rootView.findViewById(id);
      if (fileXml == null) {
        break missingId;
      }

      id = R.id.file_zip;
      TextView fileZip = rootView.findViewById(id);
      if (fileZip == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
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

      id = R.id.publication_name;
      TextView publicationName = rootView.findViewById(id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = rootView.findViewById(id);
      if (txtLine == null) {
        break missingId;
      }

      return new ItemDisclosuresDownloadBinding((CardView) rootView, Date, deleteItem,
          documentName, fileHtml, filePdf, fileXml, fileZip, lay1, lay2, objectId, pdfDownload,
          publicationName, symbol, txtLine);
    }
    // Reached only by a break, which always comes right after its own id assignment, so id is the
    // failing lookup's id; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and fields surfaces as a thrown exception on the first bind, not
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
