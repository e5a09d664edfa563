// Stand-in for a Firebase Storage upload (see StorageReference.putFile).
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class UploadTask {

    public static class TaskSnapshot {
    }

    private final Task<TaskSnapshot> mTask;

    UploadTask(Task<TaskSnapshot> task) {
        mTask = task;
    }

    /**
     * The listener runs on the main thread once the copy is stored.
     */
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return mTask.addOnSuccessListener(listener);
    }
}
