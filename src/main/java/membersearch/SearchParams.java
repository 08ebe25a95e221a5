/*
 * State of the current member search: its key and whether more result pages remain.
 */
package membersearch;

public class SearchParams {
    private String searchKey = "";
    private boolean canLoadMore;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean canLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
