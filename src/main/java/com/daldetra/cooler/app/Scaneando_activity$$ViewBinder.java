/*
 * Binds Scaneando_activity's img and banner fields to the escaneo and hueco_banner views, failing
 * with the quoted description if either is absent; unbind nulls both.
 */
package com.daldetra.cooler.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class Scaneando_activity$$ViewBinder<T extends Scaneando_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.escaneo, "field 'img'");
    target.img = finder.castView(view, R.id.escaneo, "field 'img'");
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.banner = null;
  }
}
