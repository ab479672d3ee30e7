/*
 * Shows one kind of saved favorite as a paged, scrollable list, picking the row adapter and
 * spacing from favoriteType. On view creation it wires a click handler that opens the matching
 * detail page and an endless-scroll listener that asks the presenter for later pages, then
 * requests page 1. The presenter answers through setData: first-page responses clear and refill
 * the list or show the empty message, while responses marked as a next page only add items. The
 * next-page loading, error and retry calls drive the adapter's footer, and maxCountItems, learned
 * from a first page's total, caps how far scrolling keeps loading.
 */
package com.raldato.edumu.fragment.favorite.list;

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
import com.raldato.edumu.adapter.AnnouncementAdapter;
import com.raldato.edumu.adapter.AssignmentFullAdapter;
import com.raldato.edumu.adapter.AttendanceAdapter;
import com.raldato.edumu.adapter.CalendarAdapter;
import com.raldato.edumu.adapter.content.ContentAdapter;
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
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.model.data.Presensi;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.SpacesItemDecoration;

public class FavoriteListFragment extends BaseMvpFragment<RelativeLayout, FavoriteListContract.View, FavoriteListPresenter> implements FavoriteListContract.View, ItemLoadingHolder.ItemViewLoadingListener {

    /**
     * Butter Knife fills these view fields through FavoriteListFragment_ViewBinding and nulls them
     * again on unbind.
     */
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

