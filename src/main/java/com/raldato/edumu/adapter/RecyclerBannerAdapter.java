/*
 * Shows Content items as clickable banner rows in a RecyclerView. Each row loads its image with
 * Picasso and keeps a progress bar visible until the load succeeds. A tap logs an analytics click
 * event and opens a detail fragment through the FragmentInteractionListener. Items are held in one
 * list that addItem and setItems grow and only clear empties.
 */
package com.raldato.edumu.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.listener.AnalyticListener;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerBannerAdapter";

    protected AnalyticListener mAnalyticListener;

    /**
     * Backing list for every row; getItemCount reads its size, so each change must be followed by
     * a notify call.
     */
    private List<Content> items = new ArrayList<>();
    private FragmentInteractionListener mListener;

    public RecyclerBannerAdapter(FragmentInteractionListener mListener,AnalyticListener mAnalyticListener) {
        this.mListener = mListener;
        this.mAnalyticListener = mAnalyticListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_custom, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemBannerHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemBannerHolder) holder).bindView(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(Content list){
        // The index is read before the add, so it equals the new item's position: with 3 items the
        // new one lands at index 3.
        int insertIndex = getItemCount();
        items.add(list);
        notifyItemInserted(insertIndex);
    }

    public void setItems(List<Content> items){
        // Appends rather than replaces; call clear first to swap the whole list.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    public class ItemBannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.loading_bar)
        ProgressBar loading_bar;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.layContainer)
        FrameLayout layContainer;

        public ItemBannerHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Overrides the container width with the value from CommonUtilities.getWidhSliderInDp.
            // This runs once when the holder is created, not on every bind.
            ViewGroup.LayoutParams lp = layContainer.getLayoutParams();
            lp.width = CommonUtilities.getWidhSliderInDp(itemView.getContext());
            layContainer.setLayoutParams(lp);
        }

        public void bindView(final Content item){
            // The bar is shown again on every bind because a recycled row may still have it hidden
            // from its last item.
            loading_bar.setVisibility(View.VISIBLE);
            description.setText(Str.getText(item.getContentName(),""));
            if (TextUtils.isEmpty(item.getContentImage())) {
                // Cancels any pending load from the row's previous item so a late image cannot
                // land on this row; the view is cleared and the bar stays visible.
                Picasso.get().cancelRequest(ivImage);
                ivImage.setImageDrawable(null);
                loading_bar.setVisibility(View.VISIBLE);
            } else {
                Picasso.get().load(item.getContentImage()).into(ivImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        Logs.d(TAG, "IMAGE SUCCESS LOAD");
                        // Only a successful load hides the bar; on error it stays visible.
                        loading_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        Logs.d(TAG, "IMAGE ERROR LOAD");
                        loading_bar.setVisibility(View.VISIBLE);
                    }
                });
            }
            // The listener is replaced on each bind so that it captures the row's current item.
            layContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hilotech items pass the whole Content object with the isHilotech flag and
                    // are logged as Admin. Other items pass only the content id and are logged as
                    // School.
                    if(item.isHilotech()){
                        mAnalyticListener.createEventClick("click_dashboard_slider",String.valueOf(item.getContentId()),item.getContentName(),"Admin");
                        mListener.gotoPage(new DetailContentFragmentBuilder().content(item).isHilotech(true).build(),false,null);
                    }else{
                        mAnalyticListener.createEventClick("click_dashboard_slider",String.valueOf(item.getContentId()),item.getContentName(),"School");
                        mListener.gotoPage(new DetailContentFragmentBuilder().content_id(item.getContentId()).build(),false,null);
                    }
                }
            });
        }
    }
}
