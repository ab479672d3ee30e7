package com.raldato.edumu.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled (or laid out) near its end. The screen loads
 * page 1 itself, so the first call is onLoadMore(2, …). One page is asked for at a time: the next
 * request waits until the list has grown by more than the one loading row, or shrunk.
 * <p>
 * After a failed page the screen calls backToPreviousPage(); the failed page is then asked for
 * again, either by the next scroll or by the retry, which reads it from getCurrentPage().
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    /**
     * The last page asked for.
     */
    private int currentPage = 1;
    private boolean loading = false;
    private int totalAtRequest;
    private boolean steppedBack = false;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (loading && (total > totalAtRequest + 1 || total < totalAtRequest)) loading = false;
        if (loading || total == 0) return;

        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total - 1) {
            currentPage++;
            steppedBack = false;
            startRequest(total);
            onLoadMore(currentPage, total);
        }
    }

    private void startRequest(int total) {
        loading = true;
        totalAtRequest = total;
    }

    /**
     * Back to page 1, for a reloaded list.
     */
    public void resetState() {
        currentPage = 1;
        loading = false;
        steppedBack = false;
    }

    /**
     * The last page asked for. Right after backToPreviousPage it is the failed page again, and
     * reading it counts as asking for it (the retry does).
     */
    public int getCurrentPage() {
        if (steppedBack) {
            currentPage++;
            steppedBack = false;
            startRequest(layoutManager.getItemCount());
        }
        return currentPage;
    }

    /**
     * Undoes the step to the page that failed, so it is asked for again.
     */
    public void backToPreviousPage() {
        currentPage--;
        steppedBack = true;
        loading = false;
    }
}