    /**
     * Favorite type key that picks the adapter and is sent with every request; it must already be
     * set from the fragment arguments when onViewCreated runs.
     */
    String favoriteType;

    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Total item count from the last successful first-page response with a positive total; while
     * it stays 0, onLoadMore never requests another page.
     */
    private int maxCountItems = 0;
    /**
     * Chosen once in onViewCreated; every other method branches on its concrete class with
     * instanceof, so a new favorite type needs a branch in each of them.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public FavoriteListPresenter createPresenter() {
        return new FavoriteListPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switching on a null favoriteType throws NullPointerException, and a value outside these
        // cases leaves adapter null, so no instanceof branch below matches and the RecyclerView
        // gets no adapter.
        switch (favoriteType) {
            case "berita":
                adapter = new ContentAdapter(this);
                break;
            case "tugas":
                adapter = new AssignmentFullAdapter(this);
                // Assignment and announcement lists get divider lines, attendance and calendar
                // lists get SpacesItemDecoration(18, 1) gaps, and berita rows get no decoration.
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
                break;
            case "absen":
                adapter = new AttendanceAdapter(this);
                recyclerView.addItemDecoration(new SpacesItemDecoration(18, 1));
                break;
            // Three calendar categories share CalendarAdapter; each item's own calendar type is
            // what later tells the detail page which one it is.
            case "event":
            case "todo":
            case "academic":
                adapter = new CalendarAdapter(this);
                recyclerView.addItemDecoration(new SpacesItemDecoration(18, 1));
                break;
            case "pengumuman":
                adapter = new AnnouncementAdapter(this);
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
                break;
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // This is the same manager the endless-scroll listener below is built with, so both work
        // from one layout.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Each branch reads the tapped item by its adapter position and opens its detail page
        // under a tag made of the detail fragment's class name and the item's id, e.g. content id
        // 42 gives "DetailContentFragment-42".
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (adapter instanceof AnnouncementAdapter) {
                    Content content = ((AnnouncementAdapter) adapter).getItem(position);
                    String tag = DetailContentFragment.class.getSimpleName() + "-" + content.getContentId();
                    mListener.gotoPage(new DetailContentFragmentBuilder().content_id(content.getContentId())
                            .build(), false, tag);
                } else if (adapter instanceof ContentAdapter) {
                    Content content = ((ContentAdapter) adapter).getItem(position);
                    String tag = DetailContentFragment.class.getSimpleName() + "-" + content.getContentId();
                    mListener.gotoPage(new DetailContentFragmentBuilder().content_id(content.getContentId())
                            .build(), false, tag);
                } else if (adapter instanceof AssignmentFullAdapter) {
                    Tugas tugas = ((AssignmentFullAdapter) adapter).getItem(position);
                    String tag = AssignmentDetailFragment.class.getSimpleName() + "-" + tugas.getTugasId();
                    mListener.gotoPage(new AssignmentDetailFragmentBuilder(tugas.getTugasId())
                            .build(), false, tag);
                } else if (adapter instanceof AttendanceAdapter) {
                    Presensi attendance = ((AttendanceAdapter) adapter).getItem(position);
                    String tag = AttendanceDetailFragment.class.getSimpleName() + "-" + attendance.getPresensiId();
                    // The attendance detail builder takes its id as a string, so the numeric
                    // presensi id is converted first.
                    mListener.gotoPage(new AttendanceDetailFragmentBuilder().attendanceId(String.valueOf(attendance.getPresensiId()))
                            .build(), false, tag);
                } else if (adapter instanceof CalendarAdapter) {
                    Calendar calendar = ((CalendarAdapter) adapter).getItem(position);
                    // Calendar tags also carry the calendar type, so items of different types that
                    // share an id get different tags.
                    String tag = CalendarDetailFragment.class.getSimpleName() + "-" + calendar.getCalendarType() + "-" + calendar.getCalendarId();
                    mListener.gotoPage(new CalendarDetailFragmentBuilder(calendar.getCalendarId(), calendar.getCalendarType(), CalendarDetailFragment.FROM_FAVORITE)
                            .build(), false, tag);
                }
            }
        });

        // The listener supplies the page number; a request goes out only when the adapter reports
        // isLoading() and holds fewer items than maxCountItems, e.g. 10 rows against a total of 25
        // loads the next page, while 25 of 25 stops.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (adapter instanceof AnnouncementAdapter) {
                    if (((AnnouncementAdapter) adapter).isLoading()
                            && ((AnnouncementAdapter) adapter).getItemCount() < maxCountItems) {
                        presenter.loadData(false, favoriteType, page);
                    }
                } else if (adapter instanceof ContentAdapter) {
                    if (((ContentAdapter) adapter).isLoading()
                            && ((ContentAdapter) adapter).getItemCount() < maxCountItems) {
                        presenter.loadData(false, favoriteType, page);
                    }
                } else if (adapter instanceof AssignmentFullAdapter) {
                    if (((AssignmentFullAdapter) adapter).isLoading()
                            && ((AssignmentFullAdapter) adapter).getItemCount() < maxCountItems) {
                        presenter.loadData(false, favoriteType, page);
                    }
                } else if (adapter instanceof AttendanceAdapter) {
                    if (((AttendanceAdapter) adapter).isLoading()
                            && ((AttendanceAdapter) adapter).getItemCount() < maxCountItems) {
                        presenter.loadData(false, favoriteType, page);
                    }
                } else if (adapter instanceof CalendarAdapter && ((CalendarAdapter) adapter).isLoading()
                        && ((CalendarAdapter) adapter).getItemCount() < maxCountItems) {
                    presenter.loadData(false, favoriteType, page);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Requests page 1 without forcing a refresh only after the adapter and listeners exist, so
        // the first response has a list to fill.
        loadData(false);
    }

    @Override
    public void loadData(boolean forceRefresh) {
       presenter.loadData(forceRefresh, favoriteType, 1);
    }

    @Override
    public void setData(ApiResponse data) {
        // A loading type of 4 is the value the presenter assigns to pages after the first; such a
        // response only passes its items to setItems without clearing, and a failed status leaves
        // the list untouched.
        if (data.getTypeLoading() == 4) {
            if (data.getStatus()) {
                if (adapter instanceof AnnouncementAdapter) {
                    ((AnnouncementAdapter) adapter).setItems(data.getData().getContent());
                } else if (adapter instanceof ContentAdapter) {
                    ((ContentAdapter) adapter).setItems(data.getData().getContent());
                } else if (adapter instanceof AssignmentFullAdapter) {
                    ((AssignmentFullAdapter) adapter).setItems(data.getData().getTugas());
                } else if (adapter instanceof AttendanceAdapter) {
                    ((AttendanceAdapter) adapter).setItems(data.getData().getPresensis());
                } else if (adapter instanceof CalendarAdapter) {
                    ((CalendarAdapter) adapter).setItems(data.getData().getCalendars());
                }
            }
        } else {
            // Any other response replaces the list: clearing the adapter and resetting the scroll
            // listener restarts paging from the beginning before the new rows are set.
            if (adapter != null) {
                if (adapter instanceof AnnouncementAdapter) {
                    ((AnnouncementAdapter) adapter).clear();
                } else if (adapter instanceof ContentAdapter) {
                    ((ContentAdapter) adapter).clear();
                } else if (adapter instanceof AssignmentFullAdapter) {
                    ((AssignmentFullAdapter) adapter).clear();
                } else if (adapter instanceof AttendanceAdapter) {
                    ((AttendanceAdapter) adapter).clear();
                } else if (adapter instanceof CalendarAdapter) {
                    ((CalendarAdapter) adapter).clear();
                }
            }
            scrollListener.resetState();

            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                // A total of 0 or less keeps the previous maxCountItems instead of overwriting it.
                if (data.getTotal() > 0) maxCountItems = data.getTotal();
                if (adapter instanceof AnnouncementAdapter) {
                    ((AnnouncementAdapter) adapter).setItems(data.getData().getContent());
                } else if (adapter instanceof ContentAdapter) {
                    ((ContentAdapter) adapter).setItems(data.getData().getContent());
                } else if (adapter instanceof AssignmentFullAdapter) {
                    ((AssignmentFullAdapter) adapter).setItems(data.getData().getTugas());
                } else if (adapter instanceof AttendanceAdapter) {
                    ((AttendanceAdapter) adapter).setItems(data.getData().getPresensis());
                } else if (adapter instanceof CalendarAdapter) {
                    ((CalendarAdapter) adapter).setItems(data.getData().getCalendars());
                }
            } else {
                // On a failed status the list is hidden and the response text is shown in
                // emptyView.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void onRetryNextPage() {
        // Removes the footer's retry message by passing null, then requests the scroll listener's
        // current page again, the counter that showErrorNextPage stepped back after the failure.
        if (adapter instanceof AnnouncementAdapter) {
            ((AnnouncementAdapter) adapter).setErrorNextPage(null);
        } else if (adapter instanceof ContentAdapter) {
            ((ContentAdapter) adapter).setErrorNextPage(null);
        } else if (adapter instanceof AssignmentFullAdapter) {
            ((AssignmentFullAdapter) adapter).setErrorNextPage(null);
        } else if (adapter instanceof AttendanceAdapter) {
            ((AttendanceAdapter) adapter).setErrorNextPage(null);
        } else if (adapter instanceof CalendarAdapter) {
            ((CalendarAdapter) adapter).setErrorNextPage(null);
        }
        presenter.loadData(false, favoriteType, scrollListener.getCurrentPage());
    }

    @Override
    public void showLoadingNextPage(boolean isLoading) {
        // Forwards the footer spinner state to whichever adapter is active; with a null adapter
        // nothing happens.
        if (adapter instanceof AnnouncementAdapter) {
            ((AnnouncementAdapter) adapter).setLoadingNextPage(isLoading);
        } else if (adapter instanceof ContentAdapter) {
            ((ContentAdapter) adapter).setLoadingNextPage(isLoading);
        } else if (adapter instanceof AssignmentFullAdapter) {
            ((AssignmentFullAdapter) adapter).setLoadingNextPage(isLoading);
        } else if (adapter instanceof AttendanceAdapter) {
            ((AttendanceAdapter) adapter).setLoadingNextPage(isLoading);
        } else if (adapter instanceof CalendarAdapter) {
            ((CalendarAdapter) adapter).setLoadingNextPage(isLoading);
        }
    }

    @Override
    public void showErrorNextPage(Throwable throwable) {
        // After the toast, backToPreviousPage steps back the listener's page counter, the same
        // counter onRetryNextPage reads, and the footer then shows "Tap to retry".
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, throwable), Toast.LENGTH_SHORT).show();
        scrollListener.backToPreviousPage();

        if (adapter instanceof AnnouncementAdapter) {
            ((AnnouncementAdapter) adapter).setErrorNextPage("Tap to retry");
        } else if (adapter instanceof ContentAdapter) {
            ((ContentAdapter) adapter).setErrorNextPage("Tap to retry");
        } else if (adapter instanceof AssignmentFullAdapter) {
            ((AssignmentFullAdapter) adapter).setErrorNextPage("Tap to retry");
        } else if (adapter instanceof AttendanceAdapter) {
            ((AttendanceAdapter) adapter).setErrorNextPage("Tap to retry");
        } else if (adapter instanceof CalendarAdapter) {
            ((CalendarAdapter) adapter).setErrorNextPage("Tap to retry");
        }
    }
}
