/*
 * Follows a treatment from the dashboard's treatment card: a new customer from the form or an
 * existing one from the list, then the camera for the before photos and one treatment photo, then
 * the applied-treatment form. The camera's result must be handed to the form with returnResult,
 * and uploads run off the main thread, so await polls until the camera finishes. Results are read
 * back under treatment/<uid>: customers, historic and before_treatment, the last two keyed by
 * customer key and then by treatment code.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.webkit.URLUtil;

import app.phl.femmebrows.helper.model.customers;
import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.MessagesActivity;
import app.phl.femmebrows.screens.modals.modalAppliedTreatmentActivity;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TreatmentTest extends Host {

    /**
     * Uid of the admin account signed in before each test; every backend path read here sits under
     * it.
     */
    private String mUid;
    private Activity mMain;

    @Before
    public void openDashboard() {
        mUid = account(newEmail(), "Ana", "Ruiz", true, true);
        mMain = launch();
    }

    /**
     * The positive answer to the treatment card's question opens the new-customer form.
     */
    private Activity newCustomerForm() {
        click(mMain, R.id.card_treatment);
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity form = follow(mMain);
        assertTrue(form instanceof modalNewCustomerActivity);
        return form;
    }

    /**
     * One photo: take it, then confirm it; click runs the queued work after each tap.
     */
    private static void capture(Activity camera) {
        click(camera, R.id.buttonTakePicture);
        click(camera, R.id.btn_ok);
    }

    @Test
    public void aNewCustomerGetsThreeBeforePhotosATreatmentPhotoAndTheTreatmentRecord() {
        Activity form = newCustomerForm();
        type(form, R.id.txt_name_customer, "Carla Gomez");
        type(form, R.id.txt_email_customer, "carla@studio.test");
        type(form, R.id.txt_phone_customer, "600123123");
        // Day 5 and month 3 are padded to two digits, which gives the stored birthday "05031990".
        type(form, R.id.txt_day, "5");
        type(form, R.id.txt_month, "3");
        type(form, R.id.txt_year, "1990");
        click(form, R.id.btn_reg_customer);

        Activity camera = follow(form);
        assertTrue(camera instanceof CameraCaptureActivity);
        // After each of the first two before photos the negative answer asks for another; after
        // the third no question comes and the mark for the treatment photo shows.
        capture(camera);
        answer(DialogInterface.BUTTON_NEGATIVE);
        capture(camera);
        answer(DialogInterface.BUTTON_NEGATIVE);
        capture(camera);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.img_mark).getVisibility());

        click(camera, R.id.buttonTakePicture);
        // The treatment photo shows the drag grid before it is confirmed.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.gridDrag).getVisibility());
        click(camera, R.id.btn_ok);
        // Uploads run on other threads, so the test polls: up to 500 rounds of idling, each
        // followed by a 10 ms sleep.
        await(camera::isFinishing);

        // The host hands the camera's result to the form, which then starts the applied-treatment
        // form.
        returnResult(form, camera);
        Activity applied = follow(form);
        assertTrue(applied instanceof modalAppliedTreatmentActivity);
        type(applied, R.id.txt_pigment, "Marron 3");
        type(applied, R.id.txt_needle, "U 18");
        type(applied, R.id.txt_thermal, "Microblading");
        type(applied, R.id.txt_observations, "Piel grasa");
        click(applied, R.id.btn_reg_historic);
        assertTrue(applied.isFinishing());

        // Exactly one customer was pushed; its key leads to the historic and to the photos.
        Map<?, ?> customers = (Map<?, ?>) read("treatment/" + mUid + "/customers");
        assertEquals(1, customers.size());
        String key = (String) customers.keySet().iterator().next();
        Map<?, ?> customer = (Map<?, ?>) customers.get(key);
        assertEquals("Carla Gomez", customer.get("name"));
        assertEquals("05031990", customer.get("birthday"));
        assertEquals("600123123", customer.get("phone"));

        Map<?, ?> historic = (Map<?, ?>) read("treatment/" + mUid + "/historic/" + key);
        // The one treatment code under the customer, the same code that groups its photos.
        String code = (String) historic.keySet().iterator().next();
        Map<?, ?> treatment = (Map<?, ?>) historic.get(code);
        assertEquals("Marron 3", treatment.get("pigment"));
        assertEquals("U 18", treatment.get("needle"));
        assertEquals("Microblading", treatment.get("thermal"));
        assertEquals("Piel grasa", treatment.get("observations"));
        assertEquals(Utils.getInstance(applied).getDateNow(), treatment.get("date"));

        // Three before photos and one treatment photo make four, each stored with a URL in img.
        Map<?, ?> photos = (Map<?, ?>) read("treatment/" + mUid + "/before_treatment/" + key + "/" + code);
        assertEquals(4, photos.size());
        for (Object photo : photos.values()) {
            assertTrue(URLUtil.isValidUrl((String) ((Map<?, ?>) photo).get("img")));
        }
    }

    @Test
    public void anExistingCustomerIsPickedFromTheListSortedAndFilteredByName() {
        // Stored out of order; the list shows them sorted by name.
        customer("Zoe", "zoe@studio.test", "600000000", "01021990");
        String juana = customer("Juana", "juana@studio.test", "600000000", "01021990");
        customer("Ana Belen", "ana@studio.test", "600000000", "01021990");
        click(mMain, R.id.card_treatment);
        answer(DialogInterface.BUTTON_NEGATIVE);
        Activity list = follow(mMain);
        assertTrue(list instanceof modalListCustomerActivity);
        ListView rows = list.findViewById(R.id.list_users);
        assertEquals(Arrays.asList("Ana Belen", "Juana", "Zoe"), names(rows));

        // "AN" keeps Juana, where it is not at the start, and drops Zoe, so the filter ignores
        // case and matches anywhere in the name.
        type(list, R.id.txt_sh_users, "AN");
        assertEquals(Arrays.asList("Ana Belen", "Juana"), names(rows));

        View row = row(list, R.id.list_users, "Juana");
        // A tap on Juana's row opens the camera with her customer key.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Activity camera = follow(list);
        assertTrue(camera instanceof CameraCaptureActivity);
        assertEquals(juana, camera.getIntent().getStringExtra("key"));
    }

    @Test
    public void offlineTheCustomerListTakesASearchWithNothingToShow() {
        // With no network nothing is loaded, and a search must leave the list without an adapter
        // rather than fail.
        shadowOf(connectivity(app())).setActiveNetworkInfo(null);
        Activity list = start(new Intent(app(), modalListCustomerActivity.class));
        type(list, R.id.txt_sh_users, "Ana");
        assertNull(((ListView) list.findViewById(R.id.list_users)).getAdapter());
    }

    /**
     * Reads the adapter's items, not the shown rows, so rows off screen count too.
     */
    private static List<String> names(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            names.add(((customers) rows.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void theNewCustomerFormPadsTheBirthdayAndRefusesAnUnfilledFormAndAKnownEmail() {
        customer("Zoe", "zoe@studio.test", "600000000", "01021990");
        Activity form = newCustomerForm();
        // An empty form, then one with only an email, are both refused and store nothing, so only
        // Zoe stays.
        click(form, R.id.btn_reg_customer);
        assertEquals(string(R.string.msg_error_empty), toast());

        type(form, R.id.txt_email_customer, "solo@studio.test");
        click(form, R.id.btn_reg_customer);
        assertEquals(string(R.string.msg_error_empty), toast());
        assertEquals(1, ((Map<?, ?>) read("treatment/" + mUid + "/customers")).size());

        type(form, R.id.txt_name_customer, "Zoe Bis");
        type(form, R.id.txt_email_customer, "zoe@studio.test");
        type(form, R.id.txt_day, "12");
        type(form, R.id.txt_month, "7");
        type(form, R.id.txt_year, "2001");
        click(form, R.id.btn_reg_customer);
        // Zoe's email is refused even under another name, and the count stays at one.
        assertEquals(string(R.string.msg_error_user_exist, "zoe@studio.test"), toast());
        assertEquals(1, ((Map<?, ?>) read("treatment/" + mUid + "/customers")).size());

        type(form, R.id.txt_email_customer, "bis@studio.test");
        click(form, R.id.btn_reg_customer);
        // With a new email the form opens the camera, whose key extra is the new customer's; month
        // 7 is padded, which gives "12072001".
        String key = follow(form).getIntent().getStringExtra("key");
        assertEquals("12072001", read("treatment/" + mUid + "/customers/" + key + "/birthday"));
    }

    @Test
    public void oneBeforePhotoThenTheTreatmentPhotoReturnsBothPhotosKeys() {
        String key = customer("Juana", "juana@studio.test", "600000000", "01021990");
        // Started directly with a folder and a customer key.
        Intent intent = new Intent(app(), CameraCaptureActivity.class).putExtra("folder", "BeforeTreatment").putExtra("key", key);
        Activity camera = start(intent);
        capture(camera);
        // The positive answer ends the before photos after one, so the next capture is the
        // treatment photo and it finishes the camera.
        answer(DialogInterface.BUTTON_POSITIVE);
        capture(camera);
        await(camera::isFinishing);

        // The result carries the customer key and the treatment code; one before photo and one
        // treatment photo make two under that code.
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(key, result.getStringExtra("key"));
        String code = result.getStringExtra("key_treatment");
        assertEquals(2, ((Map<?, ?>) read("treatment/" + mUid + "/before_treatment/" + key + "/" + code)).size());
    }

    @Test
    public void twoUploadsStartedTogetherKeepTheirPhotosInTheirOwnGroups() throws IOException {
        String key = customer("Juana", "juana@studio.test", "600000000", "01021990");
        CameraCaptureActivity camera = (CameraCaptureActivity) start(new Intent(app(), CameraCaptureActivity.class).putExtra("key", key));
        Utils utils = Utils.getInstance(camera);
        // Each call writes its group's code into the camera's intent, so the code is read straight
        // after the call and before the next one.
        camera.getPresenter().sendBeforeTreatment(camera, Arrays.asList(Uri.fromFile(picture("one.jpg"))), key, utils);
        String first = camera.getIntent().getStringExtra("key_treatment");
        camera.getPresenter().sendBeforeTreatment(camera, Arrays.asList(Uri.fromFile(picture("two.jpg"))), key, utils);
        String second = camera.getIntent().getStringExtra("key_treatment");
        // A single idle after both calls, so both uploads are under way at once; each group must
        // still hold only its own photo.
        idle();

        String group = "treatment/" + mUid + "/before_treatment/" + key + "/";
        assertEquals(1, ((Map<?, ?>) read(group + first)).size());
        assertEquals(1, ((Map<?, ?>) read(group + second)).size());
    }

    @Test
    public void aCameraAllowedLateRunsOnlyWhileItsScreenIsShown() {
        // Denied at start, the camera shows no foreground on its preview; the test takes the
        // foreground as the sign that the camera runs.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        Activity camera = start(new Intent(app(), CameraCaptureActivity.class).putExtra("key", "-0001"));
        View preview = camera.findViewById(R.id.cameraView);
        assertNull(preview.getForeground());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        // The grant is delivered by hand, with the code of the last request.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(preview.getForeground());

        // Stopped, the preview loses its foreground; brought back, it gets it again.
        screen(camera).pause().stop();
        assertNull(preview.getForeground());
        screen(camera).restart().start().resume();
        assertNotNull(preview.getForeground());
    }

    @Test
    public void leavingTheCameraWithPhotosAndTheTreatmentFormAsksFirst() {
        Activity camera = start(new Intent(app(), CameraCaptureActivity.class).putExtra("key", customer("Juana", "j@studio.test", "600000000", "01021990")));
        // With a photo taken, back asks before leaving, and the positive answer leaves.
        capture(camera);
        answer(DialogInterface.BUTTON_NEGATIVE);
        camera.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(camera.isFinishing());

        // The applied-treatment form asks both on its close button and on back: the negative
        // answer stays, the positive one leaves.
        Activity applied = start(new Intent(app(), modalAppliedTreatmentActivity.class).putExtra("user_key", "k").putExtra("key_treatment", "t"));
        click(applied, R.id.btn_close_modal);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(applied.isFinishing());
        applied.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(applied.isFinishing());
    }

    @Test
    public void aPhotoSentFromTheChatLeavesALaterTreatmentCameraOnItsOwnPath() {
        Activity room = start(new Intent(app(), MessagesActivity.class).putExtra("room_name", "Ana_admin").putExtra("name", "Ana"));
        // The chat's camera button opens a camera that finishes after one photo, with no question.
        click(room, R.id.btn_camera);
        Activity chatCamera = follow(room);
        capture(chatCamera);
        assertTrue(chatCamera.isFinishing());
        // Closes the chat screens and checks that they left no listeners before the treatment
        // camera starts.
        closeScreens();

        Activity camera = start(new Intent(app(), CameraCaptureActivity.class).putExtra("key", customer("Juana", "j@studio.test", "600000000", "01021990")));
        capture(camera);
        // The treatment camera still asks after its first photo and, on the positive answer, moves
        // to the treatment photo.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.img_mark).getVisibility());
        capture(camera);
        await(camera::isFinishing);
        assertNotNull(shadowOf(camera).getResultIntent().getStringExtra("key_treatment"));
    }
}
