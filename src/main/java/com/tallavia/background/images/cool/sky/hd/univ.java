/*
 * Runs a full-screen prompt that, on each creation, raises a saved launch counter and uses it to
 * pick one of three modes: review, share, or opening the arjit screen. Its texts come from the
 * "triesgeophysics" preferences. onCreate asks namasyu to preload an ad, the back button finishes
 * or shows an interstitial, and the action button runs the chosen mode. The preference key
 * "carmel" works as a marker across calls: onCreate and onDestroy set it to the "vidyut" value,
 * the share and review actions set it to the "western" value, and onResume reads it to decide
 * whether to finish or preload again.
 */
package com.tallavia.background.images.cool.sky.hd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class univ extends AppCompatActivity {
    SharedPreferences prefs;
    String carmelDefault;
    /**
     * Counts onResume calls since onCreate, so the resume that follows creation can be told apart
     * from later ones.
     */
    long resumeCount;
    Activity activity;
    String atlantaValue,chicksValue,brewersValue,taggedValue,respValue,jnanaValue,westernValue;
    /**
     * launchCount is the saved "set_or_save_count" after this launch's increment; swimCount is how
     * many times the review action has run, stored as "swimming".
     */
    long launchCount,swimCount;
    /**
     * Exactly one of these is true after the selection in onCreate, and the action button runs
     * whichever one is set.
     */
    boolean reviewMode,arjitMode,shareMode;
    /**
     * Set once the review action has run, so the other button then finishes without an
     * interstitial.
     */
    boolean backPressed=false;


    /**
     * Builds a view URI from a stored prefix plus adValue and starts it: an all-digit adValue
     * takes the "coke" prefix, and any other value takes the "bhagwant" prefix.
     */
    private void openLink(String adValue) {
        SharedPreferences prefs=getSharedPreferences("triesgeophysics",MODE_PRIVATE);
        String link;
        if(TextUtils.isDigitsOnly(adValue))
            link=prefs.getString("coke","")+adValue;
        else
            link=prefs.getString("bhagwant","")+adValue;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        activity=this;
        prefs=getSharedPreferences("triesgeophysics",MODE_PRIVATE);


        atlantaValue=prefs.getString("atlanta","");
        chicksValue=prefs.getString("chicks","");
        carmelDefault=prefs.getString("vidyut","");
        swimCount=prefs.getLong("swimming",0);
        respValue=prefs.getString("resp","");
        taggedValue=prefs.getString("tagged","");
        jnanaValue=prefs.getString("jnanaprakash","");
        westernValue=prefs.getString("western","");



        // The counter is read, incremented and written back before the mode choice, so the first
        // launch sees 1, the second sees 2, and so on.
        long launchCountNew=prefs.getLong("set_or_save_count",0);
        brewersValue=prefs.getString("brewers","");
        launchCountNew++;
        launchCount=launchCountNew;
        prefs.edit().putLong("set_or_save_count",launchCountNew).apply();


        // Resets the marker to the default, so a value left by an earlier share or review does not
        // make a later return finish this screen.
        getSharedPreferences("triesgeophysics",MODE_PRIVATE).edit().putString("carmel",carmelDefault).apply();
        setContentView(R.layout.barber);
        Button b=findViewById(R.id.backbone);
        RatingBar ratingBar=findViewById(R.id.washers);
        // Hidden by default; only review mode shows it again.
        ratingBar.setVisibility(View.GONE);
        TextView tvTitle=findViewById(R.id.accumulate);
        tvTitle.setText(prefs.getString("norm",""));
        TextView tVDes=findViewById(R.id.creek);
        tVDes.setText(prefs.getString("vinesh",""));

        reviewMode=false;
        arjitMode=false;
        shareMode=false;

        // Pick one of the three modes depending on the launch count
        if(namasyu.impressionsToday(univ.this,atlantaValue)<4&&swimCount==0) {
            if(launchCount%3==1)
                reviewMode=true;
            if(launchCount%3==2)
                shareMode=true;
            if(launchCount%3==0)
                arjitMode=true;
        }
        else{
            if(launchCount%2==1)
                shareMode=true;
            else
                arjitMode=true;
        }

        // When ads are off and no review has run, review mode is forced and the back button is
        // hidden, overriding the rotation above.
        if(!namasyu.adsEnabled&&swimCount==0)
        {
            reviewMode=true;
            arjitMode=false;
            shareMode=false;
            b.setVisibility(View.GONE);
        }

        if(reviewMode) {
            ratingBar.setVisibility(View.VISIBLE);
            // From the fourth launch on, review mode hides the back button.
            if(launchCount>3)
                b.setVisibility(View.GONE);
        }


        TextView textView=findViewById(R.id.fixed);
        if(shareMode)
        {
            textView.setText(prefs.getString("shelton",""));
        }
        if(arjitMode) {
            textView.setText(prefs.getString("jonas",""));
        }
        if(reviewMode) {
            textView.setText(prefs.getString("vienna",""));
        }

        // The ad settings are stored as JSON under "parnad"; douglas21 to douglas23 are paired
        // with the tagged, resp and jnanaprakash strings.
        worker config3=new Gson().fromJson(prefs.getString("parnad",""),worker.class);


           namasyu.preloadAd(activity, taggedValue, config3.douglas21,respValue, config3.douglas22,jnanaValue, config3.douglas23,false);

        Button b0=findViewById(R.id.tones);
        b0.setOnClickListener(arg0 -> activity.finish());

        b.setText(prefs.getString("immigrant",""));

        b.setOnClickListener(arg0 -> {

            // After a review this button only closes the screen.
            if(backPressed)
                activity.finish();

            else {

                SharedPreferences prefs = getSharedPreferences("triesgeophysics", MODE_PRIVATE);
                worker config = new Gson().fromJson(prefs.getString("parnad", ""), worker.class);


                // Finishes directly only when showInterstitial returns false; when it returns
                // true, the screen stays open.
                if (!namasyu.showInterstitial(activity, taggedValue, config.douglas21,respValue, config.douglas22,jnanaValue, config.douglas23))
                    activity.finish();

            }

        });

        Button bAction=findViewById(R.id.creation);
        bAction.setText(prefs.getString("rajit",""));
        bAction.setOnClickListener(arg0 -> {

            if(shareMode)
            {
                // Marks the share so that the next later onResume finishes this screen.
                getSharedPreferences("triesgeophysics",MODE_PRIVATE).edit().putString("carmel",westernValue).apply();
                String indoor=prefs.getString("indoor","");
                openLink(indoor);
            }

            if(arjitMode)
            {
                Intent settingsIntent = new Intent(activity, arjit.class);
                activity.startActivity(settingsIntent);
            }


            if(reviewMode)
            {
                getSharedPreferences("triesgeophysics",MODE_PRIVATE).edit().putString("carmel",westernValue).apply();
                // Raises the review count, which turns off both the mod 3 rotation and the forced
                // review on later launches.
                getSharedPreferences("triesgeophysics",MODE_PRIVATE).edit().putLong("swimming",(swimCount+1)).apply();
                String appPackageName=getPackageName();

                // On Lollipop and later the in-app review flow is tried first; older versions go
                // straight to the store page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requestReview(appPackageName);
                }
                else
                    openStorePage(activity,appPackageName);

                // Reduces the layout to a single BACK button; backPressed makes its next click
                // finish the activity.
                b.setVisibility(View.VISIBLE);
                b.setText("BACK");
                b.setBackgroundResource(R.drawable.dresden);
                ratingBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                bAction.setVisibility(View.GONE);
                backPressed=true;
            }
        });

    }

    /**
     * Asks the review manager for review info without blocking, then launches the review flow with
     * it; the flow's result is not acted on.
     */
    private void requestReview(String appPackageName) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        com.google.android.gms.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
       request.addOnCompleteListener(task -> {
            // Any failure to get review info falls back to the store link in openStorePage.
            if (task.isSuccessful()) {

                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {


                });
            }
            else
            {

                Toast.makeText(activity,Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
                openStorePage(activity,appPackageName);

            }
        });

    }


    /**
     * Looks for an activity from the "dist" package that handles the "vivek" URI plus the package
     * name and, if found, starts it explicitly in a new cleared task; otherwise it opens the
     * "clarified" URI plus the package name with any handler.
     */
    public void openStorePage(Context context, String appPackageName)  {
        boolean done=false;
        SharedPreferences prefs=getSharedPreferences("triesgeophysics",MODE_PRIVATE);
        String plus=prefs.getString("vivek","");
        String rate=prefs.getString("clarified","");
        String rProp=prefs.getString("dist","");

        Intent in=new Intent(Intent.ACTION_VIEW, Uri.parse(plus+appPackageName));
        PackageManager mPManager = context.getPackageManager();
        List<ResolveInfo> mListResolve = mPManager.queryIntentActivities(in, 0);
        for (final ResolveInfo mInfoRes : mListResolve) {
            if (mInfoRes.activityInfo.applicationInfo.packageName.equals(rProp)) {
                // Build Component with packageName(mInfoRes.activityInfo.applicationInfo.packageName) and packageNameClass(mInfoRes.activityInfo.name)
                ComponentName mCompName =
                        new ComponentName(mInfoRes.activityInfo.applicationInfo.packageName, mInfoRes.activityInfo.name);

                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setComponent(mCompName);

                context.startActivity(in);
                done=true;
                // Stops at the first matching activity, so only one is started.
                break;
            }
        }
        // No matching app found, open the fallback link
        if(!done)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rate + appPackageName)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Only resumes after the first one are handled.
        if(resumeCount>1)
        {

            final SharedPreferences prefs=getSharedPreferences("triesgeophysics",MODE_PRIVATE);
            String carmelValue=prefs.getString("carmel","");
            // The marker becomes westernValue when the share or review action runs, so returning
            // from either one finishes this screen. Any other value re-runs preloadAd.
            boolean closeAd = !carmelValue.equals(chicksValue) && !carmelValue.equals(brewersValue) && !carmelValue.equals(westernValue);


            if(closeAd) {
                worker config = new Gson().fromJson(prefs.getString("parnad", ""), worker.class);

                namasyu.preloadAd(activity, taggedValue, config.douglas21,respValue, config.douglas22,jnanaValue, config.douglas23,false);
            }

            // Finishes when the marker equals the chicks, brewers or western value.
            if(!closeAd)
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the default marker so leftover share or review state does not carry into the
        // next instance.
        getSharedPreferences("triesgeophysics",MODE_PRIVATE).edit().putString("carmel",carmelDefault).apply();
        super.onDestroy();
    }

}
