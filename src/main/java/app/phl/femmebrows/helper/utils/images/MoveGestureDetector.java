package app.phl.femmebrows.helper.utils.images;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Movement of the fingers' focus, their average position: on each move the listener hears how far
 * it went since the last event. A finger going down or up starts from the new focus.
 */
public class MoveGestureDetector {

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnMoveGestureListener mListener;
    private final PointF mFocus = new PointF();
    private final PointF mDelta = new PointF();

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A finger going up still counts in this event, so it is left out of the focus.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        if (count == 0) return true;
        x /= count;
        y /= count;
        if (action == MotionEvent.ACTION_MOVE) {
            mDelta.set(x - mFocus.x, y - mFocus.y);
            mListener.onMove(this);
        }
        mFocus.set(x, y);
        return true;
    }

    public PointF getFocusDelta() {
        return mDelta;
    }
}
