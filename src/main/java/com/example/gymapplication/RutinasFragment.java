/*
 * Holds only a static routine index, which stays in memory across screens.
 */
package com.example.gymapplication;

import androidx.fragment.app.Fragment;

/**
 * Routine list. Its index (0 squat, 1 lunge, 2 abs) picks the banner of a routine's plan in
 * DayFragment.
 */
public class RutinasFragment extends Fragment {
    public static int index=0;
}
