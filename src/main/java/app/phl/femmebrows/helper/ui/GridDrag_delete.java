/*
 * A full-screen overlay that draws seven guide lines (indices 0–2 horizontal, 3–6 vertical) and
 * lets fingers drag them, while touches that miss every line are forwarded to an EditorHandler as
 * translate, rotate and scale. init builds the lines from display metrics and creates the paints.
 * onTouchEvent feeds three gesture detectors, then uses lookForIntersection and
 * getIntersectionRectIndex to register grabbed lines in three parallel lists (rect, last point,
 * pointer id), which moveRect updates on each move. Most state is static, so all instances share
 * the lines, paints, handler, flags and accumulated transform, and the static helpers need init to
 * have run first.
 */
package app.phl.femmebrows.helper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import app.phl.femmebrows.helper.handlers.EditorHandler;
import app.phl.femmebrows.helper.utils.images.MoveGestureDetector;
import app.phl.femmebrows.helper.utils.images.RotateDetector;

import java.util.ArrayList;
import java.util.List;

public class GridDrag_delete extends View {

    /**
     * Touch modes held in mMode; DRAG also gates image translation in MoveListener.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Matches the -1 that indexOf returns for "not found" and marks a touch that hit no line.
     */
    private final int INVALID_INDEX = -1;
    private static final int mTotalItems = 7;
    /**
     * Thickness of each line in pixels; init and resetLines set it back to 4.
     */
    private static  int SIZE_LINE = 4;
    private static Paint mPaintRed, mPaintWhite, mPaintBlack;
    /**
     * The seven lines in a fixed order; the index alone decides colour in onDraw and the move axis
     * in moveRect.
     */
    private static ArrayList<Rect> mItemsCollection;
    /**
     * Entry i of these three lists describes one grabbed line: its rect, the last touch point seen
     * for it and the pointer id holding it.
     */
    private static ArrayList<Rect> mActiveRects;
    private static ArrayList<Point> mActiveDragPoints;
    private static ArrayList<Integer> mActivePointers;
    /**
     * Full display size in pixels, not the view's measured size.
     */
    private static int mWidth;
    private static int mHeight;
    private int mMode = NONE;
    private float x, y;
    private Context mContext;
    private static EditorHandler mEditorHandler;
    /**
     * Set by editSizeLine so a thickness change applies once, until resetLines or init clears it.
     */
    private static boolean isSave = false;
    /**
     * When true, no gesture reaches the handler and DRAG mode is not entered, yet grabbed lines
     * still move on ACTION_MOVE.
     */
    private static boolean isBlock = false;

    private RotateDetector mRotateDetector;
    private ScaleGestureDetector mScaleDetector;
    private MoveGestureDetector mMoveDetector;
    /**
     * Accumulated transform sent to the handler as running totals; static, so it persists across
     * instances until resetPositions.
     */
    private static float xImg,yImg ;
    private static float mAngle;
    private static float mScaleFactor = 1.f;
    private static float oldDist = 1f;

