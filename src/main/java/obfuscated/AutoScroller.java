package obfuscated;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.core.view.ViewCompat;

/**
 * AutoScroller is a utility class for implementing click-and-drag to scroll behavior for views.
 * AutoScroller takes care of acquiring and processing touch events to decide when it should
 * scroll. It can consume touch events while scrolling and injects a cancel event when scrolling
 * begins to prevent spurious clicks.
 *
 * <p>Like {@link android.widget.Scroller}, this class does not perform any scrolling
 * logic itself.
 * You must manually scroll views in response to calls to {@link #scrollTargetBy(int, int)}.</p>
 */
public abstract class AutoScroller implements View.OnTouchListener {

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final ScrollState scrollState = new ScrollState();

    public final View view;

    public final Interpolator interpolator;
    public boolean enabled;

    public boolean exclusive;
    public float[] edgeFraction;
    public int edgeMode;

    public float[] edgeMax;

    public float[] maxSpeed;
    public float[] minSpeed;

    public float[] velocityLimit;

    public int activationDelay;

    public boolean delayed;

    public boolean active;

    public boolean animating;

    public boolean needsCancelEvent;

    public Runnable runnable;

    /**
     * Velocities are given in dp/s, converted to px with rounding, and stored per millisecond. At
     * density 2 the limits become 3.15 and 0.63 px/ms.
     */
    public AutoScroller(View target) {
        maxSpeed = new float[] { 0, 0 };
        minSpeed = new float[] { 0, 0 };
        velocityLimit = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        edgeFraction = new float[] { 0f, 0f };
        edgeMax = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        interpolator = new AccelerateInterpolator();
        view = target;

        final float density = Resources.getSystem().getDisplayMetrics().density;
        final int scrollSpeed = (int) (1575 * density + 0.5f);
        setMaximumVelocity(scrollSpeed, scrollSpeed);
        final int minVel = (int) (315 * density + 0.5f);
        setMinimumVelocity(minVel, minVel);

        setEdgeMode(1);
        setMaximumEdges(Float.MAX_VALUE, Float.MAX_VALUE);
        setEdgeFractions(0.2f, 0.2f);
        setMaxSpeed(1f, 1f);

        setActivationDelay(TAP_TIMEOUT);

        setRampUpDuration(500);
        setMaxScrollDuration(500);
    }

    /**
     * Scroll target can scroll horizontally in direction.
     *
     * @param direction negative to check scrolling left, positive to check scrolling right.
     * @return true if scroll target can scroll in the specified direction.
     */
    public abstract boolean canTargetScrollX(int direction);

    /**
     * Scroll target can scroll vertically in direction.
     *
     * @param direction negative to check scrolling up, positive to check scrolling down.
     * @return true if scroll target can scroll in the specified direction.
     */
    public abstract boolean canTargetScrollY(int direction);

