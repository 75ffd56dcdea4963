/*
 * Screen with a banner and two choices: scan opens Scaneando_activity and info opens
 * Consejos_activity. Back opens MainActivity. Each choice finishes this screen.
 */
package com.daldetra.cooler.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appnext.ads.vivlinterface.LoaderVivlInterface;

public class Pantalla2_activity extends Activity {

    //declaro variables para las views
    @Bind(R.id.hueco_banner)
    LinearLayout banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pantalla2_activity);
        ButterKnife.bind(this);
        // A NullPointerException from the banner call is ignored, so the screen still opens.
        try {
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, true);
        }catch (NullPointerException e){

        }



    }

    @OnClick(R.id.scanT)
    public void scan(View v){
        startActivity(new Intent(this, Scaneando_activity.class));
        finish();

     }
    @OnClick(R.id.info)
    public void info(View v){
        startActivity(new Intent(this, Consejos_activity.class));
        finish();
    }


    /**
     * Tries doBack first, then starts MainActivity as a new screen, because MainActivity finished
     * itself when it opened this one.
     */
    public void onBackPressed(){
        try {
            LoaderVivlInterface.init(this).doBack();
        }catch (NullPointerException e){

        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


}
