/*
 * Chat screen for one room named by the "room_name" extra: init asks the presenter for that room's
 * messages, and onSuccess builds a MessagesAdapter over them. Text goes through sendMessages;
 * images from the gallery or CameraCaptureActivity go first through sendImage, and onSuccessImg
 * then sends a message whose text is "filepath_img" with the image URI where text messages pass
 * "Noting". Tapping a valid image URL in the list opens a zoomable preview loaded with Picasso,
 * and onRoomSuccess reloads the room. The hidden flag tracks the attachment box that
 * viewInfoAttach reveals or hides.
 */
package app.phl.femmebrows.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.chats.MessagesAdapter;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.MessagesContract;
import app.phl.femmebrows.helper.handlers.CapturePhotoHandler;
import app.phl.femmebrows.helper.handlers.PhotoHandler;
import app.phl.femmebrows.helper.model.messages;
import app.phl.femmebrows.helper.utils.Common;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.presenters.MessagesPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.util.List;

public class MessagesActivity extends BaseActivity<MessagesPresenter> implements MessagesContract.View{

    @BindView(R.id.MessageWrapper)
    protected EmojiconEditText mMessage;
    @BindView(R.id.listMessages)
    protected RecyclerView mList;
    @BindView(R.id.loading_msg)
    protected ProgressBar mLoading;
    @BindView(R.id.loading_img)
    protected ProgressBar mLoadingImg;
    @BindView(R.id.box_attach)
    protected LinearLayout mBoxAttach;
    @BindView(R.id.box_preview)
    protected RelativeLayout mBoxPreview;
    @BindView(R.id.img_preview)
    protected PhotoView mPreview;

    /**
     * Set once in init and reused by every send and reload, so all traffic stays in the room this
     * screen was opened for.
     */
    private String mRoom;
    private MessagesAdapter mAdapter;
    /**
     * True while the attachment box is invisible; a reveal flips it at once, but a hide flips it
     * only when the shrink animation ends.
     */
    private boolean hidden = true;


    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_messages;
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the box laid out, so the edges and size that
        // viewInfoAttach reads are real values.
        mBoxAttach.setVisibility(View.INVISIBLE);
        mBoxPreview.setVisibility(View.GONE);
        // The activity must be started with extras holding "room_name", as MainActivity does.
        mRoom = getIntent().getExtras().getString("room_name");
        getPresenter().getMessages(this, mRoom);

