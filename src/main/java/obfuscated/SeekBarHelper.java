/*
 * Adds tick marks to a SeekBar on top of the styling done by ProgressBarStyler. applyStyle reads
 * the thumb, the tick-mark drawable and an optional tint and tint mode from AppCompatSeekBar
 * attributes, then applies the tint. setTickMarkDrawable moves the drawable callback from the old
 * drawable to the new one, syncs layout direction and state, and invalidates the bar.
 * drawTickMarks, refreshDrawableState and jumpToCurrentState act only on the tick drawable, and it
 * is up to the owner to call them.
 */
package obfuscated;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarHelper extends ProgressBarStyler {
    public Drawable tickMarkDrawable;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * Records whether a tint attribute was present at all, so applyTint tints only when a tint or
     * mode was set. A null list alone could not show this.
     */
    public boolean hasTickMarkTint = false;

    public boolean hasTickMarkTintMode = false;
    public final SeekBar seekBar;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        // The superclass styling runs first, and the seek-bar attributes are read afterwards.
        super.applyStyle(attrs, defStyleAttr);

        StyledAttributes attributes = StyledAttributes.obtain(seekBar.getContext(), attrs,
                Styleable.AppCompatSeekBar, defStyleAttr, 0);
        ViewHelper.saveAttributeData(seekBar, seekBar.getContext(), Styleable.AppCompatSeekBar, attrs,
                attributes.getTypedArray(), defStyleAttr, 0);

        // The thumb is replaced only when a drawable comes back. Null keeps the SeekBar's existing
        // thumb.
        Drawable drawable = attributes.getDrawableIfKnown(Styleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        // Runs before the tint attributes are read, so the applyTint call inside it still sees the
        // old flags. The applyTint call at the end then applies the tint parsed here.
        setTickMarkDrawable(attributes.getDrawable(Styleable.AppCompatSeekBar_tickMark));

        if (attributes.hasValue(Styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // -1 is the default when the attribute cannot be read as an int, and the current mode
            // is passed as the fallback for parsing.
            tickMarkTintMode = TintModeUtils.parseTintMode(
                    attributes.getInt(Styleable.AppCompatSeekBar_tickMarkTintMode, -1),
                    tickMarkTintMode);
            hasTickMarkTintMode = true;
        }

        if (attributes.hasValue(Styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = attributes.getColorStateList(Styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }
        // Recycled after the last read, so the attributes object must not be used after this line.
        attributes.recycle();

        applyTint();
    }

    public final void applyTint() {
        if (tickMarkDrawable != null) {
            if (hasTickMarkTint || hasTickMarkTintMode) {
                // mutate() stops this drawable from sharing state with other drawables. The tint
                // is then applied to the wrapper and does not reach other users of the same
                // resource.
                tickMarkDrawable = DrawableHelper.wrap(tickMarkDrawable.mutate());

                if (hasTickMarkTint) {
                    DrawableHelper.setTintList(tickMarkDrawable, tickMarkTintList);
                }

                if (hasTickMarkTintMode) {
                    DrawableHelper.setTintMode(tickMarkDrawable, tickMarkTintMode);
                }

                // Gives the wrapped drawable the bar's current state, so a state-dependent tint
                // list selects the right colour at once.
                if (tickMarkDrawable.isStateful()) {
                    tickMarkDrawable.setState(seekBar.getDrawableState());
                }
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMarkDrawable != null) {
            // getMax() is the number of intervals, and count + 1 ticks are drawn. With a max of 0
            // or 1, nothing is drawn.
            final int count = seekBar.getMax();
            if (count > 1) {
                final int w = tickMarkDrawable.getIntrinsicWidth();
                final int h = tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, and 1 is used instead,
                // giving 2x2 bounds. The bounds are centred on the origin, so each tick is centred
                // on the translated point.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                tickMarkDrawable.setBounds(-halfW, -halfH, halfW, halfH);
                final float spacing = seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight();
                // Example: width 200 with padding 10 on each side gives spacing 180. With max 4
                // the offset is 45, and ticks land at x = 10, 55, 100, 145 and 190.
                final float offset = spacing / count;
                // The canvas is saved here and restored at the end, so the translations made in
                // the loop do not affect later drawing.
                final int saveCount = canvas.save();
                // The vertical centre uses integer division of the height, so an odd height rounds
                // down.
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMarkDrawable.draw(canvas);
                    canvas.translate(offset, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        final Drawable d = tickMarkDrawable;
        if (d != null && d.isStateful()) {
            // setState returns true only when the new state changes the drawable's appearance, so
            // the bar is invalidated only in that case.
            if (d.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(d);
            }
        }
    }

    public void jumpToCurrentState() {
        if (tickMarkDrawable != null) {
            tickMarkDrawable.jumpToCurrentState();
        }
    }

    public void setTickMarkDrawable(Drawable tickMark) {
        if (tickMarkDrawable != null) {
            // Detaches the old drawable so it no longer asks the bar to redraw.
            tickMarkDrawable.setCallback(null);
        }
        tickMarkDrawable = tickMark;

        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            DrawableHelper.setLayoutDirection(tickMark, ViewHelper.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            // applyTint may replace tickMarkDrawable with a wrapped, mutated copy, so the field
            // can end up different from the tickMark argument.
            applyTint();
        }
        // Runs even when the tick mark is cleared with null, so any old ticks are removed from the
        // screen.
        seekBar.invalidate();
    }


}
