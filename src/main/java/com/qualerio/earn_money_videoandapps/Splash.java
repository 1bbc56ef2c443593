/*
 * Shows the about layout for a startup delay, revealing five buttons one per timer tick. It then
 * routes to Login_Class if Signin_Class has set the BooleanValue flag, and to Signin_Class
 * otherwise. The reveal timer and the routing handler both run for splashtime side by side, and
 * the handler is what ends this screen.
 */
package com.qualerio.earn_money_videoandapps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    /**
     * This is the delay in milliseconds, shared by the reveal timer and the routing handler.
     */
    int splashtime = 5000;
    SharedPreferences sharedPreferences;
    boolean isPasswordSet;
    /**
     * This counts the reveal ticks. It starts at 1, so the first tick shows bt1.
     */
    int vlaue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.about);

        final Button bt1 = findViewById(R.id.bt1);
        final Button bt2 = findViewById(R.id.bt2);
        final Button bt3 = findViewById(R.id.bt3);
        final Button bt4 = findViewById(R.id.bt4);
        final Button bt5 = findViewById(R.id.bt5);

        // The timer ticks every 1000 ms over 5000 ms. Each tick shows the button matching vlaue
        // and then increments it, so ticks one to five reveal bt1 to bt5, and any later tick
        // changes nothing.
        new CountDownTimer(splashtime, 1000) {

            @Override
            public void onTick(long arg0) {
                if (vlaue == 1)
                    bt1.setVisibility(View.VISIBLE);
                if (vlaue == 2)
                    bt2.setVisibility(View.VISIBLE);
                if (vlaue == 3)
                    bt3.setVisibility(View.VISIBLE);

                if (vlaue == 4)
                    bt4.setVisibility(View.VISIBLE);
                if (vlaue == 5)
                    bt5.setVisibility(View.VISIBLE);
                vlaue++;
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // The flag is read only when the delay ends, not at onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sharedPreferences = getSharedPreferences("BooleanValue", MODE_PRIVATE);
                isPasswordSet = sharedPreferences.getBoolean("boolean", false);
                // Either branch finishes the splash, so Back cannot return to it.
                if (isPasswordSet) {
                    Intent intent = new Intent(Splash.this,   Login_Class.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(Splash.this,   Signin_Class.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, splashtime);
    }
}
