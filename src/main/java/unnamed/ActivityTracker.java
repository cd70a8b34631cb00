package unnamed;

/** Keeps the page on screen: the engine sets it when a page resumes and clears it when the page is left. */
public class ActivityTracker {

    static volatile PageRecord current;

    public static PageRecord currentPage() {
        return current;
    }
}
