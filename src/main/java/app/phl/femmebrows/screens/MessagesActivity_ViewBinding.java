/*
 * Connects a MessagesActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to five buttons, each
 * forwarding to one of the activity's tap methods. Each clicked view is also kept in a field here
 * so that unbind can detach its listener later. unbind works once per binding: it drops the
 * activity's view references and the listeners, then hands off to the base binding.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.rockerhieu.emojicon.EmojiconEditText;

public class MessagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessagesActivity target;

  private View view7f080181;

  private View view7f080067;

  private View view7f080060;

  private View view7f08005c;

  private View view7f080061;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   * The activity's content view must already be set.
   */
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
    // The base binding runs first, so fields declared in the parent activity are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout change therefore fails here at bind time instead of causing a null later.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.MessageWrapper, "field 'mMessage'", EmojiconEditText.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.listMessages, "field 'mList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoading'", ProgressBar.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'mLoadingImg'", ProgressBar.class);
    target.mBoxAttach = Utils.findRequiredViewAsType(source, R.id.box_attach, "field 'mBoxAttach'", LinearLayout.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'mPreview'", PhotoView.class);
    target.mBoxPreview = Utils.findRequiredViewAsType(source, R.id.box_preview, "field 'mBoxPreview'", RelativeLayout.class);
    // The local view is reused for every button, so its value is copied into a field right away.
    // unbind needs that exact instance.
    view = Utils.findRequiredView(source, R.id.send_button, "method 'tapSendMessages'");
    view7f080181 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on send does
    // not queue two calls to tapSendMessages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapSendMessages();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'tapOpenGallery'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapOpenGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'tapOpenCamera'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapOpenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attach, "method 'tapAttach'");
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapAttach();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'tapClose'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second call fail fast with
    // the exception below instead of clearing twice.
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mList = null;
    target.mLoading = null;
    target.mLoadingImg = null;
    target.mBoxAttach = null;
    target.mPreview = null;
    target.mBoxPreview = null;

    // Removing each listener breaks the reference that runs from the view back to the activity
    // through the anonymous listener.
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;

    // The parent's cleanup runs last, after this class's own references are gone.
    super.unbind();
  }
}
