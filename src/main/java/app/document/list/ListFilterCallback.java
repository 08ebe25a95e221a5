/*
 * Callback through which a list supplies its current sort strategy and receives newly loaded or
 * updated Document lists.
 */
package app.document.list;

import com.bytedance.ee.bear.list.cache.FolderSortStrategy;
import com.bytedance.ee.bear.list.dto.Document;

import java.util.ArrayList;

public interface ListFilterCallback { 
    FolderSortStrategy getFilter();
    void onDocumentsLoaded(ArrayList<Document> documents);
    void onDocumentsUpdated(ArrayList<Document> documents);
}
