/*
 * Binds RegisterUserActivity to its layout. It looks up the four text fields by id and stores them
 * in the activity, and it wires the register and back buttons to tapRegister and tapBack through
 * debounced listeners. Those two button views are kept so unbind can remove their listeners;
 * unbind clears everything once, then delegates to the base binding.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.EditText;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterUserActivity target;

  private View view7f08006e;

  private View view7f08005d;

  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    // Views are found from the window's decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'mEmail'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.txt_pass, "field 'mPass'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", EditText.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.txt_surname, "field 'mSurname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'tapRegister'");
    view7f08006e = view;
    // Debouncing keeps a rapid double tap from starting two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'tapBack'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.tapBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPass = null;
    target.mName = null;
    target.mSurname = null;

    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;

    super.unbind();
  }
}
