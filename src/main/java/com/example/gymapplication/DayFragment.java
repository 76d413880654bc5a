/*
 * Shows a 30-position day plan for one routine and lets the user pick a level from 1 to 3.
 * onCreateView inflates the layout, highlights the saved level's button (file "MyPref", key
 * "nivel") and wires the level buttons, which save their level and rerun onResume. onResume
 * rebuilds the grid each time it runs. It picks a banner, collects the day labels, containers,
 * circles and connector lines, and numbers the labels. It then reads each position's stored
 * percentage in order until the first missing one, which picks the current day that drives the
 * main button, counter, progress bar and colored connectors. Static fields keep the opened
 * position, level, routine and current day outside any one instance, and the inner adapter binds a
 * list of Dias records to week cards.
 */
package com.example.gymapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreateView runs before onResume in the fragment lifecycle, so the view field and the views
 * found from it are set when onResume builds the grid.
 */
public class DayFragment extends Fragment {
    private ListView lvProduct;
    /**
     * Position (0 to 29) of the day last opened, set by a day container or the main button just
     * before the detail activity starts; being static, it is shared by every instance.
     */
    public static int index=0;
    /**
     * Level 1 to 3, loaded from and saved to the "nivel" preference; a stored value outside 1 to 3
     * leaves all three buttons with the layout's own backgrounds.
     */
    public static int nivel=1;
    RecyclerView rv;
    View view;
    ImageView imgBanner;
    ProgressBar pBarMain;
    TextView txtNombre,txtDiasMaim;
    Button btnNivel1,btnNivel2,btnNivel3;
    int diasCompletados = 0;

    /**
     * 0 reads the plain "rutina1dia<position>" keys and shows the main banner; any other value
     * reads "rutina1dia<routine>_<position>" keys.
     */
    public static  int indexRutina=0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView txtMaindia;
    Button btntxtMaindia;
    /**
     * Parallel lists indexed by position, refilled on each onResume: 30 labels, 30 containers and
     * 30 circles, but 38 connector lines.
     */
    List<TextView> listatxtDias= new ArrayList<>();
    List<RelativeLayout> listaBtnDias = new ArrayList<>();
    List<ImageView> listaimgDay= new ArrayList<>();
    List<ImageView> listimgLine= new ArrayList<>();
    boolean direccion=true;
    private InterstitialAd mInterstitialAd;

