/*
 * Turns server entities for the garage screens into typed adapter items: profile car cards,
 * two-column album tiles, tuning parts grouped under headers, and car friends. Each public method
 * walks its input once in order and returns a new list pairing each bean with the view type its
 * holder expects. The class holds no state, so the methods can be called in any order. Album
 * sizing reads the screen width on every call.
 */
package com.lorrero.garage.presenter.helper;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.entity.garage.PartBean;
import com.lorrero.base.entity.garage.TuningPartBean;
import com.lorrero.base.entity.garage.enumType.GarageAuthorType;
import com.lorrero.base.entity.garage.enumType.SaleType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.garage.ui.garage.holder.GarageAlbumHolder;
import com.lorrero.garage.ui.garage.holder.GarageCarFriendHolder;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningPartDetailHolder;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningPartHolder;
import com.lorrero.garage.ui.garage.holder.tuning.GarageTningTotalHolder;
import com.lorrero.garage.ui.typeEnum.GarageAblumItemType;
import com.lorrero.garage.ui.typeEnum.GarageDiscoverItemType;
import com.lorrero.garage.ui.typeEnum.GaragrTuningPartItemType;
import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;
import com.lorrero.garage.ui.userProfile.holder.AuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.InReviewGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.SellGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.SortCarBtnHolder;
import com.lorrero.garage.ui.userProfile.holder.UnAuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.UnsupportHolder;

import java.util.ArrayList;
import java.util.List;

public class GarageCellNode {


    /**
     * Sale status is checked first. Unsold cars are split by review status, and sold cars all
     * become sold cards whatever their status. Any other sale or status value yields an
     * unsupported item that carries no bean.
     */
    public List<BaseHolderItem> getProfileGarageItemList(List<GarageBean> carBeans,boolean isMine){
        if(carBeans==null) return new ArrayList<>();
        List<BaseHolderItem> items=new ArrayList<>();
        List<GarageBean> authonCars=new ArrayList<>();
        for (GarageBean garageBean:carBeans) {
            if(garageBean.getIsSaled()==SaleType.NOT_SALE_TYPE.getTag()){
                if(garageBean.getStatus()==GarageAuthorType.UNAUTHOM_GARAGE.getTag()||garageBean.getStatus()==GarageAuthorType.REJECT_GARAGE.getTag()){
                    items.add(new UnAuthenGarageCarHolder.UnAuthenGarageCarItem(garageBean, ProfileGarageItemType.UNAUTHOM_GARAGE));
                }else if(garageBean.getStatus()==GarageAuthorType.INREVIEW_GARAGE.getTag()){
                    items.add(new InReviewGarageCarHolder.InReviewGarageCarItem(garageBean, ProfileGarageItemType.INREVIEW_GARAGE));
                }else if(garageBean.getStatus()==GarageAuthorType.AUTHON_GARAGE.getTag()){
                    // Only authenticated, unsold cars land in this list, which later feeds the
                    // sort button.
                    authonCars.add(garageBean);
                    items.add(new AuthenGarageCarHolder.AuthenGarageCarItem(garageBean, ProfileGarageItemType.AUTHON_GARAGE));
                }else{
                    items.add(new UnsupportHolder.UnsupportItem(null, ProfileGarageItemType.UNSUPPORT_TYPE));
                }
            }else if(garageBean.getIsSaled()== SaleType.SALED_TYPE.getTag()){
                items.add(new SellGarageHolder.SellGarageItem(garageBean, ProfileGarageItemType.SELLED_GARAGE));
            }else{
                items.add(new UnsupportHolder.UnsupportItem(null, ProfileGarageItemType.UNSUPPORT_TYPE));
            }
        }

        // the sort button is shown only on the user's own profile with more than one authenticated car
        if(authonCars.size()>1&&isMine){
            // Index 0 puts the button above all cards. It carries only the authenticated cars, not
            // the full list.
            items.add(0,new SortCarBtnHolder.SortCarBtnItem(authonCars,ProfileGarageItemType.SORT_BTN_TYPE));
        }
        return items;
    }

    public List<GarageAlbumHolder.GarageAlbumItem> getGarageAlbumItemList(List<GarageAlbumBean> albumBeens){
        if(albumBeens==null) return new ArrayList<>();
        List<GarageAlbumHolder.GarageAlbumItem> items=new ArrayList<>();
        // two columns, with side margins and a gap between them
        float maxWidth = ScreenUtils.getScreenWidth()-DensityUtils.dp2px(20.0f)*2.0f-DensityUtils.dp2px(12.0f);
        // For example, on a 1080 px screen where dp2px gives 60 for 20 and 36 for 12: 1080 - 120 -
        // 36 = 924, so each tile is 462 px wide.
        float inializeWidth = maxWidth/ 2.0f;
        for(GarageAlbumBean gb:albumBeens){
            // The height keeps the image's aspect ratio at the tile width: a 1000 x 1500 image
            // gives 462 / 1000 * 1500 = 693 px. Both sizes are truncated to int, and every item
            // also receives the whole album list.
            float initalizeHeight = inializeWidth / gb.getWidth() * gb.getHeight();
            Size size=new Size((int) inializeWidth,(int) initalizeHeight);
            items.add(new GarageAlbumHolder.GarageAlbumItem(gb, GarageAblumItemType.ABLUM_TYPE,size,albumBeens));
        }
        return items;
    }

    public List<BaseHolderItem> getGarageTuningItemList(GarageTuningBean tuningBean){
        List<TuningPartBean> tuningPartBeanList=tuningBean.getTuningParts();
        // tuningBean itself must be non-null, since it is read before this check.
        if(tuningPartBeanList==null) return new ArrayList<>();
        List<BaseHolderItem> items=new ArrayList<>();

        int size=tuningPartBeanList.size();
        for(int i=0;i<size;i++){
            // The total item is added on the first pass, so an empty category list yields no items
            // at all. The total still appears if every category turns out to have no parts.
            if(i==0){
                items.add(new GarageTningTotalHolder.TuningTotalItem(tuningBean, GaragrTuningPartItemType.TUNING_TOTAL_TYPE));
            }
            items.addAll(getTuningItemList(tuningPartBeanList.get(i)));
        }
        return items;
    }

    private List<BaseHolderItem> getTuningItemList(TuningPartBean tuningPartBean){
        List<BaseHolderItem> items=new ArrayList<>();
        // A null category, or one with no parts, adds nothing, so no header appears without
        // details. Otherwise it adds a header, then one detail per part, each detail also holding
        // its category. getParts must not return null.
        if(tuningPartBean!=null&&tuningPartBean.getParts().size()>0){
            items.add(new GarageTningPartHolder.TuningPartItem(tuningPartBean, GaragrTuningPartItemType.TUNING_PART_TYPE));

            for(PartBean partBean:tuningPartBean.getParts()){
                items.add(new GarageTningPartDetailHolder.TuningPartDetailItem(tuningPartBean,
                        partBean,GaragrTuningPartItemType.TUNING_PART_DETAIL_TYPE));
            }
        }
        return items;
    }

    /**
     * There is no null check here, unlike the other builders, so friends must be non-null. It
     * produces one item per user, in the same order.
     */
    public List<BaseHolderItem> getCarFriendItemList(List<User> friends){
        List<BaseHolderItem> items=new ArrayList<>();
        for (User friend:friends) {
            items.add(new GarageCarFriendHolder.CarFriendItem(friend, GarageDiscoverItemType.CAR_FRIEND_TYPE));
        }
        return items;
    }

}
