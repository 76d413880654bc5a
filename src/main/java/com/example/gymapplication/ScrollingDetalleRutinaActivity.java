/*
 * Sets only its title, taken from the static DayFragment.index, so callers must set that index
 * before starting it.
 */
package com.example.gymapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Day screen: opened for the day in DayFragment.index, which its title names as the plan's label does.
 */
public class ScrollingDetalleRutinaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds one label per three days passed, so rest days are skipped: index 1 gives "Day 2",
        // index 3 gives "Day 5", index 4 gives "Day 6".
        setTitle(getString(R.string.txt_day) + " " + (DayFragment.index + DayFragment.index / 3 + 1));
    }
}
