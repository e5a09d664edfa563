/*
 * Shows a customer's treatments as rows of five text fields, each copied as-is from the treatments
 * object at that position. No click handling happens here: the adapter only maps list entries onto
 * recycled row views through a ViewHolder kept in the view tag.
 */
package app.phl.femmebrows.adapters.customers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.model.treatments;

import java.util.List;

public class TreatmentsCustomers extends BaseAdapter {
    private Context mContext;

    List<treatments> _list;
    Activity mActivity;

    public TreatmentsCustomers(Activity a, List<treatments> _list) {
        mActivity = a;
        mContext = a.getApplicationContext();
        this._list = _list;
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
        // Item ids are the row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Instantiate a ViewHolder object
        ViewHolder holder;

        // A new row is inflated and its five TextViews looked up once, and a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.item_list_treatments, parent, false);
            holder = new ViewHolder();

            holder.mDate = convertView.findViewById(R.id.txt_date);
            holder.mPigment = convertView.findViewById(R.id.text_pigment);
            holder.mNeedle = convertView.findViewById(R.id.txt_needle);
            holder.mThermal = convertView.findViewById(R.id.txt_thermal);
            holder.mObservations = convertView.findViewById(R.id.txt_observations);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Every field is set on each bind, so a recycled row never keeps text from the treatment
        // it showed before.
        holder.mDate.setText(_list.get(position).getDate());
        holder.mPigment.setText(_list.get(position).getPigment());
        holder.mNeedle.setText(_list.get(position).getNeedle());
        holder.mThermal.setText(_list.get(position).getThermal());
        holder.mObservations.setText(_list.get(position).getObservations());


        return convertView;
    }

    /**
     * Caches the five TextViews so that findViewById runs once per inflated row.
     */
    public class ViewHolder {
        TextView mDate, mPigment, mNeedle, mThermal, mObservations;

    }

}
