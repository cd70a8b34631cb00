package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pages being tracked: fragments by id, pages by display id (LinkedList values, latest last), the current page. */
public class PageTracker {

    public static class FragmentRecord {
        public final WeakReference<Object> fragmentRef;

        public FragmentRecord(Object fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    public static final Map<Integer, FragmentRecord> fragments = new ConcurrentHashMap<>();
    public static final Map<Integer, List<PageInfo>> pagesByDisplay = new ConcurrentHashMap<>();
    public static PageInfo currentPage;

    public static PageInfo getCurrentPage() {
        return currentPage;
    }
}
