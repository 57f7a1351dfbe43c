/*
 * Inflates the advert banner header from a layout and binds advert lists to its carousel and dot
 * indicator. bindAdverts shows the header with the given adverts, or hides it when there are none.
 * addAdView appends one extra view to the carousel. Callers insert the view returned by
 * getHeaderView themselves.
 */
package app.home.advert;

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

public class HomeAdvertHeader {
    private View headerView;
    private AutoRecycleBannerView bannerView;
    private BezierBannerDot dotIndicator;

    public HomeAdvertHeader(ViewGroup parent, LayoutInflater inflater) {
        // Inflated without attaching to parent; the owner adds it through getHeaderView.
        headerView = inflater.inflate(R.layout.head_advert_layout, parent, false);
        bannerView = headerView.findViewById(R.id.viewpager_home_discover_adverts);
        bannerView.setPagingEnabled(true);
        dotIndicator = headerView.findViewById(R.id.bezierbannerdot_home_discover_adverts);
    }

    public void addAdView(View ad) {
        if (bannerView != null) {
            ArrayList<View> ads = new ArrayList<>();
            ads.add(ad);
            bannerView.addAdViewList(ads);
        }
    }

    public void bindAdverts(AdvertData advertData) {
        // A null holder or an empty list hides the header with GONE instead of showing an empty
        // carousel.
        if (advertData != null && advertData.getAdverts().size() != 0) {
            headerView.setVisibility(View.VISIBLE);
            // The second argument is 6dp converted to pixels for the current screen density.
            bannerView.setAdvertList(advertData.adverts, (int)DensityUtils.dp2px(6.0f));
            // The indicator is given the same count as the adverts passed to the carousel.
            dotIndicator.attachToViewpager(bannerView, advertData.adverts.size());
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    public View getHeaderView() {
        return headerView;
    }


    public static class AdvertData {
        /**
         * Starts as an empty list, so a fresh holder makes bindAdverts hide the header.
         */
        private List<AdvertBean> adverts = new ArrayList<>();

        public List<AdvertBean> getAdverts() {
            return adverts;
        }

        public void setAdverts(List<AdvertBean> adverts) {
            this.adverts = adverts;
        }
    }
}
