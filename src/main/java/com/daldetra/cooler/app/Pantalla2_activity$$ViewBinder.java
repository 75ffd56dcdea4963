/*
 * Binds Pantalla2_activity's banner field and sends clicks on the scanT and info views to scan and
 * info through debouncing listeners. The debouncing drops rapid repeat taps.
 */
package com.daldetra.cooler.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Pantalla2_activity$$ViewBinder<T extends Pantalla2_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    // Both click targets must exist in the layout; if either is missing, findRequiredView fails
    // with the quoted description.
    view = finder.findRequiredView(source, R.id.scanT, "method 'scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.scan(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "method 'info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.info(clicked);
      }
    });
  }

  /**
   * The two click listeners stay attached; only banner is cleared.
   */
  @Override public void unbind(T target) {
    target.banner = null;
  }
}
