/*
 * Tests the camera screen while a treatment photo is being edited. Setup creates an account, opens
 * the camera with treatment extras, takes a picture and waits until the image appears under the
 * visible grid. Touches are built by hand as multi-pointer MotionEvents and sent straight to the
 * grid view. Assertions read the line rectangles from GridDrag's static list and the photo's image
 * matrix, and every test depends on the grid starting at its default line positions.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.phl.femmebrows.helper.ui.GridDrag;
import app.phl.femmebrows.screens.CameraCaptureActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's treatment photo, edited with the guide grid, on a 1080 x 1920 screen: line 0 lies
 * at y 960, lines 1 and 2 at 1220 and 700, line 3 at x 540.
 */
public class CameraGridTest extends Host {

    private Activity mCamera;
    private View mGrid;

    @Before
    public void takeTheTreatmentPhoto() {
        account(newEmail(), "Ana", "Ruiz", true, true);
        // The extras give a treatment key, a user key and the photo type; with type treatment the
        // grid is visible after the shot, as checked below.
        mCamera = start(new Intent(app(), CameraCaptureActivity.class)
                .putExtra("key", "-0002").putExtra("KEY_USER", "-0001").putExtra("TYPE_PHOTO", "treatment"));
        click(mCamera, R.id.buttonTakePicture);
        mGrid = mCamera.findViewById(R.id.gridDrag);
        assertEquals(View.VISIBLE, mGrid.getVisibility());
        // No touch is sent until the captured image is on the edit view, so photo gestures act on
        // a loaded image.
        await(() -> ((ImageView) mCamera.findViewById(R.id.edit_photo)).getDrawable() != null);
    }

    private void touch(int action, float... xy) {
        // xy holds x,y pairs, one per pointer: four floats make pointers 0 and 1 at (xy[0], xy[1])
        // and (xy[2], xy[3]).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The event goes to the grid view directly, bypassing the activity, with down and event
        // times of 0.
        mGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move step carries the whole delta, so a line shifts by the full distance at
        // once.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private static List<Rect> lines() {
        List<Rect> lines = new ArrayList<>();
        // Each Rect is copied so the snapshot keeps its values when later gestures change the
        // grid's rectangles.
        for (Rect line : GridDrag.getItems()) lines.add(new Rect(line));
        return lines;
    }

    private float[] photoMatrix() {
        float[] values = new float[9];
        ((ImageView) mCamera.findViewById(R.id.edit_photo)).getImageMatrix().getValues(values);
        return values;
    }

    private double degrees() {
        // atan2 of the skew-y and scale-x entries gives the matrix's rotation: for a turn of 1
        // degree they are sin 1° and cos 1°, which gives 1.0.
        return Math.toDegrees(Math.atan2(photoMatrix()[Matrix.MSKEW_Y], photoMatrix()[Matrix.MSCALE_X]));
    }

    @Test
    public void draggingTheRedLineCarriesTheOthersAndAWhiteLineMirrorsItsTwin() {
        drag(300, 980, 300, 1020);
        List<Rect> lines = lines();
        assertEquals(1000, lines.get(0).top);
        assertEquals(1260, lines.get(1).top);
        assertEquals(740, lines.get(2).top);

        drag(300, 1270, 300, 1300);
        assertEquals(1290, GridDrag.getItems().get(1).top);
        assertEquals(710, GridDrag.getItems().get(2).top);

        drag(560, 300, 600, 350);
        assertEquals(580, GridDrag.getItems().get(3).left);
        assertEquals(0, GridDrag.getItems().get(3).top);
    }

