/*
 * Holds a list of Lottie keyframes as an animatable value. The single-value constructor wraps the
 * value in a one-element keyframe list and passes it to the list constructor, which keeps the
 * given list as is.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractValueList<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> items;

  public AbstractValueList(V value) {
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return items;
  }

  @Override
  public boolean isStatic() {
    // An empty list counts as static. Because && binds tighter than ||, a single keyframe is
    // static only if that keyframe is itself static.
    return items.isEmpty() || items.size() == 1 && items.get(0).isStatic();
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    if (!items.isEmpty()) {
      builder.append(StringDecoder.decode(""));
      builder.append(Arrays.toString(items.toArray()));
    }
    return builder.toString();
  }

  public AbstractValueList(List<Keyframe<V>> items) {
    this.items = items;
  }
}
