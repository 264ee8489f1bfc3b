/*
 * Looks up each of ProfitFragment's five bound views by id in the inflated layout and assigns
 * them, then sets them back to null on unbind.
 */
package com.raldeno.social.ui.fragment.raldeno.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.raldeno.social.R;

public class ProfitFragment_ViewBinding implements Unbinder {
  private ProfitFragment target;

  @UiThread
  public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all five views.
    target.ivSubDate = Utils.findRequiredViewAsType(source, R.id.ivSubDate, "field 'ivSubDate'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivAddDate = Utils.findRequiredViewAsType(source, R.id.ivAddDate, "field 'ivAddDate'", ImageView.class);
    target.mChartTop = Utils.findRequiredViewAsType(source, R.id.mChartTop, "field 'mChartTop'", LineChart.class);
    target.customBarChart1 = Utils.findRequiredViewAsType(source, R.id.customBarChart1, "field 'customBarChart1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubDate = null;
    target.tvDate = null;
    target.ivAddDate = null;
    target.mChartTop = null;
    target.customBarChart1 = null;
  }
}
