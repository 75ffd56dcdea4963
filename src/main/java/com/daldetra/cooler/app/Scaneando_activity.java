/*
 * Plays a frame animation for a fixed delay and then opens Estado_activity. onCreate starts the
 * animation and posts nextScreenTask on a Handler. onDestroy and onBackPressed both remove that
 * task, so it does not fire once the screen has left, and back opens Pantalla2_activity instead.
 */
package com.daldetra.cooler.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appnext.ads.vivlinterface.LoaderVivlInterface;

public class Scaneando_activity extends Activity {

    private Handler handler;

    @Bind(R.id.escaneo)
    ImageView img;
    AnimationDrawable scanAnimation;

    @Bind(R.id.hueco_banner)
    LinearLayout banner;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scaneando_activity);
        ButterKnife.bind(this);
        try {
            // A NullPointerException from the banner call is ignored.
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, false);
        }catch (NullPointerException e){

        }

        img.setBackgroundResource(R.drawable.scaneo);
        // The background must be an animation-list drawable, otherwise this cast throws
        // ClassCastException; start then plays its frames.
        scanAnimation = (AnimationDrawable) img.getBackground();
        scanAnimation.start();

        // Created on the main thread, so the posted task runs there.
        handler = new Handler();
        // nextScreenTask runs 3700 ms after creation unless back or onDestroy removes it first.
        handler.postDelayed(nextScreenTask, 3700);

    }
    /**
     * Initialised with the instance, so the same Runnable object is posted and later removed;
     * removeCallbacks matches on that object.
     */
    private Runnable nextScreenTask = new Runnable(){
        public void run(){
            startActivity(new Intent(Scaneando_activity.this, Estado_activity.class));
            overridePendingTransition(0, 0);
            finish();
        }

    };

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextScreenTask);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            LoaderVivlInterface.init(this).doBack();
        }catch (NullPointerException e){

        }
        // Removing the task keeps the delayed jump to Estado_activity from firing after back has
        // already chosen Pantalla2_activity.
        handler.removeCallbacks(nextScreenTask);
        startActivity(new Intent(this, Pantalla2_activity.class));
        finish();
    }
}
