/*
 * Shows the full-screen tips screen: onCreate hides the title bar, lays out the tips, binds the
 * banner slot and hands it to the ad loader. Back first calls the loader's doBack, then starts
 * Pantalla2_activity and finishes, so the menu is opened anew rather than left to the back stack.
 */
package com.daldetra.cooler.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appnext.ads.vivlinterface.LoaderVivlInterface;

/**
 * Screen that shows tips for keeping the phone cool.
 */
public class Consejos_activity extends Activity {

    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consejos_activity);
        // Binding has to follow setContentView, because the banner is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        try {
            // A NullPointerException from the ad call is caught so the tips screen still opens.
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, true);
        }catch (NullPointerException e){

        }
    }

    /**
     * Back goes explicitly to Pantalla2_activity.
     */
    public void onBackPressed(){
        try {
            LoaderVivlInterface.init(this).doBack();
        }catch (NullPointerException e){

        }
        // The menu is started before finish, so this screen closes whether or not doBack already
        // finished it.
        startActivity(new Intent(this, Pantalla2_activity.class));
        finish();
    }
}
