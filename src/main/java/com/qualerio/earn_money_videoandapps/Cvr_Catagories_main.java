/*
 * Lists three newspaper languages and opens the matching publication list for the tapped one. A
 * tap stores its position in the static choser and shows the interstitial ad when one is loaded;
 * the close listener then reloads the ad and picks the next screen from choser, because show()
 * returns before the user dismisses the ad. Without a loaded ad, the tap picks the screen from
 * position at once. Both branches use the same mapping, so a new language must be added in both.
 */
package com.qualerio.earn_money_videoandapps;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Cvr_Catagories_main extends AppCompatActivity {

    ListView lister;
    /**
     * Last tapped position, kept as a field so onAdClosed, which runs later, still knows which row
     * led to the ad.
     */
    static int choser;

    /**
     * Indexes 0, 1 and 2 map to the English, Hindi and Telugu sub-lists in both navigation
     * branches below.
     */
    static String[] RowNames = new String[]{"ENGLISH NEWS PAPER", "HINDI NEWS PAPER", "TELUGU NEWS PAPER"};
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cvr_catagories_main);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Any value other than 0 or 1 falls through to the Telugu list; for example,
                // choser 2 opens Cvr_Catagories_sub_Telgu.
                if (choser == 0) {
                    Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_eng.class);
                    startActivity(inte);
                } else if (choser == 1) {
                    Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_Hindi.class);
                    startActivity(inte);
                }else {
                    Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_Telgu.class);
                    startActivity(inte);
                }
            }
        });
        lister = findViewById(R.id.testilist);
        lister.setAdapter(new ImageAdapter(this));
        lister.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choser = position;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // No ad is ready, so navigate straight away with the same position-to-screen
                    // mapping as onAdClosed; for example, position 1 opens
                    // Cvr_Catagories_sub_Hindi.
                    if(position==0)
                    {
                        Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_eng.class);
                        startActivity(inte);
                    }else if (position==1)
                    {
                        Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_Hindi.class);
                        startActivity(inte);
                    }else
                    {
                        Intent inte = new Intent(Cvr_Catagories_main.this, Cvr_Catagories_sub_Telgu.class);
                        startActivity(inte);
                    }

                }
            }
        });
    }

    /**
     * Reports one row per RowNames entry and uses positions as ids; getItem returns null because
     * rows are drawn straight from the array.
     */
    private static class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Context context;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public int getCount() {
            return RowNames.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates item_grid_image1_sub only when no recycled row is passed, storing the
            // TextView in a ViewHolder tag so reused rows just get new text.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.item_grid_image1_sub, parent, false);
                holder = new ViewHolder();
                holder.Story_Names = convertView.findViewById(R.id.story_names);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.Story_Names.setText(RowNames[position]);
            return convertView;
        }
    }

    static class ViewHolder {

        TextView Story_Names;
    }
}
