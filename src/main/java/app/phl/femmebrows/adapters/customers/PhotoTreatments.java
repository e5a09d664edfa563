/*
 * Backs an adapter view of treatment photos whose entries hold image address strings. getView
 * loads each valid address through Glide into the row's ImageView with center cropping. It hides
 * the row's progress bar once the load finishes or fails, and it sends taps to the PhotoHandler
 * with the same address. Rows are recycled through a ViewHolder kept in the view tag, so each bind
 * either starts a fresh load or clears the image.
 */
package app.phl.femmebrows.adapters.customers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.handlers.PhotoHandler;
import app.phl.femmebrows.helper.model.photos;
import app.phl.femmebrows.helper.ui.GlideApp;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class PhotoTreatments extends BaseAdapter {
    private Context mContext;

    List<photos> _list;
    Activity mActivity;

    private PhotoHandler mHandler;

    /**
     * The application context is kept for inflation, and the activity is kept for Glide requests.
     */
    public PhotoTreatments(Activity a, List<photos> _list, PhotoHandler mHandler) {
        mActivity = a;
        mContext = a.getApplicationContext();
        this._list = _list;
        this.mHandler = mHandler;
    }


    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int position) {
        return _list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions, not anything taken from the photo.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Instantiate a ViewHolder object
        ViewHolder holder;

        // A new row is inflated and its two views looked up once, and a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.item_img, parent, false);
            holder = new ViewHolder();

            holder.mImg = convertView.findViewById(R.id.img_photo); //ImageView
            holder.mLoading = convertView.findViewById(R.id.loading_photo); //ProgresBar

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Only strings that pass URLUtil.isValidUrl are loaded and made clickable; a reused cell
        // drops the photo and the tap of the item it showed before.
        if (URLUtil.isValidUrl(_list.get(position).getImg())) {

            // A copy of holder is needed because the anonymous listener may only capture
            // effectively final locals, and holder is assigned in two branches above.
            ViewHolder finalHolder = holder;
            // Glide ties requests made with the activity to its lifecycle. Each callback returns
            // false, so after the progress bar is hidden Glide still delivers the image, or runs
            // its own failure handling, on the target.
            GlideApp.with(mActivity)
                    .load(Uri.parse(_list.get(position).getImg())).centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            finalHolder.mLoading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            finalHolder.mLoading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.mImg);

            // The tap passes the address string itself, not the position or the photo object.
            holder.mImg.setOnClickListener(v -> mHandler.onClick(_list.get(position).getImg()));

        } else {
            // Clearing cancels any load still pending for this reused ImageView, so a late result
            // from an earlier row cannot land in it.
            GlideApp.with(mActivity).clear(holder.mImg);
            holder.mImg.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Holds the image and its progress bar so that each recycled row finds them without another
     * lookup.
     */
    public class ViewHolder {
        ImageView mImg;
        ProgressBar mLoading;

    }

}
