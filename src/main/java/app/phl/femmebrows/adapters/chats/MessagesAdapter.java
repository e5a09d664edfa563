/*
 * Shows a chat thread as bubbles: messages whose name equals the local user's name go on the
 * right, and all others go on the left. getItemViewType picks the side, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in the time and either the text or a
 * picture. Tapping a picture passes its address to the photo handler. The shared Utils gives
 * today's date, so only messages from other days show their date next to the hour.
 */
package app.phl.femmebrows.adapters.chats;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.handlers.PhotoHandler;
import app.phl.femmebrows.helper.model.messages;
import app.phl.femmebrows.helper.ui.RecyclerViewFastScroller;
import app.phl.femmebrows.helper.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {
    private List<messages> mMessagesModel;
    private static final int OUTGOING_MESSAGES = 1;
    private static final int INCOMING_MESSAGES = 0;
    protected final Activity mActivity;
    private PhotoHandler mHandler;
    private String mUser;
    private Utils mUtils;

    /**
     * userName is the name that marks the local user's own messages, compared exactly against
     * each message's name.
     */
    public MessagesAdapter(Activity activity, List<messages> items, String userName,
                           Utils utils, PhotoHandler handler) {
        this.mActivity = activity;
        this.mMessagesModel = items;
        this.mHandler = handler;
        this.mUser = userName;
        this.mUtils = utils;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, a bad position or a null name lands in the catch and is shown as incoming.
        // The comparison is case-sensitive, so names that differ only in case also count as
        // incoming.
        try {
            String user = mMessagesModel.get(position).getName();
            if (user.equals(mUser)) {
                return OUTGOING_MESSAGES;
            }
        } catch (Exception e) {
            return INCOMING_MESSAGES;
        }
        return INCOMING_MESSAGES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == INCOMING_MESSAGES) {
            v = LayoutInflater.from(mActivity).inflate(R.layout.bubble_left, parent, false);
            return new MessagesViewHolder(v);
        } else if (viewType == OUTGOING_MESSAGES) {
            v = LayoutInflater.from(mActivity).inflate(R.layout.bubble_right, parent, false);
            return new MessagesViewHolder(v);
        } else {
            // Any other view type falls back to the right-hand layout, although getItemViewType
            // only returns 0 or 1.
            v = LayoutInflater.from(mActivity).inflate(R.layout.bubble_right, parent, false);
            return new MessagesViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessagesViewHolder vh = (MessagesViewHolder) holder;
        messages item = mMessagesModel.get(position);
        vh.setHour(item.getDate(), item.getHour(), mUtils);
        // A message whose text is exactly "filepath_img" is a picture message. Its address comes
        // from getImg, and the text view is hidden.
        if (item.getMsg().equals("filepath_img")) {
            vh.setHandler(mHandler, item.getImg());
            vh.setImage(item.getImg());
        } else {
            vh.setMsg(item.getMsg());
        }
    }

    @Override
    public int getItemCount() {
        return mMessagesModel != null ? mMessagesModel.size() : 0;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        try {
            return Character.toString(mMessagesModel.get(pos).getName().charAt(0));
        } catch (Exception e) {
            // A missing or empty name shows no letter.
            return "";
        }
    }

    public class MessagesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_text)
        protected EmojiconTextView message;
        @BindView(R.id.date_message)
        protected TextView date;
        @BindView(R.id.sender_name)
        protected TextView mSenderName;
        @BindView(R.id.status_messages)
        protected ImageView statusMessages;
        @BindView(R.id.img)
        protected ImageView mImg;

        MessagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setMsg(String msg) {
            // Both visibilities are set on each bind because holders are reused across text and
            // picture messages. Without this, a recycled row could show both views.
            mImg.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            message.setText(msg);
        }

        void setImage(String image) {
            mImg.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
            // The image view is shown even when the address is malformed; the load is skipped and
            // a reused holder drops the picture of the message it showed before.
            if (URLUtil.isValidUrl(image)) {
                // fit and centerCrop scale the picture to the view's measured size and crop the
                // overflow, so the picture fills the view.
                Picasso.with(mActivity)
                        .load(Uri.parse(image))
                        .fit()
                        .centerCrop()
                        .into(mImg);
            } else {
                Picasso.with(mActivity).cancelRequest(mImg);
                mImg.setImageDrawable(null);
            }
        }

        void setHandler(final PhotoHandler mHandler, final String item) {
            mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address captured at bind time is passed, so the tap opens the picture
                    // this row currently shows.
                    mHandler.onClick(item);
                }
            });
        }

        void setDate(String date) {
        }

        void setHour(String date, String hour, Utils utils) {
            // If getDateNow returns the same string as the message date, only the hour (for
            // example 10:15) is shown. Otherwise the date and hour are joined with one space. The
            // match is on exact text, so both dates must use the same format.
            if (!utils.getDateNow().equals(date)) {
                this.date.setText(date + " " + hour);
            } else {
                this.date.setText(hour);
            }
        }
    }
}
