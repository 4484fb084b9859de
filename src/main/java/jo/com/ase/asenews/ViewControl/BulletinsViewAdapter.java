/*
 * Shows bulletins in a RecyclerView, one row per BulletinsItem with its id, name and URL.
 * onCreateViewHolder inflates the rows and onBindViewHolder fills them. Each row's open button
 * launches a browser view of the URL held in its text view. Before launching, the shared NetStatus
 * is checked, and a warning popup is shown instead when there is no connection. swap replaces the
 * whole list and redraws.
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

import jo.com.ase.asenews.DataModule.BulletinsItem;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Tool.MessagePopUp;
import jo.com.ase.asenews.Tool.NetStatus;

public class BulletinsViewAdapter extends RecyclerView.Adapter<BulletinsViewAdapter.MyViewHolder> {
    private List<BulletinsItem> BulletinsList;
    Activity _Activity;
    NetStatus _NS;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bulletin_id;
        public TextView bulletin_name;
        public TextView bulletin_url;
        public Button btnOpen;

        public MyViewHolder(View view, final BulletinsViewAdapter me) {
            super(view);

            bulletin_id = view.findViewById(R.id.bulletin_id);
            bulletin_name = view.findViewById(R.id.bulletin_name);
            bulletin_url = view.findViewById(R.id.bulletin_url);

            // open the bulletin URL in the browser
            btnOpen = view.findViewById(R.id.btnOpen);
            // The listener is set once per holder but reads the URL from the text view at click
            // time, so it follows whatever item the row was last bound to.
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bulletin_url.getText().toString()));
                    if (_NS.isNetworkAvailable())
                        _Activity.startActivity(browserIntent);
                    else {
                        // The warning is in Arabic when the app language is "ar", otherwise in
                        // English.
                        String language = MainActivity.getLanguage(_Activity);
                        new MessagePopUp(_Activity).showMessage(language.equals("ar") ? "تحذير" : "Warning", language.equals("ar") ? "لا يوجد اتصال بالانترنت" : "No internet connection.");
                    }
                }
            });

        }
    }


    public BulletinsViewAdapter(List<BulletinsItem> BulletinsList, Activity vActivity) {

        this.BulletinsList = BulletinsList;
        _Activity = vActivity;
        // One NetStatus built from the activity serves every row's click check.
        _NS = new NetStatus(vActivity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bulletin, parent, false);

        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BulletinsItem item = BulletinsList.get(position);
        holder.bulletin_id.setText(String.valueOf(item.id));
        holder.bulletin_name.setText(item.bulletin_name);
        holder.bulletin_url.setText(item.url);
    }

    @Override
    public int getItemCount()  {

        return BulletinsList.size();
    }

    /**
     * The constructor keeps the caller's list itself, while swap copies the items into a new
     * ArrayList, so later additions or removals on the passed list don't reach the adapter;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void swap(List<BulletinsItem> Items) {
        BulletinsList = new ArrayList<>();
        BulletinsList.addAll(Items);
        notifyDataSetChanged();
    }

}
