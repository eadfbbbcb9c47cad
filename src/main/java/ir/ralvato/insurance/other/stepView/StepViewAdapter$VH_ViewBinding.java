/*
 * Looks up the step item's two line views and its image by resource id and stores them in the
 * holder's fields. findRequiredView fails, naming the field, if the inflated layout lacks one.
 * unbind is empty, so the holder keeps its views.
 */
package ir.ralvato.insurance.other.stepView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.ralvato.insurance.id.R;

public class StepViewAdapter$VH_ViewBinding implements Unbinder {
  public StepViewAdapter$VH_ViewBinding(StepViewAdapter.VH target, View source) {
    target.stepLineOne = Utils.findRequiredView(source, R.id.step_line_one, "field 'stepLineOne'");
    target.stepLineTwo = Utils.findRequiredView(source, R.id.step_line_two, "field 'stepLineTwo'");
    target.stepImg = Utils.findRequiredViewAsType(source, R.id.step_img, "field 'stepImg'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
