package com.appnext.ads.vivlinterface;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad library, which is an ad service and is not rebuilt here. It shows no ad,
 * calls onLoad at once, and doBack closes the screen it was given.
 */
public class LoaderVivlInterface {

    public interface LoadAdMainListener {
        void onLoad();
    }

    private final Context context;

    private LoaderVivlInterface(Context context) {
        this.context = context;
    }

    public static LoaderVivlInterface init(Context context) {
        return new LoaderVivlInterface(context);
    }

    public void lanzarActAdMain(LoadAdMainListener listener) {
        listener.onLoad();
    }

    /**
     * Leaves the banner slot empty.
     */
    public void lanzarPublicidad(LinearLayout banner, boolean show) {
    }

    public void doBack() {
        ((Activity) context).finish();
    }
}
