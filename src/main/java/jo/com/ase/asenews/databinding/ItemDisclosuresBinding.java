/*
 * Gives typed access to the item_disclosures layout: a CardView root with eleven children, namely
 * eight TextViews, a LinearLayout and a Button. inflate builds the tree and passes its root to
 * bind. bind finds each child by id in declaration order and throws with the first missing id's
 * resource name. Only after all eleven lookups succeed does it cast the root and call the private
 * constructor, so any binding it returns has every field set.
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

@SuppressWarnings("unused")
public final class ItemDisclosuresBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Date;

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
  public final TextView objectId;

  @NonNull
  public final Button pdfDownload;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView symbol;

  private ItemDisclosuresBinding(@NonNull CardView rootView, @NonNull TextView Date,
      @NonNull TextView documentName, @NonNull TextView fileHtml, @NonNull TextView filePdf,
      @NonNull TextView fileXml, @NonNull TextView fileZip, @NonNull LinearLayout lay1,
      @NonNull TextView objectId, @NonNull Button pdfDownload, @NonNull TextView publicationName,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.Date = Date;
    this.documentName = documentName;
    this.fileHtml = fileHtml;
    this.filePdf = filePdf;
    this.fileXml = fileXml;
    this.fileZip = fileZip;
    this.lay1 = lay1;
    this.objectId = objectId;
    this.pdfDownload = pdfDownload;
    this.publicationName = publicationName;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisclosuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisclosuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the card is attached afterwards when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_disclosures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisclosuresBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Every lookup assigns id first, so leaving the block keeps the first missing id. E.g. if
    // file_pdf is absent, the two earlier checks pass and the exception names file_pdf without
    // looking at the later views.
    missingId: {
      id = R.id.Date;
      TextView Date = rootView.findViewById(id);
      if (Date == null) {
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

      // R.id.lay1 and R.id.symbol are also used by the securities price binding. findViewById
      // searches only this root's tree, so a match here always comes from the disclosures layout.
      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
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

      // Reached only with all eleven views non-null; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemDisclosuresBinding((CardView) rootView, Date, documentName, fileHtml, filePdf,
          fileXml, fileZip, lay1, objectId, pdfDownload, publicationName, symbol);
    }
    // The resource name of the id left by the break becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
