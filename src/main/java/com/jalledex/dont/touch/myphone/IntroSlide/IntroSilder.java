/*
 * Fullscreen activity that shows one text slide at a time from the fixed slides array, tracking
 * the current index in slide. Next advances the index until the last slide, and from there it
 * behaves exactly like Skip. Skip starts MainActivity and finishes this activity, so pressing back
 * does not return to the intro.
 */
package com.jalledex.dont.touch.myphone.IntroSlide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;

/**
 * Intro slides shown after the terms: Next walks the slides, the last Next or Skip opens
 * MainActivity.
 */
public class IntroSilder extends AppCompatActivity {
    public static final String[] slides = {
            "Turn the switch on and put your phone down. If anyone moves it, a loud alarm goes off.",
            "In Settings choose the ringtone, a delay before the alarm arms, vibration and flashlight.",
            "Set a pattern lock so that only you can switch the alarm off. A wrong pattern takes a picture of the intruder."
    };
    /**
     * Plain field that is never saved, so a recreated activity starts again from the first slide.
     */
    public int slide = 0;
    public TextView slideText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro_silder);
        slideText = findViewById(R.id.slide_text);
        slideText.setText(slides[slide]);
    }

    public void NextClick(View view) {
        // With three slides the index goes 0, 1, 2, and a Next at 2 falls through to SkipClick.
        if (slide < slides.length - 1) {
            slide++;
            slideText.setText(slides[slide]);
        } else {
            SkipClick(view);
        }
    }

    public void SkipClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
