/*
 * Takes a search text and, if it has at least 4 characters, swaps to a spinner panel, spins
 * src_spin and opens QuestionActivity after 4 s. Shorter input shows a warning toast. The pass
 * flag lets only one accepted search run per screen, while rejected input can be retried.
 */
package com.lanviria.appnezg;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.abhisheksaxena.toaster.Toaster;

public class SearchActivity extends AppCompatActivity {
    ImageView mPub;
    EditText src_edt;
    ImageView src_btn;
    ImageView rotate_spin;
    LinearLayout rotate1,rotate2;
    /**
     * Cleared on the first tap and restored only when the input is rejected, so an accepted search
     * cannot start a second timer.
     */
    boolean pass=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        src_btn=findViewById(R.id.src_btn);
        src_edt=findViewById(R.id.src_edt);
        rotate_spin=findViewById(R.id.src_spin);

        // rotate1 and rotate2 are looked up further down in onCreate; this handler only runs on a
        // click after onCreate has returned, when they are already set.
        src_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pass) {
                    pass = false;
                    // Only the text's length is checked: "fifa" (4 characters) passes, while "gta"
                    // shows the warning.
                    if (src_edt.getText().toString().length() > 3) {
                        rotate1.setVisibility(View.VISIBLE);
                        rotate2.setVisibility(View.INVISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.src_anim);
                        rotate_spin.startAnimation(anim);
                        // Keeps the spinner up for 4 s before opening QuestionActivity; the ticks
                        // do nothing.
                        new CountDownTimer(4000, 1000) {
                            @Override
                            public void onTick(long l) {

                            }
                            @Override
                            public void onFinish() {

                                startActivity(new Intent(SearchActivity.this, QuestionActivity.class));
                            }
                        }.start();
                    } else {
                        Toaster.Companion.popWarning(SearchActivity.this, "Nothing found", Toast.LENGTH_SHORT).show();
                        // Re-arms the button so that a rejected query can be corrected and
                        // searched again.
                        pass = true;
                    }
                }
            }
        });

        rotate1=findViewById(R.id.rotate1);
        rotate2=findViewById(R.id.rotate2);

        rotate1.setVisibility(View.INVISIBLE);
        rotate2.setVisibility(View.VISIBLE);

    }
    /**
     * With no call to super, Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
