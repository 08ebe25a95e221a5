/*
 * Abstracts how a RecyclerView's scroll direction and reverse-layout flag are obtained.
 */
package stickyheader;

import androidx.recyclerview.widget.RecyclerView;

public interface OrientationSource {
    int getOrientation(RecyclerView parent);
    boolean isReverseLayout(RecyclerView parent);
}
