/*
 * Wraps a Lottie ContentGroup built through reflection, because the constructor that takes a
 * content list is not public. Path, bounds, drawing and content updates are passed on to that
 * group. A missing constructor or rejected arguments raise IllegalStateException at creation, not
 * later when drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.lang.reflect.Constructor;
import java.util.List;

/** A group of Lottie contents drawn together: Lottie's ContentGroup, whose list constructor is package-private. */
public class ShapeContentGroup {
    private final ContentGroup group;

    public ShapeContentGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden,
                             List<Content> contents, AnimatableTransform transform) {
        try {
            // The parameter types must match Lottie's constructor exactly, including the primitive
            // boolean; any other signature makes getDeclaredConstructor throw.
            Constructor<ContentGroup> c = ContentGroup.class.getDeclaredConstructor(LottieDrawable.class, BaseLayer.class,
                    String.class, boolean.class, List.class, AnimatableTransform.class);
            // setAccessible is needed to call a constructor that is not public.
            c.setAccessible(true);
            group = c.newInstance(drawable, layer, name, hidden, contents, transform);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Path getPath() {
        return group.getPath();
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        group.getBounds(outBounds, parentMatrix, applyParents);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        group.draw(canvas, parentMatrix, alpha);
    }

    /**
     * Passes the contents before and after this group to the group's setContents.
     */
    public void updateContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        group.setContents(contentsBefore, contentsAfter);
    }
}
