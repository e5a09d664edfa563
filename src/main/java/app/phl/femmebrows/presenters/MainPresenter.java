/*
 * Serves the dashboard by handing profile loading to an inner SplashPresenter. getDataUser
 * attaches a relay view to that presenter and starts its load; the relay passes each success or
 * login error on to the dashboard only while this presenter still has a view. detach detaches both
 * presenters, outer first.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.MainContract;
import app.phl.femmebrows.contracts.SplashContract;

import javax.inject.Inject;

/**
 * Presenter of the dashboard. It loads the signed-in user's profile the way SplashPresenter does
 * and hands each answer to the dashboard while it is attached.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private final SplashPresenter mProfile = new SplashPresenter();

    @Inject
    public MainPresenter() {
    }

    @Override
    public void getDataUser(Context context) {
        mProfile.attach(new SplashContract.View() {
            @Override
            public void onSuccess(String dateStart, String name, String surname, String photo, boolean isActive, boolean isAdmin) {
                // These checks drop answers that arrive after the dashboard has detached.
                if (getView() != null) {
                    getView().onSuccess(dateStart, name, surname, photo, isActive, isAdmin);
                }
            }

            @Override
            public void onErrorLogin() {
                if (getView() != null) {
                    getView().onErrorLogin();
                }
            }
        });
        mProfile.getDataUser(context);
    }

    @Override
    public void detach() {
        super.detach();
        mProfile.detach();
    }
}
