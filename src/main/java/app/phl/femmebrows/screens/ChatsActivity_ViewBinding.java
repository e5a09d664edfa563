/*
 * Looks up the chats list and its loading bar in the layout and stores them in ChatsActivity's
 * fields. unbind nulls them again and then lets the base binding clear its own fields.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChatsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatsActivity target;

  public ChatsActivity_ViewBinding(ChatsActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ChatsActivity_ViewBinding(ChatsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if an id is missing or a view has the wrong type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list_conversations, "field 'mList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_list, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoading = null;

    super.unbind();
  }
}
