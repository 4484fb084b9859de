/*
 * Feeds a RecyclerView with one row per CompanyPrice, inflating item_securities_price and filling
 * it with the symbol, name, variation, price and a direction icon. Each holder looks up its five
 * views once when it is created, and onBindViewHolder only writes values into them, so recycled
 * rows need no new lookups. swap replaces the backing list with a copy of the given items and asks
 * the RecyclerView to rebind every row.
 */
package jo.com.ase.asenews.ViewControl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jo.com.ase.asenews.DataModule.CompanyPrice;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;

public class SecuritiesPriceViewAdapter extends RecyclerView.Adapter<SecuritiesPriceViewAdapter.MyViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so both always see the same
     * list; swap replaces this reference rather than editing the list it was given.
     */
    private List<CompanyPrice> CompanyPriceList;
    String lan;
    Context context;

    public SecuritiesPriceViewAdapter(List<CompanyPrice> CompanyPriceList, Context context) {
        this.CompanyPriceList = CompanyPriceList;
        this.context = context;
        // Read once here, so it holds the language that was set when the adapter was built.
        this.lan = MainActivity.getLanguage(this.context);
    }

    @Override
    public SecuritiesPriceViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_securities_price, parent, false);

        return new SecuritiesPriceViewAdapter.MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final SecuritiesPriceViewAdapter.MyViewHolder holder, final int position) {


        CompanyPrice companyItem = CompanyPriceList.get(position);
        holder.symbol.setText(companyItem.symbol);
        holder.name.setText(companyItem.name);
        // Locale.ENGLISH gives Western digits and a dot decimal separator whatever the device
        // locale; a variation of 1.234 shows as "%1.23", with the percent sign written before the
        // number.
        holder.var.setText("%" + String.format(Locale.ENGLISH, "%.2f", companyItem.variation));
        holder.price.setText(String.format(Locale.ENGLISH, "%.2f", companyItem.value));

        // Only an exact "+" or "-" picks an arrow; any other sign, including an empty one, gets
        // the equal icon, and a null sign would throw here.
        if (companyItem.sign.contentEquals("+")) {
            holder.sign.setImageResource(R.drawable.ic_sign_up);
        } else if (companyItem.sign.contentEquals("-")) {
            holder.sign.setImageResource(R.drawable.ic_sign_down);
        } else {
            holder.sign.setImageResource(R.drawable.ic_sign_equal);

        }
        System.out.print("company Company Price " + companyItem.symbol);

    }

    @Override
    public int getItemCount() {
        return CompanyPriceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView symbol, price, var, name;
        ImageView sign;


        public MyViewHolder(View view, SecuritiesPriceViewAdapter me) {
            super(view);
            symbol = view.findViewById(R.id.symbol);
            var = view.findViewById(R.id.variation);
            price = view.findViewById(R.id.last_price);
            sign = view.findViewById(R.id.sign);
            name = view.findViewById(R.id.company_name);


        }
    }

    public void swap(List<CompanyPrice> Items) {
        // A new list is filled from Items, so later changes to the caller's list do not alter the
        // rows; notifyDataSetChanged then rebinds all rows because no finer change is computed.
        CompanyPriceList = new ArrayList<>();
        CompanyPriceList.addAll(Items);
        notifyDataSetChanged();
    }

}
