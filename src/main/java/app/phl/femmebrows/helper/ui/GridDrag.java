/*
 * Draws seven draggable guide lines over the screen and turns touches that miss them into rotate,
 * scale and move updates for an image through an EditorHandler. Positions 0 to 2 of the shared
 * rect list are full-width horizontal bars and 3 to 6 are full-height vertical bars, laid out from
 * the display size by init() and resetLines(); onDraw paints them and onTouchEvent hit-tests,
 * grabs and moves them. A touch that lands on a line records the rect, its anchor point and the
 * pointer id at matching positions in three parallel lists, and sets a block that stops the image
 * listeners until the gesture ends. Nearly all state is static, so every instance shares the
 * lines, paints, handler and accumulated image transform, and each constructor resets it.
 * editSizeLine() changes line thickness from a snapshot that normalized() later restores.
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

public class GridDrag extends View {
    /**
     * -1 matches what ArrayList.indexOf returns on no match, so hit tests and list lookups share
     * one not-found value.
     */
    private final int INVALID_INDEX = -1;
    /**
     * DRAG lets MoveListener translate the image, LINE lets onDraw highlight the moved line, NONE
     * is the rest state the up events restore; ZOOM is matched by no branch, so it just leaves
     * DRAG and NONE.
     */
    private static final int DRAG = 1, ZOOM = 2, LINE = 3, NONE = 0;
    private static final int mTotalItems = 7;
    /**
     * Pointer offsets for getSpacing; as fields they keep the previous values when that method's
     * lookup fails.
     */
    private float x, y;
    /**
     * xImg and yImg sum the image translation across move events; oldDist holds the two-finger
     * spacing taken on ACTION_POINTER_DOWN.
     */
    private static float xImg, yImg, oldDist = 1f;
    /**
     * mItemsCollection is the live list that is drawn and hit-tested; mTempItemsCollection is the
     * snapshot editSizeLine takes for normalized().
     */
    private static ArrayList<Rect> mItemsCollection, mTempItemsCollection;
    /**
     * Parallel lists: the same position in each holds a grabbed rect, its last anchor point and
     * the id of the pointer holding it.
     */
    private static ArrayList<Rect> mActiveRects;
    private static ArrayList<Point> mActiveDragPoints;
    private static ArrayList<Integer> mActivePointers;
    /**
     * Display size in pixels from init(); the layouts and the set calls in moveRect span these,
     * not the view's own size.
     */
    private static int mWidth, mHeight;
    private static Paint mPaintRed, mPaintWhite, mPaintBlack, mPaintSelected;
    private static EditorHandler mEditorHandler;
    /**
     * isBlock stops the image listeners and lets ACTION_MOVE move grabbed lines; isBlockAuto marks
     * a block set by grabbing a line, the only kind ACTION_UP lifts; isNormalized means a snapshot
     * waits for normalized().
     */
    private static boolean isBlock, isBlockAuto, isNormalized;
    /**
     * Index of the last line hit, which onDraw paints yellow while mMode is LINE.
     */
    private static int mLine = 0;
    /**
     * Thickness in pixels for the default layout; editCanvas changes each rect's thickness without
     * updating this.
     */
    private static int SIZE_LINE = 4;
    private int mMode = NONE;
    /**
     * Running rotation in degrees and running scale factor sent to the handler; scale stays within
     * 0.1 to 10.
     */
    private static float mAngle, mScaleFactor = 1f;
    private RotateDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private Context mContext;

    /**
     * All constructors run init(), which resets the shared static state, so creating another
     * instance lays out again the lines every instance draws.
     */
    public GridDrag(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GridDrag(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GridDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public GridDrag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Returns the live list, so callers see later drags; init() clears this list and installs a
     * new one, so a reference held from before goes empty.
     */
    public static ArrayList<Rect> getItems() {
        return mItemsCollection;
    }

    /**
     * The paints are shared statics and exist only after the first init() has run.
     */
    public static Paint getPaintRed() {
        return mPaintRed;
    }

    public static Paint getPaintWhite() {
        return mPaintWhite;
    }

    public static Paint getPaintBlack() {
        return mPaintBlack;
    }

    /**
     * Rebuilds the default layout with thickness 4 only when lines already exist, and drops all
     * grabs by replacing the three active lists. With a 1920 by 1080 display, horizontals start at
     * y 960, 1220 and 700 and verticals at x 540, 740, 100 and 220. No invalidate is issued here,
     * so the new layout shows on the next redraw.
     */
    public static void resetLines() {
        if ((mItemsCollection != null) && (mItemsCollection.size() > 0)) {
            SIZE_LINE = 4;
            isBlockAuto = false;
            mItemsCollection.clear();
            mActiveRects = new ArrayList<>(mTotalItems);
            mActiveDragPoints = new ArrayList<>(mTotalItems);
            mActivePointers = new ArrayList<>(mTotalItems);
            mItemsCollection = new ArrayList<>();
            for (int i = 0; i < mTotalItems; ++i) {
                Rect tempRect = null;
                if (i == 0) {
                    tempRect = new Rect(0, mHeight / 2, mWidth, (mHeight / 2) + SIZE_LINE);
                } else if (i == 1) {
                    tempRect = new Rect(0, (mHeight / 2) + 260, mWidth, ((mHeight / 2) + 260) + SIZE_LINE);
                } else if (i == 2) {
                    tempRect = new Rect(0, (mHeight / 2) - 260, mWidth, ((mHeight / 2) - 260) + SIZE_LINE);
                } else if (i == 3) {
                    tempRect = new Rect(mWidth / 2, 0, (mWidth / 2) + SIZE_LINE, mHeight);
                } else if (i == 4) {
                    tempRect = new Rect((mWidth / 2) + 200, 0, ((mWidth / 2) + 200) + SIZE_LINE, mHeight);
                } else if (i == 5) {
                    tempRect = new Rect(100, 0, 100 + SIZE_LINE, mHeight);
                } else if (i == 6) {
                    tempRect = new Rect(220, 0, 220 + SIZE_LINE, mHeight);
                }
                mItemsCollection.add(tempRect);
            }
        }
    }

    /**
     * Zeroes the accumulated image transform without notifying the handler, so the next gesture's
     * totals start from identity.
     */
    public static void resetPositions() {
        xImg = 0;
        yImg = 0;
        mAngle = 0;
        mScaleFactor = 1;
    }

    /**
     * Handler that receives absolute angle, scale and translation; while it is null the gesture
     * listeners change nothing.
     */
    public static void setTouchListener(EditorHandler editorHandler) {
        mEditorHandler = editorHandler;
    }

    /**
     * A block set while no line is held leaves isBlockAuto false, so ACTION_UP does not lift it.
     */
    public static void blockImage(boolean block) {
        isBlock = block;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = 0;
        for (Rect rect : mItemsCollection) {
            if (i == 0) {
                if ((mMode == LINE) && (mLine == 0)) {
                    canvas.drawRect(rect, mPaintSelected);
                } else {
                    canvas.drawRect(rect, mPaintRed);
                }
            } else if ((i == 1) || (i == 2) || (i == 4) || (i == 5) || (i == 6)) {
                if ((mMode == LINE) && (mLine == i)) {
                    canvas.drawRect(rect, mPaintSelected);
                } else {
                    canvas.drawRect(rect, mPaintWhite);
                }
            } else if (i == 3) {
                if ((mMode == LINE) && (mLine == 3)) {
                    canvas.drawRect(rect, mPaintSelected);
                } else {
                    canvas.drawRect(rect, mPaintBlack);
                }
            }
            i++;
        }
    }

    /**
     * The thickness is reset before the layout loop reads it, and the old lists are cleared before
     * new ones replace them.
     */
    private void init() {
        SIZE_LINE = 4;
        mMode = NONE;
        mScaleFactor = 1f;
        isBlockAuto = false;
        isBlock = false;
        mRotateDetector = new RotateDetector(mContext, new RotateListener());
        mScaleDetector = new ScaleGestureDetector(mContext, new ScaleListener());
        mMoveDetector = new MoveGestureDetector(mContext, new MoveListener());

        if (mItemsCollection != null) {
            mItemsCollection.clear();
        }
        if (mTempItemsCollection != null) {
            mTempItemsCollection.clear();
        }
        // Uses the full display size, so the lines span the screen whatever size the view has.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        mActiveRects = new ArrayList<>(mTotalItems);
        mActiveDragPoints = new ArrayList<>(mTotalItems);
        mActivePointers = new ArrayList<>(mTotalItems);
        mItemsCollection = new ArrayList<>();
        mTempItemsCollection = new ArrayList<>();

        for (int i = 0; i < mTotalItems; ++i) {
            Rect tempRect = null;
            if (i == 0) {
                tempRect = new Rect(0, mHeight / 2, mWidth, (mHeight / 2) + SIZE_LINE);
            } else if (i == 1) {
                tempRect = new Rect(0, (mHeight / 2) + 260, mWidth, ((mHeight / 2) + 260) + SIZE_LINE);
            } else if (i == 2) {
                tempRect = new Rect(0, (mHeight / 2) - 260, mWidth, ((mHeight / 2) - 260) + SIZE_LINE);
            } else if (i == 3) {
                tempRect = new Rect(mWidth / 2, 0, (mWidth / 2) + SIZE_LINE, mHeight);
            } else if (i == 4) {
                tempRect = new Rect((mWidth / 2) + 200, 0, ((mWidth / 2) + 200) + SIZE_LINE, mHeight);
            } else if (i == 5) {
                tempRect = new Rect(100, 0, 100 + SIZE_LINE, mHeight);
            } else if (i == 6) {
                tempRect = new Rect(220, 0, 220 + SIZE_LINE, mHeight);
            }
            mItemsCollection.add(tempRect);
        }
        // All four paints share these flags; only the colour differs.
        mPaintRed = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintBlack = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        mPaintRed.setColor(Color.RED);
        mPaintWhite.setColor(Color.WHITE);
        mPaintBlack.setColor(Color.BLACK);
        mPaintSelected.setColor(Color.YELLOW);
    }

    /**
     * Acts only after editSizeLine: it rebuilds mItemsCollection from the snapshot with its bounds
     * unchanged, since normalized true ignores size, then clears the snapshot so the next edit
     * takes a fresh one. A second call without an edit does nothing.
     */
    public static void normalized(View v) {
        if (isNormalized) {
            if (mTempItemsCollection.size() > 0) {
                editCanvas(0, v, mTempItemsCollection, true);
                isNormalized = false;
                if ((mTempItemsCollection != null) && (mTempItemsCollection.size() > 0)) {
                    mTempItemsCollection.clear();
                }
            }
        }
    }

    /**
     * The snapshot keeps the current Rect objects, while editCanvas puts new ones into
     * mItemsCollection, so the snapshot keeps the old bounds for normalized(). Only a call that
     * finds no snapshot takes one, so it keeps the bounds from before any edit until normalized().
     */
    public static void editSizeLine(int size, View v) {
        if (mTempItemsCollection.isEmpty()) mTempItemsCollection.addAll(mItemsCollection);
        editCanvas(size, v, mItemsCollection, false);
        isNormalized = true;
    }

    /**
     * Keeps each rect's left and top and sets the far edge, bottom for 0 to 2 and right for 3 to
     * 6, less size unless normalized. Size is subtracted, so a line at top 960, bottom 964 with
     * size -6 ends at 970, 10 px thick, while size 2 leaves it 2 px. From editSizeLine each call
     * applies size to the current bounds, so two calls with 2 take off 4. Each rect is a new
     * object, so the snapshot's rects keep the old bounds.
     */
    private static void editCanvas(int size, View v, ArrayList<Rect> items, boolean normalized) {
        ArrayList<Rect> tempItems = new ArrayList<>();
        int posOne;
        int posTwo;
        // The copy is needed because editSizeLine passes mItemsCollection itself; the clear next
        // would otherwise empty the source before the loop reads it.
        tempItems.addAll(items);
        mItemsCollection.clear();
        for (int i = 0; i < tempItems.size(); i++) {
            Rect tempRect = null;
            if ((i >= 0) && (i <= 2)) {
                if (normalized) {
                    posOne = tempItems.get(i).bottom;
                } else {
                    posOne = tempItems.get(i).bottom - size;
                }
                posTwo = 0;
            } else {
                posOne = 0;
                if (normalized) {
                    posTwo = tempItems.get(i).right;
                } else {
                    posTwo = tempItems.get(i).right - size;
                }
            }
            if (i == 0) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, tempItems.get(i).right, posOne);
            } else if (i == 1) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, tempItems.get(i).right, posOne);
            } else if (i == 2) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, tempItems.get(i).right, posOne);
            } else if (i == 3) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, posTwo, tempItems.get(i).bottom);
            } else if (i == 4) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, posTwo, tempItems.get(i).bottom);
            } else if (i == 5) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, posTwo, tempItems.get(i).bottom);
            } else if (i == 6) {
                tempRect = new Rect(tempItems.get(i).left, tempItems.get(i).top, posTwo, tempItems.get(i).bottom);
            }
            mItemsCollection.add(tempRect);
        }
        // Only the passed view is invalidated, since this static method has no instance of its
        // own.
        v.invalidate();
    }

    /**
     * Every event reaches the three detectors before the switch, so their listeners see mMode and
     * isBlock as they stood before this event updated them. Returning true claims the whole
     * gesture, so later moves and pointer events keep arriving.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = 0;
        Point point;
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        mRotateDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending the gesture drops every grab and lifts the block only if grabbing a line
                // set it.
                mMode = NONE;
                mActiveDragPoints.removeAll(mActiveDragPoints);
                mActiveRects.removeAll(mActiveRects);
                mActivePointers.clear();
                if (isBlockAuto) {
                    isBlockAuto = false;
                    isBlock = false;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // The first pointer either grabs a line, which blocks the image, or on a miss
                // while unblocked enters DRAG so MoveListener translates the image.
                point = new Point((int) event.getX(), (int) event.getY());
                int found = INVALID_INDEX;
                try {
                    found = lookForIntersection(point, event.getPointerId(0));
                } catch (Exception e) {
                    found = INVALID_INDEX;
                }
                if ((found == INVALID_INDEX) && (!isBlock)) {
                    mMode = DRAG;
                }
                break;
            // Each active rect follows the pointer that grabbed it. An exception, such as that
            // pointer having lifted, stops moving the remaining rects for this event. When
            // unblocked, rects move only in NONE mode. When blocked, including the automatic block
            // from grabbing a line, they always move.
            case MotionEvent.ACTION_MOVE:
                if (!isBlock) {
                    if (mMode == NONE) {
                        try {
                            for (Rect rect : mActiveRects) {
                                int pointer = event.findPointerIndex(mActivePointers.get(index));
                                point = new Point((int) event.getX(pointer), (int) event.getY(pointer));
                                moveRect(point, mActiveDragPoints.get(index), rect);
                                index++;
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    try {
                        for (Rect rect : mActiveRects) {
                            int pointer = event.findPointerIndex(mActivePointers.get(index));
                            point = new Point((int) event.getX(pointer), (int) event.getY(pointer));
                            moveRect(point, mActiveDragPoints.get(index), rect);
                            index++;
                        }
                    } catch (Exception e) {
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any lifted finger ends DRAG. The lifted pointer's position, not its id, picks
                // the rect to release; a held line keeps the same offset from its finger since
                // both move by the same deltas. If that rect is not active, indexOf gives -1,
                // remove throws and the catch leaves the lists as they were.
                mMode = NONE;
                int rectIndex = getIntersectionRectIndex(new Point((int) event.getX(pointerIndex), (int) event.getY(pointerIndex)));
                if (rectIndex != INVALID_INDEX) {
                    try {
                        Rect rect = mItemsCollection.get(rectIndex);
                        // The drag point and pointer are removed by the rect's position before the
                        // rect itself, which keeps the three lists aligned.
                        mActiveDragPoints.remove(mActiveRects.indexOf(rect));
                        mActivePointers.remove(mActiveRects.indexOf(rect));
                        mActiveRects.remove(rect);
                    } catch (Exception e) {
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger can grab another line; on a miss while unblocked, a spacing
                // above 10 px enters ZOOM, which ends DRAG so a two-finger gesture stops
                // translating, while scale and rotate ignore mMode.
                point = new Point((int) event.getX(pointerIndex), (int) event.getY(pointerIndex));
                int rectIndexOne = INVALID_INDEX;
                try {
                    rectIndexOne = lookForIntersection(point, event.getPointerId(pointerIndex));
                } catch (Exception e) {
                }
                if ((rectIndexOne == INVALID_INDEX) && (!isBlock)) {
                    oldDist = getSpacing(event);
                    if (oldDist > 10f) {
                        mMode = ZOOM;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * A hit selects the line and sets the automatic block, so image rotate, scale and move stop
     * while a line is held. The rect, its anchor point and the pointer that holds it are added
     * once, at matching positions in the three lists.
     */
    private int lookForIntersection(Point point, int pointer) {
        int index = getIntersectionRectIndex(point);
        if (index != INVALID_INDEX) {
            Rect element = mItemsCollection.get(index);
            mLine = index;
            if ((mLine >= 0) && (mLine < mTotalItems) && (!isBlock)) {
                isBlock = true;
                isBlockAuto = true;
            }
            if (mActiveRects.indexOf(element) == INVALID_INDEX) {
                mActiveDragPoints.add(point);
                mActivePointers.add(pointer);
                mActiveRects.add(mItemsCollection.get(index));
            }
        }
        return index;
    }

    /**
     * The hit band runs 60 px past a rect's top or left edge, not centred on the line: a
     * horizontal line (wider than tall) is tested on y and a vertical one on x. The first match in
     * list order wins.
     */
    private int getIntersectionRectIndex(Point point) {
        int index = INVALID_INDEX;
        for (Rect element : mItemsCollection) {
            if ((element.width() > element.height()) && (element.top < point.y) && (point.y < (element.top + 60))) {
                index = mItemsCollection.indexOf(element);
                break;
            }
            if ((element.height() > element.width()) && (element.left < point.x) && (point.x < (element.left + 60))) {
                index = mItemsCollection.indexOf(element);
                break;
            }
        }
        return index;
    }

    /**
     * Horizontal lines move only vertically and stay full width. Dragging line 0 carries lines 1
     * and 2 along. Dragging 1 moves 2 the opposite way and vice versa, so with dy 10, line 1 goes
     * from 1220 to 1230 and line 2 from 700 to 690. Verticals move only horizontally. The axis is
     * the moved rect's own, whichever line was touched last.
     */
    private void moveRect(Point p1, Point p2, Rect rect) {
        // Setting LINE here is what turns on the yellow highlight in onDraw.
        mMode = LINE;
        // Deltas are taken from the anchor stored at the previous move, not from the first touch,
        // because the anchor is replaced at the end.
        int dx = p1.x - p2.x;
        int dy = p1.y - p2.y;
        // indexOf matches by Rect.equals, which compares coordinates, so two lines with identical
        // bounds resolve to the lower index.
        int line = mItemsCollection.indexOf(rect);
        if ((line >= 0) && (line <= 2)) {
            rect.set(0, rect.top + dy, mWidth, rect.bottom + dy);
            if (line == 0) {
                Rect line1 = mItemsCollection.get(1);
                Rect line2 = mItemsCollection.get(2);
                line1.set(0, mItemsCollection.get(1).top + dy, mWidth, mItemsCollection.get(1).bottom + dy);
                line2.set(0, mItemsCollection.get(2).top + dy, mWidth, mItemsCollection.get(2).bottom + dy);
            } else if (line == 1) {
                mItemsCollection.get(2).set(0, mItemsCollection.get(2).top - dy, mWidth, mItemsCollection.get(2).bottom - dy);
            } else if (line == 2) {
                mItemsCollection.get(1).set(0, mItemsCollection.get(1).top - dy, mWidth, mItemsCollection.get(1).bottom - dy);
            }
        } else {
            rect.set(rect.left + dx, 0, rect.right + dx, mHeight);
        }
        // Point.equals compares coordinates, so this replaces the first anchor equal to p2; with
        // anchor y 970 and the finger at 980, dy is 10 and 980 becomes the next anchor.
        mActiveDragPoints.set(mActiveDragPoints.indexOf(p2), p1);
    }

    /**
     * Distance between the first two pointers, so offsets of 30 and 40 give 50. If pointer 1 is
     * missing, the catch leaves x and y from the previous call and the old spacing is returned.
     */
    private float getSpacing(MotionEvent event) {
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (Exception e) {
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Adds the negated reported delta to mAngle and sends the running total, pivoting on the
     * view's centre.
     */
    private class RotateListener extends RotateDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateDetector detector, MotionEvent e) {
            if ((mEditorHandler != null) && (!isBlock)) {
                mAngle -= detector.getRotationDegreesDelta();
                mEditorHandler.onRotate(mAngle, getWidth() / 2, getHeight() / 2);
            }
            return true;
        }
    }

    /**
     * Multiplies in each step's factor, then clamps, so the handler gets the running total: at 9 a
     * step of 1.2 gives 10.8, stored as 10, and further growth stays at 10.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if ((mEditorHandler != null) && (!isBlock)) {
                mScaleFactor *= detector.getScaleFactor();
                mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
                mEditorHandler.onScale(mScaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }
    }

    /**
     * Translates only in DRAG, which only an ACTION_DOWN that misses every line sets and any
     * lifted finger or ZOOM ends; focus deltas are summed and the handler gets the absolute
     * offset.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            if ((mEditorHandler != null) && (!isBlock)) {
                if (mMode == DRAG) {
                    PointF d = detector.getFocusDelta();
                    xImg += d.x;
                    yImg += d.y;
                    mEditorHandler.onTranslate(xImg, yImg);
                }
            }
            return true;
        }
    }
}
