/*
 * Shows a paginated list of calendar entries for one type, date and date mode, or a holiday panel
 * when the response marks the day off. onViewCreated sets up the adapter, an endless-scroll
 * listener and a click handler, then asks the presenter for page 1. Results come back through
 * setData, which either adds a next page or resets the list and shows what the first page
 * returned. The fields date, typeDate and type are filled from the fragment arguments by
 * CalendarListFragmentBuilder.injectArguments and must be set before onViewCreated, since every
 * load passes them. The id of the tapped entry is kept so that updateList reloads only for that
 * entry.
 */
package com.raldato.edumu.fragment.calendar.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.CalendarAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.model.data.IssOffDetails;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.SpacesItemDecoration;

public class CalendarListFragment
    extends BaseMvpFragment<RelativeLayout, CalendarListContract.View, CalendarListPresenter>
    implements CalendarListContract.View, ItemLoadingHolder.ItemViewLoadingListener {

  /**
   * All three are passed unchanged to every presenter load; type must be non-null, because both
   * the click handler and the presenter's switch call methods on it.
   */
  String date, typeDate, type; //type <- all, schedule, events, todo, academic

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.emptyView) TextView emptyView;
  @BindView(R.id.contentView) RelativeLayout contentView;
  @BindView(R.id.errorView) TextView errorView;

  @BindView(R.id.tvDateHoliday) TextView tvDateHoliday;
  @BindView(R.id.tvClassInfo) TextView tvClassInfo;
  @BindView(R.id.tvTitleHoliday) TextView tvTitleHoliday;
  @BindView(R.id.loadingView) ProgressBar loadingView;
  @BindView(R.id.layParentHoliday) LinearLayout layParentHoliday;
  private EndlessRecyclerOnScrollListener scrollListener;
  private CalendarAdapter adapter;
  /**
   * Total item count from the last successful first-page or refresh response; it stays 0 before
   * that, so no next page is requested until a first page has loaded.
   */
  private int maxCountItems;
  /**
   * Id of the entry last opened in detail; it is null until the first tap, and updateList compares
   * against it.
   */
  private Integer calenderIdOnClickDetail;

  @Override public CalendarListPresenter createPresenter() {
    return new CalendarListPresenter(getContext());
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_with_recyclerview;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new CalendarAdapter(this);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacesItemDecoration(18, 1));
    recyclerView.setAdapter(adapter);

    scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount) {
        // Requests the next page only when no load is running and fewer items are shown than the
        // server total; for example, with a total of 25 and 20 shown, the page is requested, and
        // at 25 nothing more is asked.
        if (!adapter.isLoading() && adapter.getItemCount() < maxCountItems)
          presenter.loadData(page, false, type, typeDate, date);
      }
    };
    recyclerView.addOnScrollListener(scrollListener);

    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        Calendar calendar = adapter.getItem(position);
        // The tag joins the class name, the entry's calendar type and its id, so each entry gets
        // its own tag; for example, id 7 gives a tag ending in "-7".
        String idTag = CalendarDetailFragment.class.getSimpleName() + "-" +calendar.getCalendarType()+"-"+calendar.getCalendarId();
        calenderIdOnClickDetail = calendar.getCalendarId();

        // detail mode: FROM_TODO for "todo", FROM_CALENDAR otherwise
        int modeType = CalendarDetailFragment.FROM_CALENDAR;
        if (type.equals("todo")) {
          modeType= CalendarDetailFragment.FROM_TODO;
        }
        mListener.gotoPage(new CalendarDetailFragmentBuilder(calendar.getCalendarId(),calendar.getCalendarType(), modeType).build(), false, idTag);
      }
    });

    // Initial load: page 1, not a refresh, so the presenter marks it as a first load (1).
    loadData(false);
  }

  /**
   * Always requests page 1; isRefresh only decides whether the presenter tags the load as a
   * refresh (2) or a first load (1).
   */
  @Override public void loadData(boolean isRefresh) {
    presenter.loadData(1, isRefresh, type, typeDate, date);
  }

  @Override public void setData(ApiResponse res) {
    // Loading type 4 is the value the presenter sets for next pages; their entries go to the
    // adapter without clearing it, and a failed next-page response changes nothing here.
    if (res.getTypeLoading() == 4) {
      if (res.getStatus()) {
        adapter.setItems(res.getData().getCalendars());
      }
    } else {
      // Any other load replaces the list, so old items are cleared and the scroll listener is
      // reset to count pages from the start again.
      if (adapter != null && adapter.getItemCount() > 0) {
        adapter.clear();
        scrollListener.resetState();
      }

      if (res.getStatus()) {
        // When the day is off, the list is hidden and the holiday panel shows only the first
        // detail entry; with an empty detail list, the panel keeps whatever text it had, and
        // maxCountItems is not updated.
        if (res.getData().isOff()) {
          recyclerView.setVisibility(View.GONE);
          layParentHoliday.setVisibility(View.VISIBLE);
          if (res.getData().getIsOffDetails().size() > 0) {
            tvTitleHoliday.setText(res.getData().getIsOffDetails().get(0).getLiburDesc());
            tvClassInfo.setText("Kelas"+" "+res.getData().getIsOffDetails().get(0).getKelasNama());
            // The holiday date is converted from "yyyy-MM-dd" to a weekday, day, month-name and
            // year form for display.
            tvDateHoliday.setText(CommonUtilities.getFormatedDate(res.getData().getIsOffDetails().get(0).getLiburTanggal(), "yyyy-MM-dd", "E, dd MMM yyyy"));
          }
        } else {
          // The calendar notification counter is cleared only when a normal, non-holiday list
          // arrives.
          presenter.resetCounterNotif();
          recyclerView.setVisibility(View.VISIBLE);
          emptyView.setVisibility(View.GONE);
          // This is the only place maxCountItems is set, so the paging limit follows the most
          // recent first-page or refresh response.
          maxCountItems = res.getTotal();
          adapter.setItems(res.getData().getCalendars());
        }
      } else {
        // On failure, the list is hidden and the response text is shown in the empty view instead.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(res.getText());
      }
    }
  }

  @Override public void onRetryNextPage() {
    // Clears the error row before the retry so the adapter can show its loading state again, then
    // re-requests the scroll listener's current page.
    adapter.setErrorNextPage(null);
    presenter.loadData(scrollListener.getCurrentPage(), false, type, typeDate, date);
  }

  @Override public void showLoadingNextPage(boolean isLoading) {
    adapter.setLoadingNextPage(isLoading);
  }

  @Override public void showErrorNextPage(Throwable t) {
    // Shows a short toast built from the throwable, marks the adapter's last row as retryable and
    // moves the scroll listener back one page.
    Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, t), Toast.LENGTH_SHORT).show();
    adapter.setErrorNextPage("Tap to retry");
    scrollListener.backToPreviousPage();
  }

  @Override public void updateList(Integer calendarIdEventTodo) {
    // equals compares the id values, whereas == on boxed Integers can fail for ids outside the
    // small cached range; a null current id means nothing was opened, so no reload happens.
    if (calenderIdOnClickDetail!=null && calenderIdOnClickDetail.equals(calendarIdEventTodo)) {
      loadData(false);
    }
  }
}
