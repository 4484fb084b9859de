/*
 * Lists every Company as a row with its symbol, its long name in Arabic or English, and a checkbox
 * for its favorite state, and saves each checkbox tap through DataBaseHandler. The in-memory fav
 * field sets the checkbox when a row is bound. The click handler writes the new state to the
 * database, keyed by the symbol text shown in the row, and also to that fav field, so a row that
 * is rebound later shows the same state. swap installs a copy of a new list and redraws all rows.
 */
package jo.com.ase.asenews.ViewControl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.Company;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;

public class SetFavoriteViewAdapter extends RecyclerView.Adapter<SetFavoriteViewAdapter.MyViewHolder> {
    private List<Company> CompanyList;
    DataBaseHandler dataBaseHandler;
    Context context;

    public SetFavoriteViewAdapter(List<Company> CompanyList, Context context) {
        this.CompanyList = CompanyList;
        this.context = context;
    }

    @Override
    public SetFavoriteViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_set_favorite, parent, false);

        return new SetFavoriteViewAdapter.MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final SetFavoriteViewAdapter.MyViewHolder holder, final int position) {


        Company companyItem = CompanyList.get(position);
        holder.symbol.setText(companyItem.symbol);

        System.out.print("companyItem "+companyItem.fav);
        // fav 0 clears the box and fav 1 sets it; any other value leaves the checkbox as the
        // reused row view last had it.
        if (companyItem.fav == 0) {
            holder.ckbFavorite.setChecked(false);
        }
        if (companyItem.fav == 1) {
            holder.ckbFavorite.setChecked(true);
        }

        // Only the exact code "ar" selects the Arabic name; every other language gets the English
        // one.
        if (MainActivity.getLanguage(context).contentEquals("ar")) {
            holder.company_name.setText(companyItem.ar_name_long);
        } else {
            holder.company_name.setText(companyItem.en_name_long);
        }


        // A new listener is set on each bind and replaces the old one, so a recycled row acts for
        // the item it currently shows.
        holder.ckbFavorite.setOnClickListener(v -> {

            // A fresh handler is built on every tap, and createDataBase runs before the update; an
            // IOException is only printed, and the update is still tried.
            dataBaseHandler = new DataBaseHandler(context);

            try {
                dataBaseHandler.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // By the time the click listener runs, the box has already toggled, so isChecked is
            // the state the user just chose.
            if (((CheckBox) v).isChecked()) {
                // The key is read back from the row's symbol TextView, so the text shown there
                // must match the symbol the database stores for the company.
                dataBaseHandler.updateSetFavorite(1, holder.symbol.getText().toString());


                holder.ckbFavorite.setChecked(true);
                // Keeps the list in step with the database, so a later rebind of this row shows
                // the new state instead of the old one.
                CompanyList.get(position).fav = 1;

                Toast.makeText(context, "Symbol Selected", Toast.LENGTH_SHORT).show();
            } else {
                dataBaseHandler.updateSetFavorite(0, holder.symbol.getText().toString());


                holder.ckbFavorite.setChecked(false);
                CompanyList.get(position).fav = 0;

                Toast.makeText(context, "Symbol Removed", Toast.LENGTH_SHORT).show();
            }


        });


    }

    @Override
    public int getItemCount() {
        return CompanyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView symbol, company_name;
        public CheckBox ckbFavorite;


        public MyViewHolder(View view, SetFavoriteViewAdapter me) {
            super(view);
            symbol = view.findViewById(R.id.symbol);
            company_name = view.findViewById(R.id.company_name);
            ckbFavorite = view.findViewById(R.id.ckbFavorite);

        }
    }

    public void swap(List<Company> Items) {
        CompanyList = new ArrayList<>();
        CompanyList.addAll(Items);
        notifyDataSetChanged();
    }

}
