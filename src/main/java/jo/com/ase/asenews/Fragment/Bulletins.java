/*
 * Builds two fixed lists of bulletin links, one for the regular market and one for OTC, and shows
 * each in its own vertical RecyclerView. onCreate picks the Arabic or English titles and the
 * matching AppConfig URLs from the stored app language. onCreateView then wraps each list in its
 * own BulletinsViewAdapter. The lists are filled before the view exists, and the Fragment
 * lifecycle runs onCreate before onCreateView, so both adapters start with all four entries.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jo.com.ase.asenews.DataModule.BulletinsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.ViewControl.BulletinsViewAdapter;

public class Bulletins extends Fragment {
    /**
     * Regular-market entries. The adapter created in onCreateView holds this list, so the entries
     * added in onCreate are the ones the first RecyclerView shows.
     */
    public List<BulletinsItem> RegItemList = new ArrayList<>();

    /**
     * OTC entries, filled in the same order and with the same ids 1 to 4 as RegItemList.
     */
    public List<BulletinsItem> OtcItemList = new ArrayList<>();

        String lan;
        Context _Context;
        BulletinsViewAdapter regViewAdapter, otcViewAdapter;
        RecyclerView RegRecyclerView, OtcRecyclerView;
        DataBaseHandler dataBaseHandler;
        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            dataBaseHandler =new DataBaseHandler(getActivity().getApplicationContext());
            lan=MainActivity.getLanguage(getActivity().getApplicationContext());
            // Only the exact value "ar" selects the Arabic titles and the _AR URLs; any other
            // language value falls to the English branch.
            if(lan.equals("ar")) {

            // Each item takes an id, a display title and a URL. Ids run 1 to 4 for daily, weekly,
            // monthly and yearly, and the OTC list reuses the same ids, so an id names a period
            // only within one list.
            RegItemList.add(new BulletinsItem(1,"النشرة اليومية",AppConfig.URL_REG_BULLETINS_DAILY_AR));

            RegItemList.add(new BulletinsItem(2,"النشرة الاسبوعية",AppConfig.URL_REG_BULLETINS_WEEKLY_AR));

            RegItemList.add(new BulletinsItem(3,"النشرة الشهرية",AppConfig.URL_REG_BULLETINS_MONTHLY_AR));


            RegItemList.add(new BulletinsItem(4,"النشرة السنوية",AppConfig.URL_REG_BULLETINS_YEARLY_AR));



                OtcItemList.add(new BulletinsItem(1,"النشرة اليومية",AppConfig.URL_OTC_BULLETINS_DAILY_AR));

                OtcItemList.add(new BulletinsItem(2,"النشرة الاسبوعية",AppConfig.URL_OTC_BULLETINS_WEEKLY_AR));

                OtcItemList.add(new BulletinsItem(3,"النشرة الشهرية",AppConfig.URL_OTC_BULLETINS_MONTHLY_AR));


                OtcItemList.add(new BulletinsItem(4,"النشرة السنوية",AppConfig.URL_OTC_BULLETINS_YEARLY_AR));


        }
        else {

                // Mirrors the Arabic branch item for item, changing only the titles and using the
                // _EN URL constants.
                RegItemList.add(new BulletinsItem(1,"Daily Bulletin",AppConfig.URL_REG_BULLETINS_DAILY_EN));

                RegItemList.add(new BulletinsItem(2,"Weekly Bulletin",AppConfig.URL_REG_BULLETINS_WEEKLY_EN));

                RegItemList.add(new BulletinsItem(3,"Monthly Bulletin",AppConfig.URL_REG_BULLETINS_MONTHLY_EN));

                RegItemList.add(new BulletinsItem(4,"Yearly Bulletin",AppConfig.URL_REG_BULLETINS_YEARLY_EN));



                OtcItemList.add(new BulletinsItem(1,"Daily Bulletin",AppConfig.URL_OTC_BULLETINS_DAILY_EN));

                OtcItemList.add(new BulletinsItem(2,"Weekly Bulletin",AppConfig.URL_OTC_BULLETINS_WEEKLY_EN));

                OtcItemList.add(new BulletinsItem(3,"Monthly Bulletin",AppConfig.URL_OTC_BULLETINS_MONTHLY_EN));

                OtcItemList.add(new BulletinsItem(4,"Yearly Bulletin",AppConfig.URL_OTC_BULLETINS_YEARLY_EN));


        }

        }

// will be executed when creating the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_bulletins, container, false);
        RegRecyclerView = view.findViewById(R.id.Reg);
        OtcRecyclerView = view.findViewById(R.id.Otc);
        _Context=getContext();


        regViewAdapter = new BulletinsViewAdapter(RegItemList,getActivity());
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager already
        // attached to one RecyclerView cannot be attached to a second.
        LinearLayoutManager regLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        RegRecyclerView.setLayoutManager(regLayoutManager);
        RegRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RegRecyclerView.setAdapter(regViewAdapter);

        // A separate adapter over OtcItemList, so the two lists bind and scroll independently.
        otcViewAdapter = new BulletinsViewAdapter(OtcItemList,getActivity());

        OtcRecyclerView = view.findViewById(R.id.Otc);
        LinearLayoutManager otcLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        OtcRecyclerView.setLayoutManager(otcLayoutManager);
        OtcRecyclerView.setItemAnimator(new DefaultItemAnimator());

        OtcRecyclerView.setAdapter(otcViewAdapter);

    // The view is returned unattached because inflate was given false; the fragment manager adds
    // it to the container itself.
    return view;
    }

// End of Fragment class
    }
