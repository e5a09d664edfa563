/*
 * Binds the four row views of a conversation holder. The constructor looks each one up by id in
 * the given row view and stores it in the holder's fields, and unbind sets those fields back to
 * null.
 */
package app.phl.femmebrows.adapters.chats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.phl.femmebrows.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationsAdapter$UsersViewHolder_ViewBinding implements Unbinder {
  private ConversationsAdapter.UsersViewHolder target;

  public ConversationsAdapter$UsersViewHolder_ViewBinding(
      ConversationsAdapter.UsersViewHolder target, View source) {
    this.target = target;

    // Each lookup requires its id to exist in the row layout, and the found view must be of the
    // named type.
    target.mUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'mUser'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'mMsg'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mImg'", CircleImageView.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.box_action, "field 'mAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationsAdapter.UsersViewHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUser = null;
    target.mMsg = null;
    target.mImg = null;
    target.mAction = null;
  }
}
