/*
 * Shows the clock and the battery temperature, and plots the temperature over time. onCreate binds
 * and styles the views, seeds the series with one reading and starts a background thread. Each
 * second that thread posts a UI update that refreshes both texts, drops the oldest point once ten
 * are held, appends a new reading and redraws the plot. onDestroy interrupts the thread, which
 * ends its loop. Start opens SeleccionApps_activity and back opens Pantalla2_activity, and each
 * finishes this screen.
 */
package com.daldetra.cooler.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.appnext.ads.vivlinterface.LoaderVivlInterface;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class Estado_activity extends Activity {

    @Bind(R.id.textClock)
    TextClock tvtiempo;
    @Bind(R.id.tvtemp)
    TextView tvtemp;
    @Bind(R.id.plot)
    XYPlot plot;
    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    private Typeface typeface;

    /**
     * Set to this in the constructor so the update code and readBatteryTemperature can use the
     * activity as a Context.
     */
    Context context;

    private SimpleXYSeries series;

    /**
     * Kept so onDestroy can interrupt it; the interrupt makes the pending sleep throw and ends the
     * loop.
     */
    private Thread refreshThread;


    public Estado_activity(){

        context = this;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_estado_activity);
        ButterKnife.bind(this);
        // A NullPointerException from the banner call is swallowed, so the screen still opens
        // without it.
        try {
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, true);
        }catch (NullPointerException e){

        }

        typeface = Typeface.createFromAsset(getAssets(), "HyT.otf");

        Date timenow = new GregorianCalendar().getTime ();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(timenow);
        tvtiempo.setTypeface(typeface);
        // Text sizes scale with the screen width in pixels using integer division. On a 1080 px
        // wide screen the clock gets 1080 / 20 = 54 px and the temperature gets 1080 / 11 = 98 px.
        tvtiempo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels / 20);
        tvtiempo.setTextColor(Color.WHITE);
        tvtiempo.setText(time);

        tvtemp.setTypeface(typeface);
        tvtemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels / 11);
        tvtemp.setTextColor(Color.WHITE);
        tvtemp.setText(readBatteryTemperature(context) + '\u00B0' + "C");


        series = new SimpleXYSeries("");
        series.useImplicitXVals();


        plot.getGraphWidget().getRangeLabelPaint().setColor(Color.WHITE); //eje vertical
        plot.getBorderPaint().setColor(Color.WHITE);

        plot.setRangeValueFormat(new DecimalFormat("0"));

        plot.getGraphWidget().setMarginBottom(-10);
        plot.getGraphWidget().setMarginTop(20);
        // Both bottom limits are 20, which pins the lower end of the vertical axis; the top limit
        // keeps the upper end from going below 50.
        plot.setRangeBottomMax(20);
        plot.setRangeBottomMin(20);
        plot.setRangeTopMin(50);
        // A null domain label paint leaves the horizontal axis without labels.
        plot.getGraphWidget().setDomainLabelPaint(null);
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT);
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.TRANSPARENT);
        plot.getBackgroundPaint().setColor(Color.TRANSPARENT);
        // Both axes are fixed, so the plot does not rescale as points arrive. The range limits set
        // above still apply over 0..9, so the vertical axis shows 20..50.
        plot.setRangeBoundaries(0, 9, BoundaryMode.FIXED);
        plot.setDomainBoundaries(0, 9, BoundaryMode.FIXED);


        // Seeds the series with one whole-degree point: a reading of "31.5" is parsed and rounded
        // to 32.
        String temperature = readBatteryTemperature(context);
        int temp = Math.round(Float.parseFloat(temperature));
        series.addLast(1, temp);

        // White line, transparent points, no fill.
        LineAndPointFormatter formattedSeries = new LineAndPointFormatter(Color.WHITE, Color.TRANSPARENT, null, null);

        plot.addSeries(series, formattedSeries);

        // Wakes once a second and posts the update through runOnUiThread, because views may only
        // be changed on the UI thread. onDestroy interrupts it.
        refreshThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Date timenow = new GregorianCalendar().getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                String time = sdf.format(timenow);
                                tvtiempo.setText(time);
                                tvtemp.setText(readBatteryTemperature(context) + '\u00B0' + "C");

                                // When ten points are held, the oldest is removed before the new
                                // one is added. The series therefore stops growing at ten points,
                                // which fit the ten x positions 0 to 9 of the fixed domain.
                                if (series!= null && series.size() > 9){
                                    series.removeFirst();
                                }

                                String temperature = readBatteryTemperature(context);
                                int temp = Math.round(Float.parseFloat(temperature));
                                series.addLast(1, temp);

                                plot.redraw();

                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // Reached when onDestroy interrupts the sleep; the loop ends and the thread
                    // finishes.
                    e.printStackTrace();
                }
            }
        };
        refreshThread.start();

    }

    @Override
    protected void onDestroy() {
        refreshThread.interrupt();
        super.onDestroy();
    }

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * subscribing to later ones. EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315
     * becomes 31.5 and is returned as "31.5"; a missing extra gives "0.0".
     */
    public static String readBatteryTemperature(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        return String.valueOf(temp / 10f);
    }


        /**
         * Reached through the startcooling click listener; opens the app selection screen and
         * closes this one.
         */
        @OnClick(R.id.startcooling)
    public void start(View v){
        startActivity(new Intent(this, SeleccionApps_activity.class));
        finish();
    }

    /**
     * Tries doBack, ignoring a NullPointerException, then opens Pantalla2_activity as a new screen
     * and finishes this one.
     */
    public void onBackPressed(){
        try {
            LoaderVivlInterface.init(this).doBack();
        }catch (NullPointerException e){

        }
        startActivity(new Intent(this, Pantalla2_activity.class));
        finish();
    }
}
