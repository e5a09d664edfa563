/*
 * Tracks the angle of the line from the first pointer to the second. A finger going down that
 * leaves exactly two on screen sets the reference angle and arms tracking. Each later move reports
 * the change and makes the current angle the new reference. Any finger leaving, or a cancel,
 * disarms it. The listener reads the change through getRotationDegreesDelta during its callback.
 */
package app.phl.femmebrows.helper.utils.images;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Two-finger rotation: on each move with two fingers down, the listener hears how many degrees the
 * line between them turned since the last event.
 */
public class RotateDetector {

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateDetector detector, MotionEvent event) {
            return false;
        }
    }

    private final SimpleOnRotateGestureListener mListener;
    private float mPreviousAngle, mDelta;
    private boolean mRotating;

    public RotateDetector(Context context, SimpleOnRotateGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a down that leaves exactly two fingers arms tracking; a third finger keeps
                // the old reference angle.
                if (event.getPointerCount() == 2) {
                    mPreviousAngle = angle(event);
                    mRotating = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRotating && event.getPointerCount() >= 2) {
                    float angle = angle(event);
                    // Example: going from 170 to -170 gives a raw delta of -340, which the next
                    // lines turn into 20.
                    mDelta = angle - mPreviousAngle;
                    // Crossing ±180 is a small turn, not a whole one.
                    if (mDelta > 180) mDelta -= 360;
                    if (mDelta < -180) mDelta += 360;
                    mPreviousAngle = angle;
                    mListener.onRotate(this, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger stops the reports, even when two remain, until a down again
                // leaves exactly two on screen.
                mRotating = false;
                break;
        }
        return true;
    }

    public float getRotationDegreesDelta() {
        return mDelta;
    }

    private static float angle(MotionEvent event) {
        // atan2 spans -180 to 180 degrees. With pointer 1 straight right of pointer 0 the angle is
        // 0; straight below it is 90, because screen y grows downward.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
