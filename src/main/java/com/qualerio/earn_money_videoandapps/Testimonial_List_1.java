/*
 * Second menu of earning cards, opened from the home screen for a result. It reads and writes the
 * same "Earning" balance under "Total_Earning" (default 500), shows it in one label and refreshes
 * it in onActivityResult according to which request code came back. The daily bonus adds 25 points
 * at most once per date string saved under "Date". Back finishes straight away, and the caller
 * then rereads the balance itself.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Testimonial_List_1 extends AppCompatActivity {
    Button RateUs ,bt1, bt2 ;
TextView Earned;
    SharedPreferences.Editor   editor;
    /**
     * sp holds both the balance and the last bonus date. settings and settings1 are opened in
     * onCreate but not read anywhere else here.
     */
    SharedPreferences settings,settings1,sp;
    /**
     * Cached balance. The 1260 branch compares it with the stored value to tell whether the web
     * screen changed anything.
     */
    int Total_Reward1;
    CardView SpinandWin,card_view,Daily_bonu,OfferWall,Tap_to_Earn_butt,Watch_Video,Redeem1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.testimonial_list1);
        settings = getSharedPreferences("Points", Context.MODE_PRIVATE);
        settings1 = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
 final AdView mAdView = findViewById(R.id.adView);
 AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
 Earned=findViewById(R.id.Earned);

        sp = getSharedPreferences("Earning", Context.MODE_PRIVATE);
        Total_Reward1 = sp.getInt("Total_Earning", 500);
        editor=sp.edit();
        Earned.setText("Earned Points: "+Total_Reward1);
        SpinandWin=findViewById(R.id.SpinandWin);
        Daily_bonu=findViewById(R.id.Daily_bonu);
        card_view=findViewById(R.id.card_view);
        OfferWall=findViewById(R.id.OfferWall);
        Tap_to_Earn_butt=findViewById(R.id.Tap_to_Earn);
        Watch_Video=findViewById(R.id.Watch_Video);
        Redeem1=findViewById(R.id.Redeem);

        SpinandWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List_1.this,Earn.class);
                // Both Earn and Redeem (further down) use code 1245, so both get the same plain
                // reread of the balance.
                startActivityForResult(iii, 1245);

            }
        });
        Daily_bonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            daily_award();

            }
        });
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent iii=new Intent(Testimonial_List_1.this,WebViewAct.class);
                // On return, code 1260 treats an unchanged stored balance as a failed visit.
                startActivityForResult(iii,1260);

            }
        });
        OfferWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List_1.this,Instructions.class);
                // Started without a result, so returning from Instructions triggers no refresh.
                startActivity(iii);

            }
        });
        Tap_to_Earn_butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List_1.this,Tap_to_Earn.class);
                startActivityForResult(iii, 1247);

            }
        });
        Watch_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent iii=new Intent(Testimonial_List_1.this,Watch_Video.class);
                    startActivityForResult(iii, 1249);
               }
        });
        Redeem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List_1.this,Redeem.class);
                startActivityForResult(iii, 1245);

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1245)
        {
                Total_Reward1 = sp.getInt("Total_Earning", 500);
                Earned.setText("Earned Points: "+Total_Reward1);



        }
        if (requestCode == 1247) {
           // Reads the static counter on Tap_to_Earn directly. Only a value of exactly 59
           // refreshes the label; any other value shows the toast instead.
           if (Tap_to_Earn.counter == 59)
            {
                Total_Reward1 = sp.getInt("Total_Earning", 500);
                Earned.setText("Earned Points: "+Total_Reward1);

                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();

                Total_Reward1 = sp.getInt("Total_Earning", 500);
            }
            else
            {
                Toast.makeText(this,"You did not Clicked 60 Times", Toast.LENGTH_SHORT).show();

            }

        }
        if (requestCode == 1249)
        {
            Total_Reward1 = sp.getInt("Total_Earning", 500);
            Earned.setText("Earned Points: "+Total_Reward1);
            editor.putInt("Total_Earning", Total_Reward1);
            editor.commit();
            Total_Reward1 = sp.getInt("Total_Earning", 500);
        }
        if (requestCode == 1260)
        {
            // Example: the cached value is 500 and the web screen stored 560, so the label becomes
            // "Earned Points: 560". If the stored value is still 500, the toast is shown.
            if (sp.getInt("Total_Earning", 500) != Total_Reward1)
            {
                Total_Reward1 = sp.getInt("Total_Earning", 500);
                Earned.setText("Earned Points: "+Total_Reward1);

            }
         else{
                Toast.makeText(Testimonial_List_1.this,"You did not Stay for 120 or more Seconds",Toast.LENGTH_LONG).show();
            }

        }

    }


    @Override
    public void onBackPressed() {
        // Closes straight back to the caller; showAlertbox is not shown on back.
        finish();
    }



    /**
     * Exit dialog. Its yes button commits the cached balance before finishing, so any value held
     * only in memory is written to "Total_Earning".
     */
    public  void showAlertbox()
    {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog1);
        dialog.setCanceledOnTouchOutside(false);
        bt1=dialog.findViewById(R.id.yes);
        RateUs=dialog.findViewById(R.id.rate);
        bt2=dialog.findViewById(R.id.no);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("Total_Earning", Total_Reward1);
                editor.commit();
                Total_Reward1 = sp.getInt("Total_Earning", 500);
                finish();


            }
        });
        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    // Adds 25 points once per calendar day
    void daily_award()
    {
        Calendar c = Calendar.getInstance();

        // Formats today's date as day-month-year in the device's default time zone. The check
        // compares this whole string with the saved one.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        if (!formattedDate.equals(sp.getString("Date", "")))
        {
            Toast.makeText(this, "Points Added", Toast.LENGTH_SHORT).show();
            // Rereads the stored balance rather than the cached one, so points saved by other
            // screens are kept. Example: 500 becomes 525, "Date" is saved, and a second tap on the
            // same day only shows the toast.
            Total_Reward1 = sp.getInt("Total_Earning", 500);
            Total_Reward1=Total_Reward1+25;
            editor.putInt("Total_Earning", Total_Reward1);
            editor.putString("Date", formattedDate);
            // The balance and the date are committed together, so a saved bonus and its date are
            // stored in one write.
            editor.commit();

            Earned.setText("Earned Points: "+Total_Reward1);
        }
        else
        {
            Toast.makeText(this, "You Already Taken Reward of Today", Toast.LENGTH_SHORT).show();

        }

    }
}
