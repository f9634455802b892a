/*
 * Shows two different questions, chosen at random from eight, each with its six answers on radio
 * buttons. Next is accepted only while an answer is checked. After the second answer, the screen
 * swaps panels, waits 2.5 s, animates tpi and opens MainActivity. radios() must run before makeUI,
 * because makeUI writes to the views that radios() looks up.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.abhisheksaxena.toaster.Toaster;

import java.util.Random;

public class QuestionActivity extends AppCompatActivity  {
    ImageView tpi,imgQst;
    TextView txtQst;
    LinearLayout ui1,ui2;
    ImageView mPub;
    RadioButton radio1, radio2, radio3, radio4, radio5, radio6;
    RadioGroup radioGroup;
    /**
     * Question indices in 0..7. secondQuestion never equals firstQuestion because the offset added
     * to it is 1..7, and a step of 1..7 around 8 positions never returns to the start.
     */
    int firstQuestion=0,secondQuestion=0;
    /**
     * True while the first question is shown. The first valid Next loads secondQuestion.
     */
    boolean onFirstQuestion=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        tpi=findViewById(R.id.tpi);
        //publish
        mPub = findViewById(R.id.mPub);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tiktak);
        mPub.startAnimation(anim);
        mPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.arehappy.storegammes.mods")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.arehappy.storegammes.mods")));
                }
            }
        });


        // Must come before makeUI and before the ui1/ui2 calls at the end of onCreate, since it
        // assigns those views.
        radios();
        radioGroup = findViewById(R.id.radioGroup);
        Random random=new Random();
        // firstQuestion is 0..7, and j in 1..7 is the offset to the second.
        firstQuestion=random.nextInt(8);
        int j=random.nextInt(7)+1;

        // second question index: offset from the first, wrapping around the 8 questions
        if (firstQuestion+j>7){
           // secondQuestion is (firstQuestion+j) mod 8. For example, firstQuestion=6 and j=4
           // give 4-(8-6)=2.
           secondQuestion=j-(8-firstQuestion);
        }else{
            // No wrap is needed here; for example, firstQuestion=2 and j=3 give 5.
            secondQuestion=firstQuestion+j;
        }
        // Fills the screen with the first question before any tap can reach the Next handler.
        makeUI(firstQuestion);

        findViewById(R.id.nextQst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // getCheckedRadioButtonId returns View.NO_ID when no button in the group is checked.
                if (selectedId==View.NO_ID){
                    Toaster.Companion.popError(QuestionActivity.this, "Please Check your Answer", Toast.LENGTH_SHORT).show();
                }else{
                    if (onFirstQuestion){
                        // Reuses the same six buttons for the second question. clearCheck is
                        // needed because the old checked id would otherwise pass the NO_ID test,
                        // letting the next tap finish without a new answer.
                        makeUI(secondQuestion);onFirstQuestion=false;
                        radioGroup.clearCheck();
                    }else{
                        // Reverses the panel state set at the end of onCreate: ui1 is shown and
                        // ui2 hidden.
                        ui1.setVisibility(View.VISIBLE);
                        ui2.setVisibility(View.INVISIBLE);

                        // Waits 2.5 s with ticks that do nothing; onFinish then starts src_anim on
                        // tpi and opens MainActivity in the same call.
                        new CountDownTimer(2500,1000){
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.src_anim);
                                tpi.startAnimation(anim);
                                startActivity(new Intent(QuestionActivity.this, MainActivity.class));
                            }
                        }.start();
                    }
                }
            }
        });
        // Initial panel state, with ui2 shown and ui1 hidden. It is set within onCreate, so it is
        // in place before any click.
        ui1.setVisibility(View.INVISIBLE);
        ui2.setVisibility(View.VISIBLE);
    }
    /**
     * Maps question index 0..7 to answers(index+1), string qst(index+1) and imgAnswers[index]. An
     * index outside 0..7 matches no case and leaves the screen unchanged.
     */
    private void makeUI(int question) {
        switch (question){
            case 0:
                useRadiobutton(GroupChoses.answers1);
                txtQst.setText(getText(R.string.qst1));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 1:
                useRadiobutton(GroupChoses.answers2);
                txtQst.setText(getText(R.string.qst2));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 2:
                useRadiobutton(GroupChoses.answers3);
                txtQst.setText(getText(R.string.qst3));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 3:
                useRadiobutton(GroupChoses.answers4);
                txtQst.setText(getText(R.string.qst4));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 4:
                useRadiobutton(GroupChoses.answers5);
                txtQst.setText(getText(R.string.qst5));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 5:
                useRadiobutton(GroupChoses.answers6);
                txtQst.setText(getText(R.string.qst6));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            case 6:
                useRadiobutton(GroupChoses.answers7);
                txtQst.setText(getText(R.string.qst7));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                break;
            // Same three updates as the other cases in a different order; each touches a different
            // view, so the order has no effect on the result.
            case 7:
                txtQst.setText(getText(R.string.qst8));
                imgQst.setBackgroundResource(GroupChoses.imgAnswers[question]);
                useRadiobutton(GroupChoses.answers8);
                break;
        }
    }

    /**
     * Copies the first six entries onto radio1..radio6 in order. An array shorter than six throws
     * ArrayIndexOutOfBoundsException, and any entries past the sixth are ignored.
     */
    private void useRadiobutton(String[] answer) {
        radio1.setText(answer[0]);
        radio2.setText(answer[1]);
        radio3.setText(answer[2]);
        radio4.setText(answer[3]);
        radio5.setText(answer[4]);
        radio6.setText(answer[5]);
    }

    /**
     * Looks up the radio buttons, the question text and picture, and both panels; it relies on
     * setContentView having run first.
     */
    private void radios() {
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radio5 = findViewById(R.id.radio5);
        radio6 = findViewById(R.id.radio6);

        imgQst=findViewById(R.id.imgQst);
        txtQst=findViewById(R.id.txtQst);

        ui1=findViewById(R.id.ui1);
        ui2=findViewById(R.id.ui2);

    }

    /**
     * With no call to super, Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
