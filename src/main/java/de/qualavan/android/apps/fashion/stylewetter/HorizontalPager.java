package de.qualavan.android.apps.fashion.stylewetter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

/**
 * A simple {@link ViewGroup} that lays out its children horizontally and pages between them.
 */
public final class HorizontalPager extends ViewGroup {

    /**
     * Used to indicate no page.
     */
    private static final int INVALID_PAGE = -1;

    /**
     * Velocity threshold for a fling, in DIP.
     */
    private static final int FLING_THRESHOLD_DP = 600;

    /**
     * The duration of the scroller, in ms.
     */
    private static final int ANIMATION_DURATION_MS = 500;

    /**
     * Time unit for velocity measurement.
     */
    private static final int VELOCITY_UNITS = 1000;

    /**
     * A release moves to the neighbouring page only when the drag exceeds width / SNAP_DIVISOR.
     * With a width of 800 that is 200, so a 250 px drag advances and a 150 px drag snaps back.
     */
    private static final int SNAP_DIVISOR = 4;

    /**
     * IDLE until the slop is exceeded, DRAGGING for a horizontal gesture, and IGNORE for a
     * vertical one, which leaves the events to the children.
     */
    private static final int STATE_IDLE = 0;

    private static final int STATE_DRAGGING = 1;

    private static final int STATE_IGNORE = -1;

    // Current state
    private int touchState;

    // First touch coordinate, used also to detect horizontal dragging
    private float lastTouchX;

    // First touch coordinate, used to determine whether the user is dragging.
    private float lastTouchY;

    // Current page displayed by the scroller
    private int currentPage;

    // After a scroll is finished and the current page is updated, this is set accordingly
    private int pendingPage = INVALID_PAGE;

    /**
     * Distance in pixels a finger must travel before a move counts as a drag.
     */
    private int touchSlop;

    private OnPageChangeListener pageChangeListener;

    /**
     * True until the first measure pass, where the initial scroll to currentPage is applied once
     * the width is known.
     */
    private boolean firstLayout = true;

    /**
     * Obtained on the first touch event and recycled only when a release ends a drag.
     */
    private VelocityTracker velocityTracker;

    private Scroller scroller;

    // Maximum Fling velocity
    private int maxVelocity;

    // Fling velocity threshold
    private int flingThreshold;

    /**
     * Width from the previous measure pass; -1 so the first comparison never matches.
     */
    private int lastMeasuredWidth = -1;

    // * * * * CONSTRUCTION * * * * //
    public HorizontalPager(final Context context) {
        super(context);
        init();
    }

    public HorizontalPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // * * * * EVENT HANDLING * * * * //

    /**
     * Scrolls to the given page, with an animation.
     *
     * @param whichPage the page to scroll to, among [0; getChildCount() - 1].
     * Silently limited to the allowed values.
     */
    private void scrollToPage(final int whichPage) {
        // A negative duration makes animateToPage scale the time with the distance.
        animateToPage(whichPage, -1);
    }

    /**
     * Scrolls to the given page, with an animation.
     * @param whichPage the page to scroll to, among [0; getChildCount() - 1].
     * Silently limited to the allowed values.
     * @param duration the duration in ms for the animation. Passing a negative value makes the
     * animation duration proportional to the distance to scroll.
     */
    private void animateToPage(final int whichPage, final int duration) {
        // Out-of-range pages are clamped. With no children the upper bound is -1, and the max
        // keeps the result at 0.
        final int clampedPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        // The pending page becomes the current page in #computeScroll once the scroll has finished
        pendingPage = clampedPage;
        
        // Distance to the left edge of the target page; every page is assumed to be exactly
        // getWidth() wide.
        final int dx = (pendingPage * getWidth()) - getScrollX();
        if (duration < 0) {
            // Time is proportional to distance: dx 400 on a width of 800 takes 250 ms, and a full
            // page takes 500 ms.
            scroller.startScroll(getScrollX(), 0, dx, 0, (int) (((float) Math.abs(dx) / getWidth()) * ANIMATION_DURATION_MS));
        }
        else {
            scroller.startScroll(getScrollX(), 0, dx, 0, duration);
        }
        
        // Leads to computeScroll, which advances the scroller frame by frame.
        invalidate();
    }