    /**
     * Both strings go into the argument bundle, which Android keeps and restores with the
     * fragment, so they survive re-creation where constructor fields would not.
     */
    public static DayFragment newInstance(String param1, String param2) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Zero-based current day found by the latest onResume scan; the main button's listener reads
     * it when clicked, not when the listener is set.
     */
    public static int diaActual=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.fragment_day,container,false);
        btntxtMaindia = view.findViewById(R.id.btntxtMaindia);
        imgBanner = view.findViewById(R.id.imgBanner);
        txtDiasMaim = view.findViewById(R.id.txtDiasMaim);
        pBarMain = view.findViewById(R.id.pBarMain);
        btnNivel1 = view.findViewById(R.id.btnNivel1);
        btnNivel2 = view.findViewById(R.id.btnNivel2);
        btnNivel3 = view.findViewById(R.id.btnNivel3);
        Toolbar toolbar=view.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);

        SharedPreferences preferences =getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A missing key gives level 1, so on first run the first button is highlighted; the read
        // also overwrites the shared static nivel.
        nivel = preferences.getInt("nivel", 1);
        switch (nivel){
            case 1:  btnNivel1.setBackgroundResource(R.drawable.redondear_boton_2);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);
                 break;
            case 2:  btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_2);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);
                break;
            case 3:  btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_2);
                break;
        }
        // Each level button repaints all three so only its own shows the selected drawable, then
        // saves its level; the three listeners differ only in the number.
        btnNivel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivel=1;
                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_2);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);


                SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("nivel", nivel);
                // commit() writes synchronously, so the new level is stored before onResume runs
                // on the next line.
                editor.commit();
                // Reruns the whole grid refresh directly, rebuilding the screen from the stored
                // preferences.
                onResume();
            }
        });
        btnNivel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivel=2;
                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_2);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);

                SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("nivel", nivel);
                editor.commit();
                onResume();
            }
        });
        btnNivel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivel=3;
                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_2);

                SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("nivel", nivel);
                editor.commit();

                onResume();
            }
        });
        return view;
    }

    @Override
    public void onResume() {


        // Once indexRutina is nonzero the banner follows RutinasFragment.index instead; an index
        // outside 0 to 2 leaves the previous image in place.
        if (indexRutina==0){
            imgBanner.setImageResource(R.drawable.banner_principal);
        }else {
            switch (RutinasFragment.index){
                case 0: imgBanner.setImageResource(R.drawable.banner_squat);
                    break;
                case 1: imgBanner.setImageResource(R.drawable.banner_lunge);
                    break;
                case 2: imgBanner.setImageResource(R.drawable.banner_ads);
                    break;

            }
        }

        // Clearing first keeps each list at its fixed size; onResume runs on each return to the
        // screen and after each level tap, and without this the loops below, which run to size(),
        // would see 60, 90 and more entries.
        listatxtDias.clear();
        listaBtnDias.clear();
        listaimgDay.clear();
        listimgLine.clear();
        // The layout must define txtDay1 to 30, btnDay1 to 30, imgDay1 to 30 and imgLine1 to 38;
        // findViewById returns null for a missing id, which then throws a NullPointerException on
        // first use.
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay1));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay2));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay3));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay4));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay5));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay6));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay7));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay8));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay9));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay10));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay11));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay12));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay13));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay14));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay15));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay16));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay17));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay18));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay19));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay20));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay21));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay22));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay23));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay24));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay25));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay26));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay27));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay28));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay29));
        listatxtDias.add((TextView) view.findViewById(R.id.txtDay30));

        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay1));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay2));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay3));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay4));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay5));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay6));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay7));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay8));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay9));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay10));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay11));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay12));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay13));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay14));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay15));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay16));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay17));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay18));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay19));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay20));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay21));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay22));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay23));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay24));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay25));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay26));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay27));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay28));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay29));
        listaBtnDias.add((RelativeLayout)view.findViewById(R.id.btnDay30));

        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay1));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay2));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay3));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay4));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay5));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay6));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay7));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay8));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay9));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay10));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay11));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay12));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay13));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay14));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay15));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay16));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay17));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay18));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay19));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay20));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay21));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay22));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay23));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay24));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay25));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay26));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay27));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay28));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay29));
        listaimgDay.add((ImageView)view.findViewById(R.id.imgDay30));

        // 38 connectors for 30 positions: the scan colors one per completed position plus one
        // after every fourth completion, at most 30 + 7 = 37.
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine1));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine2));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine3));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine4));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine5));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine6));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine7));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine8));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine9));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine10));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine11));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine12));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine13));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine14));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine15));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine16));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine17));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine18));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine19));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine20));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine21));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine22));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine23));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine24));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine25));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine26));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine27));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine28));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine29));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine30));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine31));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine32));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine33));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine34));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine35));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine36));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine37));
        listimgLine.add((ImageView)view.findViewById(R.id.imgLine38));


        // dia counts completions since the last extra connector and lineas the connectors to
        // color; numeroDia and contador only number the labels.
        int dia=0;
        int numeroDia=0;
        int contador = 0;
        int lineas=0;
        // Labels run 1, 2, 3, 5, 6, 7, 9 and so on: position i reads Day i + i/3 + 1, so position
        // 29 reads Day 39. The scan below may then overwrite them with percentages.
        for (int i = 0; i < listatxtDias.size(); i++) {
            // tras cada 3 días se salta un número (día de descanso)
            if (contador==3){
                numeroDia++;
                contador=0;
            }
            numeroDia++;
            contador++;
            listatxtDias.get(i).setText(getResources().getString(R.string.txt_day) + " " + numeroDia);
        }
        // finalI is an effectively final copy of i, which the anonymous listener needs to capture
        // it; a click stores that position in the static index before opening the detail activity.
        for (int i = 0; i < listaBtnDias.size(); i++) {
            int finalI = i;
            listaBtnDias.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = finalI;
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                }
            });
        }

        // The default routine reads keys without a routine number. The loop runs one step past
        // the last position, so that when all 30 positions hold a value the last one becomes the
        // current day and the main button, counter, progress bar and line images are still set.
        if (indexRutina==0){
            SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // i runs to size() inclusive; the i < size() checks keep list access in range on that
            // extra pass.
            for (int i = 0; i <= listatxtDias.size(); i++) {

                // 999 is the getInt default, so it marks a position with no stored value; every
                // position before the first such one is read, whether it holds 100 or less.
                if (i < listatxtDias.size() && preferences.getInt("rutina1dia" + i, 999)!=999) {
                    // The label's day number is replaced by the stored value, for example "60%".
                    listatxtDias.get(i).setText(preferences.getInt("rutina1dia" + i, 999 ) + "%");
                    // Any stored value, finished or not, gets the filled circle.
                    listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_vector_color));
                    // Only exactly 100 counts as finished. Every fourth completion adds one extra
                    // connector: after 4 completions lineas is 5, after 8 it is 10.
                    if (preferences.getInt("rutina1dia" + i, 999)==100){

                        lineas++;
                        dia++;

                        if (dia==4){
                            lineas++;
                            dia=0;
                        }
                    }
                }else{
                    // The first position with no stored value ends the scan. If the position
                    // before it reached 100, this position becomes the current day. Otherwise the
                    // earlier, unfinished day stays current. At i = 0 the key is "rutina1dia-1",
                    // which is never 100, so the else branch picks position 0. Past the last
                    // position the else branch picks position 29.
                    if (i < listatxtDias.size() && preferences.getInt("rutina1dia" + (i-1), 999)==100) {
                        // Spins the current circle about its own center at linear speed, 10000 ms
                        // per turn, repeated 999 more times, so 1000 turns in all.
                        RotateAnimation rotate = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new
                                LinearInterpolator());
                        rotate.setRepeatCount(999);
                        // startAnimation on each rerun starts the turn again from 0 degrees.
                        listaimgDay.get(i).startAnimation(rotate);
                        listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                        diaActual = i;
                    }else{
                        RotateAnimation rotate = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new
                                LinearInterpolator());
                        rotate.setRepeatCount(999);
                        // Example: positions 0 to 2 at 100, 3 at 40, 4 missing. At i = 4 the
                        // previous value is 40, so position 3, the unfinished one, stays current
                        // and lineas is 3.
                        if (i>0) {
                            listaimgDay.get(i - 1).startAnimation(rotate);
                            listaimgDay.get(i - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual = i - 1;
                        }else {
                            listaimgDay.get(i).startAnimation(rotate);
                            listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual = i;
                        }
                    }
                    // diaActual is zero-based. The button names the day as its label does, skipping
                    // rest days: with diaActual = 4 it reads Day 6, the counter reads "5/30" and
                    // the bar is set to 4.
                    btntxtMaindia.setText(getResources().getString(R.string.txt_Iniciar)+" - "+getResources().getString(R.string.txt_day) + " " + (diaActual+diaActual/3+1));
                    txtDiasMaim.setText(((diaActual+ 1)) + "/" + listaimgDay.size());
                    pBarMain.setProgress(diaActual);

                    // setOnClickListener replaces the listener from an earlier run, so reruns add
                    // no duplicates; the click copies diaActual into index at that moment.
                    btntxtMaindia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            index=diaActual;
                            startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                        }
                    });


                    // Colors the first lineas connectors in layout order; the size check keeps j
                    // below 38 whatever lineas reaches.
                    for (int j = 0; j <lineas; j++) {
                        if (j<listimgLine.size())
                            listimgLine.get(j).setImageDrawable(getResources().getDrawable(R.drawable.ic_line_vector_color));
                        }


                    // Only the first missing position is handled; later positions are not read
                    // even if they hold values, and their labels keep "Day N".
                    break;
                }
            }
        }
        else{

            // Same scan as the default branch with routine-specific keys; only the key format and
            // the main button text differ.
            SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            for (int i = 0; i <= listatxtDias.size(); i++) {

                // The routine number and position are joined by "_", so no key of one routine
                // matches another's or the default routine's. Routine 2, position 5 gives
                // "rutina1dia2_5", and the previous-day lookup at position 0 gives "rutina1dia2_-1".
                if (i < listatxtDias.size() && preferences.getInt("rutina1dia" + (indexRutina)+"_"+i, 999)!=999) {
                    listatxtDias.get(i).setText(preferences.getInt("rutina1dia" + (indexRutina)+"_"+i, 999) + "%");
                    listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_vector_color));

                    // Same completion rule: exactly 100 counts, with one extra connector per
                    // fourth completion.
                    if (preferences.getInt("rutina1dia" + (indexRutina)+"_"+i, 999)==100){

                        lineas++;
                        dia++;

                        if (dia==4){
                            lineas++;
                            dia=0;
                        }
                    }
                }else{
                    // At i = 30 this condition is false, so when all 30 keys hold a value the
                    // inner else makes position 29 current.
                    if (i < listatxtDias.size() && preferences.getInt("rutina1dia" + (indexRutina)+"_"+(i-1), 999)==100) {
                        RotateAnimation rotate = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new LinearInterpolator());
                        rotate.setRepeatCount(999);
                        listaimgDay.get(i).startAnimation(rotate);
                        listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                        diaActual = i;

                    }else{
                        RotateAnimation rotate = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(10000);
                        rotate.setInterpolator(new
                                LinearInterpolator());
                        rotate.setRepeatCount(999);
                        if (i>0) {
                            listaimgDay.get(i - 1).startAnimation(rotate);
                            listaimgDay.get(i - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual = i - 1;
                        }else {
                            listaimgDay.get(i).startAnimation(rotate);
                            listaimgDay.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_point_vector_color));
                            diaActual = i;
                        }
                    }
                    // This branch's button text has no start prefix.
                    btntxtMaindia.setText(getResources().getString(R.string.txt_day) + " " + (diaActual+diaActual/3+1));
                    // Counter and bar use the same zero-based diaActual as the default branch, so
                    // diaActual = 0 reads "1/30".
                    txtDiasMaim.setText(((diaActual+ 1)) + "/" + listaimgDay.size());
                    pBarMain.setProgress(diaActual);

                    btntxtMaindia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads diaActual at click time, so it follows the latest scan.
                            index=diaActual;
                            startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                        }
                    });
                    for (int j = 0; j <lineas; j++) {
                        if (j<listimgLine.size())
                            listimgLine.get(j).setImageDrawable(getResources().getDrawable(R.drawable.ic_line_vector_color));
                    }
                    // Stops after the first missing position, as in the default branch.
                    break;
                }
            }
        }
        // Fragment requires onResume to call through to super; here that call comes after the
        // views are updated.
        super.onResume();

    }

    RVAdapter adapter;
    int time,dias;
    int semana;
     void setList() {
    }
    /**
     * Binds a list of Dias records to cards, each showing a week label, four circle values, a day
     * number or a rest layout, and a percentage ring.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {

        List<Dias> persons;

        /**
         * Keeps the caller's list object itself, not a copy, so later changes to it are what the
         * rows show when they are next bound.
         */
        RVAdapter(List<Dias> persons) {
            this.persons = persons;
        }

        @Override
        public void onAttachedToRecyclerView(final RecyclerView rv) {
            super.onAttachedToRecyclerView(rv);
        }

        /**
         * Inflates one card per view holder; attachToRoot is false because RecyclerView attaches
         * the row itself.
         */
        @Override
        public PersonViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_dias, viewGroup, false);
            return new PersonViewHolder(v);
        }

        /**
         * Runs whenever a row is bound or rebound; a recycled holder keeps the text, listeners and
         * visibility of its previous row until they are set here.
         */
        @Override
        public void onBindViewHolder(PersonViewHolder personViewHolder, final int i) {

            // No space is added, so a week value of 2 shows "Week2".
            personViewHolder.txtsemaan.setText("Week" + persons.get(i).getSemaana());
            // Prefixing "" turns each value into a string, so text is passed whatever type the
            // getter returns.
            personViewHolder.circleDay1.setText("" + persons.get(i).getCircleDay1());
            personViewHolder.circleDay2.setText("" + persons.get(i).getCircleDay2());
            personViewHolder.circleDay3.setText("" + persons.get(i).getCircleDay3());
            personViewHolder.circleDay4.setText("" + persons.get(i).getCircleDay4());

            // These listeners open the detail activity without setting index.
            personViewHolder.circleDay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                }
            });
            personViewHolder.btnaqui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "gfghfg", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getContext(), ScrollingDetalleRutinaActivity.class));
                }
            });

            // A day value of 0 marks a rest card: the number and title are blanked, and the next
            // block swaps the day layout for the rest layout; any other value shows the number.
            if (persons.get(i).getDia() != 0) {
                personViewHolder.txtDia.setText("" + persons.get(i).getDia());
            } else {
                personViewHolder.txtDia.setText("");
                personViewHolder.txttituloDia.setText("");
            }

            if (persons.get(i).getDia() == 0) {
                personViewHolder.imgDiaDescanso.setVisibility(View.VISIBLE);
                personViewHolder.txtDia.setVisibility(View.GONE);
                personViewHolder.linearPrinciapl.setBackgroundResource(R.drawable.redonderar_descanso);
                personViewHolder.linerDescando.setVisibility(View.VISIBLE);
                personViewHolder.linerDia.setVisibility(View.GONE);
            } else {
                personViewHolder.imgDiaDescanso.setVisibility(View.GONE);
                personViewHolder.txtDia.setVisibility(View.VISIBLE);
                personViewHolder.linerDescando.setVisibility(View.GONE);
                personViewHolder.linerDia.setVisibility(View.VISIBLE);
            }
            // The ring's progress and its label both come from getPorcentaje, so 75 shows "75%".
            personViewHolder.adCircleProgress.setAdProgress(persons.get(i).getPorcentaje());
            personViewHolder.adCircleProgress.setText(persons.get(i).getPorcentaje() + "%");

        }

        @Override
        public int getItemCount() {
            // Row count is the list's current size; an empty list shows no cards.
            return persons.size();
        }


        /**
         * Looks up each child once when the card is inflated, so later binds reuse the references
         * instead of searching the view tree.
         */
        public class PersonViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtDia;
            ImageView imgDiaDescanso;
            LinearLayout linearPrinciapl;
            TextView txttituloDia;
            TextView txtsemaan;
            AdCircleProgress circleDay1,circleDay2,circleDay3,circleDay4;
            LinearLayout linerDescando,linerDia;
            AdCircleProgress adCircleProgress;
            Button btnaqui;
            PersonViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtDia = itemView.findViewById(R.id.txtDia);
                imgDiaDescanso = itemView.findViewById(R.id.imgDiaDescanso);
                linearPrinciapl = itemView.findViewById(R.id.linearPrinciapl);
                txttituloDia = itemView.findViewById(R.id.txttituloDia);
                txtsemaan = itemView.findViewById(R.id.txtsemaan);
                circleDay1 = itemView.findViewById(R.id.circleDay1);
                circleDay2 = itemView.findViewById(R.id.circleDay2);
                circleDay3 = itemView.findViewById(R.id.circleDay3);
                circleDay4 = itemView.findViewById(R.id.circleDay4);
                linerDescando = itemView.findViewById(R.id.linerDescando);
                linerDia = itemView.findViewById(R.id.linerDia);
                adCircleProgress = itemView.findViewById(R.id.pgb_progress);
                btnaqui = itemView.findViewById(R.id.btnaqui);

            }
        }

    }


}