    @Test
    public void twoFingersEachMoveTheirOwnLineAlongItsAxis() {
        // One finger holds line 0, the other line 3.
        touch(MotionEvent.ACTION_DOWN, 300, 980);
        // ACTION_POINTER_DOWN with index 1 shifted in adds the second finger; the event carries
        // both fingers' positions.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 980, 560, 300);
        touch(MotionEvent.ACTION_MOVE, 300, 1000, 600, 300);
        touch(MotionEvent.ACTION_UP, 300, 1000);
        assertEquals(new Rect(0, 980, 1080, 984), GridDrag.getItems().get(0));
        assertEquals(new Rect(580, 0, 584, 1920), GridDrag.getItems().get(3));

        // The first finger lands off the lines, the second on line 0.
        touch(MotionEvent.ACTION_DOWN, 300, 400);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 400, 300, 1000);
        touch(MotionEvent.ACTION_MOVE, 300, 410, 300, 1030);
        touch(MotionEvent.ACTION_UP, 300, 410);
        assertEquals(1010, GridDrag.getItems().get(0).top);
    }

    @Test
    public void aTouchNearTheLeftEdgeMovesThePhotoAndNoLine() {
        drag(30, 400, 40, 420);
        assertNotEquals(0f, photoMatrix()[Matrix.MTRANS_X]);
        assertEquals(960, GridDrag.getItems().get(0).top);
    }

    @Test
    public void movingAndTurningThePhotoReachTheCameraUnlessTheLockIsOn() {
        // A drag that touches no line moves the photo.
        drag(80, 400, 90, 420);
        assertNotEquals(0f, photoMatrix()[Matrix.MTRANS_X]);

        touch(MotionEvent.ACTION_DOWN, 80, 400);
        // The second finger moves down 60 while the first stays still, so the pair turns; this
        // shows as a nonzero skew-x entry.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 400, 640, 400);
        touch(MotionEvent.ACTION_MOVE, 80, 400, 640, 460);
        touch(MotionEvent.ACTION_UP, 80, 400);
        assertNotEquals(0f, photoMatrix()[Matrix.MSKEW_X]);

        // btn_restore_ajust puts the photo matrix back to identity.
        click(mCamera, R.id.btn_restore_ajust);
        assertTrue(((ImageView) mCamera.findViewById(R.id.edit_photo)).getImageMatrix().isIdentity());
        click(mCamera, R.id.btn_block);
        drag(80, 400, 90, 420);
        drag(300, 980, 300, 1020);
        assertTrue(((ImageView) mCamera.findViewById(R.id.edit_photo)).getImageMatrix().isIdentity());
        assertEquals(1000, GridDrag.getItems().get(0).top);
    }

    @Test
    public void theSeekBarsTurnAndShiftThePhoto() {
        click(mCamera, R.id.btn_open_ops);
        assertEquals(View.VISIBLE, mCamera.findViewById(R.id.box_ops_edit_photo).getVisibility());

        ((SeekBar) mCamera.findViewById(R.id.seek_swap_horiz)).setProgress(60);
        assertEquals(10f, photoMatrix()[Matrix.MTRANS_X], 0.01f);
        SeekBar rotate = mCamera.findViewById(R.id.seek_rotate);
        rotate.setProgress(60);
        // From 60 to 70 the photo turns 1 degree, and going back to 65 leaves 0.5: 0.1 degree per
        // step in either direction.
        rotate.setProgress(70);
        assertEquals(1.0, degrees(), 0.01);
        rotate.setProgress(65);
        assertEquals(0.5, degrees(), 0.01);
    }

    @Test
    public void anIntermediateSaveKeepsTheLinesAndCancelResetsThem() {
        drag(300, 980, 300, 1020);
        List<Rect> moved = lines();

        // Tapped again in the next moment, before the first save is done.
        idle();
        // performClick starts the first save without running the looper, and one task then lets it
        // begin, so the second tap comes before the first save finishes.
        mCamera.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(mCamera, R.id.btn_save);
        // Waits for the success toast, then checks that both saves kept the dragged line
        // positions.
        await(() -> string(R.string.msg_ok).equals(toast()));
        idle();
        assertEquals(moved, lines());

        click(mCamera, R.id.btn_delete);
        assertEquals(View.GONE, mCamera.findViewById(R.id.box_action).getVisibility());
        assertEquals(960, GridDrag.getItems().get(0).top);
    }
}
