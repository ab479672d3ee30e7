/*
 * Shows the user's favorites as an endlessly scrolling list and opens the matching detail screen
 * when an entry is tapped. On view creation it sets up the adapter, the divider, the click handler
 * and the scroll listener, then asks the presenter for page 1. The presenter's responses come back
 * through setData, which either replaces the list or adds a later page to it. The loadNextPage
 * flag and the scroll listener's page state are shared by setData, loadData and the scroll
 * callback. A short or empty page switches paging off, and a fresh load switches it back on.
 * Next-page loading and errors appear as a footer in the adapter, and its retry re-requests the
 * current page.
 */
package com.raldato.edumu.fragment.favorite.list2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.FavoriteAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragmentBuilder;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder;
import com.raldato.edumu.fragment.content.detail.DetailContentFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Favorite;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.ItemClickSupport;

public class FavoriteListTwoFragment
		extends BaseMvpFragment<RelativeLayout, FavoriteListTwoContract.View, FavoriteListTwoPresenter>
		implements FavoriteListTwoContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {
	
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.emptyView)
	TextView emptyView;
	@BindView(R.id.contentView)
	SwipeRefreshLayout contentView;
	@BindView(R.id.errorView)
	TextView errorView;
	@BindView(R.id.loadingView)
	ProgressBar loadingView;
	@BindView(R.id.container)
	FrameLayout container;
	
	private FavoriteAdapter adapter;
	private EndlessRecyclerOnScrollListener scrollListener;
	/**
	 * Whether reaching the end of the list may request another page. loadData sets it true, and
	 * setData sets it false once a response has no data or has fewer than 10 favorites.
	 */
	private boolean loadNextPage;
	
	@Override
	public FavoriteListTwoPresenter createPresenter() {
		return new FavoriteListTwoPresenter(getContext());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAnalyticListener.createEvent("page_favorite");
		
		// The adapter is created before the click handler and the scroll callback below, because
		// both of them read it.
		adapter = new FavoriteAdapter(this);
		recyclerView.setHasFixedSize(true);
		// Kept in a local variable so the same manager instance is also handed to the endless
		// scroll listener.
		LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		recyclerView.setAdapter(adapter);
		
		ItemClickSupport.addTo(recyclerView)
				.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
					@Override
					public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
						final Favorite item = adapter.getItem(position);
						// Routes by the favorite's type string. A type not listed here matches no
						// case, so the tap does nothing.
						switch (item.getType()) {
							case "berita":
							case "pengumuman":
								DetailContentFragment fragmentBase = new DetailContentFragmentBuilder()
										.content_id(item.getDataId())
										.build();
								// The tag joins the class name and the item id, so id 42 gives
								// DetailContentFragment-42 and each opened item gets its own tag.
								String tag = DetailContentFragment.class.getSimpleName() + "-" + item.getDataId();
								mListener.gotoPage(fragmentBase, false, tag);
								break;
							case "tugas":
								AssignmentDetailFragment assignmentDetailFragment = new AssignmentDetailFragmentBuilder(item.getDataId()).build();
								String assignmentTag = AssignmentDetailFragment.class.getSimpleName() + "-" + item.getDataId();
								mListener.gotoPage(assignmentDetailFragment, false, assignmentTag);
								break;
							case "absen":
								// The attendance builder takes the id as a string, so it is
								// converted with String.valueOf first.
								AttendanceDetailFragment attendance = new AttendanceDetailFragmentBuilder().attendanceId(String.valueOf(item.getDataId())).build();
								String attendanceTag = AttendanceDetailFragment.class.getSimpleName() + "-" + item.getDataId();
								mListener.gotoPage(attendance, false, attendanceTag);
								break;
							case "academic":
							case "event":
							case "todo":
								String typeCal;
								if(item.getType().equals("academic")) {
									typeCal = "Academic";
								} else if (item.getType().equals("todo")) {
									typeCal = "Todo";
								} else {
									typeCal = "Event";
								}
								CalendarDetailFragment calendar = new CalendarDetailFragmentBuilder(item.getDataId(), typeCal, CalendarDetailFragment.FROM_FAVORITE).build();
								String classname = CalendarDetailFragment.class.getSimpleName() + "-" + typeCal + "-" +  item.getDataId();
								mListener.gotoPage(calendar, false, classname);
								break;
						}
					}
				});
		
		scrollListener = new EndlessRecyclerOnScrollListener(manager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Asks for the page only when the adapter isn't already loading and the last page
				// was full. This prevents duplicate requests and stops paging after the final
				// page.
				if (!adapter.isLoading() && loadNextPage)
					presenter.loadData(false, page);
			}
		};
		recyclerView.addOnScrollListener(scrollListener);
		
		// Starts with a non-cached load of page 1, which also resets the paging state.
		loadData(false);
	}
	
	@Override
	public void setData(ApiResponse data) {
		// A response with no data payload ends paging.
		if (data.getData() == null) {
			loadNextPage = false;
		}
		// Pages are taken to hold 10 items. A page with, say, 7 favorites is treated as the last
		// one, so later scrolls to the end request nothing.
		if (data.getData() != null && data.getData().getFavorites() != null && data.getData().getFavorites().size() < 10)
			loadNextPage = false;
		
		// 4 = loading of a following page
		if (data.getTypeLoading() == 4) {
			// A following page reaches the adapter without clearing the current items, and only
			// when the response succeeds. A failed one leaves the list and the empty view as they
			// were.
			if (data.getStatus()) {
				adapter.setItems(data.getData().getFavorites());
			}
		} else {
			// Any other load type, such as a first load or a refresh, starts over: existing items
			// are cleared and the scroll listener's page state is reset.
			if (adapter != null && adapter.getItemCount() > 0) {
				adapter.clear();
				scrollListener.resetState();
			}
			if (data.getStatus()) {
				recyclerView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter.setItems(data.getData().getFavorites());
			} else {
				recyclerView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText(data.getText());
			}
		}
	}
	
	@Override
	public void loadData(boolean useCache) {
		// Paging is re-enabled and the scroll state reset before page 1 is requested. Otherwise a
		// short page from an earlier load would keep onLoadMore from ever fetching more.
		loadNextPage = true;
		scrollListener.resetState();
		presenter.loadData(useCache, 1);
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_with_recyclerview_refresh;
	}
	
	@Override
	public void onRetryNextPage() {
		// Clears the footer's error text, then requests the scroll listener's current page again.
		adapter.setErrorNextPage(null);
		presenter.loadData(false, scrollListener.getCurrentPage());
	}
	
	@Override
	public void showLoadingNextPage(boolean value) {
		adapter.setLoadingNextPage(value);
	}
	
	@Override
	public void showErrorNextPage(Throwable e) {
		Toast.makeText(getContext(), getString(R.string.error_network_light), Toast.LENGTH_SHORT)
				.show();
		// The footer gets a retry prompt that leads to onRetryNextPage. The scroll listener is
		// stepped back a page so its count does not stay past the request that failed.
		adapter.setErrorNextPage("Tap to retry");
		scrollListener.backToPreviousPage();
	}
	
	@Override
	public String getTitle() {
		return getString(R.string.text_menu_favorite);
	}
}
