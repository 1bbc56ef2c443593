/*
 * Shows the home screen: a navigation drawer, a banner ad and a set of cards that each open
 * another screen for a result. The points balance is kept in the "Earning" preferences under
 * "Total_Earning", with 500 as the default, and is mirrored to the "All_Users" database node under
 * the signed-in user's id. When a launched screen returns with one of its request codes,
 * onActivityResult rereads the local balance, updates both labels and writes a record of id,
 * stored name and points to the database. While the screen is started, a database listener copies
 * the matching user's stored points back into the labels and the local preferences. onStop removes
 * that listener.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the drawer's item callback, which onCreate registers through
 * setNavigationItemSelectedListener(this).
 */
public class Testimonial_List extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Button RateUs ,bt1, bt2 ;
/**
 * Holds the value saved under "Name" in "YOUR_PREF_NAME". It is used both as the email field of
 * every record written and as the key for finding this user's entry in onStart.
 */
String  Email;
SharedPreferences AccountTitle_Preff;
    SharedPreferences.Editor Earning_Shared_editor;

    SharedPreferences Email_Shared;

    SharedPreferences Earning_Shared;
    TextView Total_Earned_Points,Earned;
    /**
     * Cached balance shown in both labels. onActivityResult refreshes it from preferences and the
     * database listener refreshes it from the server, so it matches whichever source updated last.
     */
    int Total_Reward1;
    CardView SpinandWin,card_view,Daily_bonu,OfferWall,Tap_to_Earn_butt,Watch_Video,Redeem1;
    private DatabaseReference mDatabase;
    All_Users_Activity user;
    /**
     * Filled by the database callback from every child of "All_Users", then scanned for the entry
     * whose email matches Email.
     */
    List<All_Users_Activity> Alluser;
    /**
     * Kept so onStop can remove the same listener instance that onStart registered.
     */
    private ValueEventListener pointsListener;
    private FirebaseAuth auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_maindrawer);
 // The ads SDK is initialised with the app id resource before the first banner request is built.
 MobileAds.initialize(this, getResources().getString(R.string.App_id));
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState sets the icon to
        // match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Earned=findViewById(R.id.Earned);
    // Same preferences file that AccountTitle_Preff opens further down. Both read the "Name" key.
    Email_Shared = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
   Email=Email_Shared .getString("Name", "");
