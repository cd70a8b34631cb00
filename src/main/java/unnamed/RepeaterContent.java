/*
 * Draws a group of shape contents several times, giving each copy its own transform and an opacity
 * blended between a start and an end value. setContents(ListIterator) must run first: it moves the
 * preceding contents into a ShapeContentGroup. getPath, getBounds, draw and the list-based
 * setContents all rely on that group. The copies, offset and transform animations are registered
 * with the layer and report back here, and each change invalidates the drawable. Value callbacks
 * can replace copies, offset or any property the transform accepts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, KeyPathElementContent,
        BaseKeyframeAnimation.AnimationListener, GreedyContent {
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final BaseKeyframeAnimation<Float, Float> copies;
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final TransformKeyframeAnimation transform;

    /**
     * Null until the first setContents(ListIterator) call, so the methods that use it fail with
     * NullPointerException before then.
     */
    private ShapeContentGroup shapeContentGroup;

    public RepeaterContent(
            LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();

        copies = repeater.getCopies().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = repeater.getOffset().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = repeater.getTransform().createAnimation();
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override public String getName() {
        return name;
    }

    @Override public Path getPath() {
        Path path = shapeContentGroup.getPath();
        // The shared path field is reset and refilled on every call, so a caller must finish with
        // the returned Path before calling again.
        this.path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();

        // The copy count is truncated toward zero: copies 3.7 gives i = 2, 1, 0, so three copies,
        // each placed by the repeater matrix for i + offset.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, matrix);
        }

        return this.path;
    }

    @Override public void setContents(ListIterator<Content> contentsIterator) {
        if (shapeContentGroup != null) {
            // The contents have already been taken into the group.
            return;
        }
        // Move every content that precedes this one into the group and remove it from the list.
        while (contentsIterator.hasPrevious()) {
            // Walks back to this repeater first so only contents before it are collected; for [A,
            // B, R, C] with the iterator at the end, this stops after stepping over C and R.
            if (contentsIterator.previous() == this) {
                break;
            }
        }
        List<Content> contentsBefore = new ArrayList<>();
        while (contentsIterator.hasPrevious()) {
            contentsBefore.add(contentsIterator.previous());
            contentsIterator.remove();
        }

        // contents are reversed because the iterator was reversed.
        Collections.reverse(contentsBefore);
        // In that example B, A is reversed to A, B; the list is left as [R, C] and the group is
        // built from A and B.
        shapeContentGroup = new ShapeContentGroup(lottieDrawable, layer, DataUtils.decode(""),
                hidden, contentsBefore, null);
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        shapeContentGroup.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override public void setContents(List<Content> contentsToAdd, List<Content> currentContents) {
        shapeContentGroup.updateContents(contentsToAdd, currentContents);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();

        // Opacities are animated as percentages, so dividing by 100 gives factors such as 1.0 for
        // 100 and 0.5 for 50.
        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;
        // Copies are drawn from the highest index down, so copy 0 is painted last and ends up on
        // top.
        for (int i = (int)copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));

            // i / copies uses the untruncated count: with copies 4, start 100 and end 50, copy 3
            // gets 1 + 0.75 × (0.5 − 1) = 0.625, which is alpha 159 from a parent alpha of 255;
            // copy 0 gets the start opacity.
            float newAlpha = MiscUtils.lerp(startOpacity, endOpacity, i / copies);
            int alpha = (int) (parentAlpha * newAlpha);
            shapeContentGroup.draw(canvas, matrix, alpha);
        }
    }

    @Override
    public <T> void addValueCallback(
            T property, @Nullable LottieValueCallback<T> callback) {
        // The transform is asked first and returns true when it consumed the property; only
        // otherwise are copies and offset checked, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }
}
