/*
 * Walks the intro slides with MainActivityTest's click() and next(). Each slide's text must be
 * shown before Next is clicked, and the last Next or a Skip must start MainActivity and finish the
 * intro.
 */
package com.jalledex.dont.touch.myphone.IntroSlide;

import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalledex.dont.touch.myphone.MainActivityTest.*;
import static org.junit.Assert.*;

/** The intro slides. */
@RunWith(RobolectricTestRunner.class)
public class IntroSilderTest {
    @Test
    public void nextWalksSlidesThenOpensMain() {
        IntroSilder a = Robolectric.setupActivity(IntroSilder.class);
        // Next is clicked once per slide, so the click on the last slide must open MainActivity.
        for (String t : IntroSilder.slides) {
            assertTrue(Screens.texts(a.getWindow().getDecorView()).contains(t));
            click(a, "Next");
        }
        next(MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void skipOpensMain() {
        IntroSilder a = Robolectric.setupActivity(IntroSilder.class);
        click(a, "Skip");
        next(MainActivity.class);
        assertTrue(a.isFinishing());
    }
}
