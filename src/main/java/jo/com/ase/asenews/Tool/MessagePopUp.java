package jo.com.ase.asenews.Tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a message in a dialog with a title and one button that closes it.
 */
public class MessagePopUp {
    Activity _Activity;

    public MessagePopUp(Activity vActivity) {
        _Activity = vActivity;
    }

    public void showMessage(String title, String message) {
        new AlertDialog.Builder(_Activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
