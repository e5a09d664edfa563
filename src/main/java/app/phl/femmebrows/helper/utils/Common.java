/*
 * Shared constants: table names, intent extra keys, activity request codes, an image folder path
 * and stored-setting keys, all plain static values with no behaviour.
 */
package app.phl.femmebrows.helper.utils;

import android.os.Environment;

public class Common {

    /**
     * Also the file name passed to getSharedPreferences in SharedMemory.getPreferences, so
     * changing it moves that store.
     */
    public static final String TAG = "FEMMEBROWS";

    public static final String TBL_USERS = "users";
    public static final String TBL_CUSTOMERS = "customers";
    public static final String TBL_TREATMENT = "treatment";
    public static final String TBL_BEFORE_TREATMENT = "before_treatment";
    public static final String TBL_HISTORIC = "historic";
    /**
     * The constant name and its value differ; the string "conversations" is what gets used.
     */
    public static final String TBL_CHATS = "conversations";

    public static final String KEY = "key";
    public static final String FOLDER = "folder";
    public static final String KEY_TREATMENT = "key_treatment";
    public static final String KEY_USER = "KEY_USER";

    public static final String TYPE_PHOTO = "TYPE_PHOTO";

    /**
     * Request codes must stay distinct so a result handler can tell which launched activity
     * answered.
     */
    public static final int GALLERY_INTENT  = 1;
    public static final int TREATMENT_INTENT  = 2;

    public static final String FOLDER_IMG = "FemmeBrows";
    /**
     * Built once when the class loads: external storage root, then "/FemmeBrows/", ending in a
     * slash so a file name can be appended directly.
     */
    public static final String FILES_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+FOLDER_IMG+"/";

    public static final String NAME_USER = "NAME_USER";
    public static final String SURNAME_USER = "SURNAME_USER";
    public static final String IMG_USER = "IMG_USER";
    public static final String IS_ADMIN  = "IS_ADMIN";
    public static final String IS_ACTIVE  = "IS_ACTIVE";
    public static final String IS_SPLASH  = "IS_SPLASH";
    public static final String IS_LOGIN  = "IS_LOGIN";



}
