/*
 * Searches the stored circulars by symbol, category, date range and a downloaded flag, and shows
 * the matches in a list. onCreateView fills two searchable spinners from the database; each list
 * starts with a prompt entry and an all entry. It also wires listeners that copy every choice into
 * fields: symbol_selected, category_selected, from_date_int, to_date_int and downloaded. The
 * search button passes those five fields as strings to AsyncTaskTable. The task parses them back,
 * queries the database off the main thread behind a progress dialog and swaps the result into the
 * adapter. Nothing is searched until the button is pressed.
 */
package jo.com.ase.asenews.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.basusingh.beautifulprogressdialog.BeautifulProgressDialog;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jo.com.ase.asenews.DataModule.CategoryItem;
import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.CompanyItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.ViewControl.DisclosuresViewAdapter;

public class CircularsSearch extends Fragment {
    public List<CompanyItem> companyItem = new ArrayList<>();
    public List<CategoryItem> categoryItem = new ArrayList<>();
    public TextView from_date_text;
    public TextView to_date_text;
    String lan;
    /**
     * Holds the text before the first hyphen of the chosen symbol entry. It stays empty until the
     * spinner's selection listener first runs.
     */
    public String symbol_selected = "";
    public String category_selected = "";
    /**
     * Set to 1 when the downloaded radio is chosen and 0 for all, by the radio click listeners and
     * by onViewStateRestored. The search reads it only when the button is pressed.
     */
    public int downloaded = 0;
    public LinearLayout from_layout;
    public LinearLayout to_layout;
    public RadioButton all_radio;
    public RadioButton downloaded_radio;
    public Button search_button;

