/*
 * Binds TreatmentsActivity's single list view from the layout. There are no click bindings, so
 * unbind only clears that field before delegating to the base binding.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TreatmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TreatmentsActivity target;

  public TreatmentsActivity_ViewBinding(TreatmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreatmentsActivity_ViewBinding(TreatmentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListTreatments = Utils.findRequiredViewAsType(source, R.id.list_treatments, "field 'mListTreatments'", ListView.class);
  }

  @Override
  public void unbind() {
    TreatmentsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListTreatments = null;

    super.unbind();
  }
}
