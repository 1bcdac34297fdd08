package com.mobile.vioc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README): the backend stand-in on loopback, then the manifest's launcher under
 * Robolectric as the host; after a few seconds the screen it reached is drawn to target/screen.png.
 * Not a test: surefire runs it only when asked, with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestBackend.server().url());
        // setup() drives the activity through create, start, resume and visible, so its decor view
        // is laid out and has a size for the bitmap.
        Activity activity = Robolectric.buildActivity(ValvolineSplashScreenActivity.class).setup().get();
        // Advances the main looper's clock by three seconds, running the posted and delayed tasks
        // due within that time. Later steps are not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog has its own window and is not part of the activity's decor view, so the latest
        // one still showing is drawn on top, centred. For example, an 810 px dialog on a 1080 px
        // screen shifts right by 135 px.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Names the activity that was started, not any later one it may have opened.
        System.out.println("screen reached: " + activity.getClass().getSimpleName() + " -> target/screen.png");
    }
}
