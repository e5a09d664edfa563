/*
 * Finds the list view by id when the activity is bound and clears that field on unbind; the base
 * binding handles the fields BaseActivity declares.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the customer list. Row taps and row buttons are wired in CustomersActivity itself.
 */
public class CustomersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomersActivity target;

  public CustomersActivity_ViewBinding(CustomersActivity target) {
    // The one-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomersActivity_ViewBinding(CustomersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list_customers, "field 'mList'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomersActivity target = this.target;
    // A second unbind throws instead of clearing twice, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    super.unbind();
  }
}
