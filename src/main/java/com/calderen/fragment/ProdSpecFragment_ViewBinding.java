/*
 * Fills ProdSpecFragment's radio group, web view and preview button fields by id from the source.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind later nulls
 * those fields and releases the target.
 */
package com.calderen.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.view.XFQWebView;

public class ProdSpecFragment_ViewBinding<T extends ProdSpecFragment> implements Unbinder {
  protected T target;

  public ProdSpecFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rgProdDetail = finder.findRequiredViewAsType(source, R.id.rg_prod_detail, "field 'rgProdDetail'", RadioGroup.class);
    target.webviewContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", XFQWebView.class);
    target.rbProdPreview = finder.findRequiredViewAsType(source, R.id.rb_prod_preview, "field 'rbProdPreview'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgProdDetail = null;
    target.webviewContent = null;
    target.rbProdPreview = null;

    this.target = null;
  }
}
