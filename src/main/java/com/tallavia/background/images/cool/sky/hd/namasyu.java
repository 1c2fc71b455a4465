/*
 * Shows interstitial ads from three networks (AdMob, Meta Audience Network and Unity Ads), with
 * every setting held in the "triesgeophysics" SharedPreferences file. loadBundledSettings turns a
 * bundled raw resource into preference entries. initialize and syncRemoteSettings read those
 * entries, roll per-session values, build or fetch cached settings through Firebase Realtime
 * Database, and hand them to applySettings, which decides adsEnabled and preloads an ad.
 * showInterstitial picks the first of three placements still under its daily impression and click
 * counts, then either starts a load that shows when ready or shows a cached ad that holdAd lets
 * through. All state is static and shared, including the current load's network, unit and
 * placement, per-network ready flags, and the misses and jawahar guards.
 */
package com.tallavia.background.images.cool.sky.hd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class namasyu {

    /**
     * Public switch checked by preloadAd and showInterstitial; when false both return false
     * without loading. initialize sets it true, and applySettings then re-rolls it from the
     * settings' percentage.
     */
    public static boolean adsEnabled;
    /**
     * The loaded AdMob interstitial. It is null until onAdLoaded, and it is cleared at the start
     * of every load and again once the ad is on screen.
     */
    public static InterstitialAd accuracy;
    /**
     * Activity of the latest loadAd call, used as the SDK context for loads. isAdReady returns
     * false while it is null, that is, before any load.
     */
    private static Activity harendra;
    private static Context myself;
    /**
     * AdMob ready flag. It is set in onAdLoaded and cleared when a new load starts.
     */
    private static boolean toddler = false;
    /**
     * Debug switch that turns on the error toasts. applySettings sets it when the settings'
     * takshak value equals the "defending" preference.
     */
    private static boolean gasket = false;
    /**
     * Activity that the ad callbacks use to reach the preferences. loadAd, isAdReady and
     * showInterstitial each overwrite it.
     */
    private static Activity holland;
    private static Activity vishram;
    private static Activity amulya;
    private static Context flickr;
    /**
     * Network name from the "sergio" preference. loadAd, isAdReady and showLoadedAd compare a
     * spec's network with this value, hustle and essentials to choose the AdMob, Meta or Unity
     * path.
     */
    private static String roadmap;
    private static String krishnachandra;
    private static String mackenzie;
    /**
     * Placement of the latest showLoadedAd call. Every click callback counts its click under this
     * name.
     */
    private static String keygen;
    private static int petroleum;
    /**
     * Count of loadAd calls since the last initialize.
     */
    private static int vibhat = 0;
    private static String blueprint;
    private static boolean observe = false;
    /**
     * Version of the cached settings, read from "disclosure". syncRemoteSettings compares it with
     * the remote "adaptive" value to decide whether to download.
     */
    private static Long harshul;
    /**
     * Spec chosen by the latest preloadAd call. preloadAd also copies it into decisive.
     */
    private static grey entry;
    /**
     * Spec chosen by the latest showInterstitial call, or by preloadAd when it loads.
     */
    private static grey decisive;
    /**
     * Placement name that goes with entry. It holds a single space while preloadAd is still
     * picking.
     */
    private static String bhagyanandana;
    private static String papers;
    private static String hustle;
    private static String essentials;
    /**
     * Remote settings version read by syncRemoteSettings' listener. It falls back to clement when
     * the remote node has none.
     */
    private static Long detected;
    /**
     * Network of the latest loadAd spec. isAdReady uses it to make sure a ready ad belongs to the
     * requested network.
     */
    private static String vihanga;
    /**
     * Unit of the latest loadAd spec. For Unity it holds the combined game and placement id.
     */
    private static String comfort;
    /**
     * True while a load is in flight. loadAd sets it, and the load, failure and dismiss callbacks
     * clear it.
     */
    private static boolean misses = false;
    /**
     * Text from the "layup" preference, appended to error log lines.
     */
    private static String breach;
    /**
     * Value of the "rings" preference read as a long. It is the version written with default
     * settings and uploaded as the remote "adaptive".
     */
    private static long clement;
    private static long threatened;
    /**
     * Firebase database handle. Only syncRemoteSettings sets it, and only when online, so
     * uploadDefaultSettings and downloadSettings are reached only from its listener.
     */
    private static FirebaseDatabase norma;
    /**
     * The six preloadAd arguments, legitimacy, perkins, braille, zaire and highlight together with
     * papers below, are kept here. The load failure callbacks can then retry preloadAd with the
     * same placements and specs.
     */
    private static String highlight;
    private static String zaire;
    private static String legitimacy;
    private static String perkins;
    private static String braille;
    /**
     * showWhenLoaded flag that syncRemoteSettings passes through to applySettings' preload.
     */
    private static boolean allegedly;
    /**
     * Preferences handle that loadAd stores. Most methods open their own local handle instead.
     */
    private static SharedPreferences milford;
    /**
     * Spec of the current load. The load callbacks read skipRequests, everyNth and rollBelow from
     * it for holdAd.
     */
    private static grey bubbles;
    /**
     * Placement of the current load. Impression counts and the 9999 daily block are both written
     * under this name.
     */
    private static String arivali;
    /**
     * True while a show is in progress. showLoadedAd returns early while it is set, and the
     * display, impression, click, dismiss and failure callbacks clear it.
     */
    private static boolean jawahar = false;
    /**
     * The Meta interstitial of the current load. It is dropped on dismissal, click and error,
     * which makes isAdReady report not ready.
     */
    private static com.facebook.ads.InterstitialAd toshiba;
    /**
     * Whether the current load should try to show itself once loaded.
     */
    private static boolean chatham;
    private static AdRequest chico;
    private static String travestis;
    /**
     * Unity ready flag. It is set when a Unity ad loads and cleared when one starts showing.
     */
    private static boolean camp = false;
    /**
     * Unity show listener. It is non-null only after loadAd has handled a unit that split into
     * exactly two parts.
     */
    private static IUnityAdsShowListener westerns;
    /**
     * Unity game id and placement id, split from the unit string in loadAd. glibc is also the
     * placement that showLoadedAd passes to UnityAds.show.
     */
    private static String vacations = "";
    private static String glibc = "";


    // Builds the default remote settings from the local preferences and caches them as JSON.
    private static void buildDefaultSettings(Activity activity) {
        // Reads default settings from the local preferences. The "warn", "altar", "finest" and
        // "spas" entries are parsed with Long.parseLong, so they must hold numbers; a missing
        // entry reads as blueprint, which initialize sets to the empty string, and cannot be
        // parsed.
        SharedPreferences milford = activity.getSharedPreferences("triesgeophysics", 0);
        worker settings = new worker();
        settings.vipin = Long.parseLong(milford.getString("warn", blueprint));
        settings.unwrap = Long.parseLong(milford.getString("altar", blueprint));
        settings.douglas32 = milford.getString("reynolds32", "");
        settings.douglas15 = milford.getString("reynolds15", "");
        settings.symbol = milford.getString("indoor", blueprint);
        settings.adequacy = Long.parseLong(milford.getString("finest", blueprint));
        settings.douglas13 = milford.getString("reynolds13", "");
        settings.stevenson = Long.parseLong(milford.getString("spas", blueprint));
        settings.douglas34 = milford.getString("reynolds34", "");
        settings.douglas26 = milford.getString("reynolds26", "");
        settings.douglas33 = milford.getString("reynolds33", "");
        // carl is always written as 0 in locally built settings.
        settings.carl = 0L;
        settings.douglas16 = milford.getString("reynolds16", "");
        settings.douglas24 = milford.getString("reynolds24", "");
        settings.vaughn = milford.getString("aalap", blueprint);
        settings.douglas23 = milford.getString("reynolds23", "");
        settings.douglas11 = milford.getString("reynolds11", "");
        settings.douglas35 = milford.getString("reynolds35", "");
        settings.douglas25 = milford.getString("reynolds25", "");
        settings.douglas12 = milford.getString("reynolds12", "");
        settings.stafford = milford.getString("faroe", blueprint);
        settings.douglas36 = milford.getString("reynolds36", "");
        settings.douglas31 = milford.getString("reynolds31", "");
        settings.douglas14 = milford.getString("reynolds14", "");
        settings.douglas22 = milford.getString("reynolds22", "");
        settings.takshak = milford.getString("kanvar", blueprint);
        settings.douglas21 = milford.getString("reynolds21", "");
        // Gson turns the whole settings object into a single JSON string, which applySettings
        // later reads back as a worker.
        String json = new Gson().toJson(settings);
        SharedPreferences.Editor sharedPreferencesEditor = milford.edit();
        // The version and the JSON are written in one editor, so after this call "disclosure"
        // equals clement and the cache reads as present.
        sharedPreferencesEditor.putLong("disclosure", clement);
        sharedPreferencesEditor.putString("parnad", json);
        sharedPreferencesEditor.apply();
    }


    // Number of impressions counted today for the given placement.
    public static long impressionsToday(Activity activity, String placement) {

        // java.sql.Date prints as year-month-day in the default time zone, so counts roll over at
        // local midnight. Dropping the hyphens leaves eight digits.
        String date = new Date(System.currentTimeMillis()).toString();

        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }

        date = date.replace("-", "");
        // Key layout is "agneya", then the eight date digits, then the placement name.
        // showLoadedAd and the failure callbacks use the same layout.
        date = "agneya" + date + placement;

        // Returns 0 when nothing has been counted today, including on the first day a placement is
        // used.
        return activity.getSharedPreferences("triesgeophysics", 0).getLong(date, 0L);
    }


    // XORs the text with the repeated key and returns the result as hex.
    private static String xorToHex(String text, String key) {

        // The key is doubled until it is at least as long as the text. For example, key "ab" and
        // text length 5 give "abab" and then "abababab", of which only the first 5 characters are
        // used.
        for (; key.length() < text.length(); ) {

            key += key;
        }


        String bhaskar = "";

        for (int i = 0; i < text.length(); i++) {

            // Each character is XORed with the key character at the same index. For example, 'a'
            // (0x61) XOR 'b' (0x62) gives 3, which is printed as "3" and then padded to "03".
            String m = Integer.toHexString((Integer.valueOf(text.charAt(i)) ^ Integer.valueOf(key.charAt(i))));

            // Padding to two digits keeps one character per hex pair, which xorFromHex relies on. A
            // result above 0xFF would give more digits and break that pairing.
            if (m.length() < 2)
                m = "0" + m;

            if (i == 0)
                bhaskar = m;
            else
                bhaskar = bhaskar + m;

        }
        return bhaskar;
    }


    /**
     * Reports whether the ad for this network and unit, from the last loadAd call, is loaded. The
     * network and unit must match the last request, or false is returned.
     */
    private static boolean isAdReady(Activity holl, String str, String apply) {


        // Stores the activity before any check, so it is updated even when the method returns
        // false.
        holland = holl;
        if (vihanga == null)
            return false;
        // vihanga and comfort are set together in loadAd and cleared together in preloadAd.
        // Checking vihanga for null therefore also covers comfort below.
        if (!vihanga.equals(str))
            return false;

        if (!comfort.equals(apply))
            return false;

        // harendra is null until the first loadAd call, so nothing counts as ready before any
        // load.
        if (harendra == null)
            return false;

        if (holl == null)
            return false;

        try {

            if (vibhat == 0)
                return false;

            // Each network reports readiness differently. AdMob uses the toddler flag, Meta asks
            // its SDK object, and Unity uses camp; an unknown network is never ready.
            if (str.equals(roadmap)) {
                if (accuracy == null)
                    return false;
                else
                    return toddler;
            } else if (str.equals(hustle)) {
                if (toshiba == null)
                    return false;
                else
                    return toshiba.isAdLoaded();

            } else if (str.equals(essentials)) {
                if (westerns == null)
                    return false;
                else
                    return camp;

            } else
                return false;


        } catch (Exception ex) {

            // Any exception counts as not ready. The message is logged with the breach suffix and
            // shown as a toast only in debug mode.
            Log.e("port", ex.getMessage() + breach);
            if (gasket)
                Toast.makeText(flickr, ex.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }


    public static void initialize(Activity jalebi) {


        // The AdMob SDK starts initializing with an empty completion listener. Loads started later
        // do not wait for it.
        MobileAds.initialize(jalebi, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AudienceNetworkAds.initialize(jalebi);


        // Every getString call in this class falls back to blueprint, so a missing preference
        // reads as the empty string.
        blueprint = "";
        krishnachandra = "-";


        SharedPreferences milford = jalebi.getSharedPreferences("triesgeophysics", 0);


        // "rings" falls back to the "shrikumar" value. If both are missing, parseInt gets an empty
        // string and throws.
        travestis = milford.getString("shrikumar", blueprint);
        // biscuit is the upper bound for the session rolls. Random.nextInt requires it to be
        // positive.
        int biscuit = Integer.parseInt(milford.getString("rings", travestis));

        clement = Long.parseLong(milford.getString("rings", travestis));


        // These 18 preferences hold placement names. Each one gets its own "irwin" roll below, and
        // applySettings also uses three of them as its preload placements.
        String slopes = milford.getString("slopes", blueprint);
        String flee = milford.getString("flee", blueprint);
        String jnanaprakash = milford.getString("jnanaprakash", blueprint);
        String resp = milford.getString("resp", blueprint);
        String ezra = milford.getString("ezra", blueprint);
        String wiltshire = milford.getString("wiltshire", blueprint);
        String tagged = milford.getString("tagged", blueprint);
        String brit = milford.getString("brit", blueprint);
        String budgeting = milford.getString("budgeting", blueprint);
        String datasets = milford.getString("datasets", blueprint);
        String direction = milford.getString("direction", blueprint);
        String fencing = milford.getString("fencing", blueprint);
        String oriented = milford.getString("oriented", blueprint);
        String customized = milford.getString("customized", blueprint);
        String discuss = milford.getString("discuss", blueprint);
        String mbps = milford.getString("mbps", blueprint);
        String deprived = milford.getString("deprived", blueprint);
        String italian = milford.getString("italian", blueprint);
        adsEnabled = true;


        // Clearing the load, debug and show guards lets a fresh session start even if an earlier
        // load or show never called back.
        misses = false;

        gasket = false;

        jawahar = false;


        SharedPreferences.Editor sharedPreferencesEditor = milford.edit();


        sharedPreferencesEditor.putLong("nicole", 0);
        sharedPreferencesEditor.putLong("dukes", 0);
        sharedPreferencesEditor.putLong("mary", 0);


        Random random = new Random();


        int rand = 0;

        // The roll falls in 1..biscuit. With biscuit 10, it is one of 1 to 10.
        rand = random.nextInt(biscuit) + 1;


        // Every call re-rolls all 18 "irwin" values. holdAd compares these rolls with its d3
        // threshold, so a new roll can change whether a placement's ads show in this session.
        sharedPreferencesEditor.putLong("irwin" + fencing, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + jnanaprakash, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + ezra, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + brit, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + oriented, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + slopes, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + flee, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + resp, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + tagged, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + mbps, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + direction, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + budgeting, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + datasets, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + wiltshire, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + discuss, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + italian, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + customized, rand);


        rand = random.nextInt(biscuit) + 1;


        sharedPreferencesEditor.putLong("irwin" + deprived, rand);


        // A single apply writes every roll and reset together.
        sharedPreferencesEditor.apply();


        // Resetting vibhat makes isAdReady report nothing ready until the next loadAd call.
        vibhat = 0;


        breach = milford.getString("layup", blueprint);


        travestis = milford.getString("shrikumar", blueprint);

        hustle = milford.getString("waahid", blueprint);
        essentials = milford.getString("haitian", blueprint);
        // "colt" also falls back to the "shrikumar" value, and parseInt throws if neither holds a
        // number.
        petroleum = Integer.parseInt(milford.getString("colt", travestis));
        roadmap = milford.getString("sergio", blueprint);
        harshul = 0l;


        // The cache counts as present when "parnad" is not empty. Only then is the stored
        // "disclosure" version trusted.
        String missoula = milford.getString("parnad", blueprint);
        if (!missoula.equals(blueprint))
            harshul = milford.getLong("disclosure", 0);


        // A missing cache or a stored version of 0 rebuilds the defaults, after which the cache
        // version equals clement.
        if (harshul == 0) {

            buildDefaultSettings(jalebi);


            harshul = clement;
        }
    }


    public static String lastShownPlacement() {
        // Returns the placement passed to the last showLoadedAd call, or null before any show.
        return keygen;
    }


    // Uploads the local default settings to the remote database.
    private static void uploadDefaultSettings(Activity activity) {
        SharedPreferences milford = activity.getSharedPreferences("triesgeophysics", 0);
        // Builds the same settings object as buildDefaultSettings, from the same preference keys.
        worker settings = new worker();
        settings.douglas15 = milford.getString("reynolds15", "");
        settings.takshak = milford.getString("kanvar", blueprint);
        settings.vaughn = milford.getString("aalap", blueprint);
        settings.douglas25 = milford.getString("reynolds25", "");
        settings.vipin = Long.parseLong(milford.getString("warn", blueprint));
        settings.douglas13 = milford.getString("reynolds13", "");
        settings.adequacy = Long.parseLong(milford.getString("finest", blueprint));
        settings.douglas34 = milford.getString("reynolds34", "");
        settings.douglas23 = milford.getString("reynolds23", "");
        settings.carl = 0L;
        settings.douglas24 = milford.getString("reynolds24", "");
        settings.unwrap = Long.parseLong(milford.getString("altar", blueprint));
        settings.douglas33 = milford.getString("reynolds33", "");
        settings.douglas32 = milford.getString("reynolds32", "");
        settings.symbol = milford.getString("indoor", blueprint);
        settings.douglas36 = milford.getString("reynolds36", "");
        settings.douglas31 = milford.getString("reynolds31", "");
        settings.douglas26 = milford.getString("reynolds26", "");
        settings.douglas35 = milford.getString("reynolds35", "");
        settings.douglas16 = milford.getString("reynolds16", "");
        settings.stafford = milford.getString("faroe", blueprint);
        settings.douglas22 = milford.getString("reynolds22", "");
        settings.douglas14 = milford.getString("reynolds14", "");
        settings.douglas21 = milford.getString("reynolds21", "");
        settings.stevenson = Long.parseLong(milford.getString("spas", blueprint));
        settings.douglas11 = milford.getString("reynolds11", "");
        settings.douglas12 = milford.getString("reynolds12", "");
        // The record pairs the version (adaptive) with the settings (bansi). syncRemoteSettings
        // reads adaptive and downloadSettings reads both.
        important record = new important();
        record.adaptive = clement;
        record.bansi = settings;
        String path = milford.getString("parthapratim", blueprint);
        // The node path is "parthapratim" followed by "vardhaman", the same path that
        // syncRemoteSettings and downloadSettings read.
        norma.getReference(path + milford.getString("vardhaman", blueprint)).setValue(record);
    }


    // Applies the cached settings and starts loading the first ad.
    private static void applySettings(Activity activity) {
        SharedPreferences milford = activity.getSharedPreferences("triesgeophysics", 0);
        // Gson returns null for an empty string, so the "parnad" cache must already exist.
        // syncRemoteSettings makes sure of this by calling buildDefaultSettings first.
        worker settings = new Gson().fromJson(milford.getString("parnad", blueprint), worker.class);
        // stevenson is a percentage of sessions that show ads. The roll is 1..100, so with
        // stevenson 70 the rolls 71 to 100 turn ads off, about 30% of the time.
        if (new Random().nextInt(100) + 1 > settings.stevenson) {
            adsEnabled = false;
        } else {
            adsEnabled = true;
        }
        String debugKey = milford.getString("defending", blueprint);
        if (settings.takshak.equals(debugKey)) {
            gasket = true;
        } else {
            gasket = false;
        }
        String oriented = milford.getString("oriented", blueprint);
        String fencing = milford.getString("fencing", blueprint);
        // Preloads with three pairs of a placement name from the preferences and a spec from the
        // settings: "wiltshire" with douglas11, "oriented" with douglas12 and "fencing" with
        // douglas13.
        preloadAd(activity, milford.getString("wiltshire", blueprint), settings.douglas11, oriented,
                settings.douglas12, fencing, settings.douglas13, allegedly);
    }


    // Picks the first placement still under its daily limits and loads its ad.
    public static boolean preloadAd(Activity activity, String legitimacy, String perkins, String braille, String highlight,
            String papers, String zaire, boolean z) {
        // All six arguments are stored before any check, so a later failure retry uses this call's
        // placements and specs.
        namasyu.highlight = highlight;
        namasyu.zaire = zaire;
        namasyu.legitimacy = legitimacy;
        namasyu.papers = papers;
        namasyu.braille = braille;
        namasyu.perkins = perkins;
        // Null specs are replaced with the empty string before a grey is built from them.
        if (perkins == null) {
            namasyu.perkins = "";
        }
        grey first = new grey(namasyu.perkins);
        if (namasyu.highlight == null) {
            namasyu.highlight = "";
        }
        grey second = new grey(namasyu.highlight);
        if (namasyu.zaire == null) {
            namasyu.zaire = "";
        }
        grey third = new grey(namasyu.zaire);


        if (adsEnabled) {
            long c = impressionsToday(activity, legitimacy);
            long c2 = clicksToday(activity, legitimacy);

            // Resetting the choice means a call that finds no eligible placement leaves entry
            // null.
            entry = null;
            bhagyanandana = " ";

            // Same eligibility test as in showInterstitial. Note the pairings: legitimacy is checked with
            // perkins, braille with highlight, and papers with zaire.
            if (!first.unitId.equals("") && c < first.maxImpressions && c2 < first.maxClicks) {
                entry = first;
                bhagyanandana = legitimacy;
            } else {
                c = impressionsToday(activity, braille);
                c2 = clicksToday(activity, braille);

                if (!second.unitId.equals("") && c < second.maxImpressions && c2 < second.maxClicks) {
                    entry = second;
                    bhagyanandana = braille;
                } else {
                    c = impressionsToday(activity, papers);
                    c2 = clicksToday(activity, papers);
                    if (!third.unitId.equals("") && c < third.maxImpressions && c2 < third.maxClicks) {
                        entry = third;
                        bhagyanandana = papers;
                    }
                }
            }
            // A true result only means loadAd was called. loadAd itself returns at once while
            // another load is in flight.
            if (entry != null) {
                decisive = entry;
                loadAd(entry, activity, bhagyanandana, z);
                return true;
            }
            // With no eligible placement, the remembered network and unit are cleared, so isAdReady
            // returns false until the next successful pick.
            vihanga = null;
            comfort = null;
        }
        return false;
    }


    public static void syncRemoteSettings(Activity vishram, boolean allegedly) {
        // initialize must run first. It sets blueprint, the network names and clement, which
        // everything below reads.
        initialize(vishram);
        SharedPreferences milford = vishram.getSharedPreferences("triesgeophysics", 0);
        // Stores the flag so that applySettings, which also runs after each later download,
        // preloads with the same show-when-loaded choice.
        namasyu.allegedly = allegedly;
        String cached = milford.getString("parnad", blueprint);
        // Repeats the cache check that initialize just ran, so harshul always reflects the
        // preferences at this point.
        harshul = 0L;
        namasyu.vishram = vishram;
        if (!cached.equals(blueprint)) {
            harshul = milford.getLong("disclosure", 0L);
        }
        if (harshul == 0L) {
            buildDefaultSettings(vishram);
            harshul = clement;
        }
        // The cached or default settings are applied before any network access, so ads can start
        // even when offline.
        applySettings(vishram);
        // Without an active network the remote check is skipped, and the cached settings stay in
        // force.
        if (isNetworkConnected(vishram)) {
            try {
                detected = null;
                FirebaseApp.initializeApp(vishram);
                norma = FirebaseDatabase.getInstance();
                String path = milford.getString("parthapratim", blueprint);
                // Only the "adaptive" child is read first. The full record is downloaded only when
                // that version is newer.
                norma.getReference(path + milford.getString("vardhaman", blueprint)).child("adaptive")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // Reads the remote version as a Long, which is null when the node
                                // has no value.
                                detected = snapshot.getValue(Long.class);
                                if (detected == null) {
                                    // When the remote node is empty, the local defaults are
                                    // uploaded and detected becomes clement. Because harshul then
                                    // also equals clement, no download follows.
                                    uploadDefaultSettings(namasyu.vishram);
                                    detected = Long.valueOf(clement);
                                }
                                // A newer remote version replaces the cached settings.
                                if (detected > harshul) {
                                    downloadSettings(namasyu.vishram);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                if (gasket) {
                                    Toast.makeText(namasyu.vishram, error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            } catch (Exception ex) {
                if (gasket) {
                    Toast.makeText(vishram, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    private static void showLoadedAd(Activity shel, String network, String placement) {
        SharedPreferences milford = shel.getSharedPreferences("triesgeophysics", 0);
        // The placement is recorded first, so click callbacks attribute clicks to it even when the
        // show below is skipped.
        keygen = placement;
        try {

            // The "brewers" value is copied into "carmel" on every attempt that reaches a known
            // network, before the jawahar guard.
            String tags = milford.getString("brewers", blueprint);


            if (network.equals(roadmap)) {


                if (accuracy != null) {
                    milford.edit().putString("carmel", tags).apply();

                    // When a show is already in progress, the method returns before counting, so a
                    // repeated call neither shows nor counts twice.
                    if (jawahar == true)
                        return;
                    jawahar = true;


                    SharedPreferences.Editor sharedPreferencesEditor = milford.edit();

                    String date = new Date(System.currentTimeMillis()).toString();

                    if (date == null) {
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    date = date.replace("-", "");
                    // The impression is counted under arivali, the placement of the last loadAd
                    // load, not the placement argument. The argument goes only to keygen, which
                    // the click callbacks use.
                    String key = "agneya" + date + arivali;


                    // Today's count is raised before show is called, so it rises even if the ad
                    // then fails to show.
                    sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                    key = "agneya" + date + milford.getString("atlanta", blueprint);
                    // A second count goes under the "atlanta" placement name, giving a total
                    // across placements alongside the per-placement count.
                    sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);


                    sharedPreferencesEditor.apply();


                    // accuracy is shown with the activity passed in, and its content callback was
                    // attached in onAdLoaded.
                    accuracy.show(shel);


                }

            } else if (network.equals(hustle)) {


                if (toshiba != null) {
                    milford.edit().putString("carmel", tags).apply();

                    if (jawahar == true)
                        return;

                    jawahar = true;


                    SharedPreferences.Editor sharedPreferencesEditor = milford.edit();

                    String date = new Date(System.currentTimeMillis()).toString();

                    if (date == null) {
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                    }
                    date = date.replace("-", "");
                    String key = "agneya" + date + arivali;


                    sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                    key = "agneya" + date + milford.getString("atlanta", blueprint);
                    sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);


                    sharedPreferencesEditor.apply();


                    // The Meta ad shows from the object created in loadAd.
                    toshiba.show();

                }

            } else if (network.equals(essentials)) {

                // Unlike the other branches, the Unity branch does not check a loaded object
                // before it counts and shows.
                milford.edit().putString("carmel", tags).apply();

                if (jawahar == true)
                    return;

                jawahar = true;


                SharedPreferences.Editor sharedPreferencesEditor = milford.edit();

                String date = new Date(System.currentTimeMillis()).toString();

                if (date == null) {
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                }
                date = date.replace("-", "");
                String key = "agneya" + date + arivali;


                sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                key = "agneya" + date + milford.getString("atlanta", blueprint);
                sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);


                sharedPreferencesEditor.apply();


                // Shows the Unity placement split from the unit in loadAd, with the show listener
                // built there.
                UnityAds.show(shel, glibc, new UnityAdsShowOptions(), westerns);
            } else if (gasket)
                Toast.makeText(flickr, milford.getString("ellis", blueprint), Toast.LENGTH_LONG).show();

        } catch (Exception ex) {

            // Exceptions are logged and, in debug mode, shown as a toast. The jawahar flag set
            // above is left as it is.
            Log.e("port", ex.getMessage());
            if (gasket)
                Toast.makeText(flickr, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
    }


    private static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected;
    }


    // Counts a request for the placement; false means the ad should be shown now.
    private static Boolean holdAd(Activity shel, String placement, Long d1, Long d2, Long d3) {
        SharedPreferences milford = shel.getSharedPreferences("triesgeophysics", 0);
        SharedPreferences.Editor sharedPreferencesEditor = milford.edit();


        // The "serve" key has no date part, so this request counter keeps growing across days.
        String date2 = "serve" + placement;


        // The counter is raised and saved on every call, whether or not the ad is then allowed.
        long a = milford.getLong(date2, 0L) + 1;
        sharedPreferencesEditor.putLong(date2, a);

        sharedPreferencesEditor.apply();
        // This is the per-session roll stored by initialize, a value from 1 to "rings". With
        // "rings" 10 and d3 4, only rolls 1 to 3 pass, so the ad can show in about 30% of
        // sessions.
        Long c = shel.getSharedPreferences("triesgeophysics", 0).getLong("irwin" + placement, 0L);


        // With d1 = 2 and d2 = 3, requests 1 and 2 are held, request 3 gives n = 0 and passes,
        // requests 4 and 5 are held, and request 6 passes. d2 must not be zero, because the modulo
        // would then throw.
        Long n = a - d1 - 1;

        if (a > d1 && n % d2 == 0 && c < d3) {
            return false;
        } else {
            return true;
        }
    }


    private static void loadAd(grey spec, Activity activity, String placement, boolean showWhenLoaded) {
        // misses lets only one load run at a time. Every load, fail, init-fail and dismiss
        // callback below sets it back to false. If none of them fires, later loadAd calls return
        // here and load nothing.
        if (misses)
            return;
        misses = true;
        // The placement, spec and activity are saved in static fields so the SDK callbacks, which
        // run later, can use them.
        milford = activity.getSharedPreferences("triesgeophysics", 0);
        threatened = spec.chitrasen;
        vihanga = spec.network;
        comfort = spec.unitId;
        arivali = placement;
        myself = activity.getApplicationContext();
        bubbles = spec;
        chatham = showWhenLoaded;
        holland = activity;
        // isAdReady treats vibhat == 0 as "nothing requested". initialize resets it to 0, and this is
        // the only place it is raised.
        vibhat++;
        harendra = activity;
        try {

            // All network state is cleared before a new load. That way isAdReady cannot report an ad
            // from an earlier network or unit as ready.
            toddler = false;
            toshiba = null;
            observe = false;
            westerns = null;
            camp = false;
            accuracy = null;

            if (vihanga.equals(roadmap)) {
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(new String[]{"your device id should go here"})).build());
                // One plain AdRequest is built for each load.
                chico = new AdRequest.Builder().build();

                FullScreenContentCallback sherman = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal clears both the load and show guards, so the next
                        // showInterstitial call can load and show again.
                        misses = false;
                        jawahar = false;
                    }

                    @Override
                    public void onAdClicked() {
                        SharedPreferences milford = holland.getSharedPreferences("triesgeophysics", 0);
                        SharedPreferences.Editor sharedPreferencesEditor = milford.edit();

                        String date = new Date(System.currentTimeMillis()).toString();

                        if (date == null) {
                            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        }
                        date = date.replace("-", "");

                        // Clicks use the "quark" prefix with the same date layout as impressions.
                        // clicksToday reads them against maxClicks.
                        String key = "quark" + date + keygen;
                        sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                        key = "quark" + date + milford.getString("atlanta", blueprint);
                        sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                        sharedPreferencesEditor.apply();
                        jawahar = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An AdMob interstitial can be shown only once. Dropping it here makes
                        // isAdReady report not ready, so the next showInterstitial call starts a
                        // new load.
                        accuracy = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        misses = false;
                        jawahar = false;
                    }
                };

                InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves nothing cached and frees the load guard, so a retry
                        // below or a later call can start a new load.
                        accuracy = null;
                        misses = false;
                        Log.i("eval", error.getMessage());
                        // No fill or invalid request: block this placement for today and try the next one.
                        if (error.getCode() == 3 || error.getCode() == 1) {
                            SharedPreferences.Editor sharedPreferencesEditor =
                                    holland.getSharedPreferences("triesgeophysics", 0).edit();

                            String date = new Date(System.currentTimeMillis()).toString();

                            if (date == null) {
                                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            date = date.replace("-", "");

                            // Writing 9999 as today's impression count makes the placement fail
                            // the c < maxImpressions check in preloadAd and showInterstitial for
                            // the rest of the day, as long as maxImpressions is at most 9999. The
                            // preloadAd call below then moves on to the next placement.
                            sharedPreferencesEditor.putLong("agneya" + date + arivali, 9999L);
                            sharedPreferencesEditor.apply();
                            // This retry cannot pick the same placement again because its count
                            // was just raised. When all three placements are blocked, preloadAd
                            // returns false without loading, so the retries stop.
                            preloadAd(holland, legitimacy, perkins, braille, highlight, papers, zaire, chatham);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // toddler is the ready flag that isAdReady checks for AdMob. The content
                        // callback must be attached before showLoadedAd calls show.
                        toddler = true;
                        accuracy = interstitialAd;
                        misses = false;
                        accuracy.setFullScreenContentCallback(sherman);
                        if (chatham) {
                            // Only loads started with showWhenLoaded show at once, and only if
                            // holdAd allows this request. Otherwise the ad stays cached for a later
                            // showInterstitial call.
                            if (!holdAd(holland, arivali, bubbles.skipRequests, bubbles.everyNth, bubbles.rollBelow)) {
                                showLoadedAd(holland, bubbles.network, arivali);
                            }
                        }
                    }
                };

                // The unit id is comfort, taken from the spec, and the load runs on the activity
                // stored in harendra.
                InterstitialAd.load(harendra, comfort, chico, loadCallback);

            } else if (vihanga.equals(hustle)) {
                // The Meta ad object is created before its listener. isAdReady asks it directly
                // whether it has loaded.
                toshiba = new com.facebook.ads.InterstitialAd(harendra, comfort);

                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        jawahar = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Meta has no separate ready flag here. Readiness comes from
                        // toshiba.isAdLoaded in isAdReady.
                        misses = false;
                        if (chatham) {
                            if (!holdAd(holland, arivali, bubbles.skipRequests, bubbles.everyNth, bubbles.rollBelow)) {
                                showLoadedAd(holland, bubbles.network, arivali);
                            }
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        jawahar = false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        jawahar = false;
                        // Dropping the object after dismissal makes isAdReady report not ready, so
                        // the next showInterstitial call starts a new load.
                        toshiba = null;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences milford = holland.getSharedPreferences("triesgeophysics", 0);
                        SharedPreferences.Editor sharedPreferencesEditor = milford.edit();

                        String date = new Date(System.currentTimeMillis()).toString();

                        if (date == null) {
                            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                        }
                        date = date.replace("-", "");

                        // Counted like an AdMob click. The ad object is then dropped as well, so a
                        // clicked Meta ad is not shown again.
                        String key = "quark" + date + keygen;
                        sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                        key = "quark" + date + milford.getString("atlanta", blueprint);
                        sharedPreferencesEditor.putLong(key, milford.getLong(key, 0L) + 1);

                        sharedPreferencesEditor.apply();
                        toshiba = null;
                        jawahar = false;
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        misses = false;
                        jawahar = false;
                        // Any error frees both guards and drops the ad, whatever its code.
                        toshiba = null;
                        System.out.println(error.getErrorMessage());
                        if (gasket)
                            Toast.makeText(holland, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        // Errors that will not clear up today: block this placement and try the next one.
                        if (error.getErrorCode() == 1001 || error.getErrorCode() == 1002 || error.getErrorCode() == 1011
                                || error.getErrorCode() == 1012 || error.getErrorCode() == 1203) {
                            SharedPreferences.Editor sharedPreferencesEditor =
                                    holland.getSharedPreferences("triesgeophysics", 0).edit();

                            String date = new Date(System.currentTimeMillis()).toString();

                            if (date == null) {
                                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }
                            date = date.replace("-", "");

                            // Same daily block as AdMob's failure path: today's impression count
                            // for the placement becomes 9999.
                            sharedPreferencesEditor.putLong("agneya" + date + arivali, 9999L);
                            sharedPreferencesEditor.apply();
                            preloadAd(holland, legitimacy, perkins, braille, highlight, papers, zaire, chatham);
                        }
                    }
                };

                // The listener is attached through the load config when the load starts.
                com.facebook.ads.InterstitialAd interstitial = toshiba;
                interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(listener).build());

            } else if (vihanga.equals(essentials)) {
                // The unit is given as "gameId#placementId".
                String[] spam = comfort.split("#");
                vacations = "";
                glibc = "";
                if (spam.length == 2) {
                    vacations = spam[0];
                    glibc = spam[1];

                    westerns = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                            // A click also ends the show guard, since the Unity show listener has
                            // no separate dismiss callback here.
                            jawahar = false;

                            SharedPreferences milford = holland.getSharedPreferences("triesgeophysics", 0);
                            SharedPreferences.Editor sharedPreferencesEditor = milford.edit();


                            String date = new Date(System.currentTimeMillis()).toString();

                            if (date == null) {
                                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
                            }

                            date = date.replace("-", "");

                            String date2 = "quark" + date + keygen;
                            sharedPreferencesEditor.putLong(date2, milford.getLong(date2, 0L) + 1);

                            date2 = "quark" + date + milford.getString("atlanta", blueprint);
                            sharedPreferencesEditor.putLong(date2, milford.getLong(date2, 0L) + 1);


                            sharedPreferencesEditor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            jawahar = false;
                        }

                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            jawahar = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // A Unity ad shows once: isAdReady then reports not ready, so the next
                            // showInterstitial call starts a new load.
                            camp = false;
                            jawahar = false;
                        }
                    };

                    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {

                            // camp is the Unity ready flag that isAdReady returns.
                            camp = true;
                            misses = false;

                            if (chatham) {
                                // showLoadedAd counts the impression, as for the other networks.
                                if (!holdAd(holland, arivali, bubbles.skipRequests, bubbles.everyNth, bubbles.rollBelow)) {
                                    showLoadedAd(holland, bubbles.network, arivali);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unlike the other networks, a Unity load failure neither blocks the
                            // placement nor retries. It only frees the load guard.
                            misses = false;

                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };

                    IUnityAdsInitializationListener listener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String msg) {
                            misses = false;
                        }

                        @Override
                        public void onInitializationComplete() {
                            // The load is requested only after the SDK reports that initialization
                            // is complete, and it uses the placement id split above.
                            UnityAds.load(glibc, loadListener);
                        }
                    };

                    // Initializes with the game id, test mode off, and the listener above.
                    UnityAds.initialize(harendra, vacations, false, listener);
                }
            } else if (gasket) {
                Toast.makeText(myself, myself.getSharedPreferences("triesgeophysics", 0).getString("ellis", blueprint),
                        Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            // Exceptions while starting a load are printed, logged with the breach suffix and, in
            // debug mode, shown as a toast.
            System.out.println(ex.getMessage());
            Log.e("port", ex.getMessage() + breach);
            if (gasket)
                Toast.makeText(myself, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    // Number of clicks counted today for the given placement.
    private static long clicksToday(Activity shel, String placement) {
        SharedPreferences milford = shel.getSharedPreferences("triesgeophysics", 0);


        String date = new Date(System.currentTimeMillis()).toString();

        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
        }

        date = date.replace("-", "");
        // Same key layout as impressionsToday, with "quark" in place of "agneya".
        date = "quark" + date + placement;


        long n = milford.getLong(date, 0L);
        return n;

    }


    public static boolean showInterstitial(Activity holl, String key1, String spec1, String key2, String spec2, String key3, String spec3) {


        // The activity is stored first so that ad callbacks started from this call use it.
        holland = holl;
        // Null specs become empty strings before a grey is built from them, as in preloadAd.
        if (spec1 == null) spec1 = "";
        grey first = new grey(spec1);

        if (spec2 == null) spec2 = "";
        grey second = new grey(spec2);

        if (spec3 == null) spec3 = "";
        grey third = new grey(spec3);



        if (adsEnabled == true) {

            long c = impressionsToday(holl, key1);
            long c2 = clicksToday(holl, key1);


            // decisive stays null unless one of the three placements passes the checks below.
            decisive = null;

            mackenzie = " ";

            // A placement is eligible only if its spec has a non-empty unitId and today's
            // impressions and clicks are below maxImpressions and maxClicks. Placements are tried
            // in the order key1, key2, key3.
            if (!first.unitId.equals("") && c < first.maxImpressions && c2 < first.maxClicks) {
                decisive = first;
                mackenzie = key1;

            } else {
                c = impressionsToday(holl, key2);
                c2 = clicksToday(holl, key2);

                if (!second.unitId.equals("") && c < second.maxImpressions && c2 < second.maxClicks) {
                    decisive = second;
                    mackenzie = key2;

                } else {
                    c = impressionsToday(holl, key3);
                    c2 = clicksToday(holl, key3);
                    if (!third.unitId.equals("") && c < third.maxImpressions && c2 < third.maxClicks) {
                        decisive = third;
                        mackenzie = key3;
                    }
                }
            }
            if (decisive != null) {
                // Not loaded yet: start loading, it is shown once ready.
                if (isAdReady(holl, decisive.network, decisive.unitId) == false) {


                    // Starts a load that shows itself once loaded, subject to holdAd. The true
                    // result is returned even when loadAd returns at once because another load is
                    // in flight.
                    loadAd(decisive, holl, mackenzie, true);


                    return true;
                }

                // A ready ad shows only when holdAd returns false. Each call here also raises the
                // placement's "serve" counter.
                if (holdAd(holl, mackenzie, decisive.skipRequests, decisive.everyNth, decisive.rollBelow) == false) {


                    try {
                        // flickr is the context for the debug toasts in isAdReady and
                        // showLoadedAd, and this is where it is set.
                        amulya = holl;
                        flickr = holl.getApplicationContext();

                        showLoadedAd(holl, decisive.network, mackenzie);
                        return true;
                    } catch (Exception ex) {
                        Log.e("port", ex.getMessage() + breach);
                        if (gasket)
                            Toast.makeText(flickr, ex.getMessage(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }


            }

        }
        // false means nothing was shown or queued. That happens when adsEnabled is off, when no
        // placement is under its daily caps, or when holdAd holds back a ready ad.
        return false;
    }


    // Downloads the newer remote settings into the cache and applies them.
    private static void downloadSettings(Activity activity) {
        SharedPreferences milford = activity.getSharedPreferences("triesgeophysics", 0);
        String path = milford.getString("parthapratim", blueprint);
        norma.getReference(path + milford.getString("vardhaman", blueprint))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The whole record is read into important, which holds both the settings
                        // (bansi) and their version (adaptive).
                        important value = snapshot.getValue(important.class);
                        if (value != null) {
                            SharedPreferences.Editor sharedPreferencesEditor =
                                    vishram.getSharedPreferences("triesgeophysics", 0).edit();
                            // The downloaded settings and version replace the cache together, and
                            // applySettings reapplies them. That also starts a new preload through
                            // preloadAd.
                            sharedPreferencesEditor.putString("parnad", new Gson().toJson(value.bansi));
                            sharedPreferencesEditor.putLong("disclosure", value.adaptive);
                            sharedPreferencesEditor.apply();
                            // applySettings reads the new cache from the activity stored by
                            // syncRemoteSettings.
                            applySettings(vishram);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Unlike the other error paths, this toast is shown whether or not debug
                        // mode is on.
                        Toast.makeText(vishram, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    // Decodes the bundled raw resource and stores its "key" "value" pairs in the preferences.
    public static void loadBundledSettings(Activity jalebi) {


        SharedPreferences milford = jalebi.getSharedPreferences("triesgeophysics", 0);


        BufferedReader reader = null;

        try {
            // The raw resource is read in full as text and then decoded from hex.
            InputStream open = jalebi.getResources().openRawResource(R.raw.amogh);

            reader = new BufferedReader(new InputStreamReader(open));
            char[] buff = null;

            // The buffer is sized from available() and filled by a single read call, so the whole
            // resource has to arrive in that one read.
            buff = new char[open.available()];
            reader.read(buff);
            reader.close();


            String value = new String(buff);

            // The key for the hex XOR decoding is produced by xorToHex from two fixed strings.
            // The resource must have been encoded with that same key.
            value = xorFromHex(value, xorToHex("com.tallavia.background.images.cool.sky.hdgoogle",
                    "dh.yks.looc.segami.dnuorgkcab.ecaep.moc"));


            SharedPreferences.Editor sharedPreferencesEditor = milford.edit();


            // The decoded text holds one entry per line.
            String x[] = value.split("\n");

            for (int i = 0; i < x.length; i++) {
                // A line such as "name" "value" splits on quotes into "", name, a space and value,
                // so b[1] is the key and b[3] is the value. Lines with fewer than four parts are
                // skipped.
                String b[] = x[i].split("\"");
                if (b.length > 3) {

                    String k = b[1];
                    String m = b[3];


                    // Values are stored as strings even when they hold numbers. initialize and the
                    // settings builders parse them later.
                    sharedPreferencesEditor.putString(k, m);
                }
            }
            // One apply writes every entry. A later line with the same key overwrites an earlier
            // one.
            sharedPreferencesEditor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }


    // Reverses the hex XOR encoding: each two hex digits are XORed with the repeated key.
    private static String xorFromHex(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        // The key only needs one character per hex pair, so it is doubled until it is at least
        // half the length of the hex.
        for (; key.length() < hex.length() / 2; ) {
            key += key;
        }
        int next;
        // Each step consumes two hex digits, which gives one output character.
        for (int i = 0; i < hex.length(); i = next) {
            next = i + 2;
            // The hex must have even length and hold only hex digits. Otherwise substring or
            // parseInt throws, and loadBundledSettings catches only IOException.
            int code = Integer.parseInt(hex.substring(i, next), 16);
            // The character at index i/2 is the code XORed with the key character at that index.
            // For example, "03" with key character 'a' (0x61) gives 0x62, which is 'b'. Because
            // XOR undoes itself, decoding the output of xorToHex with the same key gives back the
            // original text.
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ code)));
        }
        return builder.toString();
    }

}
