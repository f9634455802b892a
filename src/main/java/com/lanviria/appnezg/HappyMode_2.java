/*
 * Runs a two-step form: a name, then a password typed twice. A valid name swaps the visible panel
 * to the password step, and a valid password pair shows a success toast and opens JavaActivy one
 * second later. The static nameStep flag decides which step a tap on nxtVerify checks. onCreate
 * resets that flag so that it matches the panel shown first. A promo image opens a store listing
 * when tapped.
 */
package com.lanviria.appnezg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.abhisheksaxena.toaster.Toaster;

public class HappyMode_2 extends AppCompatActivity {
    ImageView mPub;
    EditText username;
    EditText confirmPassword;
    EditText password;
    ImageButton nxtVerify;
    LinearLayout reseau1, reseau2;
    /**
     * True means the name step and false the password step. Each new screen starts at the name
     * step.
     */
    static boolean nameStep=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_mode_2);
        //publish
        mPub = findViewById(R.id.mPub);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tiktak);
        mPub.startAnimation(anim);
        mPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an installed app that handles it; when startActivity
                // throws, for example with no store app present, the same listing opens as a web
                // link instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.arehappy.storegammes.mods")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.arehappy.storegammes.mods")));
                }
            }
        });
        username=findViewById(R.id.username);
        confirmPassword=findViewById(R.id.confirmPassword) ;
        password=findViewById(R.id.password) ;
        reseau1=findViewById(R.id.reseau1);
        // Because nameStep is static, a value left by an earlier instance would carry over;
        // resetting it here, together with showing reseau2 and hiding reseau1, keeps the flag and
        // the visible panel in step.
        nameStep=true;
        reseau1.setVisibility(View.INVISIBLE);
        reseau2=findViewById(R.id.reseau2);
        reseau2.setVisibility(View.VISIBLE);

        nxtVerify=findViewById(R.id.nxtVerify);
        nxtVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (nameStep){
                    // The name needs at least 4 characters. For example, "abc" (length 3) shows an
                    // error toast and stays on the name step, while "abcd" moves on.
                    if (username.getText().length()>3){
                        // Switches to the password step and swaps which panel is visible, so the
                        // next tap is checked against the password fields.
                        nameStep=!nameStep;
                        reseau1.setVisibility(View.VISIBLE);
                        reseau2.setVisibility(View.INVISIBLE);
                    }else{
                        Toaster.Companion.popError(HappyMode_2.this, "Invalid Name", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Both fields must match exactly (String.equals, case-sensitive) and have at
                    // least 4 characters. "abcd"/"abcd" passes; "abc"/"abc" fails on length and
                    // "abcd"/"abcD" fails on the match.
                    if (password.getText().toString().equals(confirmPassword.getText().toString())&&(password.getText().toString().length()>3)){
                        // Flipping back to true leaves the flag on the name step; the button stays off.
                        nameStep=!nameStep;
                        // Without this, another tap would run the password check again, start a
                        // second timer and open JavaActivy twice.
                        nxtVerify.setEnabled(false);

                        Toaster.Companion.popSuccess(HappyMode_2.this, "Success", Toast.LENGTH_SHORT).show();
                       // A single one-second countdown whose ticks do nothing; its only effect is
                       // to delay opening JavaActivy until one second after the success toast.
                       new CountDownTimer(1000, 1000) {
                           @Override
                           public void onTick(long l) {
                           }

                           @Override
                           public void onFinish() {
                               startActivity(new Intent(HappyMode_2.this, JavaActivy.class));
                           }
                       }.start();
                    }else{
                        // The same message covers both a mismatch and a password shorter than 4
                        // characters.
                        Toaster.Companion.popError(HappyMode_2.this, "Password Incorrect", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }
}
