/*
 * Plays a scripted motion of the imgload picture in four phases while a 12-second CountDownTimer
 * runs, then opens SearchActivity. Each tick moves the picture by a fixed step. The four counters
 * are shared between ticks, and each phase starts only once the counter before it reaches its
 * limit. The promo image moves along in two of the phases and opens a store listing when tapped.
 * Back is ignored.
 */
package com.lanviria.appnezg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class JavaActivy extends AppCompatActivity {
    ImageView imgload;
    ImageView mPub;
    /**
     * Per-phase progress in pixels: x and a count to 500 in steps of 4, and y and b count to 1200
     * in steps of 6.
     */
    int x=0,y=0,a=0,b=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_java_activy);

        imgload=findViewById(R.id.imgload);
        //publish
        mPub = findViewById(R.id.mPub);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tiktak);
        mPub.startAnimation(anim);
        mPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.happyapps.manadgermodes")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.happyapps.manadgermodes")));
                }
            }
        });

        // Motion advances per tick, not per elapsed time. The full path takes 125+200+125+200 =
        // 650 ticks (500/4 and 1200/6 for each pair of phases), and onFinish fires after 12 s
        // whatever the picture's position.
        new CountDownTimer(12000, 4) {
            @Override
            public void onTick(long l) {
                // Phase 1: slides imgload right from 0 to 500.
                if (x < 500) {
                    x += 4;
                    imgload.setTranslationX(x);
                }else{
                    // Phase 2: moves imgload down to 1200 while mPub moves up by the same amount.
                    // mPub's last update is at y=1044, the last multiple of 6 below 1050, which
                    // leaves it at -1044.
                    if(y<1200){
                        y+=6;
                        imgload.setTranslationY(y);
                        if (y<1050){
                            mPub.setTranslationY(y*-1);
                        }
                    }else{
                        // Phase 3: slides imgload back left; 500-a runs from 496 down to 0.
                        if (a < 500) {
                            a += 4;
                            imgload.setTranslationX(500-a);
                        }else{
                            // Phase 4: brings imgload back up to 0 and mPub back from about -1050
                            // toward 0. mPub's last update is at b=1044, which leaves it at -6.
                            if(b<1200){
                                b+=6;
                                imgload.setTranslationY(1200-b);
                                if (b<1050){
                                    mPub.setTranslationY(b-(1050));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
               startActivity(new Intent(JavaActivy.this, SearchActivity.class));
            }
        }.start();
    }

    /**
     * With no call to super, Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