    /**
     * Initialization: instanciates a scroller and a touch slop.
     */
    private void init() {
        scroller = new Scroller(getContext());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Threshold in pixels per second: at density 2.0, 600 dp becomes 1200.
        flingThreshold = (int) (FLING_THRESHOLD_DP * displayMetrics.density);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // Both values are scaled to the display, like the fling threshold.
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Aligns the scroller on the nearest page. This might result in a move forward/backward
     * if the drag is more than 1/4 of the scroller's width, or no movement if strictly less.
     */
    private void snapToNearestPage() {
        final int width = getWidth();
        // Signed offset from the current page's left edge: negative toward the previous page,
        // positive toward the next.
        final int dx = getScrollX() - (currentPage * width);
        // The first and last pages never step past the bounds here. The threshold uses integer
        // division, so a width of 803 gives 200.
        int nextPage = currentPage;
        
        // If dragging a little, move by one page in the given direction
        // Note: if the current page is a boundary (first or last) the move back will be blocked
        // by calling scrollToPage
        if ((dx < 0) && (currentPage != 0) && (width / SNAP_DIVISOR) < (-dx)) {
            --nextPage;
        }
        else if ((dx > 0) && ((currentPage + 1) != getChildCount()) && (width / SNAP_DIVISOR) < dx) {
            ++nextPage;
        }
        
        // Runs even when nextPage equals currentPage, so a short drag still slides back into
        // alignment.
        scrollToPage(nextPage);
    }

    /**
     * Returns the current page (shown by the scroller).
     *
     * @return the current shown page number (starting at 0).
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Sets the current page to be displayed. Optionally animates the scroll.
     *
     * @param whichPage the page to go to [0; getChildCount() - 1].
     * @param animated whether the scroll should be animated.
     */
    public void setCurrentPage(final int whichPage, final boolean animated) {
        // currentPage changes here before any animation finishes; animateToPage clamps its own
        // copy of the page.
        currentPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        
        if (animated) {
            // The listener is notified through computeScroll only after this animation ends.
            animateToPage(whichPage, ANIMATION_DURATION_MS);
        }
        else {
            // The immediate jump leaves pendingPage untouched, so this move sends no page-change
            // notification.
            scrollTo(currentPage * getWidth(), 0);
        }
        
        invalidate();
    }

    /**
     * Sets a callback to know when the current page changes.
     *
     * @param listener the listener notified with the new current page.
     */
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#computeScroll()
     */
    @Override
    public void computeScroll() {
        // Called by the system throughout the animation of the scroller, so we end the animation when the scroller
        // computed scroll values to the end of the animation and the end state was reached. In that case we can stop
        // the scroller and also update the current page and notify listeners that the scroll has ended.
        
        if (scroller.computeScrollOffset()) {
            // Scroller has not yet reached the end of the animation
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Plan next animation cycle
            postInvalidate();
        }
        else if (pendingPage != INVALID_PAGE) {
            // Scroller has reached the end of the animation and was performing a page-limited scroll.

            // Enforce page limits once more
            currentPage = Math.max(0, Math.min(pendingPage, getChildCount() - 1));
            
            // Reached once per finished scroll, because pendingPage is reset right after; a new
            // scroll must set pendingPage to be reported.
            if (pageChangeListener != null) {
                // Notify change to any listener
                pageChangeListener.onPageChanged(currentPage);
            }
            
            // Disable the page-limited scroll once it's finished
            pendingPage = INVALID_PAGE;
        }
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Takes over a gesture only after a horizontal move beyond touchSlop; until then the
        // children receive the events.
        final boolean retVal;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (touchState == STATE_DRAGGING) {
                    // Fully handled in the #onTouchEvent override, so just return true
                    retVal = true;
                }
                else if (touchState == STATE_IGNORE) {
                    // Don't handle any event
                    retVal = false;
                }
                else {
                    // Touch state is not yet computed: let's mesure the drag in every direction.
                    final float x = ev.getX();

                    // Measure the drag on the X axis (horizontal)
                    final int xDiff = (int) Math.abs(x - lastTouchX);
                    if (xDiff > touchSlop) {
                        touchState = STATE_DRAGGING;
                        // Moving lastTouchX to the point where dragging began lets onTouchEvent
                        // scroll from there without a jump.
                        lastTouchX = x;
                    }

                    // Measure the drag on the Y axis (vertical)
                    final int yDiff = (int) Math.abs(ev.getY() - lastTouchY);
                    // Checked after the horizontal test, so a move beyond the slop on both axes
                    // ends up ignored.
                    if (yDiff > touchSlop) {
                        touchState = STATE_IGNORE;
                    }

                    // Do not handle events
                    retVal = false;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // Starting a touch, initialize move measurement variables
                lastTouchY = ev.getY();
                // The Y origin is recorded only here, so vertical detection always measures from
                // the touch-down point.
                lastTouchX = ev.getX();
                // Do not handle events yet.
                retVal = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Ending the move, restore the touch state machine to idle and not handle any event
                // (an ACTION_DOWN will have to occur for the gesture to be recognized).
                touchState = STATE_IDLE;
                retVal = false;
                break;
            }

            default: {
                // Other events are not intercepted
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Place the children views in an horizontal scroller-compatible layout
        
        final int childCount = getChildCount();
        // Children are placed side by side from x = 0; GONE children take no slot and do not
        // advance the offset.
        int childLeft = 0;

        // Layout the child views into a horizontal sequence
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();

                child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Both dimensions must be EXACTLY; WRAP_CONTENT or UNSPECIFIED throws during measure.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ViewSwitcher can only be used in EXACTLY mode.");        
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ViewSwitcher can only be used in EXACTLY mode.");        
        }

        // Measure the children with the same specs as this view.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child receives the pager's own specs, so each page is as wide as the pager,
            // which the page-to-scroll arithmetic relies on.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

        if (firstLayout) {
            // scrollTo can not be called before the view has measured its children
            scrollTo(currentPage * width, 0);
            firstLayout = false;
        }
        else if (width != lastMeasuredWidth) {
            // Adjust the scroll timeline
            final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            final int windowWidth = wm.getDefaultDisplay().getWidth();

            // On a width change such as a rotation, the current page is kept by a zero-duration
            // scroll. Setting pendingPage makes computeScroll report that page again.
            pendingPage =  Math.max(0, Math.min(getCurrentPage(), getChildCount() - 1));
            final int newX = pendingPage * windowWidth;
            final int delta = newX - getScrollX();
            
            // Nullify the duration, scrolling right away.
            scroller.startScroll(getScrollX(), 0, delta, 0, 0);
        }
        lastMeasuredWidth = width;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker =  VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getAction();
        final float x = ev.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A touch during an animation stops it in place, and the finger takes over from
                // that offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastTouchX = x;

                if (scroller.isFinished()) {
                    touchState = STATE_IDLE;
                } else {
                    touchState = STATE_DRAGGING;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Only process horizontal drags, limited to scrollable area bounds
                final int xDiff = (int) Math.abs(x - lastTouchX);
                // Here the slop check alone starts a drag, and vertical movement does not cancel
                // it.
                if (xDiff > touchSlop) {
                    touchState = STATE_DRAGGING;
                }

                if (touchState == STATE_DRAGGING) {
                    // Scroll to follow the motion event
                    final int deltaX = (int) (lastTouchX - x);
                    lastTouchX = x;

                    final int oldX = getScrollX();
                    
                    // The scroll never goes below 0: from oldX 30, a delta of -50 is cut to -30.
                    if (deltaX < 0) {
                        // User is dragging to his right
                        if (oldX > 0) {
                            // Move only if not at the very beginning already
                            scrollBy(Math.max(-oldX, deltaX), 0);
                        }
                    }
                    else if (deltaX > 0) {
                        // User is dragging toward his left
                        final int availableToScroll = getChildAt(getChildCount() - 1).getRight() - oldX - getWidth();
                        // This is the room left before the last child's right edge meets the
                        // view's right edge. Three 800 px pages at oldX 1500 leave 2400 - 1500 -
                        // 800 = 100.
                        if (availableToScroll > 0) {
                            // Move only if not at the end already
                            scrollBy(Math.min(availableToScroll, deltaX), 0);
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (touchState == STATE_DRAGGING) {
                    // End of move event, trigger the scroll the nearest "page" if needed
                    // and recycle the velocity tracker.
                    final VelocityTracker velocityTrackerTmp = velocityTracker;
                    // Velocity in pixels per second (1000 ms units), capped at the system's
                    // maximum fling speed.
                    velocityTrackerTmp.computeCurrentVelocity(VELOCITY_UNITS, maxVelocity);
                    final int velocityX = (int) velocityTrackerTmp.getXVelocity();

                    // A positive X velocity means the finger moves right, which goes back a page.
                    // Flings beyond the first or last page fall through to snapping.
                    if ((velocityX > flingThreshold) && (currentPage > 0)) {
                        // Fling rightward
                        scrollToPage(currentPage - 1);
                    } else if ((velocityX < -flingThreshold) && (currentPage < (getChildCount() - 1))) {
                        // Fling leftward
                        scrollToPage(currentPage + 1);
                    } else {
                        snapToNearestPage();
                    }

                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                }
                // Reset on every release, whether or not a drag was in progress.
                touchState = STATE_IDLE;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                touchState = STATE_IDLE;
                break;
            }
            default: {
                break;
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
