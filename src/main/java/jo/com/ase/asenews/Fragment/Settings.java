/*
 * Shows the notification, language and refresh-interval settings and writes each change straight
 * back to the local database. onCreateView reads the stored values first, puts them into the
 * widgets, and only then attaches listeners, so filling in the widgets never triggers a write.
 * Each listener saves one key through setSetting. It passes an integer for flags and the interval,
 * or a string for the language, with the unused argument null. Language changes also reset the
 * locale and start MainActivity, and interval changes restart UpdateDataService.
 */
package jo.com.ase.asenews.Fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import jo.com.ase.asenews.Database.DataBaseHandler;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;
import jo.com.ase.asenews.Service.UpdateDataService;

public class Settings extends Fragment {
    DataBaseHandler dataBaseHandler;
    public SeekBar seekBarupdate;
    public RadioButton radio_english;
    public RadioButton radio_arabic;
    public TextView seekBarValue;
    public Switch switchNotification;
    public CheckBox favNotification;
    public CheckBox marketSummaryNotification;
    public CheckBox newsNotification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_settings, container, false);

        // The handler is created each time the view is built, and a failed createDataBase is only
        // printed before the settings are read.
        dataBaseHandler = new DataBaseHandler(getActivity().getApplicationContext());
        try {
            dataBaseHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        favNotification = rootView.findViewById(R.id.favNotification);
        marketSummaryNotification = rootView.findViewById(R.id.marketSummaryNotification);
        newsNotification = rootView.findViewById(R.id.newsNotification);
        switchNotification = rootView.findViewById(R.id.switchNotification);
        radio_english = rootView.findViewById(R.id.radio_english);
        radio_arabic = rootView.findViewById(R.id.radio_arabic);
        seekBarupdate = rootView.findViewById(R.id.seekBarupdate);
        seekBarValue = rootView.findViewById(R.id.seekBarvalue);
        // Progress 0..59 maps to a refresh interval of 1..60 minutes, and the stored value is in
        // milliseconds.
        seekBarupdate.setMax(59);

        // Flags count as on only when they equal 1, and refreshtime is held in milliseconds.
        Map<String, Integer> settings = dataBaseHandler.getNotifictionSettings();
        Integer refreshTimeI = settings.get("refreshtime");
        Integer notificationI = settings.get("notification");
        Integer newsI = settings.get("news_notification");
        Integer favI = settings.get("fav_notification");
        Integer marketSummaryI = settings.get("marketsummary_notification");

        // Converts milliseconds back to a zero-based bar position: 300000 ms is 5 minutes, so
        // progress 4. This runs before the seek listener is attached, so it neither rewrites the
        // setting nor restarts the service.
        seekBarupdate.setProgress(refreshTimeI / (1000 * 60) - 1);
        seekBarValue.setText((refreshTimeI / (1000 * 60)) + " Minutes");
        // Any stored language other than "en" selects the Arabic button.
        if (dataBaseHandler.getlanguage().contentEquals("en")) {
            radio_english.setChecked(true);
        } else {
            radio_arabic.setChecked(true);
        }

        if (favI == 1) {
            favNotification.setChecked(true);

        } else {
            favNotification.setChecked(false);
        }
        favNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state the user chose.
                if (((CheckBox) view).isChecked()) {
                    dataBaseHandler.setSetting(1, null, "fav_notification");

                } else {
                    dataBaseHandler.setSetting(0, null, "fav_notification");
                }
            }
        });

        if (marketSummaryI == 1) {
            marketSummaryNotification.setChecked(true);

        } else {
            marketSummaryNotification.setChecked(false);
        }
        marketSummaryNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    dataBaseHandler.setSetting(1, null, "marketsummary_notification");

                } else {
                    dataBaseHandler.setSetting(0, null, "marketsummary_notification");
                }
            }
        });

        if (newsI == 1) {
            newsNotification.setChecked(true);

        } else {
            newsNotification.setChecked(false);
        }
        newsNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    dataBaseHandler.setSetting(1, null, "news_notification");

                } else {
                    dataBaseHandler.setSetting(0, null, "news_notification");
                }
            }
        });

        // When the master switch is off, the three category boxes are disabled but keep their
        // checked state and stored values.
        if (notificationI == 1) {
            switchNotification.setChecked(true);
            newsNotification.setEnabled(true);
            marketSummaryNotification.setEnabled(true);
            favNotification.setEnabled(true);
        } else {
            switchNotification.setChecked(false);
            newsNotification.setEnabled(false);
            marketSummaryNotification.setEnabled(false);
            favNotification.setEnabled(false);
        }
        switchNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Turning the switch on re-enables the category boxes, and since their saved flags
                // were never cleared, earlier choices apply again.
                if (((Switch) view).isChecked()) {
                    dataBaseHandler.setSetting(1, null, "notification");
                    newsNotification.setEnabled(true);
                    marketSummaryNotification.setEnabled(true);
                    favNotification.setEnabled(true);
                } else {
                    dataBaseHandler.setSetting(0, null, "notification");
                    switchNotification.setChecked(false);
                    newsNotification.setEnabled(false);
                    marketSummaryNotification.setEnabled(false);
                    favNotification.setEnabled(false);


                }
            }
        });

        // Saves the language, sets it as the JVM default and in the activity's resource
        // configuration, then starts MainActivity so its screens are built again under the new
        // locale.
        radio_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBaseHandler.setSetting(null, "en", "language");
                Locale myLocale = new Locale("en");
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
                startActivity(new Intent(getActivity(), MainActivity.class));

            }
        });

        // Same steps as the English button, with the "ar" locale.
        radio_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBaseHandler.setSetting(null, "ar", "language");
                Locale myLocale = new Locale("ar");
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
                startActivity(new Intent(getActivity(), MainActivity.class));

            }
        });


        seekBarupdate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Every progress step while dragging saves the interval and restarts the update
                // service. For example, progress 9 stores 10 * 60000 = 600000 ms.
                seekBarValue.setText((progress + 1) + " Minutes");
                dataBaseHandler.setSetting((progress + 1) * 1000 * 60, null, "refreshtime");

                // The stop-then-start pair begins the service afresh after each saved interval,
                // rather than leaving it running from its earlier start.
                getActivity().stopService(new Intent(getActivity(), UpdateDataService.class));
                getActivity().startService(new Intent(getActivity(), UpdateDataService.class));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return rootView;
    }


}
