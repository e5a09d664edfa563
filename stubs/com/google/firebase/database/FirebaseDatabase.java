// Stand-in for the Firebase Realtime Database (a server): one in-memory tree for the life of the
// process. Writes apply at once; value listeners hear each change on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> mRoot = new TreeMap<>();
    private final List<DatabaseReference> mPaths = new ArrayList<>();
    private final List<ValueEventListener> mListeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener) {
        mPaths.add(ref);
        mListeners.add(listener);
        deliver(ref, listener);
    }

    synchronized void unlisten(DatabaseReference ref, ValueEventListener listener) {
        for (int i = 0; i < mPaths.size(); i++) {
            if (mListeners.get(i) == listener && mPaths.get(i).mPath.equals(ref.mPath)) {
                mPaths.remove(i);
                mListeners.remove(i);
                return;
            }
        }
    }

    /**
     * Stores a copy of value at path (null or an empty map removes it, and any parent it leaves
     * empty), then tells every listener at, above or below that path.
     */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        // Values other than maps are kept as the objects given, so an Integer reads back as an
        // Integer and a list as the same list. Firebase instead reads whole numbers back as Long
        // and stores lists and plain objects as child values.
        Object stored = copy(value);
        Map<String, Object> node = mRoot;
        List<Map<String, Object>> parents = new ArrayList<>();
        for (String key : path.subList(0, Math.max(path.size() - 1, 0))) {
            parents.add(node);
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (stored == null) return;
                next = new TreeMap<String, Object>();
                node.put(key, next);
            }
            node = (Map<String, Object>) next;
        }
        if (path.isEmpty()) {
            mRoot.clear();
            if (stored instanceof Map) mRoot.putAll((Map<String, Object>) stored);
        } else if (stored == null) {
            node.remove(path.get(path.size() - 1));
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(path.get(path.size() - 1), stored);
        }
        // Each matching listener gets a fresh snapshot even when the write left its value as it
        // was, whereas Firebase raises a value event only when the data at that location changed.
        for (int i = 0; i < mPaths.size(); i++) {
            List<String> listened = mPaths.get(i).mPath;
            int common = Math.min(listened.size(), path.size());
            if (listened.subList(0, common).equals(path.subList(0, common))) {
                deliver(mPaths.get(i), mListeners.get(i));
            }
        }
    }

    private void deliver(DatabaseReference ref, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(ref.getKey(), copy(read(ref.mPath)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listening(ref, listener)) listener.onDataChange(snapshot);
        });
    }

    private synchronized boolean listening(DatabaseReference ref, ValueEventListener listener) {
        for (int i = 0; i < mPaths.size(); i++) {
            if (mListeners.get(i) == listener && mPaths.get(i) == ref) return true;
        }
        return false;
    }

    private Object read(List<String> path) {
        Object node = mRoot;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) copy.put(String.valueOf(entry.getKey()), child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
