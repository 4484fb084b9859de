/*
 * Shows English news stored in the local database as a list, and pulls newer items from the server
 * on demand. onCreate opens the database and fills NewsItemList before any view exists.
 * onCreateView hands that list to the adapter and routes both a swipe and the refresh button to
 * RefreshTable. RefreshTable starts an UpdateNews request and re-reads the database at once. When
 * the server answers, UpdateNews stores the returned items and swaps the database's English rows
 * into the adapter. The database handler and the swipe layout are fields that these callbacks use
 * after the methods that set them have returned.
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

public class NewsEN extends Fragment {

    private FloatingActionButton btnRefresh;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    public NewsViewAdapter NewsAdapter;

    /**
     * Filled by onCreate and passed to the adapter in onCreateView. RefreshTable later points this
     * field at a new list, so after a refresh it no longer refers to the object the adapter was
     * constructed with.
     */
    public List<NewsItem> NewsItemList = new ArrayList<>();

    DataBaseHandler dataBaseHandler;
    String lan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
           initialize database
         */
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());

        try {
            // createDataBase runs before any query. An IOException is only printed, and the read
            // below goes ahead anyway.
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        /**
         * Get current language
         */
        lan = MainActivity.getLanguage(getActivity().getApplicationContext());

        /**
         * Get news
         */
        ArrayList<NewsItem> newsItemsResponse = dataBaseHandler.getLatestItemsNews("en", false, 0, 0);
        // Clear list first
        NewsItemList.clear();
        // Copies into the existing list object rather than assigning the result, so NewsItemList
        // stays the instance created with the field.
        for (int i = 0; i < newsItemsResponse.size(); i++) {
            NewsItemList.add(newsItemsResponse.get(i));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_recyclerview, container, false);

        recyclerView = view.findViewById(R.id.ListView);
        btnRefresh=view.findViewById(R.id.btnRefresh);

        // The adapter receives the list onCreate filled, so rows stored before the fragment was
        // created are shown without any network call.
        NewsAdapter = new NewsViewAdapter(NewsItemList, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(NewsAdapter);

        NewsAdapter.notifyDataSetChanged();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshTable();
            }
        });

        // Event handler
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reaches the same RefreshTable without a spinner having been shown, so
                // the setRefreshing(false) calls inside UpdateNews change nothing on this path.
                RefreshTable();
            }
        });

        return view;
    }

    /**
     * Runs on the main thread. UpdateNews only queues a request whose answer arrives later, so the
     * read below sees only rows stored before this call; onResponse reads them again once the
     * answer's rows are stored.
     */
    private void RefreshTable() {
        /**
         * Update news items
         */
        new UpdateNews(getActivity().getApplicationContext()).run();

        /**
         * Get news
         */
        ArrayList<NewsItem> newsItemsResponse = dataBaseHandler.getLatestItemsNews("en", false, 0, 0);
        // Create new list
        NewsItemList = new ArrayList<>();
        NewsItemList.addAll(newsItemsResponse);
        // The adapter now holds a copy of the new list, until onResponse swaps in the stored rows.
        NewsAdapter.swap(NewsItemList);
    }

    /**
     * Queues one GET for news, writes every returned item to the database and shows the stored
     * list again. Every path ends the swipe spinner.
     */
    class UpdateNews {
        NetStatus _NS = null;
        Context context;

        UpdateNews(Context context) {
            this.context = context;
            _NS = new NetStatus(context);
        }

        public void run() {
            // The toast appears before the connectivity check, so an offline tap shows it followed
            // by the no-connection toast.
            Toast.makeText(context, "Updating", Toast.LENGTH_SHORT).show();
            if (_NS.isNetworkAvailable()) {
                // RefreshTable runs on the main thread, so posting to the main looper defers
                // building the request until the current event has finished. The database read and
                // the request setup then run there.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        // The request URL is AppConfig.URL_NEWS with the database's maximum news
                        // nid appended as text. It is read just before the request is built, so it
                        // reflects every item stored by earlier responses.
                        final String maxnid = dataBaseHandler.getMaxNidNews();
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                AppConfig.URL_NEWS+maxnid, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Get Json Array
                                    JSONObject jObj = new JSONObject(response);
                                    // A missing data key, or any item lacking one of the four
                                    // string fields, throws JSONException and ends the loop. Items
                                    // written before that point stay stored, and the code after
                                    // the catch still refreshes the adapter and stops the spinner.
                                    JSONArray array = jObj.getJSONArray("data");
                                    // Loop on every item
                                    for (int i = 0; i < array.length(); i++) {
                                        String created = array.getJSONObject(i).getString("created");
                                        String title = array.getJSONObject(i).getString("title");
                                        String nid = array.getJSONObject(i).getString("nid");
                                        String language = array.getJSONObject(i).getString("language");
                                        // Each item's four strings are written exactly as
                                        // received.
                                        dataBaseHandler.UpdateItemNews(created, title, nid, language,0);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Re-reads the English rows after storing, so the list shows the
                                // whole database contents and not only the items in this answer.
                                NewsAdapter.swap(dataBaseHandler.getLatestItemsNews("en", false, 0, 0));
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, new Response.ErrorListener() {
                            // Network errors are shown with the Volley error's class and message.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // An empty map, so the request carries no form parameters.
                                Map<String, String> params = new HashMap<String, String>();
                                return params;
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(strReq, "req_login");
                    }
                });

            } else {
                // Offline, no request is made. Stopping the spinner here lets a swipe end without
                // waiting for a response.
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);


            }
        }
    }

}
