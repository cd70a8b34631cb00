/*
 * Draws the wrapped drawable first and then a stroked rectangle on its bounds, so the frame sits
 * on top. The wrapped drawable follows every bounds change, while alpha and colour filter apply
 * only to the frame paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A view's drawable with a highlight frame drawn over it; ViewUtils recolours the paint and puts the original back. */
public class HighlightDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final Drawable originDrawable;

    public HighlightDrawable(Drawable originDrawable, int color) {
        this.originDrawable = originDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        if (originDrawable != null) {
            originDrawable.draw(canvas);
        }
        // The stroke is centred on the bounds edge, so half its four-pixel width falls outside
        // getBounds().
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (originDrawable != null) {
            originDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the frame is painted when there is no wrapped
        // drawable, and the paint's alpha can be lowered.
        return PixelFormat.TRANSLUCENT;
    }
}
