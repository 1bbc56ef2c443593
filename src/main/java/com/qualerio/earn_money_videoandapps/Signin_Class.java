/*
 * Registers a local account. Once the name and password are both non-empty and the name matches an
 * email-shaped pattern, it saves them under Name and Passwords in YOUR_PREF_NAME and sets the
 * boolean key in BooleanValue. That flag makes Splash send later launches to Login_Class instead
 * of here. On success it opens Testimonial_List and finishes itself.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Signin_Class extends Activity {
    Button Procede;
    EditText name, PassWord, ConfirmPass;
    /**
     * This is the same pattern Login_Class applies, so a name accepted here also passes the login
     * format check.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    SharedPreferences sharedPreferences1, settings;
    SharedPreferences.Editor editor, editor1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.signin_class);
        Procede = findViewById(R.id.Procede);
        name = findViewById(R.id.name);
        PassWord = findViewById(R.id.PassWord);
        ConfirmPass = findViewById(R.id.ConfirmPass);


        sharedPreferences1 = getSharedPreferences("BooleanValue", MODE_PRIVATE);
        editor1 = sharedPreferences1.edit();

        settings = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
        editor = settings.edit();
        Procede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") rejects only the empty string; text made only of spaces gets
                // through.
                if (name.getText().toString().matches("")) {
                    Toast.makeText(Signin_Class.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                } else if (PassWord.getText().toString().matches("")) {
                    Toast.makeText(Signin_Class.this, "Enter Your Password", Toast.LENGTH_SHORT).show();
                } else {
                    if (name.getText().toString().trim().matches(emailPattern)) {
                        // The untrimmed name is stored, and that is the exact text Login_Class
                        // compares against.
                        editor.putString("Name", name.getText().toString());
                        editor.putString("Passwords", PassWord.getText().toString());
                        editor.commit();
                        // In this flow the flag is set only after the credentials are committed.
                        editor1.putBoolean("boolean", true);
                        editor1.commit();
                        Intent intent = new Intent(Signin_Class.this, Testimonial_List.class);
                            startActivity(intent);
                            // Finishing keeps Back from returning to this form.
                            finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

}
