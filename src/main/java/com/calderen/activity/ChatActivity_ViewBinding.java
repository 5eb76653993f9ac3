/*
 * Finds ChatActivity's views in source through the Finder and assigns them to the activity's
 * fields. Three of them are wired to onGuideClick or onClick through debouncing listeners. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time, and the quoted field
 * text names it in the error. unbind reverses everything and may run only once.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.lib.ui.RecordButton;
import com.calderen.lib.ui.faceview.ui.FaceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View view2131558675;

  private View view2131558676;

  private View view2131558408;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the three views that need both a field and a click listener.
    View view;
    target.fmlytTitleContent = finder.findRequiredViewAsType(source, R.id.fmlyt_title_content, "field 'fmlytTitleContent'", FrameLayout.class);
    target.ivGuideFace = finder.findRequiredViewAsType(source, R.id.iv_guide_face, "field 'ivGuideFace'", CircleImageView.class);
    target.tvGuideName = finder.findRequiredViewAsType(source, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    target.tvGuideOnlineState = finder.findRequiredViewAsType(source, R.id.tv_guide_online_state, "field 'tvGuideOnlineState'", TextView.class);
    target.tvGuideLocation = finder.findRequiredViewAsType(source, R.id.tv_guide_location, "field 'tvGuideLocation'", TextView.class);
    // Lookup and cast are split because the same view also receives a listener. The description
    // names both the field and the method for error messages.
    view = finder.findRequiredView(source, R.id.tv_guide_telephone, "field 'tvGuideTelephone' and method 'onGuideClick'");
    target.tvGuideTelephone = finder.castView(view, R.id.tv_guide_telephone, "field 'tvGuideTelephone'", TextView.class);
    view2131558675 = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Telephone and change both reach onGuideClick with the clicked view as p0.
        target.onGuideClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guide_change, "field 'tvGuideChange' and method 'onGuideClick'");
    target.tvGuideChange = finder.castView(view, R.id.tv_guide_change, "field 'tvGuideChange'", TextView.class);
    view2131558676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chat list field is bound to R.id.content as a RecyclerView.
    target.mListViewChatContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mListViewChatContent'", RecyclerView.class);
    target.mEditTextContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEditTextContent'", EditText.class);
    target.mButtonSend = finder.findRequiredViewAsType(source, R.id.btn_post_send, "field 'mButtonSend'", Button.class);
    target.mButtonVoice = finder.findRequiredViewAsType(source, R.id.btn_voice, "field 'mButtonVoice'", RecordButton.class);
    target.mFaceView = finder.findRequiredViewAsType(source, R.id.emoji_layout_reply, "field 'mFaceView'", FaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.fmlytTitleContent = null;
    target.ivGuideFace = null;
    target.tvGuideName = null;
    target.tvGuideOnlineState = null;
    target.tvGuideLocation = null;
    target.tvGuideTelephone = null;
    target.tvGuideChange = null;
    target.btn_back = null;
    target.mListViewChatContent = null;
    target.mEditTextContent = null;
    target.mButtonSend = null;
    target.mButtonVoice = null;
    target.mFaceView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view2131558675.setOnClickListener(null);
    view2131558675 = null;
    view2131558676.setOnClickListener(null);
    view2131558676 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
