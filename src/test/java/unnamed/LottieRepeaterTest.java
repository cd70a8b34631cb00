/*
 * Tests the repeater content and the keyframe value list used with Lottie. The first test builds a
 * one-layer composition and makes a rectangle and a fill by hand. A repeater absorbs them, and the
 * test checks its path, its bounds and the alpha of each copy through a canvas that records what
 * is drawn. A value callback then changes the copy count. The second test checks when a value list
 * counts as static.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.*;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LottieRepeaterTest {

    /**
     * Wraps one value in a single keyframe, which makes each animatable value below constant.
     */
    private static <T> List<Keyframe<T>> kf(T value) {
        return Collections.singletonList(new Keyframe<>(value));
    }

    @Test
    public void repeatsPrecedingContents() {
        // A minimal composition with one null layer (type 3) named "layer", so the contents have a
        // real layer and drawable to attach to.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,"
                + "\"op\":60,\"w\":100,\"h\":100,\"layers\":[{\"ty\":3,\"nm\":\"layer\",\"ind\":1,\"ip\":0,\"op\":60,\"st\":0,\"ks\":{}}]}",
                null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        // resolveKeyPath finds the layer by its name, and its resolved element is the BaseLayer.
        BaseLayer layer = (BaseLayer) drawable.resolveKeyPath(new KeyPath("layer")).get(0).getResolvedElement();

        // Centre (5,5) and size (10,10) make the rectangle span 0..10 on both axes.
        RectangleShape rect = new RectangleShape("rect", new AnimatablePointValue(kf(new PointF(5, 5))),
                new AnimatablePointValue(kf(new PointF(10, 10))), new AnimatableFloatValue(kf(0f)), false);
        ShapeFill fill = new ShapeFill("fill", false, Path.FillType.WINDING,
                new AnimatableColorValue(kf(Color.RED)), new AnimatableIntegerValue(kf(100)), false);
        // Each copy is moved 20 on x; a start opacity of 100 and an end opacity of 40 make the
        // alpha fall across the copies.
        AnimatableTransform transform = new AnimatableTransform(null, new AnimatablePathValue(kf(new PointF(20, 0))),
                null, null, null, new AnimatableFloatValue(kf(100f)), new AnimatableFloatValue(kf(40f)), null, null);
        // Three copies, with an offset of 0.
        Repeater model = new Repeater("rep", new AnimatableFloatValue(kf(3f)), new AnimatableFloatValue(kf(0f)), transform, false);
        RepeaterContent repeater = new RepeaterContent(drawable, layer, model);

        List<Content> contents = new ArrayList<>();
        contents.add(rect.toContent(drawable, composition, layer));
        contents.add(fill.toContent(drawable, composition, layer));
        contents.add(repeater);
        // The iterator starts at the end and walks back, and the repeater takes the contents
        // before it out of the list.
        repeater.setContents(contents.listIterator(contents.size()));
        assertEquals(Collections.singletonList(repeater), contents); // the preceding contents were absorbed
        // Completes set-up with nothing before or after the repeater.
        repeater.setContents(Collections.emptyList(), Collections.emptyList());

        RectF bounds = new RectF();
        repeater.getPath().computeBounds(bounds, true);
        // The copies sit at x 0..10, 20..30 and 40..50, so their union is 0..50 wide and 0..10
        // high.
        assertEquals(new RectF(0, 0, 50, 10), bounds); // 3 copies, 20 apart

        bounds.setEmpty();
        repeater.getBounds(bounds, new Matrix(), false);
        assertEquals(new RectF(-1, -1, 11, 11), bounds); // one copy, as in Lottie (the fill pads by 1)

        List<Integer> alphas = new ArrayList<>();
        // Records only the alpha of each path drawn, one entry per copy.
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                alphas.add(Color.alpha(paint.getColor()));
            }
        };
        repeater.draw(canvas, new Matrix(), 255);
        // Alphas are listed in draw order, so the copy drawn last gets the full 255.
        assertEquals(List.of(152, 203, 255), alphas); // opacity ramps from 100 % (first copy) to 40 %, truncated

        // The callback overrides the model's three copies with two, and the next draw uses it.
        repeater.addValueCallback(LottieProperty.REPEATER_COPIES, new LottieValueCallback<>(2f));
        alphas.clear();
        repeater.draw(canvas, new Matrix(), 255);
        assertEquals(2, alphas.size());
    }

    @Test
    public void staticKeyframeList() {
        // Built from a single value: it holds one keyframe and counts as static.
        AbstractValueList<Float, Float> single = new AbstractValueList<Float, Float>(1f) {
            @Override
            public BaseKeyframeAnimation<Float, Float> createAnimation() {
                return null;
            }
        };
        assertTrue(single.isStatic());
        assertEquals(1f, single.getKeyframes().get(0).startValue, 0f);

        List<Keyframe<Float>> two = List.of(new Keyframe<>(1f), new Keyframe<>(2f));
        AbstractValueList<Float, Float> list = new AbstractValueList<Float, Float>(two) {
            @Override
            public BaseKeyframeAnimation<Float, Float> createAnimation() {
                return null;
            }
        };
        assertFalse(list.isStatic());
        // The list passed in is kept as the same instance, not copied.
        assertSame(two, list.getKeyframes());
    }
}
