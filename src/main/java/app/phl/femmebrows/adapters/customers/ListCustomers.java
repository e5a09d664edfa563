/*
 * Backs a list of customers in which each row shows the name, a second line that joins phone and
 * email, and an optional formatted birthday. Taps on the row's buttons go to the CustomerHandler
 * or to the device's SMS and dialer apps. The isCall flag, fixed at construction, decides whether
 * the edit, delete, call and SMS controls appear, and call and SMS also need a phone value other
 * than the text "null". Rows are recycled through a ViewHolder kept as the view tag, so getView
 * resets visibility and listeners on every bind.
 */
package app.phl.femmebrows.adapters.customers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.handlers.CustomerHandler;
import app.phl.femmebrows.helper.model.customers;

import java.util.List;

public class ListCustomers extends BaseAdapter {
    private Context mContext;

    List<customers> _list;
    Activity mActivity;
    /**
     * Fixed for the life of the adapter, and chooses between the full row with action buttons and
     * a read-only row.
     */
    boolean isCall = false;

    CustomerHandler mHandler;


    public ListCustomers(Activity a, List<customers> _list, boolean isCall, CustomerHandler mHandler) {
        mActivity = a;
        // Inflation and the intent launches below go through this application context rather than
        // mActivity.
        mContext = a.getApplicationContext();
        this._list = _list;
        this.isCall = isCall;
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
        // Item ids are the row positions, so an id names a slot rather than a particular customer
        // once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Instantiate a ViewHolder object
        ViewHolder holder;

        // A new row is inflated and its views looked up once, and a recycled row gets the same
        // holder back from its tag.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.item_list_customers, parent, false);
            holder = new ViewHolder();

            holder.mName = convertView.findViewById(R.id.txt_customer);
            holder.mEmail = convertView.findViewById(R.id.txt_email);
            holder.mCall = convertView.findViewById(R.id.btn_call);
            holder.mSms = convertView.findViewById(R.id.btn_sms);
            holder.mEdit = convertView.findViewById(R.id.btn_edit);
            holder.mDelete = convertView.findViewById(R.id.btn_delete);
            holder.mBirthday = convertView.findViewById(R.id.txt_birthday);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This stays empty unless the phone branch runs, so outside call mode the second line
        // holds the email alone.
        String mMobile = "";

        // Edit and delete show only in call mode, with or without a phone. Delete passes the key
        // and name rather than the whole customer.
        if (isCall) {
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mEdit.setVisibility(View.VISIBLE);
            holder.mDelete.setOnClickListener(v -> mHandler.onClick(_list.get(position).getKey(), _list.get(position).getName()));
        }

        // The edit listener is set in every mode, but outside call mode the button is hidden
        // further down, so it cannot be tapped.
        holder.mEdit.setOnClickListener(v -> mHandler.onEdit(_list.get(position)));


        // A phone stored as the text "null" counts as absent.
        if (!_list.get(position).getPhone().equals("null") && isCall) {
            holder.mCall.setVisibility(View.VISIBLE);
            holder.mSms.setVisibility(View.VISIBLE);

            mMobile = _list.get(position).getPhone() + "\n";

            holder.mSms.setOnClickListener(v -> {
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", _list.get(position).getPhone(), null));
                smsIntent.putExtra("sms_body", "");
                // Started from the application context, so a new task is required
                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(smsIntent);
            });

            holder.mCall.setOnClickListener(view -> {
                try {
                    // Without the CALL_PHONE grant the tap does nothing, and no permission request
                    // is made here.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:".concat(_list.get(position).getPhone())));
                    mContext.startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } else {
            // Call and SMS hide whenever the phone check fails, while edit and delete hide only
            // outside call mode, so a customer in call mode without a phone keeps them.
            holder.mCall.setVisibility(View.GONE);
            if (!isCall) holder.mEdit.setVisibility(View.GONE);
            holder.mSms.setVisibility(View.GONE);
            if (!isCall) holder.mDelete.setVisibility(View.GONE);

        }

        holder.mName.setText(_list.get(position).getName());


        String mEmail = mMobile + _list.get(position).getEmail();
        holder.mEmail.setText(mEmail);


        // A birthday is shown only when it is non-null, not the text "null" and not empty;
        // otherwise its field is removed from the row.
        if (_list.get(position).getBirthday() != null && !_list.get(position).getBirthday().equals("null")
                && !_list.get(position).getBirthday().isEmpty()) {

            String mBirthDay = "";

            try {
                // The stored DDMMYYYY shows as DD/MM/YYYY, e.g. "25121990" becomes "25/12/1990".
                // Fewer than 4 characters throws, and the raw value is shown instead.
                mBirthDay = _list.get(position).getBirthday().substring(0, 2) + "/" + _list.get(position).getBirthday().substring(2, 4) + "/" + _list.get(position).getBirthday().substring(4);
            } catch (Exception ex) {
                // With exactly four characters the substring call succeeds and gives "DD/MM/" with
                // nothing after the second slash.
                mBirthDay = _list.get(position).getBirthday();
            }


            holder.mBirthday.setText(mBirthDay);
            holder.mBirthday.setVisibility(View.VISIBLE);


        } else {
            holder.mBirthday.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Caches the row's looked-up views so that findViewById runs once per inflated row.
     */
    public class ViewHolder {
        TextView mName, mEmail, mBirthday;

        ImageView mCall, mSms, mEdit, mDelete;

    }


    public List<customers> get_list() {
        return _list;
    }

    /**
     * Replaces the list that getCount and getView read, and no change is signalled to the list
     * view from here.
     */
    public void set_list(List<customers> _list) {
        this._list = _list;
    }

}
