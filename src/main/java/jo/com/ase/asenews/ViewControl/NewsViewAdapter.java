/*
 * Lists news items, each row showing the title and a formatted creation date and holding the node
 * id and language. The row button builds a page URL from the domain in AppConfig and the item's
 * language and node id. It opens that URL in a browser when NetStatus reports a connection, or
 * shows a warning popup otherwise. onBindViewHolder sets the title direction by app language and
 * turns the created value into a slash-separated date.
 */
package jo.com.ase.asenews.ViewControl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Tool.MessagePopUp;
import jo.com.ase.asenews.Tool.NetStatus;

public class NewsViewAdapter extends RecyclerView.Adapter<NewsViewAdapter.MyViewHolder> {
    private List<NewsItem> NewsList;
    Activity _Activity;
    NetStatus _NS = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView nid;
        public TextView created;
        public TextView language;
        public Button PDFDownloadButton;

        public MyViewHolder(View view, final NewsViewAdapter me) {
            super(view);

            title = view.findViewById(R.id.title);
            nid = view.findViewById(R.id.nid);
            created = view.findViewById(R.id.created);
            language = view.findViewById(R.id.language);


            // open the news page in the browser
            PDFDownloadButton = view.findViewById(R.id.pdfDownload);
            // The listener is set once per holder, and the URL uses the language and nid text
            // views as bound at click time; e.g. language en and nid 42 give URL_DOMAIN +
            // "/en/node/42".
            PDFDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = AppConfig.URL_DOMAIN + "/" + language.getText() + "/node/" + nid.getText();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (_NS.isNetworkAvailable())
                        _Activity.startActivity(browserIntent);
                    else {
                        // Inside the else block this local String shadows the holder's language
                        // text view; it holds the app language, not the item's.
                        String language = MainActivity.getLanguage(_Activity);
                        new MessagePopUp(_Activity).showMessage(language.equals("ar") ? "تحذير" : "Warning", language.equals("ar") ? "لا يوجد اتصال بالانترنت" : "No internet connection.");
                    }


                }
            });
        }


    }

    public NewsViewAdapter(List<NewsItem> NewsList,  Activity vActivity) {
        this.NewsList = NewsList;
        _Activity = vActivity;
        _NS = new NetStatus(vActivity);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsItem nw = NewsList.get(position);
        holder.title.setText(nw.title);
        holder.language.setText(nw.language);
        // An Arabic app language sets a right-to-left title direction; any other language sets
        // left-to-right.
        if (MainActivity.getLanguage(_Activity).contentEquals("ar"))
            holder.title.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        else
            holder.title.setTextDirection(View.TEXT_DIRECTION_LTR);
        holder.nid.setText(String.valueOf(nw.nid));
        // created must render as at least eight characters, read as four for the year, two for the
        // month and two for the day, e.g. 12345678 shows as 1234/56/78. With fewer characters the
        // array indexing throws.
        char[] dt = String.valueOf(nw.created).toCharArray();
        String year = String.valueOf(dt[0])+String.valueOf(dt[1])+String.valueOf(dt[2])+String.valueOf(dt[3]);
        String month = String.valueOf(dt[4])+String.valueOf(dt[5]);
        String day = String.valueOf(dt[6])+String.valueOf(dt[7]);
        holder.created.setText(year+"/"+month+"/"+day);
    }

    @Override
    public int getItemCount()  {
        return NewsList.size();
    }

    /**
     * Copies the items into a new ArrayList, decoupling the adapter from the caller's list, then
     * redraws every row.
     */
    public void swap(List<NewsItem> Items) {
        NewsList = new ArrayList<>();
        NewsList.addAll(Items);
        notifyDataSetChanged();
    }
}