    /**
     * Each constructor ends in init, so creating any instance rebuilds the shared lines and clears
     * the shared flags.
     */
    public GridDrag_delete(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GridDrag_delete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public GridDrag_delete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public GridDrag_delete(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Returns the live list, so changes made by the caller show up on the next draw.
     */
    public static ArrayList<Rect> getItems() {
        return mItemsCollection;
    }

    public static Paint getPaintRed() {
        return mPaintRed;
    }

    public static Paint getPaintWhite() {
        return mPaintWhite;
    }

    public static Paint getPaintBlack() {
        return mPaintBlack;
    }

    public static void resetLines() {
        if(null!=mItemsCollection&&mItemsCollection.size()>0) {
            SIZE_LINE = 4;
            isSave = false;
            mItemsCollection.clear();
            mActiveRects = new ArrayList<>(mTotalItems);
            mActiveDragPoints = new ArrayList<>(mTotalItems);
            mActivePointers = new ArrayList<>(mTotalItems);
            mItemsCollection = new ArrayList<>();
            Rect tmpRect;
            for (int i = 0; i < mTotalItems; i++) {
                tmpRect = null;
                if (i == 0) {
                    // Offsets are fixed pixels (±260 vertically, +200 from centre, x 100 and 220)
                    // and are not scaled by density.
                    tmpRect = new Rect(0, mHeight / 2, mWidth, mHeight / 2 + SIZE_LINE);
                } else if (i == 1) {
                    tmpRect = new Rect(0, mHeight / 2 + 260, mWidth, mHeight / 2 + 260 + SIZE_LINE);
                } else if (i == 2) {
                    tmpRect = new Rect(0, mHeight / 2 - 260, mWidth, mHeight / 2 - 260 + SIZE_LINE);
                } else if (i == 3) {
                    tmpRect = new Rect(mWidth / 2, 0, mWidth / 2 + SIZE_LINE, mHeight);
                } else if (i == 4) {
                    tmpRect = new Rect(mWidth / 2 + 200, 0, mWidth / 2 + 200 + SIZE_LINE, mHeight);
                } else if (i == 5) {
                    tmpRect = new Rect(100, 0, 100 + SIZE_LINE, mHeight);
                } else if (i == 6) {
                    tmpRect = new Rect(220, 0, 220 + SIZE_LINE, mHeight);
                }
                mItemsCollection.add(tmpRect);
            }
        }
    }

    /**
     * Zeroes the stored transform without notifying the handler; the next gesture sends totals
     * starting from these values.
     */
    public static void resetPositions(){
        xImg = 0.f;
        yImg = 0.f;
        mAngle = 0.f;
        mScaleFactor = 1.f;
    }

    /**
     * Until a handler is stored, all three listeners skip forwarding.
     */
    public static void setTouchListener(EditorHandler editorHandler) {
        mEditorHandler = editorHandler;
    }

    public static void blockImage(boolean block){
        isBlock = block;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        for (Rect item : mItemsCollection) {

            if(index==0){
                canvas.drawRect(item, mPaintBlack);
            } else if(index==1||index==2||index==4||index==5||index==6){
                canvas.drawRect(item, mPaintWhite);
            } else if (index==3){
                canvas.drawRect(item, mPaintBlack);
            }

            index++;
        }

    }

    /**
     * Resets shared flags, so a newly created instance also unblocks any other instance.
     */
    private void init() {

        SIZE_LINE = 4;
        mMode = NONE;
        mScaleFactor = 1.f;
        isSave = false;
        isBlock = false;

        mRotateDetector = new RotateDetector(mContext, new RotateListener());
        mScaleDetector = new ScaleGestureDetector(mContext, new ScaleListener());
        mMoveDetector = new MoveGestureDetector(mContext, new MoveListener());

        // Clearing the old list empties the list already handed out by getItems before a new one
        // replaces it.
        if (mItemsCollection != null) {
            mItemsCollection.clear();
        }

        // The default display's metrics give the whole screen, including areas this view may not
        // cover.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;

        Rect tmpRect;
        mActiveRects = new ArrayList<>(mTotalItems);
        mActiveDragPoints = new ArrayList<>(mTotalItems);
        mActivePointers = new ArrayList<>(mTotalItems);
        mItemsCollection = new ArrayList<>();
        for (int i = 0; i < mTotalItems; i++) {
            tmpRect = null;
            if(i==0){
                tmpRect = new Rect(0, mHeight / 2, mWidth, mHeight / 2 + SIZE_LINE);
            } else if (i==1){
                tmpRect = new Rect(0, mHeight / 2 + 260, mWidth, mHeight / 2 + 260 + SIZE_LINE);
            }else if (i==2){
                tmpRect = new Rect(0, mHeight / 2 - 260, mWidth, mHeight / 2 - 260 + SIZE_LINE);
            }else if (i==3){
                tmpRect = new Rect(mWidth / 2, 0, mWidth / 2 + SIZE_LINE, mHeight);
            }else if (i==4){
                tmpRect = new Rect(mWidth / 2 + 200, 0, mWidth / 2 +200+ SIZE_LINE, mHeight);
            }else if (i==5){
                tmpRect = new Rect( 100, 0,100+SIZE_LINE, mHeight);
            }else if (i==6){
                tmpRect = new Rect( 220, 0,220+SIZE_LINE, mHeight);
            }

            mItemsCollection.add(tmpRect);
        }

        // Paints are rebuilt on each init, replacing those returned by the static getters.
        mPaintRed = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintBlack = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintRed.setColor(Color.RED);
        mPaintWhite.setColor(Color.WHITE);
        mPaintBlack.setColor(Color.BLACK);
    }


    /**
     * Shrinks each line by subtracting size from the bottom (horizontal) or right edge (vertical),
     * so thickness becomes SIZE_LINE minus size. Example: size 1 turns a 4 px line into 3 px, and
     * a negative size thickens it. After one call it does nothing until isSave is cleared.
     */
    public static void editSizeLine( int size, View view){
        if(!isSave) {
            // The lines are copied first because the list is cleared and refilled with new Rect
            // objects built from the old edges.
            List<Rect> linesCopy = new ArrayList<>();
            linesCopy.addAll(mItemsCollection);
            mItemsCollection.clear();
            for (int i = 0; i < linesCopy.size(); i++) {
                Rect tmpRect = null;
                if (i == 0) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right, linesCopy.get(i).bottom - size);
                } else if (i == 1) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right, linesCopy.get(i).bottom - size);
                } else if (i == 2) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right, linesCopy.get(i).bottom - size);
                } else if (i == 3) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right - size, linesCopy.get(i).bottom);
                } else if (i == 4) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right - size, linesCopy.get(i).bottom);
                } else if (i == 5) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right - size, linesCopy.get(i).bottom);
                } else if (i == 6) {
                    tmpRect = new Rect(linesCopy.get(i).left, linesCopy.get(i).top, linesCopy.get(i).right - size, linesCopy.get(i).bottom);
                }
                mItemsCollection.add(tmpRect);
            }
            // Invalidates the view passed in, not this instance.
            view.invalidate();
            isSave = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action strips the pointer-index bits that getActionIndex reads.
        final int action = event.getActionMasked();
        final int pointerIndex = event.getActionIndex();
        Point point;
        int response = INVALID_INDEX;
        // Every event goes to all three detectors before the switch, so they see full gesture
        // streams whether or not a line was hit.
        mRotateDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        switch (action) {
            // A first finger on a line grabs it; a miss enters DRAG so MoveListener may translate
            // the image. Lookup exceptions are swallowed and count as a miss.
            case MotionEvent.ACTION_DOWN:

                point= new Point((int)event.getX(),(int)event.getY());
                try {
                    response=lookForIntersection(point, event.getPointerId(0));
                } catch (Exception e) {
                }
                // While unblocked, lines move only in DRAG mode, which is set only here, when the
                // first finger misses every line.
                if(response==INVALID_INDEX&&!isBlock){
                    mMode = DRAG;
                }
                break;
            // A later finger may grab another line; if it misses, ZOOM is entered when the first
            // two fingers are more than 10 px apart.
            case MotionEvent.ACTION_POINTER_DOWN:
                point = new Point((int)event.getX(pointerIndex),(int)event.getY(pointerIndex));
                try {
                    response=lookForIntersection(point, event.getPointerId(pointerIndex));
                } catch (Exception e) {
                }
                if(response==INVALID_INDEX&&!isBlock){
                    // Spacing is measured between pointers 0 and 1, not from the finger that just
                    // landed.
                    oldDist = getSpacing(event);
                    if (oldDist > 10f) {
                        mMode = ZOOM;
                    }
                }
                break;
            // Lifting the last finger or cancelling ends every grab and the current mode.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                mActiveDragPoints.removeAll(mActiveDragPoints);
                mActiveRects.removeAll(mActiveRects);
                mActivePointers.clear();
                break;
            // A lifting finger releases the line under its position, found by coordinates rather
            // than pointer id; mode drops to NONE even when other fingers stay down.
            case MotionEvent.ACTION_POINTER_UP:
                mMode = NONE;
                point= new Point((int)event.getX(pointerIndex),(int)event.getY(pointerIndex));

                response=getIntersectionRectIndex(point);
                if(response != INVALID_INDEX){
                    try {
                        Rect tmpRect = mItemsCollection.get(response);
                        // The drag point and pointer are removed by the rect's index before the
                        // rect itself, since indexOf needs the rect still listed; the lists stay
                        // parallel.
                        mActiveDragPoints.remove(mActiveRects.indexOf(tmpRect));
                        mActivePointers.remove(mActiveRects.indexOf(tmpRect));
                        mActiveRects.remove(tmpRect);
                    } catch (Exception e) {
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Both branches run the same loop: unblocked, lines move only in DRAG mode;
                // blocked, they move in any mode.
                if(!isBlock){
                    if(mMode==DRAG){
                        try {
                            // Each active line follows the pointer that grabbed it. Exceptions end
                            // the loop, leaving the remaining lines unmoved for this event.
                            for (int i = 0; i < mActiveRects.size(); i++) {
                                Rect dragElement = mActiveRects.get(i);
                                int pointer = event.findPointerIndex(mActivePointers.get(i));
                                point = new Point((int) event.getX(pointer), (int) event.getY(pointer));
                                moveRect(point, mActiveDragPoints.get(i), dragElement);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // Same per-line move as above, with no mode check while blocked.
                    try {
                        for (int i = 0; i < mActiveRects.size(); i++) {
                            Rect dragElement = mActiveRects.get(i);
                            int pointer = event.findPointerIndex(mActivePointers.get(i));
                            point = new Point((int) event.getX(pointer), (int) event.getY(pointer));
                            moveRect(point, mActiveDragPoints.get(i), dragElement);
                        }
                    } catch (Exception e) {
                    }
                }
                // Redraws after each move so the lines follow the finger.
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * Returns the hit line's index or INVALID_INDEX, and records the grab as a side effect.
     */
    private int lookForIntersection(Point point, int pointer) {
        int response= INVALID_INDEX;

        response=getIntersectionRectIndex(point);

        if(response != INVALID_INDEX){
            Rect tmpRect = mItemsCollection.get(response);
            // A line already active is not added again, keeping the three lists aligned.
            if (mActiveRects.indexOf(tmpRect) == INVALID_INDEX) {
                mActiveDragPoints.add(point);
                mActivePointers.add(pointer);
                mActiveRects.add(mItemsCollection.get(response));
            }
        }

        return response;
    }

    /**
     * A horizontal line (wider than tall) is tested on y and a vertical one on x. The first match
     * in list order wins; hit zones are 60 px beyond top or left, not centred on the line.
     */
    private int getIntersectionRectIndex(Point point) {
        int response=INVALID_INDEX;

        for (Rect itemsMCollection : mItemsCollection) {

            if (itemsMCollection.width() > itemsMCollection.height() && itemsMCollection.top < point.y &&
                    point.y < itemsMCollection.top + 60) {
                response= mItemsCollection.indexOf(itemsMCollection);
                break;
            }

            if(itemsMCollection.height() > itemsMCollection.width() && itemsMCollection.left < point.x&&
                    point.x < itemsMCollection.left+60){
                response=mItemsCollection.indexOf(itemsMCollection);
                break;
            }
        }
        return response;
    }

    /**
     * The axis is this rect's own, so each active line moves along its axis. Example: previous y
     * 500, current 520 moves a horizontal line 20 px down.
     */
    private void moveRect(Point point, Point previousPoint, Rect rect) {
        int xPos = point.x - previousPoint.x;
        int yPos = point.y - previousPoint.y;
        int line = mItemsCollection.indexOf(rect);
        if(line>=0&&line<=2){
            rect.set(0,rect.top + yPos,mWidth, rect.bottom + yPos);
        } else {
            rect.set(rect.left +xPos,0,rect.right +xPos, mHeight);
        }

        // Storing this point makes the next delta relative to this event; Point equality is by
        // coordinates, so if two entries hold equal points the first is replaced.
        mActiveDragPoints.set(mActiveDragPoints.indexOf(previousPoint), point);
    }


    /**
     * Distance between the first two pointers; with fewer than two, the exception leaves x and y
     * from the previous call. Example: dx 30 and dy 40 give 50.
     */
    private float getSpacing( MotionEvent event) {
      try{
          x = event.getX(0) - event.getX(1);
          y = event.getY(0) - event.getY(1);
      } catch (Exception e){

      }
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Translation happens only in DRAG mode and adds each focus delta to the stored offsets, then
     * sends the totals.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            if(mEditorHandler!=null) {
                if (!isBlock) {
                    if (mMode == DRAG) {
                        PointF d = detector.getFocusDelta();
                        xImg += d.x;
                        yImg += d.y;
                        mEditorHandler.onTranslate(xImg, yImg);
                    }
                }
            }

            return true;
        }
    }

    /**
     * No mode check here, so rotation is forwarded whenever a handler is set and the view is
     * unblocked.
     */
    private class RotateListener extends RotateDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateDetector detector, MotionEvent event) {
            if(mEditorHandler!=null) {
                if (!isBlock) {
                    // The detector's delta is subtracted, inverting its sign; rotation is about
                    // the view's centre.
                    mAngle -= detector.getRotationDegreesDelta();
                    mEditorHandler.onRotate(mAngle, getWidth() / 2, getHeight() / 2);
                }
            }
            return true;
        }

    }

    /**
     * Scale compounds each step's factor into the stored total before forwarding it with the
     * gesture focus.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if(mEditorHandler!=null) {
                if (!isBlock) {
                    mScaleFactor *= detector.getScaleFactor();
                    // Clamped to 0.1–10; for example 9 × 1.5 = 13.5 becomes 10.
                    mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
                    mEditorHandler.onScale(mScaleFactor, detector.getFocusX(), detector.getFocusY());
                }
            }
            return true;
        }
    }

}
