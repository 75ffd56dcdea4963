/*
 * onCreate hides the title and goes fullscreen but sets no layout itself. setupView does that,
 * either when lanzarActAdMain reports onLoad or directly if that call throws a
 * NullPointerException. setupView binds the views, hands over the banner, starts the taptostart
 * animation and makes a tap open Pantalla2_activity and finish this screen.
 */
package com.daldetra.cooler.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appnext.ads.vivlinterface.LoaderVivlInterface;

public class MainActivity extends Activity implements Animation.AnimationListener{


    @Bind(R.id.taptostart)
    ImageView taptostart;
    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    private Animation animation;
    /**
     * Stops Pantalla2_activity from being started twice, because finish does not remove the
     * tappable view at once.
     */
    private boolean launched ;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try{
            LoaderVivlInterface.init(this).lanzarActAdMain(new LoaderVivlInterface.LoadAdMainListener() {
                @Override
                public void onLoad() {
                    // Until onLoad runs, no layout is set and the bound fields stay null.
                    setupView();
                }
            });
        }catch (NullPointerException e){
            setupView();
        }



    }

    private void setupView(){
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        try {
            // Any exception is dropped here, not just a NullPointerException, so a failure does
            // not stop the animation and tap handler below from being set up.
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, true);
        }catch (Exception e){}

            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.taptostart);
            animation.setAnimationListener(this);
            taptostart.startAnimation(animation);

        //solo se atiende el primer toque
        taptostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!launched){
                    launched = true;
                    startActivity(new Intent(MainActivity.this, Pantalla2_activity.class));
                    // Zero animation ids turn off the transition between the two screens.
                    overridePendingTransition(0, 0);
                    finish();
                }


            }


        });

    }

    public void onBackPressed(){
        try {
            // finish runs only when doBack throws a NullPointerException; otherwise this method
            // does not close the screen itself.
            LoaderVivlInterface.init(this).doBack();
        } catch (NullPointerException e) {
            finish();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
