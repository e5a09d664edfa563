/*
 * Binds MainActivity's name label, users card and inactive-account overlay, and routes clicks on
 * six views to the activity's tap handlers through debouncing listeners. Every clickable view is
 * stored in its own field so that unbind can remove its listener and drop the reference. The
 * one-argument constructor searches the window's decor view, so the layout must be set first.
 * unbind clears the target and fields, then lets the base binding release its own.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View viewUsers;

  private View viewTreatment;

  private View viewCustomers;

  private View viewLogout;

  private View viewInactiveLogout;

  private View viewChats;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type fails here with the quoted field name, not later at first
    // use.
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.txt_name_user, "field 'mNameUser'", TextView.class);
    View view;
    // card_users is looked up once and used both as the mBtnUsers field, cast to CardView, and as
    // the click target for tapUsers.
    view = Utils.findRequiredView(source, R.id.card_users, "field 'mBtnUsers' and method 'tapUsers'");
    target.mBtnUsers = Utils.castView(view, R.id.card_users, "field 'mBtnUsers'", CardView.class);
    viewUsers = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so one fast double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapUsers();
      }
    });
    target.mBoxDisable = Utils.findRequiredViewAsType(source, R.id.box_disabled, "field 'mBoxDisable'", RelativeLayout.class);
    // The remaining click targets are not fields of the activity, so they are found with
    // findRequiredView and only kept in this binding.
    view = Utils.findRequiredView(source, R.id.card_treatment, "method 'tapTreatment'");
    viewTreatment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTreatment();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_customers, "method 'tapCustomers'");
    viewCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapCustomers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'tapLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_inactive, "method 'tapInactiveLogout'");
    viewInactiveLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapInactiveLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_chats, "method 'tapChats'");
    viewChats = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapChats();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameUser = null;
    target.mBtnUsers = null;
    target.mBoxDisable = null;

    // Removing each listener matters because the anonymous listeners hold the activity, and the
    // views could otherwise keep it reachable after unbind.
    viewUsers.setOnClickListener(null);
    viewUsers = null;
    viewTreatment.setOnClickListener(null);
    viewTreatment = null;
    viewCustomers.setOnClickListener(null);
    viewCustomers = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewInactiveLogout.setOnClickListener(null);
    viewInactiveLogout = null;
    viewChats.setOnClickListener(null);
    viewChats = null;

    super.unbind();
  }
}
