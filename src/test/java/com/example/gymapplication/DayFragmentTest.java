/*
 * Robolectric tests that launch MainActivity and check DayFragment's plan screen against values in
 * the MyPref shared preferences: day labels, level buttons, progress, the main button and the week
 * cards. DayFragment and RutinasFragment keep their state in static fields that outlive each
 * activity, so every test resets them first. Tests commit preferences before start() because the
 * screen shows them as soon as it is built. Navigation is checked through the next started
 * activity that Robolectric records, not by running that activity.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DayFragmentTest {

    /**
     * Tests write with commit so the values are saved before the activity reads them.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    @Before
    public void resetStatics() {
        // Statics persist from test to test, so a click that set index 29 or a routine 1 selection
        // would otherwise change the labels and keys the next test sees.
        DayFragment.index = 0;
        DayFragment.indexRutina = 0;
        DayFragment.diaActual = 0;
        RutinasFragment.index = 0;
    }

    private static Activity start() {
        // setup() drives create, start and resume, so the fragment committed in onCreate has built
        // its views before the lookups run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the drawable was loaded from the given resource. */
    private static boolean shows(Drawable drawable, int resource) {
        // Each getDrawable call gives a new object, so the resource's shared constant state is
        // compared instead. A null drawable makes this throw rather than return false.
        return drawable.getConstantState()
                .equals(RuntimeEnvironment.getApplication().getDrawable(resource).getConstantState());
    }

    private static boolean image(Activity activity, int id, int resource) {
        return shows(((ImageView) activity.findViewById(id)).getDrawable(), resource);
    }

    private static void assertOpened(Activity activity) {
        // Returns null when nothing was started, so the next line then fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startShowsThePlan() {
        Activity activity = start();
        assertEquals("Day 1", text(activity, R.id.txtDay1));
        assertEquals("Day 2", text(activity, R.id.txtDay2));
        assertEquals("Day 3", text(activity, R.id.txtDay3));
        // The fourth circle reads "Day 5", the same count the day screen's title gives for index
        // 3.
        assertEquals("Day 5", text(activity, R.id.txtDay4));
        assertEquals("Start - Day 1", text(activity, R.id.btntxtMaindia));
        assertEquals("1/30", text(activity, R.id.txtDiasMaim));
    }

    @Test
    public void levelIsStoredAndHighlightedOnANewScreen() {
        start().findViewById(R.id.btnNivel2).performClick();
        // The level is stored as the clicked button's number.
        assertEquals(2, preferences.getInt("nivel", 0));
        // A fresh activity must take the highlight from the stored value, not from the clicked
        // view.
        Activity again = start();
        assertTrue(shows(again.findViewById(R.id.btnNivel2).getBackground(), R.drawable.redondear_boton_2));
        assertTrue(shows(again.findViewById(R.id.btnNivel1).getBackground(), R.drawable.redondear_boton_transparente));
    }

    @Test
    public void levelOutsideOneToThreeKeepsTheLayoutBackgrounds() {
        // Five matches no button, so neither background may replace the layout's own.
        preferences.edit().putInt("nivel", 5).commit();
        Drawable background = start().findViewById(R.id.btnNivel1).getBackground();
        assertFalse(shows(background, R.drawable.redondear_boton_2));
        assertFalse(shows(background, R.drawable.redondear_boton_transparente));
    }

    @Test
    public void progressShowsPercentagesCurrentDayAndLines() {
        // Four full days and a half-done fifth: the fifth (index 4) is current, so the counter
        // reads 5/30, the bar counts four finished days, and the button reads 4 + 4/3 + 1 = Day 6.
        preferences.edit().putInt("rutina1dia0", 100).putInt("rutina1dia1", 100).putInt("rutina1dia2", 100)
                .putInt("rutina1dia3", 100).putInt("rutina1dia4", 50).commit();
        Activity activity = start();
        assertEquals("100%", text(activity, R.id.txtDay4));
        assertEquals("50%", text(activity, R.id.txtDay5));
        assertTrue(image(activity, R.id.imgDay4, R.drawable.ic_circle_vector_color));
        assertTrue(image(activity, R.id.imgDay5, R.drawable.ic_circle_point_vector_color));
        assertEquals("Start - Day 6", text(activity, R.id.btntxtMaindia));
        assertEquals("5/30", text(activity, R.id.txtDiasMaim));
        assertEquals(4, ((ProgressBar) activity.findViewById(R.id.pBarMain)).getProgress());
        // Connector lines are colored up to the current day and not beyond it.
        assertTrue(image(activity, R.id.imgLine5, R.drawable.ic_line_vector_color));
        assertFalse(image(activity, R.id.imgLine6, R.drawable.ic_line_vector_color));
    }

    @Test
    public void mainButtonOpensTheCurrentDay() {
        // One finished day makes index 1 current.
        preferences.edit().putInt("rutina1dia0", 100).commit();
        Activity activity = start();
        activity.findViewById(R.id.btntxtMaindia).performClick();
        assertEquals(1, DayFragment.index);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building the day screen from the captured intent checks that its title reads the index
        // the click set.
        assertEquals("Day 2", Robolectric.buildActivity(ScrollingDetalleRutinaActivity.class, intent)
                .setup().get().getTitle().toString());
    }

    @Test
    public void mainButtonOpensTheLastDayWhenAllThirtyAreStored() {
        SharedPreferences.Editor editor = preferences.edit();
        // Keys rutina1dia0 to rutina1dia29: the counter must stop at 30/30 and the button open
        // index 29, not a thirty-first day.
        for (int i = 0; i < 30; i++) {
            editor.putInt("rutina1dia" + i, 100);
        }
        editor.commit();
        Activity activity = start();
        assertEquals("30/30", text(activity, R.id.txtDiasMaim));
        activity.findViewById(R.id.btntxtMaindia).performClick();
        assertEquals(29, DayFragment.index);
        assertOpened(activity);
    }

    @Test
    public void dayButtonOpensThatDay() {
        Activity activity = start();
        // The third day button maps to index 2.
        activity.findViewById(R.id.btnDay3).performClick();
        assertEquals(2, DayFragment.index);
        assertOpened(activity);
    }

    @Test
    public void routinePlanReadsItsOwnKeysAndBanner() {
        // indexRutina selects the "rutina1dia1_" keys and RutinasFragment.index the lunge banner,
        // so both are set.
        DayFragment.indexRutina = 1;
        RutinasFragment.index = 1;
        // Routine 1's first day, and the default routine's eleventh, which it must not read.
        preferences.edit().putInt("rutina1dia1_0", 100).putInt("rutina1dia10", 50).commit();
        Activity activity = start();
        assertTrue(image(activity, R.id.imgBanner, R.drawable.banner_lunge));
        assertEquals("100%", text(activity, R.id.txtDay1));
        assertEquals("Day 2", text(activity, R.id.btntxtMaindia));
        assertEquals("2/30", text(activity, R.id.txtDiasMaim));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.pBarMain)).getProgress());
    }

    @Test
    public void weekCardsBindDaysAndRest() {
        Activity activity = start();
        // RVAdapter is an inner class, so it needs the DayFragment instance that MainActivity
        // added, the first in the manager.
        DayFragment fragment = (DayFragment) ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0);
        DayFragment.RVAdapter adapter = fragment.new RVAdapter(
                Arrays.asList(new Dias(2, 5, 6, 7, 8, 3, 40), new Dias(2, 9, 10, 11, 12, 0, 0)));
        // A parent with a layout manager lets the item views be inflated with layout params.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        DayFragment.RVAdapter.PersonViewHolder day = adapter.createViewHolder(rv, 0);
        DayFragment.RVAdapter.PersonViewHolder rest = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(day, 0);
        adapter.bindViewHolder(rest, 1);

        assertEquals("Week2", day.txtsemaan.getText().toString());
        assertEquals("5", day.circleDay1.getText().toString());
        assertEquals("3", day.txtDia.getText().toString());
        assertEquals(View.VISIBLE, day.linerDia.getVisibility());
        assertEquals(View.GONE, day.linerDescando.getVisibility());
        assertEquals("40%", day.adCircleProgress.getText().toString());

        assertEquals(View.VISIBLE, rest.linerDescando.getVisibility());
        assertEquals(View.GONE, rest.linerDia.getVisibility());
        // A rest card must clear the day texts, not keep the previous card's values.
        assertEquals("", rest.txtDia.getText().toString());
        assertEquals("", rest.txttituloDia.getText().toString());
        // Rebinding the rest holder to a day card must make txtDia visible again, so a recycled
        // holder does not keep the rest state.
        adapter.bindViewHolder(rest, 0);
        assertEquals(View.VISIBLE, rest.txtDia.getVisibility());

        // A circle label also opens the day screen.
        day.circleDay1.performClick();
        assertOpened(activity);
    }
}