    /**
     * Delivered straight to the view, so a press that is already under way ends as a cancel rather
     * than a click. The event is recycled afterwards.
     */
    public void sendCancelEvent() {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** Scroll the target view by x delta and y delta. */
    public abstract void scrollTargetBy(int deltaX, int deltaY);

    /**
     * Returns a signed speed in px/ms. Any nonzero result has its magnitude held between minSpeed
     * and velocityLimit. For example, weight 0.5 on a 1000 px view with maxSpeed 0.001 gives 0.5,
     * which is raised to 0.63 at density 2.
     */
    public final float computeAxisVelocity(int axis, float input, float edge,
            float output) {
        final float scaled = computeScrollDelta(edgeFraction[axis], edge, edgeMax[axis], input);
        if (scaled == 0) {
            return 0;
        }

        final float maxVel = maxSpeed[axis];
        final float minVel = minSpeed[axis];
        final float maxAllowed = velocityLimit[axis];
        final float vel = maxVel * output;

        if (scaled > 0) {
            return clamp(scaled * vel, minVel, maxAllowed);
        } else {
            return -clamp(-scaled * vel, minVel, maxAllowed);
        }
    }

    /**
     * Returns 0 for a zero-size edge so nothing divides by it. Modes 0 and 1 give 1 at the edge,
     * falling to 0 one edge depth inside. Mode 2 gives values above 0 that keep growing as the
     * pointer moves further out.
     */
    public final float computeEdgeWeight(float input, float edge) {
        if (edge == 0) {
            return 0;
        }
        // Modes 0 and 1 scroll near the inner edges (1 keeps full speed past them while active),
        // mode 2 scrolls only outside the view.
        switch (edgeMode) {
            case 0:
            case 1:
                if (input < edge) {
                    if (input >= 0) {
                        return 1 - input / edge;
                    } else if (active && edgeMode == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                if (input < 0) {
                    return input / (-edge);
                }
                break;
        }
        return 0;
    }

    /**
     * Edge depth is fraction times size, capped by the third argument, which is edgeMax. For
     * example, 0.2 of 1000 px is 200 px. A pointer 50 px from the start weighs 0.75, interpolates
     * to 0.5625, and returns -0.5625.
     */
    public final float computeScrollDelta(float fraction, float edge, float maxSpeed, float input) {
        final float scaled = clamp(fraction * edge, 0, maxSpeed);
        final float currentSpeedless = computeEdgeWeight(input, scaled);
        final float currentSpeed =
                computeEdgeWeight(edge - input, scaled) - currentSpeedless;
        final float toInterpolate;
        if (currentSpeed < 0) {
            toInterpolate = -interpolator.getInterpolation(-currentSpeed);
        } else if (currentSpeed > 0) {
            toInterpolate = interpolator.getInterpolation(currentSpeed);
        } else {
            return 0;
        }
        return clamp(toInterpolate, -1, 1);
    }

    /**
     * Before the first frame has run (the activation delay is still pending), this only clears
     * active so that the posted runnable returns. Otherwise it starts deceleration.
     */
    public final void requestStop() {
        if (animating) {
            active = false;
        } else {
            scrollState.requestDeceleration();
        }
    }

    /**
     * Enable or disable auto scrolling.
     * When auto scrolling is disabled any current scrolling
     * will be halted and onTouch will consume no values.
     *
     * @param enabled true to enable scrolling; false to disable scrolling
     * @return the AutoScroller instance to allow a builder-like pattern
     */
    public AutoScroller setEnabled(boolean enabled) {
        // Only a change from enabled to disabled halts scrolling.
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;
        return this;
    }

    public AutoScroller setMaximumEdges(float mMaximumEdgeHorizontal, float mMaximumEdgeVertical) {
        edgeMax[0] = mMaximumEdgeHorizontal;
        edgeMax[1] = mMaximumEdgeVertical;
        return this;
    }

    /**
     * Stored per millisecond because computeScroll multiplies by elapsed milliseconds.
     */
    public AutoScroller setMaximumVelocity(float horizontal, float vertical) {
        velocityLimit[0] = horizontal / 1000f;
        velocityLimit[1] = vertical / 1000f;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        final boolean handled;
        // ACTION_DOWN deliberately falls through so that the first touch also sets a target.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                needsCancelEvent = true;
                delayed = false;
            case MotionEvent.ACTION_MOVE:
                // Axis 0 is X. The value named vert feeds setTarget's x and horz feeds its y.
                final float vert = computeAxisVelocity(0, event.getX(), v.getWidth(),
                        view.getWidth());
                final float horz = computeAxisVelocity(1, event.getY(), v.getHeight(),
                        view.getHeight());
                scrollState.setTarget(vert, horz);
                if (!active && canScroll()) {
                    startScrolling();
                }
                handled = exclusive && active;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                handled = exclusive && active;
                break;

            default:
                handled = exclusive && active;
        }

        return handled;
    }

    public AutoScroller setMinimumVelocity(float horizontalDp, float verticalDp) {
        minSpeed[0] = horizontalDp / 1000f;
        minSpeed[1] = verticalDp / 1000f;
        return this;
    }

    public AutoScroller setEdgeFractions(float mRelativeEdgeHorizontal, float mRelativeEdgeVertical) {
        edgeFraction[0] = mRelativeEdgeHorizontal;
        edgeFraction[1] = mRelativeEdgeVertical;
        return this;
    }

    public AutoScroller setMaxSpeed(float mMaximumSpeedHorizontal, float mMaximumSpeedVertical) {
        maxSpeed[0] = mMaximumSpeedHorizontal / 1000f;
        maxSpeed[1] = mMaximumSpeedVertical / 1000f;
        return this;
    }

    /**
     * A zero target yields NaN in the direction getters, which casts to 0, so that axis never
     * counts.
     */
    public boolean canScroll() {
        final ScrollState s = scrollState;
        final int direction = s.getDirectionY();
        final int targetDirection = s.getDirectionX();
        return (direction != 0 && canTargetScrollY(direction)) ||
                (targetDirection != 0 && canTargetScrollX(targetDirection));
    }

    /**
     * The first start in a gesture waits activationDelay. Later calls, with delayed already set,
     * run at once. animating marks that ScrollState.start() is still owed.
     */
    public final void startScrolling() {
        if (runnable == null) {
            runnable = new ScrollRunnable();
        }

        active = true;
        animating = true;
        if (!delayed && activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(view, runnable, activationDelay);
        } else {
            runnable.run();
        }
        delayed = true;
    }

    /**
     * Set the delay before auto scrolling begins. Auto scrolling will not start
     * until the pointer has been held in an active zone for at least this
     * number of milliseconds. The activation delay is specified in milliseconds
     * and defaults to the system's
     * {@link ViewConfiguration#getTapTimeout() tap timeout}.
     *
     * @param delayMillis Delay in milliseconds before scrolling starts
     * @return the AutoScroller instance to allow a builder-like pattern
     */
    public AutoScroller setActivationDelay(int delayMillis) {
        activationDelay = delayMillis;
        return this;
    }

    public AutoScroller setEdgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
        return this;
    }

    /**
     * Set the length of time to wait after the user lifts the pointer
     * before scrolling should stop. The scroll duration is specified in
     * milliseconds and defaults to 500ms.
     *
     * @param durationMillis The duration of the scroll-out animation in milliseconds
     * @return the AutoScroller instance to allow a builder-like pattern
     */
    public AutoScroller setMaxScrollDuration(int durationMillis) {
        scrollState.setMaxDuration(durationMillis);
        return this;
    }

    /**
     * Set the length of time to wait after the user enters an edge
     * before reaching full velocity. The scroll duration is specified in
     * milliseconds and defaults to 500ms.
     *
     * @param durationMillis The duration of the ramp-up in milliseconds
     * @return the AutoScroller instance to allow a builder-like pattern
     */
    public AutoScroller setRampUpDuration(int durationMillis) {
        scrollState.setRampDuration(durationMillis);
        return this;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        }
        return value;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Reposts itself every animation frame until the scroller is inactive, the deceleration has
     * finished, or the target can no longer scroll. The cancel event is sent once per gesture.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            if (animating) {
                animating = false;
                scrollState.start();
            }

            final ScrollState state = scrollState;
            if (state.isFinished() || !canScroll()) {
                active = false;
                return;
            }

            if (needsCancelEvent) {
                needsCancelEvent = false;
                sendCancelEvent();
            }

            state.computeScroll();
            final int dx = state.getDeltaX();
            final int dy = state.getDeltaY();
            scrollTargetBy(dx, dy);
            ViewCompat.postOnAnimation(view, this);
        }
    }

    /**
     * All times come from AnimationUtils.currentAnimationTimeMillis().
     */
    public static class ScrollState {
        public int deltaX;
        public int deltaY;
        public float targetX;
        public float targetY;
        public float decelerationWeight;
        public int rampDuration;
        public int maxDuration;
        public long startTime = Long.MIN_VALUE;
        public long decelerationStart = -1;
        public long lastTime = 0;
        public int decelerationDuration;

        /**
         * A parabola that is 0 at t=0 and t=1 and peaks at 1 when t=0.5. Ramp values from 0 to 0.5
         * raise the speed, and deceleration values from 0.5 to 1 lower it.
         */
        public final float easeOut(float t) {
            return (-4f * t * t) + (4 * t);
        }

        public final float getValueAt(long time) {
            if (time < startTime) {
                return 0f;
            }

            // The ramp climbs to 0.5 over rampDuration. For example, at 250 of 500 ms it returns
            // 0.25, which easeOut turns into 0.75.
            if (decelerationStart < 0 || time < decelerationStart) {
                final float dividend = AutoScroller
                        .clamp((float) (time - startTime) / rampDuration, 0, 1);
                return dividend * 0.5f;
            } else {
                final float timeSinceDecelerationStart = time - decelerationStart;
                final float dividend = timeSinceDecelerationStart / decelerationDuration;
                final float val = 1f - decelerationWeight;
                return val + decelerationWeight * AutoScroller.clamp
                        (dividend, 0, 1);
            }
        }

        /**
         * Stays false while decelerationStart is -1, as it is after start(), until a deceleration
         * has fully elapsed.
         */
        public boolean isFinished() {
            final long time = AnimationUtils.currentAnimationTimeMillis();
            return decelerationStart > 0 && time > decelerationStart + decelerationDuration;
        }

        /**
         * Decelerates for as long as it has scrolled, up to maxDuration. Starting from 1 minus the
         * current value keeps the speed continuous, because easeOut is symmetric about 0.5: 0.2
         * and 0.8 both give 0.64.
         */
        public void requestDeceleration() {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            decelerationDuration = AutoScroller.clampInt(
                    (int) (now - startTime), 0, maxDuration);
            decelerationWeight = getValueAt(now);
            decelerationStart = now;
        }

        /**
         * For example, a target of 0.63 px/ms over 16 ms at full scale moves 10 px. Truncation can
         * produce 0 px on short frames.
         */
        public void computeScroll() {
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long time = AnimationUtils.currentAnimationTimeMillis();
            final float scale = easeOut(getValueAt(time));
            final long elapsed = time - lastTime;
            lastTime = time;
            final float dt = elapsed * scale;
            deltaX = (int) (targetX * dt);
            deltaY = (int) (targetY * dt);
        }

        public int getDeltaX() {
            return deltaX;
        }

        public int getDeltaY() {
            return deltaY;
        }

        public int getDirectionX() {
            return (int) (targetX / Math.abs(targetX));
        }

        public int getDirectionY() {
            return (int) (targetY / Math.abs(targetY));
        }

        public void setTarget(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
        }

        public void start() {
            decelerationStart = -1;
            lastTime = startTime = AnimationUtils.currentAnimationTimeMillis();
            decelerationWeight = 0.5f;
            deltaX = 0;
            deltaY = 0;
        }

        public void setMaxDuration(int maximumDuration) {
            maxDuration = maximumDuration;
        }

        public void setRampDuration(int rampUpDuration) {
            rampDuration = rampUpDuration;
        }
    }
}
