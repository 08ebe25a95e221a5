/*
 * Page helpers: once a page's content is drawn, the main tab host is told.
 */
package pagecontent;

import workplaceenv.WorkplaceEnv;

public final class PageUtils {
    private PageUtils() {
    }

    public static void notifyContentDraw(PageContent page, boolean isContentDraw) {
        if (isContentDraw) {
            WorkplaceEnv.getInstance().getHostService().notifyMainTabFragmentContentDraw();
        }
    }
}
