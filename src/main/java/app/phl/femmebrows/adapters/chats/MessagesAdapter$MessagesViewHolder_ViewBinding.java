/*
 * Binds the five message bubble views of a message holder. The constructor finds each view by id
 * in the given view and assigns it. Unbind clears the holder reference and every field, so the
 * holder no longer points at the views.
 */
package app.phl.femmebrows.adapters.chats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.phl.femmebrows.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rockerhieu.emojicon.EmojiconTextView;

public class MessagesAdapter$MessagesViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.MessagesViewHolder target;

  public MessagesAdapter$MessagesViewHolder_ViewBinding(MessagesAdapter.MessagesViewHolder target,
      View source) {
    this.target = target;

    // Both bubble layouts are inflated into this holder, so each layout must contain all five ids
    // for these required lookups to succeed.
    target.message = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'message'", EmojiconTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_message, "field 'date'", TextView.class);
    target.mSenderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'mSenderName'", TextView.class);
    target.statusMessages = Utils.findRequiredViewAsType(source, R.id.status_messages, "field 'statusMessages'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessagesAdapter.MessagesViewHolder target = this.target;
    // Unbinding twice is an error: the first call nulls the target, so the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.date = null;
    target.mSenderName = null;
    target.statusMessages = null;
    target.mImg = null;
  }
}
