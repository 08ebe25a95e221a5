/*
 * Answers orientation and reverse-layout queries by reading them from the RecyclerView's
 * LinearLayoutManager, failing fast when the list uses any other layout manager.
 */
package stickyheader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearStickyHelper implements OrientationSource {
    /**
     * Shared guard for both queries; a null manager also fails the instanceof test, so a
     * RecyclerView without a layout manager throws here instead of failing on the cast.
     */
    private void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if(!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public int getOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        checkLayoutManager(layoutManager);
        return ((LinearLayoutManager)layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        checkLayoutManager(layoutManager);
        return ((LinearLayoutManager)layoutManager).getReverseLayout();
    }
}
