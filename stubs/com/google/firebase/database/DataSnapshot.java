// Stand-in for a Firebase Realtime Database snapshot: an immutable copy of one location's value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * A leaf value, a map of the children, or null when nothing is stored here.
     */
    public Object getValue() {
        return mValue;
    }

    public DataSnapshot child(String path) {
        DataSnapshot snapshot = this;
        for (String key : path.split("/")) {
            Object value = snapshot.mValue instanceof Map ? ((Map<?, ?>) snapshot.mValue).get(key) : null;
            snapshot = new DataSnapshot(key, value);
        }
        return snapshot;
    }

    /**
     * The children in key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) mValue).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
