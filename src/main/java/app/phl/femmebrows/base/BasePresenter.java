package app.phl.femmebrows.base;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Base for every presenter: holds the attached view until detach. getView() is null once the view
 * is detached, so callbacks that arrive later must check it. The auth and value listeners added
 * through listen are removed on detach.
 */
public abstract class BasePresenter<V extends BaseView> implements BaseGlobalSoftPresenter<V> {

    private V mView;
    private FirebaseAuth mListenedAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private DatabaseReference mListenedReference;
    private ValueEventListener mValueListener;

    @Override
    public void attach(V view) {
        mView = view;
    }

    @Override
    public void detach() {
        mView = null;
        release();
    }

    @Override
    public boolean isAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Adds the auth listener in place of the one added before, which goes with its value listener.
     */
    protected void listen(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        release();
        mListenedAuth = auth;
        mAuthListener = listener;
        auth.addAuthStateListener(listener);
    }

    /**
     * Adds the value listener in place of the one added before, so each sign-in leaves one.
     */
    protected void listen(DatabaseReference reference, ValueEventListener listener) {
        if (mListenedReference != null) mListenedReference.removeEventListener(mValueListener);
        mListenedReference = reference;
        mValueListener = listener;
        reference.addValueEventListener(listener);
    }

    private void release() {
        if (mListenedAuth != null) mListenedAuth.removeAuthStateListener(mAuthListener);
        if (mListenedReference != null) mListenedReference.removeEventListener(mValueListener);
        mListenedAuth = null;
        mListenedReference = null;
    }
}
