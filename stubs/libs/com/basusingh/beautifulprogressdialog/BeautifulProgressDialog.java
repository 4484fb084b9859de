/*
 * Stand-in for the BeautifulProgressDialog library (com.basusingh.beautifulprogressdialog), which
 * no registry serves here: a small working replacement written from the app's calls. It shows a
 * modal dialog with the GIF's first frame and the message, until dismiss().
 */
package com.basusingh.beautifulprogressdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class BeautifulProgressDialog {
    private static final String ASSET_PREFIX = "/android_asset/";
    private final Activity activity;
    private final Dialog dialog;
    private Uri gifLocation;
    private int layoutColor = 0xFFFFFFFF;
    private String message;

    /** type: the app only uses "withGIF"; the third argument (null in the app) is not used. */
    public BeautifulProgressDialog(Activity activity, String type, String unused) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
    }

    public void setGifLocation(Uri uri) {
        gifLocation = uri;
    }

    public void setLayoutColor(int color) {
        layoutColor = color;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(layoutColor);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(readGif());
        layout.addView(image);
        if (message != null) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reads a file:///android_asset/... location (the one the app gives) from the assets. */
    private Bitmap readGif() {
        String path = gifLocation == null ? null : gifLocation.getPath();
        if (path == null || !path.startsWith(ASSET_PREFIX)) {
            return null;
        }
        try (InputStream in = activity.getAssets().open(path.substring(ASSET_PREFIX.length()))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
