/*
 * Connects Estado_activity to its layout. bind looks up four views by id and casts each into its
 * field, then sends clicks on the startcooling view to start. unbind nulls the four fields again.
 */
package com.daldetra.cooler.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidplot.xy.XYPlot;

public class Estado_activity$$ViewBinder<T extends Estado_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the source layout.
    view = finder.findRequiredView(source, R.id.textClock, "field 'tvtiempo'");
    target.tvtiempo = finder.castView(view, R.id.textClock, "field 'tvtiempo'");
    view = finder.findRequiredView(source, R.id.tvtemp, "field 'tvtemp'");
    target.tvtemp = finder.castView(view, R.id.tvtemp, "field 'tvtemp'");
    view = finder.findRequiredView(source, R.id.plot, "field 'plot'");
    target.plot = finder.castView(view, R.id.plot, "field 'plot'");
    view = finder.findRequiredView(source, R.id.hueco_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.hueco_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.startcooling, "method 'start'");
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a burst of taps calls start once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.start(clicked);
      }
    });
  }

  /**
   * The click listener on startcooling stays attached; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvtiempo = null;
    target.tvtemp = null;
    target.plot = null;
    target.banner = null;
  }
}
