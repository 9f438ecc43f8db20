/*
 * Circular ImageView that draws a colored oval background with a shadow and forwards animation
 * start and end events to an optional listener after the view's own handling. The constructor
 * chooses platform elevation or a self-painted radial shadow through usesElevation, which returns
 * true, and scales all sizes by screen density.
 */
package obfuscated;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;

/**
 * 'Fancy' circle that can show a shadow.
 */
public class ShadowCircleView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int shadowRadius;

    public ShadowCircleView(Context context, int backgroundColor) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Offsets and radius scale with density and are truncated to ints, so density 2.0 gives a
        // y offset of 3 and a shadow radius of 7.
        final int shadowYOffset = (int) (density * 1.75f);
        final int shadowXOffset = (int) (density * 0.0f);
        shadowRadius = (int) (density * 3.5f);
        ShapeDrawable circle;
        if (usesElevation()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4.0f * density);
        } else {
            ShadowOvalShape oval = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(oval);
            // The paint's shadow layer is rendered through a software layer that uses this paint.
            setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1E000000);
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(backgroundColor);
        ViewCompat.setBackground(this, circle);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the ShapeDrawable paint is recolored, other backgrounds are left unchanged, and the
        // ImageView implementation is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without elevation, the painted shadow needs room on both sides, so a 100 by 100 measure
        // with radius 7 becomes 114 by 114.
        if (!usesElevation()) {
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    public final boolean usesElevation() {
        return true;
    }

    /**
     * Oval shadow.
     */
    public class ShadowOvalShape extends OvalShape {
        public RadialGradient gradient;
        public Paint shadowPaint = new Paint();

        public ShadowOvalShape(int shadowRadius) {
            // Writes the radius into the enclosing view's field, which draw also reads.
            ShadowCircleView.this.shadowRadius = shadowRadius;
            updateGradient((int) rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        public final void updateGradient(int radius) {
            // The gradient is centered at half the given size and fades from translucent black to
            // transparent over shadowRadius, clamping beyond that.
            gradient = new RadialGradient(radius / 2, radius / 2, shadowRadius,
                    new int[]{0x3D000000, 0}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowCircleView.this.getWidth();
            final int viewHeight = ShadowCircleView.this.getHeight();
            // The shadow circle spans the view width and the filled circle is inset by
            // shadowRadius, so at width 114 and radius 7 both are centered at 57 with radii 57 and
            // 50.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2), shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - shadowRadius, paint);
        }
    }
}
