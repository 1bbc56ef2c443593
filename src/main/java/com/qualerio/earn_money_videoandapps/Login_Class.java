/*
 * Logs in against the credentials that Signin_Class saved under Name and Passwords in
 * YOUR_PREF_NAME, and on a match opens Testimonial_List and closes itself. The name field is
 * prefilled from the stored Name. It must be non-empty and match an email-shaped pattern, and then
 * both the name and the password must equal the stored values exactly. A forgot link opens a
 * dialog that puts the stored password into an email send intent and lets the user pick the
 * sending app through a chooser.
 */
package com.qualerio.earn_money_videoandapps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Login_Class extends Activity {
    Button Procede;
    TextView forgot;
    EditText name, PassWord;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    SharedPreferences settings;
    Button Cancle, Update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.login_class);
        Procede = findViewById(R.id.Procede);
        name = findViewById(R.id.name);
        forgot = findViewById(R.id.forgot);
        PassWord = findViewById(R.id.PassWord);
        // These are the same file and keys that Signin_Class writes. With nothing stored, the
        // empty defaults can only match an empty password, which the empty check below rejects
        // first.
        settings = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE);
        name.setText(settings.getString("Name", ""));
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertbox();
            }
        });
        Procede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") is true only for the empty string, so input made only of spaces
                // passes this check.
                if (name.getText().toString().matches("")) {
                    Toast.makeText(Login_Class.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                } else if (PassWord.getText().toString().matches("")) {
                    Toast.makeText(Login_Class.this, "Enter Your Password", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the format check trims. The comparison below uses the raw text, which
                    // is also the form Signin_Class stored.
                    if (name.getText().toString().trim().matches(emailPattern)) {
                        // Both values must equal the stored strings exactly, case included.
                        if (PassWord.getText().toString().equals(settings.getString("Passwords", "")) && name.getText().toString().equals(settings.getString("Name", ""))) {
                            Intent intent = new Intent(Login_Class.this, Testimonial_List.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so Back from Testimonial_List
                            // does not return here.
                            finish();
                        } else {
                            Toast.makeText(Login_Class.this, "Wrong Name or PAssword", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds a title-less dialog from exit_dilog that a tap outside cannot close. Each call
     * rebinds the Cancle and Update fields to the new dialog's buttons.
     */
    public void showAlertbox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Cancle = dialog.findViewById(R.id.Cancle);
        Update = dialog.findViewById(R.id.Update);
        final EditText email = dialog.findViewById(R.id.name);
        Update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only an empty field is refused; any other text becomes the recipient with no
                // format check.
                if (email.getText().toString().matches("")) {
                    Toast.makeText(Login_Class.this, "Enter Valid Email", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getText().toString()});
                    i.putExtra(Intent.EXTRA_SUBJECT, "");
                    i.putExtra(Intent.EXTRA_TEXT, "Your Password Is :" + settings.getString("Passwords", ""));
                    // The message/rfc822 type narrows the chooser to apps that handle email
                    // messages.
                    i.setType("message/rfc822");
                    startActivity(Intent.createChooser(i, "Select Email Sending App :"));
                }
                // The dialog closes after every Update tap, including the one that only shows the
                // empty-field toast.
                dialog.dismiss();
            }
        });
        Cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
