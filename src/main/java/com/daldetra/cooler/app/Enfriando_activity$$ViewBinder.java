/*
 * Sets Enfriando_activity's banner field to the view with id hueco_banner when ButterKnife.bind
 * runs, failing if the layout has no such view; unbind sets the field back to null.
 */
package com.daldetra.cooler.app;

import android.view.View;

import butterknife.ButterKnife;

public class Enfriando_activity$$ViewBinder<T extends Enfriando_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
