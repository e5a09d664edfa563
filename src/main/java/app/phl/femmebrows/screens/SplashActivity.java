/*
 * Entry screen that decides where to go next. With a connection it asks the presenter for the
 * current user's data and waits for onSuccess or onErrorLogin. Offline, it routes by the IS_LOGIN
 * flag stored earlier. Every branch starts the next screen and finishes this one, so pressing back
 * does not return to the splash.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.os.Bundle;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.SplashContract;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.presenters.SplashPresenter;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    @Override
    public int getContentRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (Utils.isConnectingToInternet(this)) {
            getPresenter().getDataUser(this);
        } else {
            // Offline, the stored flag replaces a server check, so a user who logged in earlier
            // still reaches the main screen.
            if (SharedMemory.getBoolean("IS_LOGIN")) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public void onErrorLogin() {
        // Clearing the flag keeps a later offline start from skipping the login screen.
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onSuccess(String dateStart, String name, String surname, String image, boolean is_active, boolean is_super_user) {
        // The profile values are saved to SharedMemory before leaving, so later screens can read
        // them without another request.
        SharedMemory.setBoolean(true, "IS_LOGIN");
        SharedMemory.setString(name, "NAME_USER");
        SharedMemory.setString(surname, "SURNAME_USER");
        SharedMemory.setString(image, "IMG_USER");
        SharedMemory.setBoolean(is_active, "IS_ACTIVE");
        SharedMemory.setBoolean(is_super_user, "IS_ADMIN");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }
}
