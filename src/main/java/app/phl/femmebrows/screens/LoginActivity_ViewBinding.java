/*
 * Binds LoginActivity's email and password fields and wires its register and login buttons to the
 * activity's tapRegister and tapLogin handlers, then undoes all of it in unbind. The one-argument
 * constructor looks views up under the window's decor view, so the activity's content view must
 * already be set when it runs. Each button view is kept in a field only so that unbind can detach
 * its listener.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.EditText;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewRegister;

  private View viewLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has another type, so a layout change surfaces here.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'mEmail'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.txt_pass, "field 'mPass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'tapRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'tapLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again; the base class
    // bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPass = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    super.unbind();
  }
}
