package com.example.gymapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayFragmentTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsThePlan() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Day 1", text(activity, R.id.txtDay1));
        assertEquals("Day 2", text(activity, R.id.txtDay2));
        assertEquals("Day 3", text(activity, R.id.txtDay3));
        assertEquals("Day 5", text(activity, R.id.txtDay4));
        assertEquals("Start - Day 1", text(activity, R.id.btntxtMaindia));
        assertEquals("1/30", text(activity, R.id.txtDiasMaim));
    }
}
