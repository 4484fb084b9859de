/*
 * Lists files already downloaded, each row with an open button and a delete button.
 * onBindViewHolder fills the row, copies the file type, file names and id into final locals, and
 * wires both buttons to those copies. Open hands the values to a DownloadDisclosures task. Delete
 * clears the item's downloaded flag in the database and in memory, drops the row from the list,
 * and removes the file from the app's ASENEWS folder.
 */
package jo.com.ase.asenews.ViewControl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.Download.DownloadDisclosures;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;

public class DisclosuresViewAdapterDownloaded extends RecyclerView.Adapter<DisclosuresViewAdapterDownloaded.MyViewHolder> {
    private boolean _IsMultiFileType;
    private List<CircularsDisclosuresItem> cdList;
    /**
     * cd and downloadTask are overwritten on every bind and shared by all rows.
     */
    private CircularsDisclosuresItem cd;
    private DownloadDisclosures downloadTask;
    private Activity _Activity;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView filename;
        public TextView document_name;
        public TextView file_pdf;
        public TextView file_html;
        public TextView file_xml;
        public TextView file_zip;
        public TextView title;
        public TextView object_id;
        public TextView symbol;
        public TextView date;
        public Button PDFDownloadButton;
        public TextView publication_name;
        public Button openButton;
        public Button deleteButton;
        String type;


        public MyViewHolder(View view, final DisclosuresViewAdapterDownloaded me) {
            super(view);
            file_pdf = view.findViewById(R.id.file_pdf);
            file_html = view.findViewById(R.id.file_html);
            file_xml = view.findViewById(R.id.file_xml);
            file_zip = view.findViewById(R.id.file_zip);
            object_id = view.findViewById(R.id.object_id);
            symbol = view.findViewById(R.id.symbol);
            publication_name = view.findViewById(R.id.publication_name);
            date = view.findViewById(R.id.Date);
            document_name =  view.findViewById(R.id.document_name);
            // download button
            PDFDownloadButton = view.findViewById(R.id.pdfDownload);

            // delete button
            deleteButton = view.findViewById(R.id.deleteItem);

            // Reads the outer adapter's flag; when false the type label is collapsed to zero
            // height while its text is still used as the file type.
            if(!_IsMultiFileType){
                symbol.setHeight(0);
            }

        }
    }

    public DisclosuresViewAdapterDownloaded(List<CircularsDisclosuresItem> cdList, Activity vActivity, boolean vIsMultiFileType) {
        this.cdList = cdList;
        _Activity = vActivity;
        _IsMultiFileType = vIsMultiFileType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_disclosures_download, parent, false);

        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        cd= cdList.get(position);
        downloadTask = new DownloadDisclosures(_Activity,this);

        holder.file_pdf.setText(cd.filename_pdf);
        holder.file_html.setText(cd.filename_html);
        holder.file_xml.setText(cd.filename_xls);
        holder.file_zip.setText(cd.filename_zip);

        holder.symbol.setText(cd.file_type);
        holder.type = cd.type;

        if (MainActivity.getLanguage(_Activity).contentEquals("ar"))
        {
            holder.publication_name.setText(cd.publication_ar_name);
            holder.document_name.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        }
        else
        {
            holder.publication_name.setText(cd.publication_en_name);
            holder.document_name.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        holder.document_name.setText(cd.document_name);
        holder.object_id.setText(String.valueOf(cd.object_id));
        holder.date.setText("PUBLISH DATE: " + cd.publish_date);

        // These copies fix what the handlers use for this bind; a later bind replaces both
        // handlers along with new copies.
        final String file_type = holder.symbol.getText().toString();
        final String file_pdf= holder.file_pdf.getText().toString();
        final String file_html= holder.file_html.getText().toString();
        final String file_xls= holder.file_xml.getText().toString();
        final String file_zip=holder.file_zip.getText().toString();
        final String object_id = holder.object_id.getText().toString();


        // Downloaded files live in an ASENEWS subfolder of the app's internal files directory.
        final File folder = new File(_Activity.getFilesDir(), "ASENEWS");
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        File file;
                        // The file is stored on disk as object id plus its name, an XLS item with
                        // .html in place of .xls, e.g. 12report.html. Any type other than XLS or
                        // ZIP uses the PDF name.
                        if (file_type.equals("XLS"))
                             file = new File(folder, object_id + file_xls.replace(".xls", ".html"));
                        else if (file_type.equals("ZIP"))
                             file = new File(folder, object_id + file_zip);
                        else
                            file = new File(folder, object_id + file_pdf);
                        DataBaseHandler db = new DataBaseHandler(_Activity);
                        // Writes flag 0 for this type and object id, then closes the handler right
                        // away.
                        db.updateDownloadedCircularsDisclosures(file_type, 0, holder.object_id.getText().toString());
                        db.close();

                        // Clears the in-memory flag on the item object before removing it from
                        // this list, so any other holder of the same object would see it as not
                        // downloaded.
                        if (file_type.equals("PDF")) {
                            cdList.get(position).downloaded_pdf = 0;
                        } else if (file_type.equals("XLS")) {
                            cdList.get(position).downloaded_xls = 0;
                        } else if (file_type.equals("ZIP")) {
                            cdList.get(position).downloaded_zip = 0;
                        }


                        // Removes by the position captured at bind time. notifyDataSetChanged
                        // rebinds every row, so the remaining rows get fresh positions; e.g. after
                        // deleting row 1 of 3, the old row 2 rebinds as row 1.
                        cdList.remove(position);
                        notifyDataSetChanged();
                        // The file is deleted only if present; the list and database change either
                        // way.
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                });




        // Every row here shows the downloaded icon, whatever its flags.
        holder.PDFDownloadButton.setBackgroundResource(R.drawable.ic_downloaded);

        holder.PDFDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses downloadTask as it stands when clicked, which is the task created by the
                // most recent bind of any row.
                downloadTask.open(object_id, file_type, file_pdf, file_html, file_xls, file_zip);
            }
        });

    }



    @Override
    public int getItemCount()  {
        return cdList.size();
    }

    /**
     * The constructor keeps the caller's list, so delete removes from it too; after swap the
     * adapter owns a fresh copy and deletions no longer touch the passed list.
     */
    public void swap(List<CircularsDisclosuresItem> Items) {
        cdList = new ArrayList<>();
        cdList.addAll(Items);
        notifyDataSetChanged();
    }
}
