/*
 * ButterKnife binding for UsersAdapter.UsersViewHolder. The constructor looks up the five row
 * views by id and assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package app.phl.femmebrows.adapters.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.phl.femmebrows.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsersAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private UsersAdapter.UsersViewHolder target;

  public UsersAdapter$UsersViewHolder_ViewBinding(UsersAdapter.UsersViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the row or
    // the view there has another type.
    target.mUser = Utils.findRequiredViewAsType(view, R.id.txt_user, "field 'mUser'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mActive = Utils.findRequiredViewAsType(view, R.id.btn_active, "field 'mActive'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(view, R.id.profile_image, "field 'mImg'", ImageView.class);
    target.mDeleteUser = Utils.findRequiredViewAsType(view, R.id.btn_delete_user, "field 'mDeleteUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    UsersAdapter.UsersViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUser = null;
    target.mDate = null;
    target.mActive = null;
    target.mImg = null;
    target.mDeleteUser = null;
  }
}
