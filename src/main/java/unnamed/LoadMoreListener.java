/*
 * Callbacks PaginatedListFragment sets on its adapter to fetch another page.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMore();
    void onLoadMoreChanged(boolean isLoading);
}
