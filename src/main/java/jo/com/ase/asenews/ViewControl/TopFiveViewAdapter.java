/*
 * Turns TopFiveItem entries into item_name_var rows. onCreateViewHolder inflates a row, and
 * MyViewHolder looks up its three views once. onBindViewHolder sets the name, the value with two
 * decimals and the sign icon for each position. swap puts in a new backing list and notifies, so
 * the shown rows are rebound.
 */
package jo.com.ase.asenews.ViewControl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jo.com.ase.asenews.DataModule.TopFiveItem;
import jo.com.ase.asenews.R;

/**
 * Adapter for the top-five gainers and losers lists: name, value and an up sign for typeUpDown 0,
 * a down sign for 1.
 */
public class TopFiveViewAdapter extends RecyclerView.Adapter<TopFiveViewAdapter.MyViewHolder> {
    private List<TopFiveItem> TopFiveList;

    /**
     * The Activity is ignored. This list is kept by reference, while swap copies its argument.
     */
    public TopFiveViewAdapter(List<TopFiveItem> TopFiveList, Activity vActivity) {
        this.TopFiveList = TopFiveList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_name_var, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopFiveItem item = TopFiveList.get(position);
        holder.name.setText(item.name);
        // The English locale keeps the format stable under an Arabic device language; for example,
        // 1.8 is shown as "1.80".
        holder.value.setText(String.format(Locale.ENGLISH, "%.2f", item.value));
        // Only 0 picks the up sign; every other value falls to the down sign.
        if (item.typeUpDown == 0) {
            holder.icon.setImageResource(R.drawable.ic_sign_up);
        } else {
            holder.icon.setImageResource(R.drawable.ic_sign_down);
        }
    }

    @Override
    public int getItemCount() {
        return TopFiveList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, value;
        ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.company_name);
            value = view.findViewById(R.id.last_price);
            icon = view.findViewById(R.id.icon);
        }
    }

    /**
     * Copies into a new list, so later edits to Items don't reach the adapter.
     */
    public void swap(List<TopFiveItem> Items) {
        TopFiveList = new ArrayList<>();
        TopFiveList.addAll(Items);
        notifyDataSetChanged();
    }

}
