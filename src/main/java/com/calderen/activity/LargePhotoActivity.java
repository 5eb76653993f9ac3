/*
 * Shows one or more images full-screen in a ViewPager, one Glide-loaded ImageView per URL, with a
 * circle indicator and a position title. onCreate fills mUrls from the intent once and then hands
 * the list to PhotoPagerAdapter, whose page count and loads read the same list. Page changes reach
 * showTitle through the indicator.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.CirclePageIndicator;
import com.calderen.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图. "INTENT_EXTRA_CONTENT" 为一张图片的 url (聊天图片), 或一组图片 url 的 ArrayList&lt;String&gt;.
 * 标题显示 "当前/总数".
 */
public class LargePhotoActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_main_title)
    TextView mTextViewTitle;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.btn_back)
    ImageButton mImageButtonBack;

    /**
     * Filled once in onCreate and read by the adapter for both count and URLs.
     */
    private List<String> mUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_photo);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("INTENT_EXTRA_CONTENT");
        // A single string extra wins, and the same key is read as a string list only when that
        // extra is absent. With neither, the list stays empty, the pager has no pages and the
        // title is left unset.
        if (url != null) {
            mUrls.add(url);
        } else {
            ArrayList<String> urls = getIntent().getStringArrayListExtra("INTENT_EXTRA_CONTENT");
            if (urls != null) {
                mUrls.addAll(urls);
            }
        }

        mImageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setAdapter(new PhotoPagerAdapter());
        indicator.setViewPager(mViewPager);
        // After setViewPager the indicator is the pager's page-change listener, so the title
        // listener is registered on the indicator.
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // 只有一张图时不显示指示器
        indicator.setVisibility(mUrls.size() > 1 ? View.VISIBLE : View.GONE);
        // onPageSelected does not fire for the first page, so the title is set here; for example,
        // three URLs give "1/3".
        showTitle(0);
    }

    private void showTitle(int position) {
        if (mUrls.size() > 0) {
            // Positions are zero-based, so position 1 of 5 shows "2/5".
            mTextViewTitle.setText((position + 1) + "/" + mUrls.size());
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself, so an identity comparison matches a
            // page to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(LargePhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(LargePhotoActivity.this).load(mUrls.get(position)).dontAnimate()
                    .placeholder(R.mipmap.ic_default_img_loading).into(imageView);
            // Each page gets a fresh ImageView at full size, and nothing is cached between pages.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
