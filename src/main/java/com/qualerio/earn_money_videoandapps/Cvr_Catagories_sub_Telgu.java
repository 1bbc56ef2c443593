/*
 * Shows three Telugu newspaper names in a list under a banner ad. A tap records the row's position
 * in the static choser and opens WebViewAct_Telgu at once, with no interstitial step. The private
 * adapter renders one row per RowNames entry and reuses recycled row views through ViewHolder.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Cvr_Catagories_sub_Telgu extends AppCompatActivity {

    ListView lister;
    /**
     * Position of the last tapped paper, 0 to 2 in RowNames order; static, so it stays reachable
     * through the class after WebViewAct_Telgu starts.
     */
    static int choser;

    /**
     * Array order fixes the index each paper gets in choser, so reordering names changes what each
     * position means.
     */
    static String[] RowNames = new String[]{"Eenadu", "Vaartha", "Sakshi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window flag is set before the layout is inflated, on any device whose API level is
        // below the compared value.
        if (Build.VERSION.SDK_INT < 40)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cvr_catagories_sub_telgu);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        lister = findViewById(R.id.testilist);
        lister.setAdapter(new ImageAdapter(this));
        lister.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choser = position;
                Intent inte = new Intent(Cvr_Catagories_sub_Telgu.this, WebViewAct_Telgu.class);
                startActivity(inte);
            }
        });
    }

    /**
     * getCount follows RowNames.length and getItemId returns the position itself, so rows and ids
     * stay in step with the array.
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
            // A row is inflated only when no recycled view is passed; its TextView is cached in a
            // ViewHolder tag so reused rows only have their text replaced.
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
