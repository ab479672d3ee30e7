/*
 * Connects CalendarAddFragment's annotated fields to views in the inflated layout. Clicks on the
 * due-date field and on the save button both go to onViewClicked, which tells them apart by view
 * id. Construction must happen before the fragment touches these fields. unbind then clears the
 * fields and detaches the listeners, and it can run only once.
 */
package com.raldato.edumu.fragment.calendar.add;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CalendarAddFragment_ViewBinding implements Unbinder {
  private CalendarAddFragment target;

  /**
   * Clicked views are kept here so unbind can detach their listeners.
   */
  private View view7f090296;

  private View view7f090114;

  public CalendarAddFragment_ViewBinding(final CalendarAddFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", MaterialEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", MaterialEditText.class);
    // Required lookups throw an exception naming the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.etDueDate, "field 'etDueDate' and method 'onViewClicked'");
    target.etDueDate = Utils.castView(view, R.id.etDueDate, "field 'etDueDate'", MaterialEditText.class);
    view7f090296 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which keeps a
    // double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f090114 = view;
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
    CalendarAddFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etDescription = null;
    target.etDueDate = null;
    target.btnSave = null;
    target.contentView = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
