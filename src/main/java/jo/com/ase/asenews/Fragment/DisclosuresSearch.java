/*
 * Lets the user filter stored disclosures by symbol, category, date range and downloaded state,
 * and shows the matches. onCreateView fills both searchable spinners from the local database, each
 * with two leading entries. It then wires the row layouts, radio buttons and date pickers so that
 * they update the selection fields. The search button passes those fields to AsyncTaskTable, which
 * runs the database search off the main thread and swaps the result into the adapter. Dates are
 * held as yyyyMMdd integers, with 0 and 99999999 as open bounds until a date is picked, and the
 * swipe gesture here only stops its own spinner without searching.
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

public class DisclosuresSearch extends Fragment {
    public List<CompanyItem> companyItem = new ArrayList<>();
    public List<CategoryItem> categoryItem = new ArrayList<>();
    /**
     * Holds the text before the first dash of the chosen symbol entry. It stays empty until the
     * spinner reports a selection.
     */
    public String symbol_selected = "";
    /**
     * Holds the chosen category's displayed label, as text in the current language, not an id.
     */
    public String category_selected = "";
    public RadioButton all_radio;
    public RadioButton downloaded_radio;
    /**
     * 0 means all items and 1 means downloaded only. The two radio buttons set it, and
     * onViewStateRestored sets it from their restored state.
     */
    public int downloaded = 0;
    public DisclosuresViewAdapter CircularsDisclosuresAdapter;
    public LinearLayout from_layout;
    public LinearLayout to_layout;
    public TextView from_date_text;
    public TextView to_date_text;
    public List<CircularsDisclosuresItem> CircularsDisclosuresItemList = new ArrayList<>();
    /**
     * Cleared before each fill, so building the view again does not duplicate its labels.
     */
    List<String> symbolList = new ArrayList<>();
    /**
     * Both date listeners write into the one shared myCalendar, so each picker opens at the date
     * last picked in either picker.
     */
    DatePickerDialog.OnDateSetListener from_date;
    DatePickerDialog.OnDateSetListener to_date;
    DataBaseHandler dataBaseHandler;
    SwipeRefreshLayout swipeRefreshLayout;
    Context _Context;
    BeautifulProgressDialog _Dialog;
    SearchableSpinner symbol_spinner;
    SearchableSpinner catogory_spinner;
    private LinearLayout linSymbol, linCategory;
    Calendar myCalendar = Calendar.getInstance();
    RecyclerView recyclerView;
    public Button search_button;
    /**
     * Open lower bound: every eight-digit yyyyMMdd value is at least 0, so no date is excluded
     * until a from date is picked.
     */
    int from_date_int = 0;
    /**
     * Open upper bound: 99999999 is above every eight-digit yyyyMMdd value, so no date is excluded
     * until a to date is picked.
     */
    int to_date_int = 99999999;
    /**
     * A value of "ar" switches every label, title and name in this view to Arabic, and any other
     * value gives English.
     */
    String lan;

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

        symbol_spinner = view.findViewById(R.id.symbol_spinner);
        linSymbol = view.findViewById(R.id.linSymbol);
        catogory_spinner = view.findViewById(R.id.Category_spinner);
        linCategory = view.findViewById(R.id.linCategory);
        all_radio = view.findViewById(R.id.all_radio);
        downloaded_radio = view.findViewById(R.id.downloaded_radio);
        search_button = view.findViewById(R.id.search_button);

        /*
         *Fill the symbol spinner
         */
        ArrayList<CompanyItem> companyItemArrayList = dataBaseHandler.getAllSymbol();
        symbolList.clear();
        // The first two entries are a prompt and an all option, so real symbols start at spinner
        // position 2.
        if (lan.contentEquals("ar")) {
            symbolList.add("إختر الرمز");
            symbolList.add("الجميع");
        } else {
            symbolList.add("Select Symbol");
            symbolList.add("ALL");
        }
        for (int i = 0; i < companyItemArrayList.size(); i++) {
            companyItem.add(companyItemArrayList.get(i));
            // Each label is built as symbol, code and localized name joined by dashes. The
            // selection handler later keeps only the part before the first dash.
            symbolList.add(companyItem.get(i).symbol + "-" + companyItem.get(i).code + "-" + (lan.equals("ar") ? companyItem.get(i).name_ar : companyItem.get(i).name_en));
        }
        if (lan.equals("ar")) {
            symbol_spinner.setTitle("الرمز");
            symbol_spinner.setPositiveButton("اغلاق");
        } else {
            symbol_spinner.setTitle("Symbol");
            symbol_spinner.setPositiveButton("Close");
        }
        ArrayAdapter<String> adapterSymbol = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, symbolList);
        symbol_spinner.setAdapter(adapterSymbol);
        linSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A synthetic ACTION_UP touch at the origin is sent to the spinner, so a tap
                // anywhere on the surrounding row acts like a tap on the spinner itself.
                MotionEvent motionEvent = MotionEvent.obtain(0,
                        0,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                );
                symbol_spinner.dispatchTouchEvent(motionEvent);
            }
        });
        symbol_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // For a symbol-code-name label this yields the symbol. The prompt and ALL entries
                // contain no dash, so their whole text is kept.
                symbol_selected = item.toString().split("-")[0];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /*
         *Fill the catogory spinner
         */
        ArrayList<CategoryItem> categoryItemArrayList = dataBaseHandler.getAllCatogory("disclosure");
        List<String> catogoryList = new ArrayList<>();
        if (lan.contentEquals("ar")) {
            catogoryList.add("إختر التصنيف");
            catogoryList.add("الجميع");
        } else {
            catogoryList.add("Select Category");
            catogoryList.add("ALL");
        }
        // As with symbols, real categories start at spinner position 2, after the prompt and the
        // all entry.
        for (int i = 0; i < categoryItemArrayList.size(); i++) {
            categoryItem.add(categoryItemArrayList.get(i));
            if (lan.contentEquals("ar")) {
                catogoryList.add(categoryItem.get(i).ar_name);
            } else {
                catogoryList.add(categoryItem.get(i).en_name);
            }
        }
        if (lan.equals("ar")) {
            catogory_spinner.setTitle("التصنيف");
            catogory_spinner.setPositiveButton("اغلاق");
        } else {
            catogory_spinner.setTitle("Catogory");
            catogory_spinner.setPositiveButton("Close");
        }
        ArrayAdapter<String> adapterCategory = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, catogoryList);
        catogory_spinner.setAdapter(adapterCategory);
        linCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotionEvent motionEvent = MotionEvent.obtain(0,
                        0,
                        MotionEvent.ACTION_UP,
                        0f,
                        0f,
                        0
                );
                // Same synthetic touch as the symbol row, so tapping the category row opens this
                // spinner.
                catogory_spinner.dispatchTouchEvent(motionEvent);
            }
        });
        catogory_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // The whole label is stored, so the search receives a localized category name or
                // the text of one of the two leading entries.
                category_selected = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Until a radio button is clicked or restored checked, downloaded stays at 0.
        onRadioButtonClicked();

        from_layout = view.findViewById(R.id.from_layout);
        to_layout = view.findViewById(R.id.to_layout);

        from_date_text = view.findViewById(R.id.from);
        to_date_text = view.findViewById(R.id.to);
        from_date =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabelFrom();
                    }
                };
        to_date =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabelTo();
                    }
                };
        // Must run after from_date and to_date are built, because the click handlers pass those
        // listeners to each new DatePickerDialog.
        onLinearLayoutClicked();

        recyclerView = view.findViewById(R.id.DisclosuresSearchListView);

        // Starts on the empty list, and rows arrive only when a search finishes.
        CircularsDisclosuresAdapter = new DisclosuresViewAdapter(CircularsDisclosuresItemList, getActivity(), true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(CircularsDisclosuresAdapter);
        CircularsDisclosuresAdapter.notifyDataSetChanged();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        _Dialog = new BeautifulProgressDialog(getActivity(), "withGIF", null);
        Uri uri = Uri.fromFile(new File("//android_asset/loading.gif"));
        _Dialog.setGifLocation(uri);
        _Dialog.setLayoutColor(Color.parseColor("#FCFCFF"));
         /*
         *create onClick listener for Swipe Refresh Layout
         */
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh has no work on this screen, so the spinner is stopped at
                        // once.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*
                 *Hide the keyboard
                 */
                MainActivity.hideKeyboard(getActivity());
                // A new task is built per click, since an AsyncTask instance can be executed only
                // once.
                AsyncTaskTable task = new AsyncTaskTable(_Dialog, dataBaseHandler,
                        _Context, CircularsDisclosuresAdapter);
                // Arguments are positional: symbol, from date, to date, category, then the
                // downloaded flag. doInBackground reads them by index and parses the dates and the
                // flag back to int.
                task.execute(symbol_selected, String.valueOf(from_date_int), String.valueOf(to_date_int), category_selected, String.valueOf(downloaded));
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
     * Only attaches listeners, so it needs both radio buttons already found. The downloaded value
     * changes on a click, not when this method is called.
     */
    public void onRadioButtonClicked() {
        all_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloaded = 0;
            }
        });
        downloaded_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloaded = 1;
            }
        });
    }

    public void onLinearLayoutClicked() {
        from_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at myCalendar's date, which starts at the current day and then follows the
                // last date picked in either dialog.
                new DatePickerDialog(getActivity(), from_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        to_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), to_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void updateLabelFrom() {
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        from_date_text.setText(sdf.format(myCalendar.getTime()));
        // Stripping the slashes from the yyyy/MM/dd label leaves an eight-digit yyyyMMdd number,
        // so numeric order matches date order. Locale.US keeps the digits ASCII, so parseInt
        // succeeds.
        from_date_int = Integer.parseInt(from_date_text.getText().toString().replaceAll("/", ""));
    }

    private void updateLabelTo() {
        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        to_date_text.setText(sdf.format(myCalendar.getTime()));

        // Same conversion as updateLabelFrom. Picking a to date replaces the 99999999 open bound.
        to_date_int = Integer.parseInt(to_date_text.getText().toString().replaceAll("/", ""));
    }


    /**
     * Runs the filtered database search between showing and dismissing the progress dialog. The
     * search runs on a worker thread, and the adapter swap and dismiss run on the main thread.
     */
    public class AsyncTaskTable extends AsyncTask<String, String, String> {
        final String TAG = "AsyncTaskTable.java";
        private ArrayList<CircularsDisclosuresItem> _ArrayList = new ArrayList<CircularsDisclosuresItem>();
        private DataBaseHandler _DataBaseHandler;
        private Context _Context;
        private DisclosuresViewAdapter _Adapter;
        private BeautifulProgressDialog _Dialog;

        public AsyncTaskTable(BeautifulProgressDialog vDialog, DataBaseHandler vDataBaseHandler,
                              Context vContext, DisclosuresViewAdapter vAdapter) {
            this._DataBaseHandler = vDataBaseHandler;
            this._Context = vContext;
            this._Adapter = vAdapter;
            this._Dialog = vDialog;
        }

        @Override
        protected void onPreExecute() {
            _Dialog.show();
        }

        protected String doInBackground(String... params) {
            // params[1], params[2] and params[4] must be integer strings, and the search click
            // builds them with String.valueOf, so parsing holds. The symbol and category are
            // passed as the raw selected text.
            _ArrayList = _DataBaseHandler.getSearchItemsCircularDisclosures("disclosure", params[0], Integer.parseInt(params[1]), Integer.parseInt(params[2]), params[3], Integer.parseInt(params[4]));
            return "";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // Runs on the main thread after the search, so the adapter can be changed here, and
            // the dialog closes only once the results are in place.
            _Adapter.swap(_ArrayList);
            _Dialog.dismiss();
        }
    }
}
