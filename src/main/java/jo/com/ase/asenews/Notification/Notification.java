/*
 * Fills in one shared NotificationCompat.Builder for the channel "my_channel_01" with a title,
 * text and a tap action that opens MainActivity carrying a "type" extra. Each overload overwrites
 * the same builder, so its fields describe only the latest call. None of these methods posts the
 * notification; the configured builder is left in the public field. notifiId grows by one per call
 * and supplies the PendingIntent request code.
 */
package jo.com.ase.asenews.Notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import jo.com.ase.asenews.DataModule.CircularsDisclosuresItem;
import jo.com.ase.asenews.DataModule.NewsItem;
import jo.com.ase.asenews.MainActivity;
import jo.com.ase.asenews.R;

public class Notification {
    Context context;
    public static String CHANNEL_ID = "my_channel_01";
    public NotificationCompat.Builder builder;
    /**
     * Next PendingIntent request code, which starts at 0 for each instance and is read and then
     * incremented by every overload.
     */
    public int notifiId = 0;

    public Notification(Context context) {
        this.context = context;
        builder = new NotificationCompat.Builder(context,
                CHANNEL_ID);
    }

    public void addSimpleNotification(CircularsDisclosuresItem item) {

        builder.setSmallIcon(R.mipmap.ase_white);
        // The title is built from the item's type, so a type of "Circular" gives "New Circular",
        // and the same type is sent as the extra.
        builder.setContentTitle("New " + item.type);
        builder.setContentText(item.document_name);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("type", item.type);
        // Extras do not distinguish PendingIntents, so each gets its own request code; otherwise
        // FLAG_UPDATE_CURRENT would rewrite "type" on the notifications already posted.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notifiId++,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);


    }


    public void addSimpleNotification(NewsItem item) {

        builder.setSmallIcon(R.mipmap.ase_white);
        builder.setContentTitle("New News");
        builder.setContentText(item.title);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent resultIntent = new Intent(context, MainActivity.class);
        // News items always send the fixed type "News", whatever the item holds.
        resultIntent.putExtra("type", "News");

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notifiId++,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);

    }

    /**
     * Takes text before title, the reverse of the order the builder calls use; the tap extra is
     * fixed to "market summary".
     */
    public void addSimpleNotification(String text, String title) {
        builder.setSmallIcon(R.mipmap.ase_white);
        builder.setContentTitle(title);


        builder.setContentText(text);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("type", "market summary");
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notifiId++,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);

    }

}
