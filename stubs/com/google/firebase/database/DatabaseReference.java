// Stand-in for a Firebase Realtime Database location (see FirebaseDatabase).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private static long sLastPushId;

    private final FirebaseDatabase mDatabase;
    final List<String> mPath;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        mDatabase = database;
        mPath = path;
    }

    /**
     * "a/b" descends two levels.
     */
    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<>(mPath);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(mDatabase, childPath);
    }

    /**
     * A new child whose key sorts after every key pushed before it. Nothing is written.
     */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            sLastPushId = Math.max(System.currentTimeMillis() * 1000, sLastPushId + 1);
            return child(String.format("-%019d", sLastPushId));
        }
    }

    public String getKey() {
        return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
    }

    public void setValue(Object value) {
        mDatabase.write(mPath, value);
    }

    public void removeValue() {
        setValue(null);
    }

    public void updateChildren(Map<String, Object> children) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    /**
     * The listener gets the current value now and a fresh one after every write at, above or below
     * this location.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.listen(this, listener);
        return listener;
    }

    /**
     * Stops the listener added at this location; it hears nothing more, not even a change that it
     * has not heard yet.
     */
    public void removeEventListener(ValueEventListener listener) {
        mDatabase.unlisten(this, listener);
    }
}
