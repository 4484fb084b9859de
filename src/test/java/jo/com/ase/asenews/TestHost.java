package jo.com.ase.asenews;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jo.com.ase.asenews.Service.UpdateDataService;
import stubserver.StubServer;

/** The host's part, as Android plays it: launches MainActivity, answers its permission request and starts its services. */
public final class TestHost {

    private static final List<Timer> TIMERS = new ArrayList<>();

    private TestHost() {
    }

    /** Starts the server replacement (once per JVM) on the port that the build's settings name. */
    public static void startServer() {
        StubServer.start(Integer.parseInt(System.getProperty("stub.port", "18443")));
    }

    /** Launches MainActivity as a phone does, with the "type" extra a notification gives, and taps Allow. */
    public static MainActivity launch(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type != null && !type.isEmpty()) {
            intent.putExtra("type", type);
        }
        return launch(intent);
    }

    public static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        allow(activity);
        return activity;
    }

    /** Answers the storage permission request as a user who taps Allow, and lets the first download settle. */
    public static void allow(MainActivity activity) {
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle(1500);
    }

    /** Runs the main looper for about ms milliseconds, so that requests on other threads deliver. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates UpdateDataService once and delivers each start that the app asked for to it, as
     * Android does; returns it, or null when none was asked for.
     */
    public static UpdateDataService startServices() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<UpdateDataService> service = null;
        Intent intent;
        for (int startId = 1; (intent = shadowOf(app).getNextStartedService()) != null; startId++) {
            if (service == null) {
                service = Robolectric.buildService(UpdateDataService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, startId);
            TIMERS.add(UpdateDataService.timer);
        }
        return service == null ? null : service.get();
    }

    /** Stops the service's Timers, whose threads would outlive the test. */
    public static void stopServices() {
        for (Timer timer : TIMERS) {
            timer.cancel();
        }
        TIMERS.clear();
    }

    /** True when the Timer has been cancelled: a cancelled Timer takes no more tasks. */
    public static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 60000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
