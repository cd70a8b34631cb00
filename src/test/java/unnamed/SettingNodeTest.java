package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingNodeTest {

    /** A settings store over maps that records every write (the keys are hidden, so all are ""). */
    static class MapNode extends SettingNode {
        final Map<String, String> strings = new HashMap<>();
        final Map<String, String[]> arrays = new HashMap<>();
        final List<Object> writes = new ArrayList<>();

        MapNode(SettingNode parent) {
            this.parent = parent;
        }

        @Override public String getString(String key) { return strings.get(key); }
        @Override public void putString(String key, String value) { strings.put(key, value); writes.add(value); }
        @Override public String[] getStringArray(String key) { return arrays.get(key); }
        @Override public void putStringArray(String key, String[] values) { arrays.put(key, values); writes.add(values); }
    }

    @Test
    public void valueResolvesThroughChildAndParent() {
        MapNode parent = new MapNode(null);
        MapNode child = new MapNode(parent);
        assertEquals("v", child.resolveNonEmptyString("v", null));
        assertEquals(List.of("v"), child.writes);
        assertEquals(List.of("v"), parent.writes);
        assertEquals("v", child.resolveNonEmptyString("", null)); // the stored value, written nowhere again
        assertEquals(1, child.writes.size());
        assertEquals(1, parent.writes.size());

        // a value only the parent holds is handed down and written into the child
        MapNode parent2 = new MapNode(null);
        parent2.strings.put("", "p");
        MapNode child2 = new MapNode(parent2);
        assertEquals("p", child2.resolveNonEmptyString(null, null));
        assertEquals(List.of("p"), child2.writes);
        assertEquals(0, parent2.writes.size());
        assertEquals("p", child2.resolveValidIdString("0000", null)); // an all-zero id is not usable

        String[] ids = {"a", "b"};
        assertArrayEquals(ids, child2.resolveStringArray(ids, null));
        assertSame(ids, parent2.arrays.get(""));
        String[] same = {"b", "a"};
        assertSame(same, child2.resolveStringArray(same, null)); // the same set in another order is not written
        assertSame(ids, child2.arrays.get(""));
    }
}
