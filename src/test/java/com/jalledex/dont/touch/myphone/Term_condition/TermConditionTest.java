package com.jalledex.dont.touch.myphone.Term_condition;

import com.jalledex.dont.touch.myphone.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TermConditionTest {
    @Test
    public void launcherShowsTerms() {
        Term_Condition activity = Robolectric.setupActivity(Term_Condition.class);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        System.out.println(String.join("\n", texts));
        assertTrue(texts.contains("Terms and conditions"));
        assertTrue(texts.contains("Accept"));
        assertEquals("OFF", activity.prefs.readFlag("SwitchValue"));
    }
}
