/*
 * Renders the upper half of a product page: an image pager, name, description, prices, promotions,
 * a contract entry and the chosen spec. The host supplies three callbacks through setters, and the
 * data may arrive before or after the view exists. onViewCreated binds data it already holds;
 * otherwise it asks the host to load data when newInstance passed an id. setProdDetailBeans binds
 * at once if mView is set. bindData rebuilds mPicUrls and every text, then bindPromotions and
 * bindContracts fill the lower rows, and a chosen contract comes back through request 1001 in
 * onActivityResult.
 */
package com.calderen.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.calderen.activity.LargePhotoActivity;
import com.calderen.android.app.R;
import com.calderen.beans.ContractsBeans;
import com.calderen.beans.ImageModel;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionBeans;
import com.calderen.beans.PromotionsBean;
import com.calderen.interfaces.ApiRequestFragmentCallback;
import com.calderen.interfaces.ISlideCallback;
import com.calderen.interfaces.ProdDetailFragmentCallback;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * 商品详情上页：图片、名称、价格、促销、合约、已选规格。
 * 数据由所在页面请求（ApiRequestFragmentCallback），再通过 setProdDetailBeans 传回。
 */
public class ProdDeailFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    @BindView(R.id.tv_prod_name)
    TextView mTtvProdName;
    @BindView(R.id.tv_prod_desc)
    TextView mTvProdDesc;
    @BindView(R.id.tv_prod_price)
    TextView mTvProdPrice;
    @BindView(R.id.tv_prodold_price)
    TextView mTvProdOldPrice;
    @BindView(R.id.tv_prod_choose_sku)
    TextView mTvProdChooseSku;
    @BindView(R.id.scrollView_content)
    ObservableScrollView mScrollViewContent;
    @BindView(R.id.tv_choose_contract)
    TextView tvChooseContract;
    @BindView(R.id.tv_contract_info)
    TextView tvContractInfo;
    @BindView(R.id.llyt_choose_contract)
    LinearLayout llytChooseContract;
    @BindView(R.id.llyt_prod_promotion)
    LinearLayout llytProdPromotion;
    @BindView(R.id.rlyt_prod_promotion)
    RelativeLayout rlytProdPromotion;

    /**
     * Looked up with findViewById in onCreateView rather than bound, then connected to the adapter
     * and indicator in onViewCreated.
     */
    private ViewPager mViewPagerPics;
    private CirclePageIndicator mIndicator;

    /**
     * Product id read from the arguments; it is only checked for emptiness before the host is
     * asked to load data.
     */
    private String mId;
    private ProdDetailBeans mProdDetailBeans;
    /**
     * Shared by bindData and PicPagerAdapter: bindData refills this one list in place and then
     * notifies the adapter, so the reference never changes.
     */
    private final ArrayList<String> mPicUrls = new ArrayList<>();

    private ApiRequestFragmentCallback mApiRequestFragmentCallback;
    private ProdDetailFragmentCallback mProdDetailFragmentCallback;
    private ISlideCallback mISlideCallback;

    /**
     * The id travels in the arguments bundle, so it survives re-creation of the fragment by the
     * system; onViewCreated reads it back under the same key.
     */
    public static ProdDeailFragment newInstance(String id) {
        ProdDeailFragment fragment = new ProdDeailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.calderen.toc.lib.base.data", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Callbacks must be set before onViewCreated for the first load request to happen; a callback
     * that is never set turns its related actions into no-ops.
     */
    public void setApiRequestFragmentCallback(ApiRequestFragmentCallback apiRequestFragmentCallback) {
        mApiRequestFragmentCallback = apiRequestFragmentCallback;
    }

    public void setProdDetailFragmentCallback(ProdDetailFragmentCallback prodDetailFragmentCallback) {
        mProdDetailFragmentCallback = prodDetailFragmentCallback;
    }

    public void setISlideCallback(ISlideCallback iSlideCallback) {
        mISlideCallback = iSlideCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_prod_detail, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        mViewPagerPics = (ViewPager) mView.findViewById(R.id.viewpager);
        mIndicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are absent when the fragment was not built through newInstance; mId then stays
        // null and no request is made.
        if (getArguments() != null) {
            mId = getArguments().getString("com.calderen.toc.lib.base.data");
        }
        mScrollViewContent.setScrollViewCallbacks(this);
        mViewPagerPics.setAdapter(new PicPagerAdapter());
        mIndicator.setViewPager(mViewPagerPics);
        mView.findViewById(R.id.tv_slide_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mISlideCallback != null) {
                    mISlideCallback.openDetails(true);
                }
            }
        });
        // Handles both orders. Data stored earlier by setProdDetailBeans is bound now. Otherwise
        // the host is asked to fetch, and its result is expected back through setProdDetailBeans.
        if (mProdDetailBeans != null) {
            bindData();
        } else if (mApiRequestFragmentCallback != null && !StringUtils.isEmpty(mId)) {
            mApiRequestFragmentCallback.makeApiRequest();
        }
    }

    public void setProdDetailBeans(ProdDetailBeans prodDetailBeans) {
        mProdDetailBeans = prodDetailBeans;
        // Before onCreateView, mView is null, so the beans are only stored and onViewCreated binds
        // them later.
        if (mView != null) {
            bindData();
        }
    }

    private void bindData() {
        // Cleared first so that a repeated bind replaces the images instead of appending to them.
        mPicUrls.clear();
        if (mProdDetailBeans.photoBook != null) {
            for (ImageModel imageModel : mProdDetailBeans.photoBook) {
                mPicUrls.add(imageModel.imgUrl);
            }
        }
        // Falls back to the single main image only when the photo book gave none. Example: a null
        // photoBook with imgUrl set gives one page, and with both empty the pager has zero pages.
        if (mPicUrls.isEmpty() && !StringUtils.isEmpty(mProdDetailBeans.imgUrl)) {
            mPicUrls.add(mProdDetailBeans.imgUrl);
        }
        // PicPagerAdapter returns POSITION_NONE, so this notify rebuilds every page from the
        // refilled list.
        mViewPagerPics.getAdapter().notifyDataSetChanged();
        mIndicator.notifyDataSetChanged();
        // The dots show only when there is more than one picture: 1 image hides them, 3 images
        // show them.
        mIndicator.setVisibility(mPicUrls.size() > 1 ? View.VISIBLE : View.GONE);

        mTtvProdName.setText(mProdDetailBeans.goodsName);
        mTvProdDesc.setText(StringUtils.parseEmpty(mProdDetailBeans.remark));
        mTvProdDesc.setVisibility(StringUtils.isEmpty(mProdDetailBeans.remark) ? View.GONE : View.VISIBLE);
        // A null sale price is shown as 0, and that 0 is also the baseline for the strike-through
        // comparison below.
        int salePrice = mProdDetailBeans.salePrice == null ? 0 : mProdDetailBeans.salePrice;
        mTvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(salePrice));
        // 原价高于售价时划线显示
        if (mProdDetailBeans.officialPrice != null && mProdDetailBeans.officialPrice > salePrice) {
            // Example: an officialPrice of 5999 against a salePrice of 4999 shows the
            // struck-through old price; equal values or a null officialPrice hide it.
            mTvProdOldPrice.setVisibility(View.VISIBLE);
            mTvProdOldPrice.setText(NumberUtils.formatMoneyWithSymbol(mProdDetailBeans.officialPrice));
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            mTvProdOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mTvProdOldPrice.setVisibility(View.GONE);
        }
        mTvProdChooseSku.setText(getString(R.string.txt_prod_chosen_sku, StringUtils.parseEmpty(mProdDetailBeans.specs)));

        bindPromotions();
        bindContracts();
    }

    /**
     * 促销：每条一行，有链接的可点击进入
     */
    private void bindPromotions() {
        // Rows from a previous bind are removed first, so binding twice never duplicates them.
        llytProdPromotion.removeAllViews();
        // A null or empty list hides both the header and the rows. Otherwise both are shown, and a
        // later click on the header toggles only the rows.
        if (mProdDetailBeans.promotions == null || mProdDetailBeans.promotions.isEmpty()) {
            rlytProdPromotion.setVisibility(View.GONE);
            llytProdPromotion.setVisibility(View.GONE);
            return;
        }
        rlytProdPromotion.setVisibility(View.VISIBLE);
        llytProdPromotion.setVisibility(View.VISIBLE);
        for (final PromotionsBean item : mProdDetailBeans.promotions) {
            View row = View.inflate(mBaseActivity, R.layout.view_prod_promotion_item, null);
            ((TextView) row.findViewById(R.id.tv_promotion_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tv_promotion_content)).setText(item.getContent());
            // Only rows with a non-empty link become clickable, and the link is handed to
            // SchemeManager to open the matching screen.
            if (!StringUtils.isEmpty(item.getLink())) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeManager.getInstance().naviActivity(mBaseActivity, item.getLink(), null);
                    }
                });
            }
            llytProdPromotion.addView(row);
        }
    }

    /**
     * 合约：只有带合约的促销时才显示选择合约
     */
    private void bindContracts() {
        // Scans promotion, not promotions: one entry with a non-null contracts field is enough to
        // show the contract row. Example: three entries where only the second carries contracts
        // still show it.
        boolean hasContracts = false;
        if (mProdDetailBeans.promotion != null) {
            for (PromotionBeans promotionBeans : mProdDetailBeans.promotion) {
                if (promotionBeans.contracts != null) {
                    hasContracts = true;
                }
            }
        }
        llytChooseContract.setVisibility(hasContracts ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler covers four ids; the contract text and its row share a case, so tapping either
     * opens the chooser.
     */
    @OnClick({R.id.tv_prod_choose_sku, R.id.tv_choose_contract, R.id.llyt_choose_contract, R.id.rlyt_prod_promotion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_prod_choose_sku:
                if (mProdDetailFragmentCallback != null) {
                    mProdDetailFragmentCallback.openSelectSkuDialog();
                }
                break;
            case R.id.tv_choose_contract:
            case R.id.llyt_choose_contract:
                // Passes only the promotion entries that carry contracts, the same filter
                // bindContracts uses for visibility. With no beans loaded, the tap does nothing.
                if (mProdDetailBeans != null && mProdDetailBeans.promotion != null) {
                    ArrayList<PromotionBeans> contracts = new ArrayList<>();
                    for (PromotionBeans promotionBeans : mProdDetailBeans.promotion) {
                        if (promotionBeans.contracts != null) {
                            contracts.add(promotionBeans);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.calderen.toc.lib.base.data", contracts);
                    // 结果回到所在页面（1001），页面再转给本fragment
                    SchemeManager.getInstance().naviActivityForResult(mBaseActivity, "xfq2c://contracts/choose", bundle, 1001);
                }
                break;
            case R.id.rlyt_prod_promotion:
                // 展开或收起促销列表
                llytProdPromotion.setVisibility(llytProdPromotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for 1001 updates the label: missing data or a missing extra shows an empty
        // string, otherwise the chosen contract's name.
        if (requestCode == 1001) {
            ContractsBeans contractsBeans = data == null ? null
                    : (ContractsBeans) data.getSerializableExtra("com.calderen.toc.lib.base.data");
            tvContractInfo.setText(contractsBeans == null ? "" : StringUtils.parseEmpty(contractsBeans.contractName));
        }
    }

    /**
     * Forwards scroll offsets so the host can react; the two motion callbacks below have no
     * handling here.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (mProdDetailFragmentCallback != null) {
            mProdDetailFragmentCallback.onScrollChanged(scrollY, firstScroll, dragging);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * 商品图片，点击查看大图
     */
    private class PicPagerAdapter extends PagerAdapter {

        /**
         * The page count follows mPicUrls directly, so the list must only change together with
         * notifyDataSetChanged, as bindData does.
         */
        @Override
        public int getCount() {
            return mPicUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page stale on notifyDataSetChanged, which forces all pages
            // to be rebuilt; without it, old images would stay after a rebind.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView. Glide shows the loading placeholder until the image
            // arrives, and dontAnimate skips the fade.
            ImageView imageView = new ImageView(mBaseActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mBaseActivity).load(mPicUrls.get(position)).placeholder(R.mipmap.ic_default_img_loading)
                    .dontAnimate().into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mBaseActivity, LargePhotoActivity.class);
                    // A copy of the whole list is sent, so the photo viewer gets every picture;
                    // the tapped position is not passed.
                    intent.putStringArrayListExtra("INTENT_EXTRA_CONTENT", new ArrayList<>(mPicUrls));
                    startActivity(intent);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are the ImageViews themselves, since isViewFromObject compares identity, so
            // the object can be removed directly.
            container.removeView((View) object);
        }
    }
}
