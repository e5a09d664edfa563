// Stand-in for a Firebase Storage location (see FirebaseStorage): a file under the app's files
// folder, whose download URL is that file's URL.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final String mPath;

    StorageReference(String path) {
        mPath = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(mPath + File.separator + name);
    }

    /**
     * Copies the bytes behind uri (a file or a content Uri) into this location.
     */
    public UploadTask putFile(Uri uri) {
        // The copy runs to the end on the calling thread before putFile returns, so the task is
        // already complete. Firebase Storage instead uploads in the background and completes
        // later.
        TaskCompletionSource<UploadTask.TaskSnapshot> upload = new TaskCompletionSource<>();
        File file = file();
        file.getParentFile().mkdirs();
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            upload.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            upload.setException(e);
        }
        return new UploadTask(upload.getTask());
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.exists()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(context().getFilesDir(), mPath);
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
