package obfuscated;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Forwards each call to one platform EdgeEffect created in the constructor.
 */
public final class EdgeEffectCompat {
  private EdgeEffect edgeEffect;

  @Deprecated
  public EdgeEffectCompat(Context context) {
    edgeEffect = new EdgeEffect(context);
  }

  @Deprecated
  public void setSize(int width, int height) {
    edgeEffect.setSize(width, height);
  }

  /**
   * Arguments go straight to EdgeEffect.onPull: the pull distance first, then the position along
   * the edge.
   */
  public static void pullEffect(EdgeEffect edgeEffect, float dx, float h) {
    edgeEffect.onPull(dx, h);
  }

  /**
   * Pulls the edge effect's glow at the specified location. This position is relative to the edge
   * effect's bounds and should be between [0.f, 1.f]. The amount parameter specifies the magnitude
   * of the pull - positive values draw down into the edge effect's bounds, negative values pull up
   * away from the edge effect.
   *
   * @param deltaDistance the amount to pull the glow (positive values pull down, negative pull up)
   * @param displacement the displacement along the edge, 0.f is mapped to the top or left of the
   *     edge depending on the edge orientation, 1.f is mapped to the bottom or right of the edge.
   */
  @Deprecated
  public boolean pull(float deltaDistance, float displacement) {
    // Always reports true, whatever the effect did.
    pullEffect(edgeEffect, deltaDistance, displacement);
    return true;
  }

  /*
   * Returns true when the current animation is finished.
   *
   */
  @Deprecated
  public boolean isFinished() {
    return edgeEffect.isFinished();
  }

  /*
   * Releases the pull; returns true when the animation is finished.
   *
   */
  @Deprecated
  public boolean release() {
    // isFinished is read after onRelease, so the result reflects the released state.
    edgeEffect.onRelease();
    return edgeEffect.isFinished();
  }

  @Deprecated
  public boolean draw(Canvas canvas) {
    return edgeEffect.draw(canvas);
  }
}
