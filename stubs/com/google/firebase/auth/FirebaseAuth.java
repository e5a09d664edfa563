// Stand-in for Firebase Authentication (a sign-in service): email and password accounts kept in
// memory for the life of the process. Only the members the app calls are here.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, FirebaseUser> mUsers = new HashMap<>();
    private final List<AuthStateListener> mListeners = new ArrayList<>();
    private FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        if (mUsers.containsKey(email)) {
            result.setException(new Exception("The email address is already in use by another account."));
        } else {
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            mUsers.put(email, user);
            mPasswords.put(email, password);
            signIn(user);
            result.setResult(new AuthResult());
        }
        return result.getTask();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        if (!mUsers.containsKey(email)) {
            result.setException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        } else if (!mPasswords.get(email).equals(password)) {
            result.setException(new Exception("The password is invalid or the user does not have a password."));
        } else {
            signIn(mUsers.get(email));
            result.setResult(new AuthResult());
        }
        return result.getTask();
    }

    public void signOut() {
        signIn(null);
    }

    /**
     * The listener hears the current state now and again after every sign-in and sign-out, each
     * time on the main thread.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        mListeners.add(listener);
        tell(listener);
    }

    /**
     * The listener hears nothing more, not even a change that it has not heard yet.
     */
    public void removeAuthStateListener(AuthStateListener listener) {
        mListeners.remove(listener);
    }

    private void signIn(FirebaseUser user) {
        mCurrentUser = user;
        for (AuthStateListener listener : new ArrayList<>(mListeners)) {
            tell(listener);
        }
    }

    private void tell(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}
