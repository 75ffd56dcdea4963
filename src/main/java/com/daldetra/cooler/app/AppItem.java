package com.daldetra.cooler.app;

import android.graphics.drawable.Drawable;

/**
 * One listed app: its icon and its name.
 */
public class AppItem {

    Drawable icon;
    String name;

    public AppItem(Drawable icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