    /**
     * One calendar serves both date pickers. Each picker therefore opens on whichever date, from
     * or to, was set last.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Dates are kept as yyyyMMdd numbers. The defaults 0 and 999999999 lie below and above every
     * eight-digit date, so an end the user never picks leaves the range open on that side.
     */
    long from_date_int = 0;
    long to_date_int = 999999999;
    DatePickerDialog.OnDateSetListener from_date;
    DatePickerDialog.OnDateSetListener to_date;
    DataBaseHandler dataBaseHandler;
    RecyclerView recyclerView;
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    SearchableSpinner symbol_spinner;
    SearchableSpinner catogory_spinner;
    BeautifulProgressDialog _Dialog;
    Context _Context;
    /**
     * A field, not a local, so it is cleared at the top of onCreateView before being rebuilt.
     */
    List<String> symbolList = new ArrayList<String>();
    private LinearLayout linSymbol;
    private LinearLayout linCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_circular_disclosures_search, container, false);
        _Context = getContext();

        ArrayList<CompanyItem> companyItems = dataBaseHandler.getAllSymbol();

        // Entries 0 and 1 are a prompt and an all choice in the current language. Each company
        // follows as symbol-code-name. For example, symbol ABC, code 131 and name Bank become
        // ABC-131-Bank, with the name taken in Arabic when lan is "ar".
        symbolList.clear();
        if (lan.contentEquals("ar")) {
            symbolList.add("إختر الرمز");
            symbolList.add("الجميع");
        } else {
            symbolList.add("Select Symbol");
            symbolList.add("ALL");
        }
        for (int i = 0; i < companyItems.size(); i++) {
            companyItem.add(companyItems.get(i));
            symbolList.add(companyItem.get(i).symbol + "-" + companyItem.get(i).code + "-" + (lan.equals("ar") ? companyItem.get(i).name_ar : companyItem.get(i).name_en));
        }


        symbol_spinner = view.findViewById(R.id.symbol_spinner);
        linSymbol = view.findViewById(R.id.linSymbol);

        if (lan.equals("ar")) {
            symbol_spinner.setTitle("الرمز");
            symbol_spinner.setPositiveButton("اغلاق");
        } else {
            symbol_spinner.setTitle("Symbol");
            symbol_spinner.setPositiveButton("Close");
        }
        ArrayAdapter adapterSymbol = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, symbolList);
        symbol_spinner.setAdapter(adapterSymbol);

        linSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A synthetic ACTION_UP at (0,0) is dispatched to the spinner. A tap anywhere on
                // the surrounding row then reaches the spinner as a touch release, as if the
                // spinner itself had been tapped.
                MotionEvent motionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
                symbol_spinner.dispatchTouchEvent(motionEvent);
            }
        });
        symbol_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object spinnerItem = parent.getItemAtPosition(position);
                // Keeps only the text before the first hyphen, so ABC-131-Bank gives ABC. The
                // prompt and all entries have no hyphen and pass through whole.
                symbol_selected = spinnerItem.toString().split("-")[0];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only the categories stored under "circular" are offered. Their names follow the same
        // prompt and all entries as the symbol list.
        ArrayList<CategoryItem> categoryItems = dataBaseHandler.getAllCatogory("circular");

        List<String> categoryList = new ArrayList<String>();

        catogory_spinner = view.findViewById(R.id.Category_spinner);
        linCategory = view.findViewById(R.id.linCategory);

        if (lan.contentEquals("ar")) {
            categoryList.add("إختر التصنيف");
            categoryList.add("الجميع");
        } else {
            categoryList.add("Select Category");
            categoryList.add("ALL");
        }
        for (int i = 0; i < categoryItems.size(); i++) {
            categoryItem.add(categoryItems.get(i));
            if (lan.contentEquals("ar")) {
                categoryList.add(categoryItem.get(i).ar_name);
            } else {
                categoryList.add(categoryItem.get(i).en_name);
            }
        }

        if (lan.equals("ar")) {
            catogory_spinner.setTitle("التصنيف");
            catogory_spinner.setPositiveButton("اغلاق");
        } else {
            catogory_spinner.setTitle("Catogory");
            catogory_spinner.setPositiveButton("Close");
        }

        ArrayAdapter adapterCategory = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, categoryList);
        catogory_spinner.setAdapter(adapterCategory);

        linCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MotionEvent motionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
                catogory_spinner.dispatchTouchEvent(motionEvent);
            }
        });

        catogory_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object spinnerItem = parent.getItemAtPosition(position);
                // Unlike the symbol, the whole displayed name is kept. It is the Arabic or English
                // name depending on lan, and that text goes to the search as is.
                category_selected = spinnerItem.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        all_radio = view.findViewById(R.id.all_radio);
        downloaded_radio = view.findViewById(R.id.downloaded_radio);
        // Runs after both radio buttons are found, because it attaches click listeners to them.
        onRadioButtonClicked();

        from_layout = view.findViewById(R.id.from_layout);
        to_layout = view.findViewById(R.id.to_layout);
        from_date_text = view.findViewById(R.id.from);
        to_date_text = view.findViewById(R.id.to);

        // Both date listeners write the picked day into the shared myCalendar. Each then refreshes
        // its own label and its number from that calendar.
        from_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelFrom();
            }
        };

        to_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelTo();
            }

        };

        onLinearLayoutClicked();

        recyclerView = view.findViewById(R.id.DisclosuresSearchListView);
        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();

        //initial swipLayout
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));

        // Pull to refresh does no work here. The indicator is turned off at once, and results
        // change only through the search button.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //**** Search Button
        search_button = view.findViewById(R.id.search_button);
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.hideKeyboard(getActivity());
                // The five values travel as strings in a fixed order: symbol, from, to, category,
                // downloaded. This order matches params[0] to params[4] in doInBackground. Each
                // press starts a new task that reads the fields as they are at that moment.
                new AsyncTaskTable(_Dialog,
                        dataBaseHandler,
                        _Context,
                        CircularsDisclosuresAdapter).execute(symbol_selected, String.valueOf(from_date_int),
                        String.valueOf(to_date_int), category_selected, String.valueOf(downloaded));
            }


        });

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A restored radio state comes back without a click, so downloaded follows it here.
        downloaded = downloaded_radio.isChecked() ? 1 : 0;
    }

    /**
     * Installs click listeners rather than handling a click. Choosing a radio only sets
     * downloaded; no search runs until the button is pressed.
     */
    public void onRadioButtonClicked() {
        all_radio.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloaded = 0;
            }
        });
        downloaded_radio.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloaded = 1;
            }
        });
    }

    /**
     * Each date row opens a DatePickerDialog preset to myCalendar's current day. The dialog feeds
     * the from or the to listener, which is read from the field when the row is clicked.
     */
    public void onLinearLayoutClicked() {
        from_layout.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(getActivity(), from_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        to_layout.setOnClickListener(new RadioButton.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(getActivity(), to_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Formats the shared calendar as yyyy/MM/dd, shows it, and strips the slashes to get the
     * number. For example, 5 March 2021 shows 2021/03/05 and sets from_date_int to 20210305.
     * Locale.US yields ASCII digits, which Integer.parseInt reads.
     */
    private void updateLabelFrom() {

        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        from_date_text.setText(sdf.format(myCalendar.getTime()));
        from_date_int = Integer.parseInt(from_date_text.getText().toString().replaceAll("/", ""));
    }

    /**
     * Works like updateLabelFrom for the end date. Both read myCalendar, so each relies on its
     * listener having just written the picked day there.
     */
    private void updateLabelTo() {

        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        to_date_text.setText(sdf.format(myCalendar.getTime()));
        to_date_int = Integer.parseInt(to_date_text.getText().toString().replaceAll("/", ""));
    }

    /**
     * Follows the same life cycle as the task in the latest-circulars fragment: show dialog, query
     * in the background, swap the result in, dismiss. Here the query is the search built from the
     * five button parameters.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<>();
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private BeautifulProgressDialog _Dialog;
        private DisclosuresViewAdapter _Adapter;

        final String TAG = "AsyncTaskTable.java";

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler, Context vContext, DisclosuresViewAdapter vAdapter) {
            _DataBaseHandler = vDataBaseHandler;
            _Context = vContext;
            _Adapter = vAdapter;
            _Dialog = vDialog;
        }

        @Override
        protected void onPreExecute() {
            _Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Parses the dates and the flag back to int. They fit, since an eight-digit date and
            // 999999999 are both below Integer.MAX_VALUE. Symbol and category go through as text,
            // including the prompt or all labels when no specific entry was chosen.
            _ArrayList = _DataBaseHandler.getSearchItemsCircularDisclosures("circular", params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]), params[3], Integer.parseInt(params[4]));
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            _Adapter.swap(_ArrayList);
            _Dialog.dismiss();
        }
    }
}
