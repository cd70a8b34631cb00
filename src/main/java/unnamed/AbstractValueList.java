package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractValueList<V, O> implements ValueSource<V, O> {
  public final List<Holder<V>> items;

  public AbstractValueList(V value) {
    this(Collections.singletonList(new Holder<>(value)));
  }

  @Override
  public List<Holder<V>> getItems() {
    return items;
  }

  @Override
  public boolean isStatic() {
    return items.isEmpty() || items.size() == 1 && items.get(0).isConstant();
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

  public AbstractValueList(List<Holder<V>> items) {
    this.items = items;
  }
}
