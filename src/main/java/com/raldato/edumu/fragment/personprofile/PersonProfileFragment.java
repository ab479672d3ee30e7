/*
 * Shows another person's profile, a round photo above a list of group entries, with the data
 * supplied by PersonProfilePresenter. Once the views are bound, onViewCreated sets up the list and
 * calls loadData, which asks the presenter to fetch data for userId. The response comes back
 * through setData. A successful response fills the photo and the adapter; otherwise the server's
 * text is shown in emptyView. Tapping the photo opens a full-screen viewer, but only after the
 * photo has finished downloading.
 */
package com.raldato.edumu.fragment.personprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.GroupInfoAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewSingle;
import com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.User;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PersonProfileFragment extends BaseMvpFragment<RelativeLayout, PersonProfileContract.View, PersonProfilePresenter> implements PersonProfileContract.View, OnChangeToolbar {

    /**
     * Holds the person whose profile is requested; PersonProfileFragmentBuilder.injectArguments
     * fills it from the "userId" argument. It must be set before loadData runs, or the request
     * carries the text "null".
     */
    Integer userId;

    @BindView(R.id.ivPhoto)
    CircularImageView ivPhoto;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dataView)
    NestedScrollView dataView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    private GroupInfoAdapter adapter;
    private User user;

    /**
     * Only the Picasso success callback sets this to true, and every loadData resets it, so a tap
     * never opens the viewer for a photo that failed or is still loading.
     */
    private boolean canViewPhoto = false;

    @Override
    public PersonProfilePresenter createPresenter() {
        return new PersonProfilePresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GroupInfoAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is switched off both directly and through ViewCompat, so the list does
        // not start a nested scroll of its own.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(adapter);
        // The first load happens here, after the adapter exists, because setData writes into the
        // adapter.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        canViewPhoto = false;
        presenter.loadData(userId);
    }

    @Override
    public void setData(ApiResponse data) {
        // A true status takes the first user in the response's user list; a false status hides the
        // data and shows the response text instead.
        if(data.getStatus()) {
            user=data.getData().getUsers().get(0);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
            // A null or empty photo URL skips Picasso and shows the default image; otherwise the
            // default stays as the placeholder until the download finishes.
            if(!TextUtils.isEmpty(user.getUserFoto())){
                Picasso.get().load(user.getUserFoto()).placeholder(R.drawable.person_default).into(ivPhoto, new Callback() {
                    @Override
                    public void onSuccess() {
                        canViewPhoto = true;
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }else{
                ivPhoto.setImageResource(R.drawable.person_default);
            }
            // Rows left from a previous response are cleared first, before the new group list is
            // set.
            if(adapter.getItemCount() > 0) adapter.clear();
            adapter.setItems(data.getData().getGroupInfos());
        } else {
            dataView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.user_info);
    }

    @OnClick(R.id.ivPhoto)
    public void onViewClicked() {
        if(canViewPhoto){
            // user is always set when canViewPhoto is true, because only setData starts the photo
            // load that turns the flag on.
            FragmentPhotoViewSingle fragment = new FragmentPhotoViewSingleBuilder(user.getUserFoto()).build();
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
            fragment.show(getFragmentManager(), "photo");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_person_profile;
    }
}
