package unnamed;

/** A tracked page (activity or fragment) by name. */
public class PageInfo {
    public String pageName;

    public PageInfo(String pageName) {
        this.pageName = pageName;
    }
}
