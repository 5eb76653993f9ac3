/*
 * Looks up the views for FeedBackActivity's annotated fields in the given source and assigns them,
 * then attaches debounced click listeners on commit and btn_back that forward to the activity's
 * onClick. unbind reverses this by nulling every field and detaching both listeners.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * view2131558700 keeps the commit view and view2131558408 the btn_back view, so unbind can
   * remove their listeners.
   */
  private View view2131558700;

  private View view2131558408;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view makes binding fail, and the quoted field name in the
    // call identifies which one.
    target.feedContent = finder.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.img1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'img1'", ImageView.class);
    target.img2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'img2'", ImageView.class);
    target.img3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'img3'", ImageView.class);
    target.dele1 = finder.findRequiredViewAsType(source, R.id.dele1, "field 'dele1'", ImageView.class);
    target.dele2 = finder.findRequiredViewAsType(source, R.id.dele2, "field 'dele2'", ImageView.class);
    target.dele3 = finder.findRequiredViewAsType(source, R.id.dele3, "field 'dele3'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view2131558700 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on commit does
    // not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedContent = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.dele1 = null;
    target.dele2 = null;
    target.dele3 = null;

    view2131558700.setOnClickListener(null);
    view2131558700 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
