/*
 * Shows a list of Arabic news items read from the local database, filled in onCreate before the
 * view exists. A swipe or the refresh button calls RefreshTable. RefreshTable starts UpdateNews,
 * which requests news items from the server, using the highest stored nid in the URL. The response
 * stores each received item, reloads the list from the database and stops the spinner. The
 * fragment's database handler and adapter are shared by the fragment and its network callbacks.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.AppConfig;
import jo.com.ase.asenews.Service.AppController;
import jo.com.ase.asenews.Tool.NetStatus;
import jo.com.ase.asenews.ViewControl.NewsViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows the Arabic news list and its refresh controls.
 */
public class NewsAR extends Fragment {
    public NewsViewAdapter NewsAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    public List<NewsItem> NewsItemList = new ArrayList<>();
    private FloatingActionButton btnRefresh;
String lan;
    DataBaseHandler dataBaseHandler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler uses the application context. If createDataBase fails, the error is only
        // printed and loading goes on.
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        lan= MainActivity.getLanguage(getActivity().getApplicationContext());
        final ArrayList<NewsItem> arrayList = dataBaseHandler.getLatestItemsNews("ar",false,0,0);
        // The list is cleared and refilled in place, so it stays the same object the adapter is
        // given in onCreateView.
        NewsItemList.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            NewsItemList.add(arrayList.get(i));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.frg_recyclerview, container, false);
        recyclerView = view.findViewById(R.id.ListView);
        btnRefresh = view.findViewById(R.id.btnRefresh);
        // The adapter starts with the list already filled in onCreate.
        NewsAdapter = new NewsViewAdapter(NewsItemList, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(NewsAdapter);
        NewsAdapter.notifyDataSetChanged();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // A swipe and the refresh button both go through RefreshTable.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
RefreshTable();
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
RefreshTable();
            }
        });
        return view;
    }
    private  void RefreshTable(){
        // The request finishes later, so the reload below reads the database before the new items
        // are stored; onResponse reloads the list once they are.
        new UpdateNews(getActivity().getApplicationContext()).run();
        final ArrayList<NewsItem> arrayList = dataBaseHandler.getLatestItemsNews("ar",false,0,0);
        // A new list object is built here; the adapter receives it through swap, and the field now
        // points to it.
        NewsItemList = new ArrayList<>();
        NewsItemList.addAll(arrayList);
        NewsAdapter.swap(NewsItemList);
    }
    class UpdateNews {
        Context context;
        NetStatus _NS = null;

        UpdateNews(Context context) {
            this.context = context;
            _NS = new NetStatus(context);
        }

        public void run() {
            // The toast comes before the network check, so when offline the user sees "Updating"
            // and then "No internet connection".
            Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
            if (_NS.isNetworkAvailable()) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The highest stored nid is appended to URL_NEWS to form the request URL.
                        String maxnid = dataBaseHandler.getMaxNidNews();
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_NEWS + maxnid, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    JSONArray array = jObj.getJSONArray("data");
                                    // Each entry is stored with its created date, title, nid and
                                    // language, passing 0 as the last argument.
                                    for (int i = 0; i < array.length(); i++) {
                                        String date = array.getJSONObject(i).getString("created");
                                        String headline = array.getJSONObject(i).getString("title");
                                        String nid = array.getJSONObject(i).getString("nid");
                                        String language = array.getJSONObject(i).getString("language");
                                        dataBaseHandler.UpdateItemNews(date,headline,nid,language,0) ;
                                    }
                                } catch (JSONException e) {
                                    // A parse error ends the loop, but the entries stored before
                                    // it stay, and the reload below still runs.
                                    e.printStackTrace();
                                }
                                // The stored items are read again, so the fetched news shows, and
                                // the swipe spinner stops here.
                                NewsAdapter.swap(dataBaseHandler.getLatestItemsNews("ar",false,0,0));
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a request error, a toast shows it and the spinner stops, with
                                // no reload.
                                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                return params;
                            }
                        };
                        // Adds the request to the app-wide Volley queue under the tag "req_login".
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                // When offline, no request is made; only the spinner is stopped.
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
