/*
 * Builds a vertical list from preferences each time the view is created. A row tap becomes an
 * EventDrawerStudent carrying the child's stored index, and the dialog then dismisses itself.
 */
package com.raldato.edumu.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.StudentChangeAdapter;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.model.eventbus.EventDrawerStudent;
import com.raldato.edumu.utils.ItemClickSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets a parent switch to another linked child. Rows are built as in the drawer's switcher (every
 * child except the selected one, tagged with its index); a tap posts EventDrawerStudent and closes.
 */
public class StudentChangeDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_student_change, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Declared final so the click lambda can read rows back from it.
        final StudentChangeAdapter adapter = new StudentChangeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        Preferences prefs = App.getPrefs(getContext());
        int siswaSelected = prefs.getSiswaSelected();
        // Example: with 3 children and index 1 selected, rows are built for 0 and 2, so adapter
        // row 1 holds child 2; with one child the list is empty.
        for (int i = 0; i < prefs.getCountSiswa(); i++) {
            if (i != siswaSelected) {
                User user = new User();
                user.setUser_foto(prefs.getWaliUserFoto(i));
                user.setUser_nama(prefs.getWaliUserName(i));
                user.setKelas_nama(prefs.getWaliKelasName(i));
                // The stored index is kept on the row because skipping the selected child makes
                // row positions differ from child indices.
                user.setPosition(i);
                adapter.addItem(user);
            }
        }

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((rv, position, v) -> {
            // Posts the stored index, not the tapped row position, so the receiver gets the
            // child's index in preferences.
            EventBus.getDefault().post(new EventDrawerStudent(adapter.getItem(position).getPosition()));
            dismiss();
        });
        return view;
    }
}
