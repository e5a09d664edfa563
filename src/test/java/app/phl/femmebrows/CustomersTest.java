/*
 * Tests the customer list and the screens it leads to. Setup writes two customers under
 * treatment/<uid>: Zoe has a phone and a birthday, Ana has neither. Under historic it adds
 * treatments for each, and it adds one before-treatment photo each, Ana's a real file and Zoe's an
 * address with no file behind it. It then opens the list from the main screen. The tests follow
 * list, treatments, detail and camera, checking what each screen shows, the extras passed between
 * them and what edits and deletes leave in the database.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.CustomersActivity;
import app.phl.femmebrows.screens.InfoTreatmentsActivity;
import app.phl.femmebrows.screens.TreatmentsActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import com.google.firebase.database.DatabaseReference;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.Map;

public class CustomersTest extends Host {

    /**
     * mUid is the signed-in account's key and the root of every treatment path; mZoe and mAna are
     * the customer keys.
     */
    private String mUid, mZoe, mAna;
    private Activity mCustomers;

    @Before
    public void openCustomers() throws IOException {
        mUid = account(newEmail(), "Ana", "Ruiz", true, true);
        mZoe = customer("Zoe", "zoe@studio.test", "600111222", "25121990");
        // Ana has no phone and no birthday, so her row hides those parts.
        mAna = customer("Ana", "ana@studio.test", null, null);
        treatment(mAna, "-0001", "2026-01-10", "Marron");
        treatment(mAna, "-0002", "2026-03-02", "Negro");
        // Only Ana's treatment -0002 gets a photo, stored under a new pushed key; the detail tests
        // open this treatment.
        db("treatment/" + mUid + "/before_treatment/" + mAna + "/-0002").push().child("img").setValue(Uri.fromFile(picture("photo.jpg")).toString());
        treatment(mZoe, "-0003", "2026-02-01", "Rubio");
        // Zoe's photo node must be gone after she is deleted, as checked below.
        db("treatment/" + mUid + "/before_treatment/" + mZoe + "/-0003").push().child("img").setValue("file:///nowhere/zoe.jpg");
        // idle lets the writes complete before the app launches.
        idle();
        Activity main = launch();
        click(main, R.id.card_customers);
        mCustomers = follow(main);
        assertTrue(mCustomers instanceof CustomersActivity);
    }

    private void treatment(String customer, String code, String date, String pigment) {
        // Treatments live under historic/<customer>/<code>, and the detail and camera later
        // receive that code as key.
        DatabaseReference treatment = db("treatment/" + mUid + "/historic/" + customer + "/" + code);
        treatment.child("date").setValue(date);
        treatment.child("pigment").setValue(pigment);
        treatment.child("needle").setValue("U 18");
        treatment.child("thermal").setValue("Pelo a pelo");
    }

    private View zoe() {
        return row(mCustomers, R.id.list_customers, "Zoe");
    }

    @Test
    public void customersAreListedByNameWithPhoneBirthdayAndCallActions() {
        ListView list = mCustomers.findViewById(R.id.list_customers);
        // Zoe was created first, yet Ana is row 0: the list is ordered by name.
        assertEquals("Ana", text(list.getChildAt(0), R.id.txt_customer));
        assertEquals("Zoe", text(list.getChildAt(1), R.id.txt_customer));

        // Phone and email share one text view, with the phone on the first line; the stored
        // birthday 25121990 is shown as 25/12/1990.
        assertEquals("600111222\nzoe@studio.test", text(zoe(), R.id.txt_email));
        assertEquals("25/12/1990", text(zoe(), R.id.txt_birthday));
        View ana = row(mCustomers, R.id.list_customers, "Ana");
        assertEquals("ana@studio.test", text(ana, R.id.txt_email));
        // With no birthday or phone, the birthday text and call button are hidden, while edit and
        // delete stay visible.
        assertEquals(View.GONE, ana.findViewById(R.id.txt_birthday).getVisibility());
        assertEquals(View.GONE, ana.findViewById(R.id.btn_call).getVisibility());
        assertEquals(View.VISIBLE, ana.findViewById(R.id.btn_edit).getVisibility());
        assertEquals(View.VISIBLE, ana.findViewById(R.id.btn_delete).getVisibility());

        zoe().findViewById(R.id.btn_call).performClick();
        // The call is started through the application, so its intent is read from the app's
        // shadow.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:600111222", call.getDataString());
        zoe().findViewById(R.id.btn_sms).performClick();
        assertEquals("sms:600111222", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void editingACustomerSavesOverItsKey() {
        zoe().findViewById(R.id.btn_edit).performClick();
        Activity form = follow(mCustomers);
        assertTrue(form instanceof modalNewCustomerActivity);
        assertEquals(string(R.string.txt_edit_customer), text(form, R.id.txt_title));
        // The stored birthday is split across day, month and year fields.
        assertEquals("25", text(form, R.id.txt_day));
        assertEquals("12", text(form, R.id.txt_month));
        assertEquals("1990", text(form, R.id.txt_year));

        type(form, R.id.txt_name_customer, "Zoe Marin");
        // Only the name changes; the save goes to Zoe's existing key, so there are still two
        // customers and her email is kept.
        click(form, R.id.btn_reg_customer);

        assertTrue(form.isFinishing());
        Map<?, ?> customers = (Map<?, ?>) read("treatment/" + mUid + "/customers");
        assertEquals(2, customers.size());
        assertEquals("Zoe Marin", ((Map<?, ?>) customers.get(mZoe)).get("name"));
        assertEquals("zoe@studio.test", ((Map<?, ?>) customers.get(mZoe)).get("email"));
    }

    @Test
    public void deletingACustomerRemovesItWithItsPhotosAndTreatments() {
        zoe().findViewById(R.id.btn_delete).performClick();
        // idle lets the deletion and its toast complete.
        idle();

        assertEquals(string(R.string.msg_ok), toast());
        assertNull(read("treatment/" + mUid + "/customers/" + mZoe));
        assertNull(read("treatment/" + mUid + "/historic/" + mZoe));
        assertNull(read("treatment/" + mUid + "/before_treatment/" + mZoe));
        // Ana's data is untouched, and one row remains in the list.
        assertNotNull(read("treatment/" + mUid + "/historic/" + mAna));
        assertEquals(1, ((ListView) mCustomers.findViewById(R.id.list_customers)).getAdapter().getCount());
    }

    private Activity treatments() {
        View ana = row(mCustomers, R.id.list_customers, "Ana");
        ListView list = mCustomers.findViewById(R.id.list_customers);
        // performItemClick fires the list's item listener with Ana's row and position, as a tap
        // would; her key arrives as user_key.
        list.performItemClick(ana, list.getPositionForView(ana), 0);
        Activity treatments = follow(mCustomers);
        assertTrue(treatments instanceof TreatmentsActivity);
        assertEquals(mAna, treatments.getIntent().getStringExtra("user_key"));
        return treatments;
    }

    @Test
    public void aCustomerLeadsToItsTreatmentsNewestFirstAndATreatmentToItsDetail() {
        Activity treatments = treatments();
        ListView list = treatments.findViewById(R.id.list_treatments);
        // The later-dated treatment is row 0, ahead of the earlier one.
        assertEquals("2026-03-02", text(list.getChildAt(0), R.id.txt_date));
        assertEquals("2026-01-10", text(list.getChildAt(1), R.id.txt_date));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = follow(treatments);
        assertTrue(detail instanceof InfoTreatmentsActivity);
        Intent extras = detail.getIntent();
        assertEquals(mAna, extras.getStringExtra("user_key"));
        assertEquals("-0002", extras.getStringExtra("key"));
        assertEquals("Negro", extras.getStringExtra("pigment"));
        assertEquals("U 18", extras.getStringExtra("needle"));
        assertEquals("Pelo a pelo", extras.getStringExtra("thermal"));
        // Setup never wrote observations, and the detail receives it as an empty string.
        assertEquals("", extras.getStringExtra("observations"));
    }

    private Activity detail() {
        Activity treatments = treatments();
        ListView list = treatments.findViewById(R.id.list_treatments);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return follow(treatments);
    }

    @Test
    public void theDetailShowsThePhotosAndSavesItsEdits() {
        Activity detail = detail();
        assertEquals("Negro", text(detail, R.id.txt_pigment));
        GridView photos = detail.findViewById(R.id.grid_photos);
        // One photo, the one setup pushed under Ana's -0002.
        assertEquals(1, photos.getAdapter().getCount());
        View preview = detail.findViewById(R.id.box_preview);
        assertEquals(View.GONE, preview.getVisibility());
        photos.getChildAt(0).findViewById(R.id.img_photo).performClick();
        ImageView large = detail.findViewById(R.id.img_preview);
        // The tapped photo loads into the large preview, which stays shown until btn_close hides
        // it.
        awaitPicture(() -> large.getDrawable() != null);
        assertEquals(View.VISIBLE, preview.getVisibility());
        click(detail, R.id.btn_close);
        assertEquals(View.GONE, preview.getVisibility());

        // The pigment is typed with spaces around it and is stored trimmed.
        type(detail, R.id.txt_pigment, " Chocolate ");
        type(detail, R.id.txt_needle, "Nano");
        type(detail, R.id.txt_thermal, "Sombreado");
        type(detail, R.id.txt_observations, "Retoque en 30 dias");
        click(detail, R.id.btn_save_info);

        Map<?, ?> saved = (Map<?, ?>) read("treatment/" + mUid + "/historic/" + mAna + "/-0002");
        assertEquals("Chocolate", saved.get("pigment"));
        assertEquals("Nano", saved.get("needle"));
        assertEquals("Sombreado", saved.get("thermal"));
        assertEquals("Retoque en 30 dias", saved.get("observations"));
    }

    @Test
    public void aReusedPhotoCellWithoutAnAddressShowsAndOpensNothing() {
        Activity detail = detail();
        // Adds a second photo whose img is not a file address.
        db("treatment/" + mUid + "/before_treatment/" + mAna + "/-0002").push().child("img").setValue("nothing");
        idle();
        GridView photos = detail.findViewById(R.id.grid_photos);
        View cell = photos.getChildAt(0);
        ImageView photo = cell.findViewById(R.id.img_photo);
        await(() -> photo.getDrawable() != null);

        // Binding position 1 into the cell already showing the real photo reuses that cell, which
        // must then lose its picture and its click listener.
        assertSame(cell, photos.getAdapter().getView(1, cell, photos));
        idle();
        assertNull(photo.getDrawable());
        assertFalse(photo.hasOnClickListeners());
    }

    @Test
    public void theDetailAddsBeforePhotosAndAnEditedTreatmentPhotoThroughTheCamera() {
        Activity detail = detail();
        GridView photos = detail.findViewById(R.id.grid_photos);

        click(detail, R.id.btn_add_photos);
        Activity camera = follow(detail);
        assertTrue(camera instanceof CameraCaptureActivity);
        // The camera gets the customer's key as KEY_USER.
        assertEquals(mAna, camera.getIntent().getStringExtra("KEY_USER"));
        click(camera, R.id.buttonTakePicture);
        // Before-photos are taken without the guide grid.
        assertEquals(View.GONE, camera.findViewById(R.id.gridDrag).getVisibility());
        click(camera, R.id.btn_ok);
        // For a before-photo, btn_ok opens a dialog; answering positive saves the photo and closes
        // the camera.
        answer(DialogInterface.BUTTON_POSITIVE);
        await(camera::isFinishing);
        // The new before-photo brings the grid from 1 to 2.
        await(() -> photos.getAdapter().getCount() == 2);

        click(detail, R.id.btn_add_treatment_photo);
        camera = follow(detail);
        click(camera, R.id.buttonTakePicture);
        // The treatment photo shows the guide grid, and btn_ok saves it with no dialog to answer,
        // bringing the grid to 3.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.gridDrag).getVisibility());
        click(camera, R.id.btn_ok);
        await(camera::isFinishing);
        await(() -> photos.getAdapter().getCount() == 3);
    }
}
