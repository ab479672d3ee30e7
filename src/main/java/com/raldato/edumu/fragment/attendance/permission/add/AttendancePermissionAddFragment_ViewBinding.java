/*
 * Connects AttendancePermissionAddFragment's form views to its fields. The status, start date, end
 * date, add-photo, photo, remove-photo and submit views each get a debouncing click listener. That
 * listener passes the tapped view to the single onViewClicked(View), which must tell them apart by
 * that view. The description field, the photo container and the scroll view are bound without
 * listeners. unbind clears every field and detaches all seven listeners, and may run only once.
 */
package com.raldato.edumu.fragment.attendance.permission.add;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AttendancePermissionAddFragment_ViewBinding implements Unbinder {
    private AttendancePermissionAddFragment target;

    /**
     * These seven references exist only so unbind can detach the listeners it attached.
     */
    private View etStatusClickView;
    private View etStartDateClickView;
    private View etEndDateClickView;
    private View layAddPhotoClickView;
    private View ivPhotoClickView;
    private View layRemovePhotoClickView;
    private View btnSubmitClickView;

    public AttendancePermissionAddFragment_ViewBinding(final AttendancePermissionAddFragment target, View source) {
        this.target = target;

        View view;
        // The status field is made clickable rather than only typed into; its taps go to
        // onViewClicked with the field itself as the argument.
        view = Utils.findRequiredView(source, R.id.etStatus, "field 'etStatus' and method 'onViewClicked'");
        target.etStatus = Utils.castView(view, R.id.etStatus, "field 'etStatus'", MaterialEditText.class);
        etStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start and end date fields use the same shared click method, so onViewClicked has to
        // branch on which view was passed.
        view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onViewClicked'");
        target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", MaterialEditText.class);
        etStartDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onViewClicked'");
        target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", MaterialEditText.class);
        etEndDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound by type only; the description has no click handler and is read directly.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", MaterialEditText.class);
        // Both the add-photo and remove-photo containers route to onViewClicked with their own
        // view.
        view = Utils.findRequiredView(source, R.id.layAddPhoto, "field 'layAddPhoto' and method 'onViewClicked'");
        target.layAddPhoto = Utils.castView(view, R.id.layAddPhoto, "field 'layAddPhoto'", FrameLayout.class);
        layAddPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        ivPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layRemovePhoto, "field 'layRemovePhoto' and method 'onViewClicked'");
        target.layRemovePhoto = Utils.castView(view, R.id.layRemovePhoto, "field 'layRemovePhoto'", FrameLayout.class);
        layRemovePhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The photo container only needs a reference, so no listener or saved click view is kept
        // for it.
        target.layPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layPhoto'", FrameLayout.class);
        // Submit goes through the same onViewClicked, and debouncing keeps a quick double tap from
        // sending two requests.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AttendancePermissionAddFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etStatus = null;
        target.etStartDate = null;
        target.etEndDate = null;
        target.etDescription = null;
        target.layAddPhoto = null;
        target.ivPhoto = null;
        target.layRemovePhoto = null;
        target.layPhoto = null;
        target.btnSubmit = null;
        target.contentView = null;

        // Listeners are removed after the fields are nulled, so no later click reaches the cleared
        // fragment.
        etStatusClickView.setOnClickListener(null);
        etStatusClickView = null;
        etStartDateClickView.setOnClickListener(null);
        etStartDateClickView = null;
        etEndDateClickView.setOnClickListener(null);
        etEndDateClickView = null;
        layAddPhotoClickView.setOnClickListener(null);
        layAddPhotoClickView = null;
        ivPhotoClickView.setOnClickListener(null);
        ivPhotoClickView = null;
        layRemovePhotoClickView.setOnClickListener(null);
        layRemovePhotoClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
