/*
 * Shows a live list of security prices, with the market index, the date and the open or closed
 * status, backed by the local database. onCreate starts a static Timer that runs
 * UpdateSecuritiesPrice at once and then every 30 seconds. It also loads the stored prices for the
 * current language into CompanyItemList. When the network is available, each run posts a GET to
 * the main looper. A response with a non-empty data array replaces the Securities_Price table; the
 * code then re-reads it, rebuilds CompanyItemList, reapplies the text filter and updates the index
 * and header views. Typing in the search field filters CompanyItemList into CompanyItemListSearch,
 * which the adapter is then swapped to.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jo.com.ase.asenews.DataModule.CompanyPrice;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.SecuritiesPriceViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecuritiesPrice extends Fragment {
    RecyclerView recyclerView;
    public SecuritiesPriceViewAdapter securitiesPriceAdapter;
    /**
     * The full list for the current language. Each complete response replaces it with a new
     * ArrayList.
     */
    public List<CompanyPrice> CompanyItemList = new ArrayList<>();
    /**
     * Holds the filtered rows given to the adapter on each swap. In this file it is only cleared
     * and refilled, not reassigned.
     */
    public List<CompanyPrice> CompanyItemListSearch = new ArrayList<>();
    public TextView IndexValue;
    public ImageView IndexSign;
    public TextView IndexVariation;
    public TextView DateValue;
    public TextView StatusValue;
    /**
     * Static, so every onCreate overwrites the single reference held here; onDestroy cancels it.
     */
    public static  Timer timer;

    SwipeRefreshLayout swipeRefreshLayout;
    DataBaseHandler dataBaseHandler;
    EditText autoCompleteTextView;

    /**
     * Current lang
     */
    String lan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Set timer
         */
        timer = new Timer();
        // Delay 0 and period 30000 ms: the first run happens at once on the Timer's own thread,
        // then again every 30 seconds until onDestroy cancels it. The task is given the
        // application context.
        timer.schedule(new UpdateSecuritiesPrice(getActivity().getApplicationContext()), 0, 30000);
        /*
           initialize database
         */
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        /**
         * Get current language
         */
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());
        /**
         * Get securities prices
         */
        // Keeps the returned list object itself. onCreateView hands it to the adapter.
        CompanyItemList = dataBaseHandler.getSecuritiesPrice(lan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_securities_price, container, false);

        /**
         * Get recyclerview list
         */
        recyclerView = view.findViewById(R.id.securitiesPriceListView);
        // The adapter starts with CompanyItemList itself. The first keystroke or response swaps in
        // CompanyItemListSearch.
        securitiesPriceAdapter = new SecuritiesPriceViewAdapter(CompanyItemList, getActivity().getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(securitiesPriceAdapter);
        securitiesPriceAdapter.notifyDataSetChanged();

        /**
         * Index price
         */
        IndexValue = view.findViewById(R.id.index_last_price);
        IndexSign = view.findViewById(R.id.index_sign);
        IndexVariation = view.findViewById(R.id.index_variation);

        /**
         * Date and market status
         */
        DateValue = view.findViewById(R.id.DateValue);
        StatusValue = view.findViewById(R.id.StatusValue);



        /**
         * Auto complete
         */
        autoCompleteTextView = view.findViewById(R.id.autoCompleteTextView);
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field copies the whole list into the search list, so deleting the text
                // shows every row again.
                if(s.length() == 0)
                {
                    CompanyItemListSearch.clear();
                    CompanyItemListSearch.addAll(CompanyItemList);
                    securitiesPriceAdapter.swap(CompanyItemListSearch);
                }
                else {
                    CompanyItemListSearch.clear();
                    // A case-insensitive substring match on symbol_name: typing bc matches ABC,
                    // because both sides are uppercased before contains. CompanyItemList is read
                    // at each keystroke, so typing filters whatever list the latest response
                    // built.
                    for(CompanyPrice securitiesPrice:CompanyItemList)
                        if(securitiesPrice.symbol_name.toUpperCase().contains(s.toString().toUpperCase()))
                            CompanyItemListSearch.add(securitiesPrice);

                    securitiesPriceAdapter.swap(CompanyItemListSearch);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /**
         * Swipe refresh layout
         */
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Called on the main thread, so run only posts the request setup to the looper.
                // The spinner is then cleared straight away, before any answer arrives.
                new SecuritiesPrice.UpdateSecuritiesPrice(getActivity().getApplicationContext()).run();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops future runs of the task. It does not touch requests already added to the
        // queue.
        timer.cancel();
    }

    class UpdateSecuritiesPrice extends TimerTask {
        NetStatus _NS = null;
        Context context;

        UpdateSecuritiesPrice(Context ctx) {
            context = ctx;
            _NS = new NetStatus(ctx);
        }

        public void run() {
            // Scheduled runs check connectivity on the Timer thread, and swipes check it on the
            // main thread. When offline, a run does nothing, and the next timer tick tries again.
            if (_NS.isNetworkAvailable()) {
                Handler handler = new Handler(Looper.getMainLooper());
                // Volley delivers its listener callbacks on the main thread, so onResponse below
                // can update views directly.
                handler.post(new Runnable() {
                    public void run() {
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_TICKER_DATA, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject myObject = new JSONObject(response);

                                    // date and status are optional. When either is absent, its
                                    // label keeps its previous text and color.
                                    if(myObject.has("date")){
                                        String date = myObject.getString("date");
                                        DateValue.setText(date);
                                    }

                                    if(myObject.has("status")){
                                        String status = myObject.getString("status");
                                        StatusValue.setText(status);
                                        // For ar, the raw status text is replaced by an Arabic
                                        // word: one word for opened, another for any other value.
                                        // The color below follows the same opened test in either
                                        // language.
                                        if(lan.equals("ar")){
                                            if(status.equals("opened")){
                                                StatusValue.setText("مفتوح");
                                            }else{
                                                StatusValue.setText("مغلق");
                                            }
                                        }

                                        if(status.equals("opened")){
                                            StatusValue.setTextColor(Color.parseColor("#6AC600"));
                                        }else{
                                            StatusValue.setTextColor(Color.parseColor("#db4437"));
                                        }
                                    }

                                    // data is required. If it is missing, getJSONArray throws and
                                    // nothing below runs, so the table, the lists and the index
                                    // keep their previous values.
                                    JSONArray myJsonArray = myObject.getJSONArray("data");

                                    // Clear table
                                    if(myJsonArray.length() > 0){
                                        // The table is emptied only when new rows arrived, so an
                                        // empty data array leaves the last stored prices in place.
                                        // If a later item lacks a field, the table stays emptied
                                        // and only partly refilled, and the list and index below
                                        // are not updated.
                                        dataBaseHandler.emptyTable("Securities_Price");
                                    }

                                    for(int i = 0; i < myJsonArray.length(); i++){
                                        String symbol = myJsonArray.getJSONObject(i).getString("symbol");
                                        String value = myJsonArray.getJSONObject(i).getString("value");
                                        String sign = myJsonArray.getJSONObject(i).getString("sign");
                                        String variation= myJsonArray.getJSONObject(i).getString("variation");
                                        dataBaseHandler.UpdateItemSecuritiesPrice(symbol, value, sign, variation);
                                    }

                                    // Get updated list
                                    ArrayList<CompanyPrice> companyPriceResponse = dataBaseHandler.getSecuritiesPrice(lan);
                                    // Create new list
                                    CompanyItemList = new ArrayList<>();
                                    // A new list object is assigned instead of refilling the old
                                    // one. The TextWatcher reads this field on each keystroke, so
                                    // later typing filters these rows.
                                    CompanyItemList.addAll(companyPriceResponse);
                                    // Auto complete
                                    if(autoCompleteTextView.length() == 0)
                                    {
                                        // The current search text is reapplied, so a refresh keeps
                                        // the user's filter instead of showing every row.
                                        CompanyItemListSearch.clear();
                                        CompanyItemListSearch.addAll(CompanyItemList);
                                        securitiesPriceAdapter.swap(CompanyItemListSearch);
                                    }
                                    else {
                                        CompanyItemListSearch.clear();
                                        // Same match as typing: on symbol_name.
                                        for(CompanyPrice securitiesPrice:CompanyItemList)
                                            if(securitiesPrice.symbol_name.toUpperCase().contains(autoCompleteTextView.getText().toString().toUpperCase()))
                                                CompanyItemListSearch.add(securitiesPrice);

                                        securitiesPriceAdapter.swap(CompanyItemListSearch);
                                    }
                                    // Index price
                                    CompanyPrice indexPrice = dataBaseHandler.getSecuritiesPriceIndex();
                                    IndexValue.setText(String.valueOf(indexPrice.value));
                                    // variation follows a percent sign, so a variation of 1.5
                                    // displays as %1.5.
                                    IndexVariation.setText("%" + String.valueOf(indexPrice.variation));
                                    // Only an exact + or - picks the up or down icon. Any other
                                    // sign, including an empty one, shows the equal icon.
                                    if (indexPrice.sign.contentEquals("+")) {
                                        IndexSign.setImageResource(R.drawable.ic_sign_up);
                                    } else if (indexPrice.sign.contentEquals("-")) {
                                        IndexSign.setImageResource(R.drawable.ic_sign_down);
                                    } else {
                                        IndexSign.setImageResource(R.drawable.ic_sign_equal);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failures are only logged. Nothing on screen changes, and the
                                // timer's next run tries again.
                                Log.e("tag", "Login Error: " + error.getMessage());
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // An empty map, so no form parameters are sent.
                                Map<String, String> params = new HashMap<String, String>();
                                return params;
                            }
                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            }
        }
    }



}
