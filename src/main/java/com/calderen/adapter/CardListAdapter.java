/*
 * Shows cards and coupons, picking one of three row layouts by item type. For each row, convert
 * binds a new ViewHolder, wires a selection checkbox when select mode is on, sets visibility,
 * background, labels and value by card type, and finally fills the validity dates and price
 * threshold. Checkbox changes go to the listener set through setAdapterCheckBoxChangedListener as
 * layout position and checked state; the bean's selected flag is only read here, never written.
 */
package com.calderen.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.android.app.R;
import com.calderen.beans.CardTicketBean;
import com.calderen.interfaces.AdapterCheckBoxChangedListener;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class CardListAdapter extends BaseMultiItemQuickAdapter<CardTicketBean> {

    /**
     * Receives checkbox changes from every row; while it is null, changes are not reported
     * anywhere.
     */
    AdapterCheckBoxChangedListener mAdapterCheckBoxChangedListener;

    /**
     * Fixed at construction; when false, convert leaves the checkbox alone even where the row
     * layout contains one.
     */
    private boolean mEnableSelectMode = false;

    public CardListAdapter(List<CardTicketBean> data) {
        this(data, false);
    }

    public CardListAdapter(List<CardTicketBean> data, boolean enableSelectMode) {
        super(data);
        // The item type chooses the layout: 1 item_my_card, 2 item_my_card_used, 3
        // item_my_card_expire. In convert, for the handled card types, item type 1 gets a coloured
        // background and any other item type grey.
        addItemType(1, R.layout.item_my_card);
        addItemType(2, R.layout.item_my_card_used);
        addItemType(3, R.layout.item_my_card_expire);
        mEnableSelectMode = enableSelectMode;
    }

    public void setAdapterCheckBoxChangedListener(AdapterCheckBoxChangedListener adapterCheckBoxChangedListener) {
        mAdapterCheckBoxChangedListener = adapterCheckBoxChangedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTicketBean item) {
        // A fresh holder is bound on every call; it reads the row's tag before the next line sets
        // it, so only a view's first bind is scaled.
        final ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        helper.getConvertView().setTag("scaleContentView");

        // Both checks are needed: select mode may be on while the bound layout has no checkbox,
        // and then the field is null.
        if (mEnableSelectMode && null != viewHolder.checkBox) {
            helper.setVisible(android.R.id.checkbox, true);
            // 先去除监听器，否则会造成list滑动的时候checkbox全部被选中，或者初始化从未选择状态阶段性变为已选择状态
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            // helper finds the same CheckBox by its id, and the stored selection is applied while
            // no listener is attached.
            helper.setChecked(android.R.id.checkbox, item.isSelected());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != mAdapterCheckBoxChangedListener) {
                        // The position is read when the box changes, not when it was bound, so a
                        // row moved since binding reports its current layout position.
                        mAdapterCheckBoxChangedListener.onCheckedChanged(helper.getLayoutPosition(), isChecked);
                    }
                }
            });
        }

        // Card types 1 and 3 show the card name and hide the value, 4 shows the value with the 折
        // unit, and 5 shows it with the yuan unit. Any other card type changes none of these
        // views, so a recycled row keeps what its previous item set.
        switch (item.getCardType()) {
            case 1:
                if (item.getItemType() == 1) {
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_blue);
                    viewHolder.cardType.setText(R.string.txt_card_type_yhq);
                    viewHolder.cardName.setText(item.getCardName());
                } else {
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_grey);
                    viewHolder.cardType.setText(R.string.txt_card_type_yhq);
                    viewHolder.cardName.setText(item.getCardName());
                }
                break;
            case 3:
                if (item.getItemType() == 1) {
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_blue);
                    viewHolder.cardType.setText(R.string.txt_card_type_llq);
                    viewHolder.cardName.setText(item.getCardName());
                } else {
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_grey);
                    viewHolder.cardType.setText(R.string.txt_card_type_llq);
                    viewHolder.cardName.setText(item.getCardName());
                }
                break;
            case 4:
                if (item.getItemType() == 1) {
                    viewHolder.unitFlow.setVisibility(View.VISIBLE);
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_red);
                    viewHolder.unitFlow.setText("折");
                    viewHolder.cardType.setText(R.string.txt_card_type_disconunt);
                    // The stored value is divided by ten as a float, so 85 shows as 8.5 and 80 as
                    // 8.0.
                    viewHolder.cardValue.setText(item.getCardValue() / 10.0f + "");
                } else {
                    viewHolder.unitFlow.setVisibility(View.VISIBLE);
                    viewHolder.unitYuan.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_grey);
                    viewHolder.unitFlow.setText("折");
                    viewHolder.cardType.setText(R.string.txt_card_type_disconunt);
                    viewHolder.cardValue.setText(item.getCardValue() / 10.0f + "");
                }
                break;
            case 5:
                if (item.getItemType() == 1) {
                    viewHolder.unitYuan.setVisibility(View.VISIBLE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_blue);
                    viewHolder.cardType.setText(R.string.txt_card_type_dkq);
                    // The stored value is divided by a hundred as a float, so 1500 shows as 15.0.
                    viewHolder.cardValue.setText(item.getCardValue() / 100.0f + "");
                } else {
                    viewHolder.unitYuan.setVisibility(View.VISIBLE);
                    viewHolder.unitFlow.setVisibility(View.GONE);
                    viewHolder.cardName.setVisibility(View.GONE);
                    viewHolder.cardValue.setVisibility(View.VISIBLE);
                    viewHolder.myQuan.setBackgroundResource(R.mipmap.ic_my_quan_grey);
                    viewHolder.cardType.setText(R.string.txt_card_type_dkq);
                    viewHolder.cardValue.setText(item.getCardValue() / 100.0f + "");
                }
                break;
        }

        String startDate = item.getStartTime();
        // Only the text before the first space is kept, so a date followed by a time shows just
        // the date; a value with no space is kept whole, and a null start or expire time throws.
        String endDate = item.getExpireTime().split(" ")[0];
        startDate = startDate.split(" ")[0];

        viewHolder.expireDate.setText("有效期: " + startDate + "—" + endDate);
        // A haveOtherCond of 0 hides the threshold line; any other value shows it with
        // getPriceCond divided by 100 inside the 满…元使用 text.
        if (item.getHaveOtherCond() == 0) {
            viewHolder.priceCond.setVisibility(View.GONE);
        } else {
            viewHolder.priceCond.setVisibility(View.VISIBLE);
            viewHolder.priceCond.setText("满" + (item.getPriceCond() / 100) + "元使用");
        }
    }

    void load(CardTicketBean item) {
    }

    static class ViewHolder {

        @BindView(R.id.unit_yuan)
        TextView unitYuan;

        @BindView(R.id.tv_card_value)
        TextView cardValue;

        @BindView(R.id.tv_unit_flow)
        TextView unitFlow;

        @BindView(R.id.priceCond)
        TextView priceCond;

        @BindView(R.id.haveOtherCond)
        TextView haveOtherCond;

        @BindView(R.id.cardType)
        TextView cardType;

        @BindView(R.id.expireDate)
        TextView expireDate;

        @BindView(R.id.tv_card_name)
        TextView cardName;

        @BindView(R.id.my_quan_ll)
        LinearLayout myQuan;

        /**
         * Nullable matches the optional lookup: a layout without the checkbox leaves this field
         * null.
         */
        @Nullable
        @BindView(android.R.id.checkbox)
        CheckBox checkBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Only an untagged view, one that convert has not bound yet, is scaled.
            if (view.getTag() == null) {
                // 缩放视图
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }
}
