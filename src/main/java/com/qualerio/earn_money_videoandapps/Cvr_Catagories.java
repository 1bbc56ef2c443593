/*
 * Shows a full-screen list of news category names with a banner ad and an interstitial ad. Tapping
 * a row stores its position in the static choser, then shows the interstitial if one is loaded;
 * closing the ad reloads it and opens WebViewAct. If no interstitial is ready, the tap opens
 * WebViewAct directly, so both paths end on the same screen. The private adapter builds each row
 * from RowNames and reuses recycled views through ViewHolder.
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

public class Cvr_Catagories extends AppCompatActivity {

    ListView lister;
    /**
     * Position of the last tapped row, from 0 for Home up to 6 for Technology; static, so it
     * outlives this activity instance and stays readable through the class after WebViewAct is
     * started.
     */
    static int choser;

    /**
     * Row order defines the positions stored in choser, so reordering or inserting names changes
     * which index each category gets.
     */
    static String[] RowNames = new String[]{"Home", "News", "Politics", "Business", "Entertainment", "Sports","Technology"};

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cvr_catagories);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the interstitial requests a fresh ad first, so a later tap can show one again,
        // then continues to WebViewAct just as the no-ad path does.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent inte = new Intent(Cvr_Catagories.this, WebViewAct.class);
                startActivity(inte);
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
                    Intent inte = new Intent(Cvr_Catagories.this, WebViewAct.class);
                    startActivity(inte);
                }
            }
        });
    }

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
            // Rows are read by position from RowNames, so no item object is exposed.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row: inflate one and cache its
            // TextView in a ViewHolder tag; otherwise reuse the cached holder and only replace the
            // text.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.item_grid_image1, parent, false);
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
