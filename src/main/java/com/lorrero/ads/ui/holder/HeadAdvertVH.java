/*
 * Builds and fills the header banner of an advert list: the constructor inflates the header layout
 * and finds the auto-cycling pager and its dot indicator, and the caller adds getContainerView()
 * to its own layout. Each bindView call then either hides the header or gives the pager its
 * adverts and sizes the dots to match. addAdView adds further ad views to the same pager.
 */
package com.lorrero.ads.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.ads.R;
import com.lorrero.base.entity.advert.AdvertBean;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.BezierBannerDot;
import com.lorrero.base.widget.banner.AutoRecycleBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 *   发现中的头部banner
 */
public class HeadAdvertVH {

    private AutoRecycleBannerView mViewPager;
    private BezierBannerDot bezierBannerDot;
    private View containerView;


    public HeadAdvertVH(ViewGroup parent, LayoutInflater inflater){
        // Passing false leaves the view unattached; the parent is used only for layout params, and
        // the caller adds the view itself.
        containerView = inflater.inflate(R.layout.head_advert_layout,parent,false);
        mViewPager = containerView.findViewById(R.id.viewpager_home_discover_adverts);
        mViewPager.setPagingEnabled(true);
        bezierBannerDot = containerView.findViewById(R.id.bezierbannerdot_home_discover_adverts);
    }

    public View getContainerView(){
        return containerView;
    }

    /**
     * 绑定广告数据
     * @param dataBean
     */
    public void bindView(HeadAdvertItemBean dataBean){
        // A null bean or an empty list sets GONE, so the header takes no space. The early return
        // keeps whatever list the pager already had.
        if (dataBean == null || dataBean.getDiscoverHeadAdverts().size() == 0){
            containerView.setVisibility(View.GONE);
            return;
        }
        // Needed because an earlier bind with no adverts may have hidden the header.
        containerView.setVisibility(View.VISIBLE);
        // 6dp is turned into pixels by screen density, e.g. 18 pixels at density 3.
        mViewPager.setAdvertList(dataBean.discoverHeadAdverts, (int) DensityUtils.dp2px(6.0F));
        // The dot count is the list size, so each banner page has one dot.
        bezierBannerDot.attachToViewpager(mViewPager, dataBean.discoverHeadAdverts.size());
    }

    /**
     * 添加广告view
     * @param view
     */
    public void addAdView(View view){
        if (mViewPager != null){
            // The pager only accepts a list, so the single view goes in a one-element list.
            ArrayList<View> views = new ArrayList<>();
            views.add(view);
            mViewPager.addAdViewList(views);
        }
    }

    /**
     * Starts with an empty list, so the getter is not null unless the setter is given null.
     */
    public static class HeadAdvertItemBean {

        private List<AdvertBean> discoverHeadAdverts = new ArrayList<>();

        public List<AdvertBean> getDiscoverHeadAdverts() {
            return discoverHeadAdverts;
        }

        public void setDiscoverHeadAdverts(List<AdvertBean> discoverHeadAdverts) {
            this.discoverHeadAdverts = discoverHeadAdverts;
        }
    }

}
