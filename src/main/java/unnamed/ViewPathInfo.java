/*
 * Holds, in final fields, what is gathered about one view: its page name and title, path, id,
 * type, size and centre point, its text contents and its list positions.
 */
package unnamed;

import java.util.ArrayList;

/** What ViewUtils.buildViewPath finds for a view: its page, path, id, type, size, centre, texts and list positions. */
public class ViewPathInfo {
    public final String pageName;
    public final String pageTitle;
    public final String path;
    public final String viewId;
    public final String viewType;
    public final int width;
    public final int height;
    public final int centerX;
    public final int centerY;
    public final ArrayList<String> contents;
    public final ArrayList<String> positions;

    public ViewPathInfo(String pageName, String pageTitle, String path, String viewId, String viewType, int width,
                        int height, int centerX, int centerY, ArrayList<String> contents, ArrayList<String> positions) {
        this.pageName = pageName;
        this.pageTitle = pageTitle;
        this.path = path;
        this.viewId = viewId;
        this.viewType = viewType;
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        // Both lists are stored by reference, not copied, so the fields are final but their
        // contents can still change through whoever built them.
        this.contents = contents;
        this.positions = positions;
    }
}
