/*
 * Lets the user pick a language and a from and to date, then lists the matching news stored in the
 * local database. The two date pickers share one Calendar. Each writes its pick both to a label
 * and to from_date_int or to_date_int, as a yyyyMMdd number. The search button reads those
 * integers and the _IsAr flag, queries the database with the filter flag set, and refills the list
 * the adapter was built with. Nothing is fetched from the network, and the swipe gesture only
 * clears its own spinner.
 */
package jo.com.ase.asenews.Fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.ViewControl.NewsViewAdapter;

public class NewsSearch extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayout from_layout;
    public LinearLayout to_layout;
    public TextView from_date_text;
    public TextView to_date_text;
    public RadioButton ar_radio;
    public RadioButton en_radio;
    public Button search_button;

    DatePickerDialog.OnDateSetListener from_date;
    DatePickerDialog.OnDateSetListener to_date;
    /**
     * One Calendar serves both pickers. Either dialog opens on the last date chosen in either
     * picker, or on the current date before any pick.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * 0 and 99999999 lie below and above every eight-digit yyyyMMdd number, so before any pick the
     * range passed to the database excludes no such date.
     */
    int from_date_int = 0;
    int to_date_int = 99999999;

    public NewsViewAdapter NewsAdapter;

    public List<NewsItem> NewsItemList = new ArrayList<>();

    DataBaseHandler dataBaseHandler;
    String lan;

    /**
     * Arabic until a radio button is clicked. Clicks change it, and onViewStateRestored sets it from
     * the restored radio state.
     */
    private boolean _IsAr = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /*
           initialize database
         */
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        /**
         * Get current language
         */
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());
        // The handler is created and createDataBase called each time the view is built. An
        // IOException is only printed.
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        View view = inflater.inflate(R.layout.frg_news_search, container, false);

        from_layout = view.findViewById(R.id.from_layout);
        to_layout = view.findViewById(R.id.to_layout);
        from_date_text = view.findViewById(R.id.from);
        to_date_text = view.findViewById(R.id.to);

        ar_radio = view.findViewById(R.id.ar_radio);
        en_radio = view.findViewById(R.id.en_radio);

        ar_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _IsAr = true;
            }
        });

        en_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _IsAr = false;
            }
        });

        from_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day are set. Whatever time of day myCalendar holds does not
                // matter, because the label format drops it.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelFrom();
            }

        };

        to_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelTo();
            }

        };

        // Must run after from_layout and to_layout are found above, since it attaches listeners to
        // them. The dialogs read the from_date and to_date fields when clicked, not when attached.
        onLinearLayoutClicked();


        // Get recyclerview list
        recyclerView = view.findViewById(R.id.NewsSearchListView);
        // The adapter gets the same list object that the search later clears and refills.
        NewsAdapter = new NewsViewAdapter(NewsItemList, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(NewsAdapter);
        NewsAdapter.notifyDataSetChanged();

        // Swipe refresh layout
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads nothing. The spinner is simply stopped.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        search_button = view.findViewById(R.id.search_button);
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh handler is built, and createDataBase run, on every search, replacing the
                // handler made in onCreateView.
                dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());

                try {
                    dataBaseHandler.createDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                /**
                 * Get news
                 */
                ArrayList<NewsItem> newsItemsResponse = dataBaseHandler.getLatestItemsNews(_IsAr ? "ar":"en", true, from_date_int, to_date_int);

                // Clear list first
                NewsItemList.clear();
                // The query uses ar or en according to _IsAr, the true filter flag and the two
                // yyyyMMdd bounds. Clearing and refilling in place keeps NewsItemList the same
                // object handed to the adapter before notifyDataSetChanged is sent.
                for (int i = 0; i < newsItemsResponse.size(); i++) {
                    NewsItemList.add(newsItemsResponse.get(i));
                }
                NewsAdapter.notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onCreateView, so ar_radio is already bound when it is read.
        super.onViewStateRestored(savedInstanceState);
        // A restored radio state comes back without a click, so _IsAr follows it here.
        _IsAr = ar_radio.isChecked();
    }

    private void updateLabelFrom() {

        String myFormat = "yyyy/MM/dd";
        // Locale.US keeps the digits ASCII, so the parseInt below can read them whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        from_date_text.setText(sdf.format(myCalendar.getTime()));
        // Turns the label back into a number by stripping the slashes. Day 5 of month 3 gives year
        // times 10000 plus 305, so later days always give larger numbers.
        from_date_int = Integer.parseInt(from_date_text.getText().toString().replaceAll("/", ""));
    }

    private void updateLabelTo() {

        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        to_date_text.setText(sdf.format(myCalendar.getTime()));
        // Same conversion for the upper bound. If it ends up below from_date_int, both bounds are
        // still passed unchanged to the query.
        to_date_int = Integer.parseInt(to_date_text.getText().toString().replaceAll("/", ""));
    }

    public void onLinearLayoutClicked() {

        from_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's monthOfYear and Calendar.MONTH are both zero-based, so the round
                // trip through myCalendar needs no adjustment.
                new DatePickerDialog(getActivity(), from_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        to_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), to_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

}
