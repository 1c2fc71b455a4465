/*
 * Checks the settings sync that execute runs at start against the Realtime Database path
 * apps/sky_hd, whose value is an important record holding a version and a worker with the gallery
 * spec. The local settings carry version 90, kept under disclosure. A remote record replaces them
 * only when its version is higher, and when the node is empty the local record is written up.
 * Applied settings are stored in triesgeophysics, with the worker as JSON under parnad. Each test
 * clears the node first and idles the main looper after start so that listener callbacks run.
 */
package com.tallavia.background.images.cool.sky.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote settings at start: upload the local ones, download newer ones, keep the rest. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    static final String LOCAL_SPEC = "5, 2, 0, 0, 1, 91, admob, ca-app-pub-0000000000000000/1000000001";
    /**
     * stored() reads this node by idling the main looper, so database callbacks arrive through
     * that looper in these tests.
     */
    final DatabaseReference remote = FirebaseDatabase.getInstance().getReference("apps/sky_hd");
    SharedPreferences prefs;

    @Before
    public void clear() {
        // Clearing the node keeps a record published or uploaded in one test from reaching the
        // next.
        remote.setValue(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("triesgeophysics", 0);
    }

    private void publish(long version, String spec) {
        // adaptive is the version compared with the local 90, bansi the worker, douglas11 its
        // gallery spec, and takshak is set to release.
        important record = new important();
        record.adaptive = version;
        record.bansi = new worker();
        record.bansi.douglas11 = spec;
        record.bansi.takshak = "release";
        remote.setValue(record);
    }

    private important stored() {
        // A one-element array lets the anonymous listener hand its value back; it stays null when
        // the node is empty.
        important[] read = new important[1];
        remote.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(important.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    private String gallerySpec() {
        return new Gson().fromJson(prefs.getString("parnad", ""), worker.class).douglas11;
    }

    private void start() {
        Robolectric.buildActivity(execute.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerRemoteSettingsAreDownloadedAndApplied() {
        // 91 is above the local 90, so disclosure becomes 91 and parnad's spec is replaced.
        publish(91, "1, 1, 0, 0, 1, 91, unity, 1#remote");
        start();
        assertEquals(91, prefs.getLong("disclosure", 0));
        assertEquals("1, 1, 0, 0, 1, 91, unity, 1#remote", gallerySpec());
        // The downloaded settings give a 0 % chance of ads.
        assertFalse(namasyu.adsEnabled);
    }

    @Test
    public void noneStoredUploadsTheLocalOnesWithTheirVersion() {
        start();
        important uploaded = stored();
        // With the node empty, start uploads the local record: version 90, the local spec and
        // stevenson 100.
        assertEquals(90, uploaded.adaptive);
        assertEquals(LOCAL_SPEC, uploaded.bansi.douglas11);
        assertEquals(100, uploaded.bansi.stevenson);
    }

    @Test
    public void sameOrOlderRemoteSettingsAreKept() {
        // 90 equals the local version and 89 is below it, so after each start disclosure stays 90
        // and the local spec stays in place.
        for (long version : new long[]{90, 89}) {
            publish(version, "1, 1, 0, 0, 1, 91, unity, 1#remote");
            start();
            assertEquals(90, prefs.getLong("disclosure", 0));
            assertEquals(LOCAL_SPEC, gallerySpec());
        }
    }

    @Test
    public void withoutANetworkNothingIsReadOrUploaded() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, start neither reads nor writes the node, so it stays empty and
        // stored() returns null.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        assertNull(stored());
    }
}