        mToolbar.setTitle(getIntent().getExtras().getString("name"));
    }

    @OnClick(R.id.send_button)
    protected void tapSendMessages(){
        // Whitespace-only input sends nothing, and text is trimmed, so "  hi " is sent as "hi" and
        // the field is cleared.
        if(!mMessage.getText().toString().trim().isEmpty()){
            getPresenter().sendMessages(this, mRoom, mMessage.getText().toString().trim(), SharedMemory.getString("NAME_USER"), "Noting",mUtils.getHourNow(), mUtils.getDateNow());
            mMessage.setText("");
        }
    }

    @OnClick(R.id.btn_gallery)
    protected void tapOpenGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code is matched in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Seleccione la imagen"), Common.GALLERY_INTENT);
    }


    @OnClick(R.id.btn_camera)
    protected void tapOpenCamera(){
        // The captured bitmap becomes a URI through Utils.getImageUri and is uploaded the same way
        // as a gallery pick; the loader stays until onSuccessImg dismisses it.
        CameraCaptureActivity.openView(this, "Camera", new CapturePhotoHandler() {
            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
                getPresenter().sendImage(MessagesActivity.this, Utils.getImageUri(MessagesActivity.this, bitmap, url));
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @OnClick(R.id.btn_attach)
    protected void tapAttach(){
        viewInfoAttach();
    }

    @OnClick(R.id.btn_close)
    protected void tapClose(){
        mBoxPreview.setVisibility(View.GONE);
    }

    // Shows or hides the attachment box with a circular reveal animation
    private void viewInfoAttach(){
        int cx = mBoxAttach.getLeft()+mBoxAttach.getRight();
        int cy = mBoxAttach.getTop();
        // The radius is the larger side, so a 400 by 120 box gets a radius of 400.
        int radius = Math.max(mBoxAttach.getWidth(), mBoxAttach.getHeight());

        // Below Lollipop the codetail animator runs an 800 ms reveal, and hiding plays the same
        // reveal in reverse.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SupportAnimator animator =
                    ViewAnimationUtils.createCircularReveal(mBoxAttach, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(800);

            // The reverse animator is built on every call but used only when the box is being
            // hidden.
            SupportAnimator animator_reverse = animator.reverse();

            if (hidden) {
                mBoxAttach.setVisibility(View.VISIBLE);
                animator.start();
                hidden = false;
            } else {
                animator_reverse.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        mBoxAttach.setVisibility(View.INVISIBLE);
                        hidden = true;

                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                animator_reverse.start();
            }
        } else {
            // From Lollipop on, hiding shrinks the radius to 0 and sets INVISIBLE only at the end,
            // since a box hidden at the start would not show the shrink.
            if (hidden) {
                Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mBoxAttach, cx, cy, 0, radius);
                mBoxAttach.setVisibility(View.VISIBLE);
                anim.start();
                hidden = false;
            } else {
                Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mBoxAttach, cx, cy, radius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBoxAttach.setVisibility(View.INVISIBLE);
                        hidden = true;
                    }
                });
                anim.start();
            }
        }
    }

    @Override
    public void onSuccess(List<messages> messages) {

        // Every branch hides mLoading, but only a non-empty list builds an adapter, so an empty
        // room just leaves the list as it was.
        if (messages != null) {
            if (messages.size() > 0) {
                mLoading.setVisibility(View.GONE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                // A new adapter is built on every call and replaces the previous one on the list.
                mAdapter = new MessagesAdapter(this, messages, SharedMemory.getString("NAME_USER"), mUtils, new PhotoHandler() {
                    @Override
                    public void onClick(String urlImg) {
                        // Only valid URLs open the preview, and both Picasso callbacks hide the
                        // spinner so it does not stay on when the load fails.
                        if(URLUtil.isValidUrl(urlImg)) {
                            mBoxPreview.setVisibility(View.VISIBLE);
                            mLoadingImg.setVisibility(View.VISIBLE);
                            Picasso.with(MessagesActivity.this).load(Uri.parse(urlImg)).into(mPreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                    mLoadingImg.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    mLoadingImg.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
                mList.setLayoutManager(linearLayoutManager);
                mList.setAdapter(mAdapter);
                mList.setItemAnimator(new DefaultItemAnimator());
                // Scrolling to the list size moves the view to the newest messages at the end.
                mList.smoothScrollToPosition(messages.size());
            }else {
                mLoading.setVisibility(View.GONE);
            }
        }else {
            mLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void onErrorLogin() {

    }

    @Override
    public void onSuccessImg(Uri uri) {
        // viewInfoAttach toggles rather than closes, so the box's state afterwards depends on
        // hidden at this moment.
        viewInfoAttach();
        dismissLoadingIndicator();
        // A null URI still dismisses the loader but sends no message.
        if(uri != null){
            getPresenter().sendMessages(this, mRoom, "filepath_img", SharedMemory.getString("NAME_USER"), uri.toString(), mUtils.getHourNow(), mUtils.getDateNow());
        }
    }

    @Override
    public void onRoomSuccess() {
        // Once the room exists, its messages are fetched again so the list matches the stored
        // room.
        getPresenter().getMessages(this, mRoom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the gallery uploads; a cancelled pick leaves the screen
        // unchanged.
        if (requestCode == Common.GALLERY_INTENT && resultCode == RESULT_OK) {
            showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
            // The picked image's content URI is uploaded; onSuccessImg then posts it as a message.
            getPresenter().sendImage(this, data.getData());
        }
    }
}
