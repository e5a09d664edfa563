package app.phl.femmebrows.base;

/**
 * Base for every presenter: holds the attached view until detach. getView() is null once the view
 * is detached, so callbacks that arrive later must check it.
 */
public abstract class BasePresenter<V extends BaseView> implements BaseGlobalSoftPresenter<V> {

    private V mView;

    @Override
    public void attach(V view) {
        mView = view;
    }

    @Override
    public void detach() {
        mView = null;
    }

    @Override
    public boolean isAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}
