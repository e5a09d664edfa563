/*
 * Shows a list of chat users as rows, each with a name, a line of text, a round picture and a
 * tappable area. RecyclerView reads getItemCount, inflates rows in onCreateViewHolder and fills
 * them in onBindViewHolder from the shared list at that position. Taps on a row's action area go
 * to the handler given at construction. The fast scroller reads the first letter of a name through
 * getTextToShowInBubble.
 */
package app.phl.femmebrows.adapters.chats;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.handlers.OpsUsersHandler;
import app.phl.femmebrows.helper.model.users;
import app.phl.femmebrows.helper.ui.RecyclerViewFastScroller;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {
    private List<users> mUsersModel;
    protected final Activity mActivity;
    private OpsUsersHandler mHandler;

    public ConversationsAdapter(Activity activity, List<users> items, OpsUsersHandler handler) {
        this.mActivity = activity;
        this.mUsersModel = items;
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.row_conversation, parent, false);
        return new UsersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsersViewHolder vh = (UsersViewHolder) holder;
        users item = mUsersModel.get(position);
        vh.setUsername(item.getName());
        // The second text line shows the item's start date, not a message text.
        vh.setMsg(item.getDate_start());
        vh.setUserImage(item.getImg());
        // The listener is set again on each bind, so a reused row reports the item and position it
        // now shows. The position is captured at bind time and is not updated if items move
        // without a rebind.
        vh.setHandler(mHandler, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mUsersModel != null ? mUsersModel.size() : 0;
    }

    public class UsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_user)
        protected TextView mUser;
        @BindView(R.id.txt_msg)
        protected TextView mMsg;
        @BindView(R.id.profile_image)
        protected CircleImageView mImg;
        @BindView(R.id.box_action)
        protected LinearLayout mAction;

        UsersViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields from itemView here. Without this call
            // they stay null and the setters below have no views to write to.
            ButterKnife.bind(this, itemView);
        }

        void setUsername(String username) {
            mUser.setText(username);
        }

        void setMsg(String msg) {
            mMsg.setText(msg);
        }

        void setUserImage(String image) {
            // Null, empty or malformed addresses skip loading, and a reused row goes back to the
            // plain picture instead of the one of the user it showed before.
            if (URLUtil.isValidUrl(image)) {
                Picasso.with(mActivity)
                        .load(image)
                        .into(mImg);
            } else {
                Picasso.with(mActivity).cancelRequest(mImg);
                mImg.setImageResource(R.color.colorAccent);
            }
        }

        void setHandler(final OpsUsersHandler handler, final users item, final int position) {
            mAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler gets true for the first flag and false for the last, plus the
                    // row's item and the position it was bound at.
                    handler.onClick(true, item, position, false);
                }
            });
        }
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // The bubble shows the first character of the name; a null or empty name or an
        // out-of-range position is caught here and shows no letter.
        try {
            return Character.toString(mUsersModel.get(pos).getName().charAt(0));
        } catch (Exception e) {
            return "";
        }
    }
}
