/*
 * Shows the treatments of one user in a list. The user key arrives in the intent, and the
 * presenter loads that user's treatments and returns them through onSuccessTreatments. That
 * callback fills the held list, attaches an adapter and makes each row open InfoTreatmentsActivity
 * with that treatment's details. mKey is kept so it can be passed along with each row.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.customers.TreatmentsCustomers;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.TreatmentsContract;
import app.phl.femmebrows.helper.model.treatments;
import app.phl.femmebrows.presenters.TreatmentsPresenter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class TreatmentsActivity extends BaseActivity<TreatmentsPresenter> implements TreatmentsContract.View {

    @BindView(R.id.list_treatments)
    protected ListView mListTreatments;
    private List<treatments> mList = new ArrayList<>();
    private String mKey;
    private TreatmentsCustomers mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar.setTitle(getString(R.string.title_activity_treatments));
        // The indicator stays up until onSuccessTreatments dismisses it.
        showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
        // Expects the caller to put a "user_key" string extra on the intent.
        mKey = getIntent().getExtras().getString("user_key");
        getPresenter().getTreatments(this, mKey);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_treatments;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onErrorLogin() {

    }

    @Override
    public void onSuccessTreatments(List<treatments> list) {
        // mList is cleared and refilled rather than replaced, so the adapter and the click
        // listener both read the same list object.
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        // A new adapter and a new click listener are installed on every response.
        mAdapter = new TreatmentsCustomers(TreatmentsActivity.this, mList);
        mListTreatments.setAdapter(mAdapter);
        mListTreatments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mList directly, which lines up because the adapter is built
                // from that same list. For example, tapping the third row sends the key, needle,
                // pigment, thermal and observations of mList.get(2).
                Intent mIntent = new Intent(TreatmentsActivity.this, InfoTreatmentsActivity.class);
                mIntent.putExtra("user_key", mKey);
                mIntent.putExtra("key", mList.get(i).getKey());
                mIntent.putExtra("needle", mList.get(i).getNeedle());
                mIntent.putExtra("pigment", mList.get(i).getPigment());
                mIntent.putExtra("thermal", mList.get(i).getThermal());
                mIntent.putExtra("observations", mList.get(i).getObservations());
                startActivity(mIntent);
            }
        });
        dismissLoadingIndicator();
    }

}
