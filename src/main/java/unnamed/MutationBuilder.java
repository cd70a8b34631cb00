/*
 * Collects pending key changes in two collections, values to set and keys to remove, and hands out
 * read-only snapshots of each. Setting a key takes its first entry out of the removed list, and
 * removing a key drops its pending value. As a result, a set after a single removal, or a removal
 * after a set, cancels the earlier call.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MutationBuilder {
    private final Map<String, Object> values = new HashMap<>();
    private final List<String> removed = new ArrayList<>();

    public MutationBuilder withString(String key, String value) {
        return put(key, value);
    }

    public MutationBuilder withLong(String key, long value) {
        return put(key, value);
    }

    public MutationBuilder withBytes(String key, byte[] value) {
        // value.length is read before put's null check, so a null array fails here with
        // NullPointerException; the copy keeps later changes by the caller out of the stored
        // value.
        return put(key, Arrays.copyOf(value, value.length));
    }

    public static MutationBuilder withUri(MutationBuilder mutation, @Nullable Uri value) {
        if (value == null) {
            return mutation.remove(DataUtils.decode(""));
        } else {
            return mutation.withString(DataUtils.decode(""), value.toString());
        }
    }

    public static MutationBuilder withLength(MutationBuilder mutation, long length) {
        return mutation.withLong(DataUtils.decode(""), length);
    }

    public MutationBuilder remove(String key) {
        removed.add(key);
        values.remove(key);
        return this;
    }

    public Map<String, Object> build() {
        // Byte arrays are copied again so that neither the builder nor a caller holding the map
        // can change the other's arrays.
        HashMap<String, Object> valuesCopy = new HashMap<>(values);
        for (Map.Entry<String, Object> entry : valuesCopy.entrySet()) {
            if (entry.getValue() instanceof byte[]) {
                byte[] old = (byte[]) entry.getValue();
                entry.setValue(Arrays.copyOf(old, old.length));
            }
        }
        return Collections.unmodifiableMap(valuesCopy);
    }

    public List<String> getRemoved() {
        return Collections.unmodifiableList(new ArrayList<>(removed));
    }

    private MutationBuilder put(String key, Object obj) {
        values.put(Preconditions.checkNotNull(key), Preconditions.checkNotNull(obj));
        removed.remove(key);
        return this;
    }
}
