/*
 * Runs the gallery activity execute with native graphics, so real JPEG files are written and
 * decoded, and checks its share, set-as-wallpaper and save buttons. Each test grants the storage
 * permissions, selects a gallery position, clicks a button and idles the main looper so posted
 * work ends before results are read. Results come from the shadow application's queue of started
 * activities, the shadow WallpaperManager's bitmaps, files on disk and the triesgeophysics
 * preferences. A job that succeeds stores a message under vinesh, and a wallpaper set also raises
 * the count under suffered. After a job succeeds, the univ prompt is expected to start next.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;

/** Share, set as wallpaper and save, from the gallery's three buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest {
    /**
     * Gallery positions 0, 1 and 2 hold these three colours in order: the share test selects 1
     * (orange), the save test 2 (navy), and the wallpaper loop uses (i + 1) % 3.
     */
    static final int SKY_BLUE = 0xFF4696E6, SUNSET_ORANGE = 0xFFF07828, NIGHT_NAVY = 0xFF141E5A;
    Application app;
    execute activity;
    SharedPreferences prefs;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(execute.class).setup().get();
        prefs = app.getSharedPreferences("triesgeophysics", 0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int position) {
        ((Gallery) activity.findViewById(R.id.leads)).setSelection(position);
    }

    /** JPEG is lossy: each channel within a few steps of the placeholder's colour. */
    static void assertColour(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red, and alpha is ignored; 0xFFF07828 against
        // a decoded 0xFFEE7A2B differs by 2, 2 and 3, which passes, while a channel more than 6
        // off fails with the decoded colour in hex.
        for (int shift = 0; shift <= 16; shift += 8) {
            int difference = Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF));
            assertFalse(Integer.toHexString(actual), difference > 6);
        }
    }

    private void assertUnivOpens() {
        // Expects the next queued intent, the oldest one not yet read, to target univ.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(univ.class.getName(), next.getComponent().getClassName());
    }

    /** The host's MediaStore: each inserted image is a file named by its id. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 7);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void shareWritesTheJpegToMediaStoreAndOpensAChooser() {
        // The provider has to be registered before the click so that the share's insert and write
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        select(1);
        click(R.id.proliant);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT; its stream must be the id-7 uri the
        // provider returned, and the pixel check shows that the JPEG bytes reached cacheDir/7.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertColour(SUNSET_ORANGE, BitmapFactory.decodeFile(new File(app.getCacheDir(), "7").getPath()).getPixel(5, 5));
    }

    @Test
    public void setAsWallpaperOnHomeLockOrBothThenOpensThePrompt() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Each row is a dialog button id, then 1 if home should change and 1 if lock should:
        // amsterdam sets home only, hussein lock only, explained both; colours[i] is the image
        // that select picks for that row.
        int[][] cases = {{R.id.amsterdam, 1, 0}, {R.id.hussein, 0, 1}, {R.id.explained, 1, 1}};
        int[] colours = {SUNSET_ORANGE, NIGHT_NAVY, SKY_BLUE};
        for (int i = 0; i < cases.length; i++) {
            select((i + 1) % 3);
            // Captured before the click so that an untouched target can be compared afterwards;
            // home.getPixel is read only for the lock-only row, which runs after the first row has
            // set a home bitmap, so it is not null there.
            Bitmap home = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
            click(R.id.soma);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(cases[i][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(dialog.isShowing());
            Bitmap nowHome = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap nowLock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals(cases[i][1] == 1 ? colours[i] : home.getPixel(0, 0), nowHome.getPixel(0, 0));
            if (cases[i][2] == 1) {
                assertEquals(colours[i], nowLock.getPixel(0, 0));
            } else {
                assertEquals(lock, nowLock);
            }
            // suffered rises by one per successful set, reading 1, 2 and 3 across the rows.
            assertEquals(i + 1, prefs.getLong("suffered", 0));
            assertEquals("Wallpaper set. Come back for more!", prefs.getString("vinesh", ""));
            assertUnivOpens();
        }
    }

    @Test
    public void closingTheWallpaperDialogSetsNothing() {
        // shirt closes the dialog without choosing a target, so no home bitmap is set and nothing
        // starts.
        click(R.id.soma);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shirt).performClick();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheJpegToDownloadsAndOpensThePrompt() {
        // Position 2 is expected to save as SkyHD_night_navy.jpg in the public Downloads folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SkyHD_night_navy.jpg");
        select(2);
        // A folder in the way of the file: the save fails, so nothing is reported as saved.
        assertTrue(new File(saved, "kept").mkdirs());
        // With a folder at that path, vinesh stays empty and univ does not start.
        click(R.id.casa);
        assertEquals("", prefs.getString("vinesh", ""));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The child goes first, because only an empty folder can be deleted; both deletes must
        // succeed before the second click writes the file.
        assertTrue(new File(saved, "kept").delete() && saved.delete());
        click(R.id.casa);

        assertColour(NIGHT_NAVY, BitmapFactory.decodeFile(saved.getPath()).getPixel(5, 5));
        assertEquals("Saved to Downloads: SkyHD_night_navy.jpg", prefs.getString("vinesh", ""));
        assertUnivOpens();
    }
}
