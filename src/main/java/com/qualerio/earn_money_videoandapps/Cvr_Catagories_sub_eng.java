/*
 * Lists four English papers under a banner ad. A tap stores its position in the static choser and
 * navigates at once: position 0 opens the Cvr_Catagories category list, and every other position
 * opens WebViewAct_Englis. An interstitial ad is also loaded here, and its close listener reloads
 * it and routes on choser with the same rule. The private adapter draws the rows from RowNames.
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

public class Cvr_Catagories_sub_eng extends AppCompatActivity {

    ListView lister;
    /**
     * Last tapped position, 0 to 3 in RowNames order; static, so it can be read through the class
     * after the next screen starts.
     */
    static int choser;

    /**
     * Index 0 is the one entry that leads to a further category list instead of a web view, so
     * moving it changes the routing below.
     */
    static String[] RowNames = new String[]{"CVR NEWS DIRECT", "TIMES OF INDIA", "THE INDIAN EXPRESS", "THE HINDU"};
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cvr_catagories_sub_eng);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On close, a fresh ad is requested first, then choser picks the screen: 0 goes to
        // Cvr_Catagories, and any other value goes to WebViewAct_Englis.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (choser == 0) {
                    Intent inte = new Intent(Cvr_Catagories_sub_eng.this, Cvr_Catagories.class);
                    startActivity(inte);
                } else {
                    Intent inte = new Intent(Cvr_Catagories_sub_eng.this, WebViewAct_Englis.class);
                    startActivity(inte);
                }
            }
        });
        lister = findViewById(R.id.testilist);
        lister.setAdapter(new ImageAdapter(this));
        lister.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choser = position;
                // Position 0 (CVR NEWS DIRECT) opens the category list; for example, position 2
                // (THE INDIAN EXPRESS) opens WebViewAct_Englis with no extras on the Intent.
                if (position == 0) {
                    Intent inte = new Intent(Cvr_Catagories_sub_eng.this, Cvr_Catagories.class);
                    startActivity(inte);
                } else {
                    Intent inte = new Intent(Cvr_Catagories_sub_eng.this, WebViewAct_Englis.class);
                    startActivity(inte);
                }
            }
        });
    }

    /**
     * One row per RowNames entry; ids equal positions, and getItem returns null because rows come
     * straight from the array.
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
            // Rows are read by position from RowNames, so no item object is exposed.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view arrives; the ViewHolder stored in the
            // tag lets reused rows skip findViewById and just change their text.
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
