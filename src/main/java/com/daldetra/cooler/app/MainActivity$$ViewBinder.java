/*
 * Binds MainActivity's banner and taptostart fields to their views by id, and fails with the
 * quoted description if either view is missing.
 */
package com.daldetra.cooler.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.taptostart, "field 'taptostart'");
    target.taptostart = finder.castView(view, R.id.taptostart, "field 'taptostart'");
  }

  /**
   * Only the two view references are cleared.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.taptostart = null;
  }
}
