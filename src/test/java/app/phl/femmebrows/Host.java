package app.phl.femmebrows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a device plays it: grants what a user grants, reports OpenGL ES 2, starts
 * the launcher activity and every activity that a screen starts. Each test starts with an empty
 * backend, and the screens it opened are closed after it, as Android would close them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    private static final List<ActivityController<? extends Activity>> sScreens = new ArrayList<>();

    /** A prepared host and a new backend for each test: no accounts, no data, no listeners. */
    @Before
    public void emptyBackend() throws IllegalAccessException {
        prepare();
        for (Object service : new Object[]{FirebaseAuth.getInstance(), FirebaseDatabase.getInstance()}) {
            for (Field field : service.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(service);
                if (value instanceof Collection) ((Collection<?>) value).clear();
                else if (value instanceof Map) ((Map<?, ?>) value).clear();
                else field.set(service, null);
            }
        }
    }

    /** Closes the screens; a closed screen leaves no listener behind at the backend. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : sScreens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        sScreens.clear();
        idle();
        assertEquals("auth listeners left", 0, listeners(FirebaseAuth.getInstance()));
        assertEquals("value listeners left", 0, listeners(FirebaseDatabase.getInstance()));
    }

    /** How many listeners the service holds now. */
    public static int listeners(Object service) {
        try {
            Field field = service.getClass().getDeclaredField("mListeners");
            field.setAccessible(true);
            return ((Collection<?>) field.get(service)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's lifecycle, to move it as Android does when the user leaves or comes back. */
    public static ActivityController<? extends Activity> screen(Activity activity) {
        for (ActivityController<? extends Activity> screen : sScreens) {
            if (screen.get() == activity) return screen;
        }
        throw new AssertionError("Not started by the host: " + activity);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void prepare() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    /** Starts the manifest's launcher activity and follows it to the screen it lands on. */
    public static Activity launch() {
        prepare();
        return follow(start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            // Each screen has its own ConnectivityManager: give it the device's network.
            shadowOf(connectivity(screen.get())).setActiveNetworkInfo(connectivity(app()).getActiveNetworkInfo());
            sScreens.add(screen);
            screen.setup();
            idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Starts what the activity started, and so on, till a screen starts nothing more. */
    public static Activity follow(Activity from) {
        idle();
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            from = start(next);
        }
        return from;
    }

    /** Runs the main thread's queued work, including work that it queues in turn. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main thread till the condition holds, while other threads do their part. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Like await, with the host's clock running: Picasso hands its results over in batches. */
    public static void awaitPicture(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Presses a button of the dialog on top. */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; the tap's work, and what it queues, runs before this returns. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown row of a list that holds the text. */
    public static View row(Activity activity, int list, String text) {
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("No row shows " + text + " in " + texts(rows));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String string(int id, Object... args) {
        return app().getString(id, args);
    }

    // The backend, as a server holds it.

    public static String newEmail() {
        return UUID.randomUUID().toString().substring(0, 8) + "@studio.test";
    }

    /** Creates a staff account with its profile and leaves it signed in; returns its uid. */
    public static String account(String email, String name, String surname, boolean active, boolean admin) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference user = db("users/" + uid);
        user.child("name").setValue(name);
        user.child("surname").setValue(surname);
        user.child("date_start").setValue("2026-01-05");
        user.child("img").setValue("nothing");
        user.child("is_active").setValue(active);
        user.child("is_admin").setValue(admin);
        idle();
        return uid;
    }

    /** Stores a customer of the signed-in user's studio; returns its key. */
    public static String customer(String name, String email, String phone, String birthday) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference customer = db("treatment/" + uid + "/customers").push();
        customer.child("name").setValue(name);
        customer.child("email").setValue(email);
        customer.child("phone").setValue(phone);
        customer.child("birthday").setValue(birthday);
        idle();
        return customer.getKey();
    }

    /** A small JPEG in the app's cache, as a gallery or the camera leaves one; returns its file. */
    public static File picture(String name) throws IOException {
        File picture = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    public static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** The value stored at path now, null when nothing is. */
    public static Object read(String path) {
        DataSnapshot[] last = new DataSnapshot[1];
        DatabaseReference at = db(path);
        ValueEventListener listener = at.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (last[0] == null) last[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        at.removeEventListener(listener);
        return last[0].getValue();
    }
}