Alluser=new ArrayList<>();
//for firebase
 auth = FirebaseAuth.getInstance();
        // Every read and write in this class goes under this "All_Users" reference.
        mDatabase = FirebaseDatabase.getInstance().getReference("All_Users");

    Earning_Shared = getSharedPreferences("Earning", Context.MODE_PRIVATE);
        // With nothing saved yet, a fresh install shows 500 points.
        Total_Reward1 = Earning_Shared.getInt("Total_Earning", 500);
        // The editor is kept in a field so the database listener can write the server's balance
        // back into local preferences.
        Earning_Shared_editor=Earning_Shared.edit();
        Earned.setText("Earned Points: "+Total_Reward1);

    Button dr_open_btn=findViewById(R.id.hello);
    // Opens the drawer if it is closed and closes it if it is open.
    dr_open_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if(drawer.isDrawerOpen(GravityCompat.START))
            {
                drawer.closeDrawer(GravityCompat.START);
            }
            else{
                drawer.openDrawer(GravityCompat.START);

            }

        }
    });
        LinearLayout CVR = findViewById(R.id.Cvr);
        LinearLayout SHARE_APP = findViewById(R.id.aboutDrawer);
        LinearLayout EXIT = findViewById(R.id.Exit);
        LinearLayout REDEEM = findViewById(R.id.contactDrawer);
        LinearLayout PRIVACY_POLICY = findViewById(R.id.shareApp);
        LinearLayout MORE_EARNING = findViewById(R.id.More_Earning);
        LinearLayout TERMS_CONDTION = findViewById(R.id.Term_Cond);

        AccountTitle_Preff = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
        TextView acTitle=findViewById(R.id.Account_title);
        Total_Earned_Points =findViewById(R.id.Total_Earned_Points);
        Total_Earned_Points.setText("Earned Points: "+Total_Reward1);

        acTitle.setText(AccountTitle_Preff.getString("Name", ""));
        // Request codes decide the refresh in onActivityResult: 1260 for both category screens,
        // 1245 for Testimonial_List_1, 1247 tap, 1249 video and 1251 redeem.
        CVR.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent ii=new Intent(Testimonial_List.this, Cvr_Catagories.class);
                startActivityForResult(ii, 1260);
            }
        });
        MORE_EARNING.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(Testimonial_List.this, Testimonial_List_1.class);
               startActivityForResult(mainIntent,1245);

            }
        });
        SHARE_APP.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The shared text is a store link built from this app's package name, so it
                // follows the package without any hard-coded id.
                String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share This App...!"));
            }
        });
        // Toggles the drawer before opening Redeem with code 1251. That code gets the same balance
        // refresh as the Redeem card.
        REDEEM.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if(drawer.isDrawerOpen(GravityCompat.START))
                {
                    drawer.closeDrawer(GravityCompat.START);
                }
                else{
                    drawer.openDrawer(GravityCompat.START);

                }
                Intent in1=new Intent(Testimonial_List.this,Redeem.class);
                startActivityForResult(in1, 1251);
            }
        });
        PRIVACY_POLICY.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-site.example/privacy-policy/"));
                startActivity(browserIntent);

            }
        });
        TERMS_CONDTION.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news-site.example/terms-and-conditions/"));
                startActivity(browserIntent);

            }
        });
        // Exit goes through the confirmation dialog, which saves the balance before finishing.
        EXIT.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                           showAlertbox();
            }
        });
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
                Intent iii=new Intent(Testimonial_List.this,Testimonial_List_1.class);
                startActivityForResult(iii, 1245);

            }
        });
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent iii=new Intent(Testimonial_List.this,Cvr_Catagories_main.class);
                startActivityForResult(iii,1260);

            }
        });
        Daily_bonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // No screen is opened; only a message is shown.
        OfferWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Testimonial_List.this,"Service Currently Not Available, Try After Sometime",Toast.LENGTH_LONG).show();
            }


        });
        Tap_to_Earn_butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List.this,Tap_to_Earn.class);
                startActivityForResult(iii, 1247);

            }


        });
        Watch_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent iii=new Intent(Testimonial_List.this,Watch_Video.class);
                    startActivityForResult(iii, 1249);
            }
        });
        Redeem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii=new Intent(Testimonial_List.this,Redeem.class);
                startActivityForResult(iii, 1251);

            }
        });






    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item just closes the drawer. The item itself is not inspected, and returning true
        // marks it as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are never read, so the refresh runs whenever the request code
        // matches, even if the child screen was cancelled.
        super.onActivityResult(requestCode, resultCode, data);

        // Refresh the shown points and push them to the database
        if (requestCode == 1245 || requestCode == 1247 || requestCode == 1249 || requestCode == 1251)
        {
            // Example: returning from Watch_Video (1249) with "Total_Earning" at 650 sets both
            // labels to "Earned Points: 650". It then writes a record whose points field is the
            // string "650".
            Total_Reward1 = Earning_Shared.getInt("Total_Earning", 500);
            Earned.setText("Earned Points: "+Total_Reward1);
            Total_Earned_Points.setText("Earned Points: "+Total_Reward1);
            All_Users_Activity userRecord = new All_Users_Activity(auth.getUid(),Email,String.valueOf(Total_Reward1));
            // setValue on the user's id child replaces that whole node with the new record.
            mDatabase.child(auth.getUid()).setValue(userRecord);
        }
        // Code 1260 repeats the same refresh and write for both category screens.
        if (requestCode == 1260)
        {
                Total_Reward1 = Earning_Shared.getInt("Total_Earning", 500);
                Earned.setText("Earned Points: "+Total_Reward1);
            Total_Earned_Points.setText("Earned Points: "+Total_Reward1);
            All_Users_Activity userRecord = new All_Users_Activity(auth.getUid(),Email,String.valueOf(Total_Reward1));
            mDatabase.child(auth.getUid()).setValue(userRecord);
        }

    }


    // Back toggles the drawer instead of leaving the screen
    @Override
    public void onBackPressed() {
        // Back never finishes this screen. Leaving is only possible through the EXIT item's
        // dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else{
            drawer.openDrawer(GravityCompat.START);

        }
    }



    /**
     * Builds a titleless dialog from exit_dilog1. Tapping outside it does not close it, so the
     * user must pick one of the three buttons.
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
                // Saves the in-memory balance to the user's database node before closing, so the
                // last shown value reaches the server.
                All_Users_Activity userRecord = new All_Users_Activity(auth.getUid(),Email,String.valueOf(Total_Reward1));
                mDatabase.child(auth.getUid()).setValue(userRecord);
                finish();


            }
        });
        RateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page built from the package name with ACTION_VIEW. The dialog
                // stays open underneath.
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
    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart and stored so onStop can remove it. The callback runs once
        // with the current data and again on each later change.
        pointsListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child under "All_Users" is mapped onto All_Users_Activity and appended to
                // Alluser.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    user = postSnapshot.getValue(All_Users_Activity.class);

                    Alluser.add(user);
                }
                // Take the stored points of the signed-in user from the database
                for (int i = 0; i < Alluser.size(); i++) {
                    user = Alluser.get(i);
                    // Matches on the email field against Email. If several entries match, the last
                    // one checked sets the final balance.
                    if (user.getEmail().equals(Email))
                    {
                        // Integer.parseInt throws NumberFormatException if the stored points
                        // string is not a plain integer. Example: an entry with points "720" sets
                        // Total_Reward1 to 720, both labels to "Earned Points: 720" and
                        // "Total_Earning" to 720.
                        Total_Reward1 = Integer.parseInt(user.getPoints());
                       Earned.setText("Earned Points: "+user.getPoints());
                        Total_Earned_Points.setText("Earned Points: "+user.getPoints());
                        Earning_Shared_editor.putInt("Total_Earning", Integer.parseInt(user.getPoints()));
                        // commit writes synchronously, so the next getInt in onActivityResult
                        // already reads the server's value.
                        Earning_Shared_editor.commit();
                    }

                }




            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops database updates while the screen is not visible. This pairs with the registration
        // in onStart.
        mDatabase.removeEventListener(pointsListener);
    }
}
