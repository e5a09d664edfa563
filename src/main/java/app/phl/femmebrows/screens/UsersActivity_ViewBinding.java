/*
 * Binds UsersActivity to its layout. It stores the user list and the loading bar in the activity
 * and wires the add button to tapAddUser through a debounced listener. The button view is kept so
 * unbind can remove its listener; unbind clears everything once, then delegates to the base
 * binding.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UsersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UsersActivity target;

  private View view7f080046;

  public UsersActivity_ViewBinding(UsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsersActivity_ViewBinding(final UsersActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field.
    target.mList = Utils.findRequiredViewAsType(source, R.id.List_users, "field 'mList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_data, "field 'mLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.add_new_user, "method 'tapAddUser'");
    view7f080046 = view;
    // Debouncing keeps a rapid double tap from opening the registration screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapAddUser();
      }
    });
  }

  @Override
  public void unbind() {
    UsersActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoading = null;

    view7f080046.setOnClickListener(null);
    view7f080046 = null;

    super.unbind();
  }
}
