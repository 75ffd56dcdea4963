/*
 * Binds SeleccionApps_activity's rv, optimize and banner fields to their views by id, and castView
 * casts each to its field's type. If any id is absent from the layout, findRequiredView fails with
 * the quoted description. unbind sets all three fields back to null.
 */
package com.daldetra.cooler.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class SeleccionApps_activity$$ViewBinder<T extends SeleccionApps_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.optimize, "field 'optimize'");
    target.optimize = finder.castView(view, R.id.optimize, "field 'optimize'");
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.optimize = null;
    target.banner = null;
  }
}
