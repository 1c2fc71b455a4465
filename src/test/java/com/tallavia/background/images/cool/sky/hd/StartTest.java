/*
 * Starts the app as the launcher would, by resolving the package's launch intent from the manifest
 * and building that activity, then checks its first screen and writes a PNG of it.
 * ShadowPausedAsyncTask gets an executor that runs each task on the calling thread, so that
 * AsyncTask work has finished by the time setup returns and the looper idles.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** The start, as Android does it: the manifest's launcher activity; also saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherShowsGalleryAndPreview() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher entry; asSubclass throws if that class
        // is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // After start, rings should hold the string 90, and the gallery should offer three images,
        // the same three colours that GalleryJobsTest selects.
        assertEquals("90", app.getSharedPreferences("triesgeophysics", 0).getString("rings", null));
        assertEquals(3, ((Gallery) activity.findViewById(R.id.leads)).getAdapter().getCount());
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.played)).getDrawable()).getBitmap();
        // 70, 150, 230 is 0xFF4696E6, the sky-blue first image, compared here exactly with no
        // tolerance.
        assertEquals(Color.rgb(70, 150, 230), preview.getPixel(0, 0));

        View window = activity.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its laid-out size; the target folder must
        // already exist under the working directory, or the FileOutputStream throws
        // FileNotFoundException.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
