/*
 * Lists every company read from the local database in a RecyclerView and narrows the list as the
 * user types. The full list is loaded once in onCreate, which runs before onCreateView builds the
 * adapter over it. The text watcher then rebuilds a second list of matches and hands it to the
 * adapter. The full list is never changed, so each search filters from all companies.
 */
package jo.com.ase.asenews.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.Company;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.ViewControl.SetFavoriteViewAdapter;

public class SetFavorite extends Fragment {

    /**
     * Full company list, replaced by the database result in onCreate and used as the source for
     * every search.
     */
    public List<Company> CompanyItemList = new ArrayList<Company>();
    /**
     * Reused result list, cleared and refilled on every keystroke, so the adapter is always handed
     * this same list object.
     */
    public List<Company> CompanyItemListSearch = new ArrayList<Company>();
    RecyclerView recyclerView;
    DataBaseHandler dataBaseHandler;
    EditText autoCompleteTextView;
    public SetFavoriteViewAdapter SetFavoriteAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        // A failed database preparation is only printed, and getAllCompany below still runs.
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        CompanyItemList = dataBaseHandler.getAllCompany();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_set_favorite, container, false);


        recyclerView = rootView.findViewById(R.id.SetFavoritListView);

        SetFavoriteAdapter = new SetFavoriteViewAdapter(CompanyItemList, getActivity().getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(SetFavoriteAdapter);

        SetFavoriteAdapter.notifyDataSetChanged();

        autoCompleteTextView = rootView.findViewById(R.id.autoCompleteTextView);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Case-insensitive substring match on symbol_name: typing "ar" is upper-cased to
                // "AR" and keeps every symbol containing it, such as "ARBK" or "JOAR".
                if (charSequence.length() != 0) {
                    CompanyItemListSearch.clear();
                    for (Company company : CompanyItemList) {
                        if (company.symbol_name.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            CompanyItemListSearch.add(company);
                        }
                    }
                    SetFavoriteAdapter.swap(CompanyItemListSearch);

                } else {
                    // An empty field restores every company by copying the full list into the
                    // search list, rather than passing the full list itself to the adapter.
                    CompanyItemListSearch.clear();
                    CompanyItemListSearch.addAll(CompanyItemList);
                    SetFavoriteAdapter.swap(CompanyItemListSearch);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        return rootView;
    }
}
