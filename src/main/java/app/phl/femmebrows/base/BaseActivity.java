/*
 * Gives every screen a shared setup. onCreate sets the layout and toolbar, builds the Dagger
 * AppComponent, lets the subclass inject its presenter, attaches the presenter, and only then
 * calls init. The presenter stays attached until onDestroy detaches it. The window is kept awake
 * while the screen is in front, and on API 23 and up write-storage permission is checked on each
 * start.
 */
package app.phl.femmebrows.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.phl.femmebrows.R;
import app.phl.femmebrows.helper.delegate.PermissionsDelegate;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.inject.component.AppComponent;
import app.phl.femmebrows.inject.component.DaggerAppComponent;
import app.phl.femmebrows.inject.module.AppModule;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseGlobalSoftPresenter>
        extends AppCompatActivity implements BaseView {

    /**
     * The subclass's injectDependency must fill this before onCreate calls attach, or that call
     * throws a NullPointerException.
     */
    @Inject
    T mPresenter;

    private AppComponent mComponent;

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Progress
     */
    private ProgressDialog mProgressDialog;

    /**
     * Returning 0 skips both setContentView and view binding.
     */
    public abstract int getContentRes();

    /**
     * When this returns true, the layout must hold R.id.toolbar, because the action bar built from
     * it is used at once.
     */
    public abstract boolean setToolbar();

    public abstract boolean setHomeAsUpEnabled();

    public abstract void injectDependency();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Only the permission callback sets this to true, and nothing here sets it back to false.
     */
    public boolean isPermissionWrite = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The result of checkPermissions is not used here. When the permission is already held, no
        // request is made and isPermissionWrite keeps its value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    public final PermissionsDelegate mPermissions = new PermissionsDelegate(this);

    public SharedMemory mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mUtils = Utils.getInstance(this);
        mData = SharedMemory.getInstance(this);
        Fabric.with(this, new Crashlytics());
        // Layout and view binding run first, so mToolbar and other bound views exist before
        // injection and init.
        initialize();
        // The component is built before injectDependency so that subclasses can reach it through
        // getComponent.
        mComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        injectDependency();
        // Attach runs before init, so init may call presenter methods that report back to this
        // view.
        mPresenter.attach(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the keep-awake flag when state is saved; onResume adds it again.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public AppComponent getComponent() {
        return mComponent;
    }

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets whatever result was set before, which is
        // RESULT_CANCELED by default.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reports RESULT_OK, unlike the back key.
        setResult(RESULT_OK);
        finish();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissions.resultGranted(requestCode, permissions, grantResults, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isPermissionWrite = true;
        }
    }

    private void initialize() {
        if (getContentRes() != 0) {
            setContentView(getContentRes());
            ButterKnife.bind(this);
        }
        if (setToolbar()) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (setHomeAsUpEnabled()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public void viewSuccess(String message) {
        Toasty.success(this, message, Toast.LENGTH_SHORT, true).show();
    }

    public void viewError(String message) {
        Toasty.warning(this, message, Toast.LENGTH_SHORT, true).show();
    }

    public void viewInfo(String message) {
        Toasty.info(this, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * A false return does not mean denied: a request then starts, and its answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions(String permissions){
        boolean permission = mPermissions.hasPermission(permissions);
        if (!permission){
            mPermissions.requestPermission(permissions);
        }
        return permission;
    }

    /****
     * OPEN VIEW INITIALES
     */
    public static Intent openViewInitial(Context ctx, Class<?> view) {
        Intent i = new Intent(ctx, view);
        // REORDER_TO_FRONT brings an existing instance of that activity in the task to the front
        // instead of starting a second one.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return i;
    }

    public Utils mUtils;

    public void showLoadingIndicator(int messageId, int second, boolean cancelable) {
        // The dialog returned by Utils is stored, so the next call, including the dismiss, acts on
        // the same instance.
        mProgressDialog = Utils.getInstance(this).showProgress(mProgressDialog, this, cancelable, messageId, second);
    }

    public void dismissLoadingIndicator() {
        // Dismissal also goes through showProgress. It passes the current dialog, cancelable
        // false, and zero for the message id and the seconds.
        mProgressDialog = Utils.getInstance(this).showProgress(mProgressDialog, this, false, 0, 0);
    }
}
