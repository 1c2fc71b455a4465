/*
 * Shows a black screen with eight entries whose texts and links all come from the
 * SharedPreferences store "triesgeophysics", each entry's image opening its own stored link.
 * onCreate reads four settings from the store into fields, copies the "chicks" value under key
 * "carmel" (onDestroy writes it again), fills the text views and wires the image listeners. Each
 * listener reads its link key at click time and hands it to openApp. openApp prepends uriPrefix,
 * starts the matching activity of the package named by appPackage if one exists, and otherwise
 * starts a VIEW intent built from fallbackPrefix plus the same link. Both the button and exits
 * only finish the activity.
 */
package com.tallavia.background.images.cool.sky.hd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class arjit extends AppCompatActivity {

    /**
     * Assigned in onCreate; from the local declaration further down, the rest of onCreate and its
     * listeners use a local variable for the same store instead.
     */
    SharedPreferences prefs;
    /**
     * Set once in onCreate, each to the stored text or defaultValue when its key is missing;
     * openApp reads uriPrefix, fallbackPrefix and appPackage, and onDestroy reads savedCarmel.
     */
    String savedCarmel,defaultValue,uriPrefix,fallbackPrefix,appPackage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obstacles);



        // Pressing this button closes the activity, the same as exits.
        Button button = findViewById(R.id.psycho);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Mode 0 is Context.MODE_PRIVATE, so only this app reads and writes the store.
        prefs = getSharedPreferences("triesgeophysics", 0);
        defaultValue ="";




        // These four values are read only once, here. openApp uses the fields, so a later change in
        // the store takes effect only when the activity is created again.
        fallbackPrefix=prefs.getString("clarified", defaultValue);

        uriPrefix=prefs.getString("vivek", defaultValue);

        savedCarmel=prefs.getString("chicks", defaultValue);

        appPackage=prefs.getString("dist", defaultValue);


        // Shadows the field with the same store; the click listeners below capture this local,
        // which is effectively final.
        SharedPreferences prefs = getSharedPreferences("triesgeophysics", 0);
        prefs.edit().putString("carmel", savedCarmel).apply();

        TextView textView1=findViewById(R.id.liberal);
        // The "racks" value is shown as the second text of every one of the eight entries, while
        // each first text has its own key.
        textView1.setText(prefs.getString("gibbs", defaultValue));
        TextView textView2=findViewById(R.id.beam);
        textView2.setText(prefs.getString("floyd", defaultValue));

        TextView textView3=findViewById(R.id.parcels);
        textView3.setText(prefs.getString("racks", defaultValue));
        ImageView imageView1=findViewById(R.id.nitish);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is looked up when the image is tapped, so a new "inflatable" value
                // takes effect at once, while the prefixes used by openApp do not.
                openApp(arjit.this,prefs.getString("inflatable", defaultValue));
            }
        });




        TextView textView4=findViewById(R.id.wishing);
        textView4.setText(prefs.getString("partition", defaultValue));

        TextView textView5=findViewById(R.id.backdrop);
        textView5.setText(prefs.getString("racks", defaultValue));
        ImageView imageView2=findViewById(R.id.ratannabha);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("wigan", defaultValue));
            }
        });



        TextView textView6=findViewById(R.id.nanny);
        textView6.setText(prefs.getString("stand", defaultValue));

        TextView textView7=findViewById(R.id.fires);
        textView7.setText(prefs.getString("racks", defaultValue));
        ImageView imageView3=findViewById(R.id.elil);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("dock", defaultValue));
            }
        });



        TextView textView8=findViewById(R.id.iri);
        textView8.setText(prefs.getString("scrub", defaultValue));

        TextView textView9=findViewById(R.id.nelly);
        textView9.setText(prefs.getString("racks", defaultValue));
        ImageView imageView4=findViewById(R.id.nick);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("sidebar", defaultValue));
            }
        });



        TextView textView10=findViewById(R.id.anonymous);
        textView10.setText(prefs.getString("word", defaultValue));

        TextView textView11=findViewById(R.id.stefani);
        textView11.setText(prefs.getString("racks", defaultValue));
        ImageView imageView5=findViewById(R.id.christina);
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("beethoven", defaultValue));
            }
        });



        TextView textView12=findViewById(R.id.pedal);
        textView12.setText(prefs.getString("twinks", defaultValue));

        TextView textView13=findViewById(R.id.biography);
        textView13.setText(prefs.getString("racks", defaultValue));
        ImageView imageView6=findViewById(R.id.respect);
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("pathik", defaultValue));
            }
        });




        TextView textView14=findViewById(R.id.derived);
        textView14.setText(prefs.getString("suraj", defaultValue));

        TextView textView15=findViewById(R.id.ganaka);
        textView15.setText(prefs.getString("racks", defaultValue));
        ImageView imageView7=findViewById(R.id.explaining);
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("trips", defaultValue));
            }
        });




        TextView textView16=findViewById(R.id.black);
        textView16.setText(prefs.getString("avanindra", defaultValue));

        TextView textView17=findViewById(R.id.opens);
        textView17.setText(prefs.getString("racks", defaultValue));
        ImageView imageView8=findViewById(R.id.taught);
        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openApp(arjit.this,prefs.getString("kabir", defaultValue));
            }
        });


        RelativeLayout relativeLayout=findViewById(R.id.quilts);
        // All three channels at 0 give a black background.
        relativeLayout.setBackgroundColor(Color.rgb(0,0,0));



    }


    /**
     * Adds nothing beyond the superclass.
     */
    protected void onResume() {
        super.onResume();

    }

    protected void onPause() {
        super.onPause();

    }

    protected void onDestroy() {


        // Writes the same value as onCreate did, so "carmel" matches what "chicks" held when the
        // activity was created; apply saves to disk asynchronously.
        SharedPreferences prefs = getSharedPreferences("triesgeophysics", 0);
        prefs.edit().putString("carmel", savedCarmel).apply();
        super.onDestroy();
    }

    /**
     * The View parameter gives this the form a layout's android:onClick handler needs; it only
     * finishes the activity.
     */
    public void exits(View v){

        finish();
    }






    // Opens the link in the configured app if it can handle it, otherwise via the fallback prefix.
    public void openApp(final Context context,final String link) {





        // The URI is the plain concatenation of the two strings: prefix "p:" and link "x" give
        // "p:x".
        Intent myappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix+link));
        PackageManager pm=context.getPackageManager();
        // Flags 0 lists every activity that can handle the URI; an empty list skips the loop and
        // goes straight to the fallback.
        List<ResolveInfo> appList = pm.queryIntentActivities(myappIntent, 0);
        boolean isInstalled=false;
        for (ResolveInfo resolve : appList)
        {
            // Only activities in the package named by appPackage qualify; the break below means
            // just the first match is started.
            if (resolve.activityInfo.applicationInfo.packageName.equals(appPackage))
            {
                // Naming the exact activity makes the intent explicit, so the system shows no
                // chooser.
                ComponentName name=new ComponentName(resolve.activityInfo.applicationInfo.packageName,resolve.activityInfo.name);
                // These flags launch the target in its own task, bring that task forward, and
                // clear activities above the target if it is already running.
                myappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myappIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                myappIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myappIntent.setComponent(name);
                context.startActivity(myappIntent);
                isInstalled=true;

                break;
            }

        }
        // Reached when no activity of the wanted package handles the URI; if no app handles the
        // fallback URI either, startActivity throws ActivityNotFoundException.
        if(!isInstalled) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix+link));
            context.startActivity(browserIntent);
        }
    }




}
