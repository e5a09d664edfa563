/*
 * Backs a RecyclerView of users in which each row shows full name, start date and profile picture.
 * Each row also has an activate/deactivate button and a delete button, and taps on either go to
 * OpsUsersHandler. The adapter also gives the fast scroller a one-letter bubble per position.
 * Holders find their views through ButterKnife when created, and onBindViewHolder fills them for
 * the user at the given position.
 */
package app.phl.femmebrows.adapters.users;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.handlers.OpsUsersHandler;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.ui.RecyclerViewFastScroller;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    protected final Activity mActivity;
    private List<users> mUsersModel;
    /**
     * A scratch value rewritten on every bind: it holds the opposite of the bound user's active
     * flag and is passed by value to that row's listeners.
     */
    private boolean isActive;
    private OpsUsersHandler mHandler;

    public UsersAdapter(Activity activity, List<users> mContacts, OpsUsersHandler mHandler) {
        mActivity = activity;
        mUsersModel = mContacts;
        this.mHandler = mHandler;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.row_users, parent, false);
        return new UsersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsersViewHolder viewHolder = (UsersViewHolder) holder;
        final users mModels = mUsersModel.get(position);

        // An active user gets the deactivate label and a drawable, with isActive set to false; an
        // inactive user gets the activate label with true. A tap on an active user's buttons
        // therefore reports false to the handler.
        if (mModels.isIs_active()) {
            isActive = false;
            viewHolder.ChangeTextBtn(mActivity.getString(R.string.btn_deactivate_user), mActivity.getResources().getDrawable(R.drawable.bg_rect_desactive_user));
        } else {
            isActive = true;
            viewHolder.ChangeTextBtn(mActivity.getString(R.string.btn_active_user), mActivity.getResources().getDrawable(R.drawable.bg_rect_active_user));
        }

        // Name and surname are joined with one space, and the image is loaded only if it passes
        // the URL check in setUserImage.
        viewHolder.setUsername(mModels.getName() + " " + mModels.getSurname());
        viewHolder.setDate(mModels.getDate_start());
        viewHolder.setUserImage(mModels.getImg());



        //-------------- Action Click -------------//
        viewHolder.setHandler(mHandler, mModels, position, isActive);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (null != mUsersModel ? mUsersModel.size() : 0);
    }


    @Override
    public String getTextToShowInBubble(int pos) {
        try {
            // The bubble shows the first letter of the name. An empty or missing name throws, and
            // no letter is shown instead.
            return Character.toString(mUsersModel.get(pos).getName().charAt(0));
        } catch (Exception e) {
            return "";
        }
    }


    public class UsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_user)
        protected TextView mUser;
        @BindView(R.id.txt_date)
        protected TextView mDate;
        @BindView(R.id.btn_active)
        protected TextView mActive;
        @BindView(R.id.profile_image)
        protected ImageView mImg;

        @BindView(R.id.btn_delete_user)
        protected ImageView mDeleteUser;

        UsersViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields here through the generated binding class.
            ButterKnife.bind(this, view);
        }

        void ChangeTextBtn(String action, Drawable bgRect) {
            mActive.setText(action);
            mActive.setBackground(bgRect);
        }

        void setUserImage(String img) {
            // An invalid URL clears the image, so a reused row keeps no other user's picture.
            if (URLUtil.isValidUrl(img))
                Picasso.with(mActivity).load(img).into(mImg);
            else {
                Picasso.with(mActivity).cancelRequest(mImg);
                mImg.setImageDrawable(null);
            }
        }

        /**
         * Both listeners capture the model, position and isActive value from this bind. The last
         * argument tells the handler whether the tap came from delete (true) or from the
         * activate/deactivate button (false).
         */
        void setHandler(OpsUsersHandler mHandler, users mModel, int pos, boolean isActive) {
            mActive.setOnClickListener(v -> mHandler.onClick(isActive, mModel, pos, false));

            mDeleteUser.setOnClickListener(v -> mHandler.onClick(isActive, mModel, pos, true));

        }

        /**
         * Only the activate/deactivate button is hidden or shown here, and the delete button is
         * left as it is.
         */
        void hideInviteButton() {
            mActive.setVisibility(View.GONE);
        }

        void showInviteButton() {
            mActive.setVisibility(View.VISIBLE);

        }

        void setUsername(String txtUser) {
            mUser.setText(txtUser);

        }

        void setDate(String txtDate) {
            mDate.setText(txtDate);
        }

    }
}
