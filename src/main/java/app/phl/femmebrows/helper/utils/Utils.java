package app.phl.femmebrows.helper.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers of the screens: connectivity, the loading dialog, dates and photo files.
 */
public class Utils {

    private static Utils mInstance;

    public static Utils getInstance(Context context) {
        if (mInstance == null)
            mInstance = new Utils();
        return mInstance;
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a loading dialog with the given title and message, replacing the dialog passed in, and
     * returns it. Title and message both 0 only dismiss the dialog passed in, if there is one.
     */
    public ProgressDialog showProgress(ProgressDialog dialog, Context context, boolean cancelable, int title, int message) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (title == 0 && message == 0)
            return null;
        ProgressDialog progress = new ProgressDialog(context);
        progress.setTitle(title);
        progress.setMessage(context.getString(message));
        progress.setCancelable(cancelable);
        progress.show();
        return progress;
    }

    /**
     * Today's date, year first, so that dates sort as text.
     */
    public String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public String getHourNow() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }

    public Bitmap RotateBitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The file name in folder, which is made if missing.
     */
    public File getFile(Context context, String name, String folder) {
        File dir = new File(folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Writes the bitmap as a JPEG in the app's cache folder and returns its Uri.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap, String name) {
        return writeJpeg(bitmap, new File(context.getCacheDir(), name));
    }

    /**
     * Writes the bitmap as a JPEG in the app's photo folder, Common.FILES_DIR, and returns its Uri.
     */
    public static Uri getImageUriToFolder(Context context, Bitmap bitmap, String name) {
        return writeJpeg(bitmap, getInstance(context).getFile(context, name, Common.FILES_DIR));
    }

    private static Uri writeJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }
}
