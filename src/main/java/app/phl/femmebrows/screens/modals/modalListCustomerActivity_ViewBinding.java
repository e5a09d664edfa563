/*
 * Connects modalListCustomerActivity to its layout. The constructor finds the list view and the
 * search field in the root view, stores them on the activity, and routes clicks on the close
 * button to tapCloseModalTop. unbind clears those fields and the click listener, and it throws if
 * called a second time.
 */
package app.phl.femmebrows.screens.modals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class modalListCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private modalListCustomerActivity target;

    private View view2131230818;

    public modalListCustomerActivity_ViewBinding(modalListCustomerActivity target) {
        // With no explicit root, the window decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public modalListCustomerActivity_ViewBinding(final modalListCustomerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted
        // string names the field in the error.
        target.mListCustomers = Utils.findRequiredViewAsType(source, R.id.list_users, "field 'mListCustomers'", ListView.class);
        target.mSearchUsers = Utils.findRequiredViewAsType(source, R.id.txt_sh_users, "field 'mSearchUsers'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_close_modal, "method 'tapCloseModalTop'");
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.tapCloseModalTop();
            }
        });
    }

    @Override
    public void unbind() {
        modalListCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListCustomers = null;
        target.mSearchUsers = null;

        view2131230818.setOnClickListener(null);
        view2131230818 = null;

        super.unbind();
    }
}
