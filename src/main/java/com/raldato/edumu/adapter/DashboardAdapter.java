/*
 * Builds the dashboard from a list of ItemType entries, each carrying its own view type and data.
 * getItemViewType reads an entry's type, onCreateViewHolder turns that type into one of eight
 * dashboard holders, and onBindViewHolder chooses which of the entry's getters to pass by checking
 * the holder's class. Unlike the other adapters here, it keeps its own list and notifies the
 * RecyclerView itself on clear, addAll and addItem.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.holder.dashboard.ItemActivityHolder;
import com.raldato.edumu.holder.dashboard.ItemAnnouncementsHolder;
import com.raldato.edumu.holder.dashboard.ItemAttendanceHolder;
import com.raldato.edumu.holder.dashboard.ItemCounterHolder;
import com.raldato.edumu.holder.dashboard.ItemExamHolder;
import com.raldato.edumu.holder.dashboard.ItemGreetingsHolder;
import com.raldato.edumu.holder.dashboard.ItemSliderHolder;
import com.raldato.edumu.holder.dashboard.ItemTeacherClassHolder;
import com.raldato.edumu.model.data.ItemType;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backs every method here; getAll returns this same list, so changes made through it appear on
     * screen only after a notify call.
     */
    private List<ItemType> items = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases are the values ItemType.getType returns; any other value makes this method
        // return null.
        switch (viewType){
            case ItemType.TYPE_SLIDER:
                return new ItemSliderHolder(inflater, parent);
            case ItemType.TYPE_GREETINGS:
                return new ItemGreetingsHolder(inflater, parent);
            case ItemType.TYPE_ATTENDANCE:
                return new ItemAttendanceHolder(inflater, parent);
            case ItemType.TYPE_COUNTER:
                return new ItemCounterHolder(inflater, parent);
            case ItemType.TYPE_ANNOUNCEMENTS:
                return new ItemAnnouncementsHolder(inflater, parent);
            case ItemType.TYPE_ACTIVITIES:
                return new ItemActivityHolder(inflater, parent);
            case ItemType.TYPE_EXAM:
                return new ItemExamHolder(inflater, parent);
            case ItemType.TYPE_TEACHER_CLASS:
                return new ItemTeacherClassHolder(inflater, parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created from this item's getType, so the matching branch below is the one
        // for the same type. Slider and announcements rows both read getContent, activity and exam
        // rows both read getEvent, and the attendance row takes two values, today and avg.
        ItemType item = items.get(position);
        if(holder instanceof ItemSliderHolder){
            ((ItemSliderHolder) holder).bindView(item.getContent());

        }else if(holder instanceof ItemGreetingsHolder){
            ((ItemGreetingsHolder) holder).bindView(item.getTodo());
        }else if(holder instanceof ItemAttendanceHolder){
            ((ItemAttendanceHolder) holder).bindView(item.getToday(), item.getAvg());
        }else if(holder instanceof ItemCounterHolder){
            ((ItemCounterHolder) holder).bindView(item.getCounter());
        }else if(holder instanceof ItemAnnouncementsHolder){
            ((ItemAnnouncementsHolder) holder).bindView(item.getContent());
        }else if(holder instanceof ItemActivityHolder){
            ((ItemActivityHolder) holder).bindView(item.getEvent());
        }else if(holder instanceof ItemExamHolder){
            ((ItemExamHolder) holder).bindView(item.getEvent());
        }else if(holder instanceof ItemTeacherClassHolder){
            ((ItemTeacherClassHolder) holder).bindView(item.getTeacherName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType that onCreateViewHolder switches on.
        return getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        if(items == null)
            return 0;
        return items.size();
    }

    public ItemType getItem(int position){
        return items.get(position);
    }

    public void clear() {
        items.clear();
        // Redraws every row after emptying the list.
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ItemType> datas){
        // A null argument is ignored with no refresh; otherwise the entries are appended and the
        // whole list is redrawn rather than just the new range.
        if(datas!=null){
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addItem(ItemType t) {
        // Appends at the end: with three items the new one goes to index 3, and only that
        // insertion is notified.
        addItem(t, items.size());
    }

    public void addItem(ItemType t, int index) {
        // ArrayList.add throws IndexOutOfBoundsException when index is below 0 or above the
        // current size.
        items.add(index, t);
        notifyItemInserted(index);
    }

    public List<ItemType> getAll(){
        return items;
    }
}
