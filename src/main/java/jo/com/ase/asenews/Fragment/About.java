package jo.com.ase.asenews.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jo.com.ase.asenews.R;

/**
 * The terms and conditions page opened from the drawer's ABOUT item; its text is in the layout.
 */
public class About extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_about, container, false);
    }
}
