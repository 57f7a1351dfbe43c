/*
 * Converts feed, article, garage, product and plain URL image data into PhotoBean lists for the
 * multi-photo preview screen. Feed and article photos also get their tags converted through
 * convert2photoTagList and sorted into text and product tag lists by runtime type. Article and
 * garage URLs get an Upyun suffix sized to the screen width in dp. Product and URL entries use the
 * pixel screen width for both dimensions. Every method returns a new list in input order.
 */
package com.lorrero.base.ui.preview;

import app.context.AppContextHolder;
import com.lorrero.base.entity.feed.AblumProductTag;
import com.lorrero.base.entity.feed.AblumTextTag;
import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.util.upyun.UpyunUtil;
import com.lorrero.base.widget.tag.BaseTagBean;
import com.lorrero.base.widget.tag.Convert2PicTagHelper;
import com.lorrero.base.widget.tag.PicProductTagBean;
import com.lorrero.base.widget.tag.PicTextTagBean;

import java.util.ArrayList;
import java.util.List;

public class MultiAlbumConvertHelper {

    /**
     * 直接将Feed中图片转化为图片预览图
     * @param forumAlums
     * @return
     */
    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertFeedAlbum2photoList(List<ForumAlbumBean> forumAlums){
        List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList=new ArrayList<>();
        for(ForumAlbumBean forumAlbumBeen:forumAlums){
            LorreroMutilPhotoDragActivityV2.PhotoBean photo=new LorreroMutilPhotoDragActivityV2.PhotoBean();
            photo.setAlbum(forumAlbumBeen.getAlbum());
            photo.setHeight(forumAlbumBeen.getHeight());
            photo.setWidth(forumAlbumBeen.getWidth());
            //转换标签
            if(forumAlbumBeen.getExtend()!= null){
                List<BaseTagBean> baseTagBeanList= MultiAlbumConvertHelper.convert2photoTagList(forumAlbumBeen.getExtend().getTags(),forumAlbumBeen.getExtend().getTag_products(),forumAlbumBeen.getWidth(),forumAlbumBeen.getHeight());
                // Beans that are neither text nor product tags are dropped.
                for (BaseTagBean bean:baseTagBeanList){
                    if(bean instanceof PicTextTagBean){
                        photo.getPhotoTextTagList().add((PicTextTagBean)bean);
                    }else if(bean instanceof PicProductTagBean){
                        photo.getPhotoProductTagList().add((PicProductTagBean)bean);
                    }
                }
            }
            photoList.add(photo);
        }
        return  photoList;
    }

    /**
     * Output holds all text tags first, then all product tags, each in input order. The image
     * width and height are handed to each conversion.
     */
    public static List<BaseTagBean> convert2photoTagList(List<AblumTextTag> tags, List<AblumProductTag> tag_products,double width,double height) {
        Convert2PicTagHelper helper=new Convert2PicTagHelper();
        List<BaseTagBean> baseTagBeens=new ArrayList<>();
        for (AblumTextTag tag:tags){
            baseTagBeens.add(helper.ablumTextTag2PicTextTag(tag,width,height));
        }
        for (AblumProductTag tag:tag_products){
            baseTagBeens.add(helper.ablumProductTag2PicProductTag(tag,width,height));
        }
        return baseTagBeens;
    }

    /**
     * 直接将Article中图片转化为图片预览图
     * @param mInfo
     * @return
     */
    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertArticle2photoList(List<ArticleContentBean> mInfo) {
        List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList=new ArrayList<>();
        // Screen width is converted from pixels to dp before being used as the suffix width.
        int screenWidth= DensityUtils.pxTodp(ScreenUtils.getScreenWidth(AppContextHolder.getContext().getApplicationContext()));
        for(ArticleContentBean articleContentBean:mInfo){
            // Only entries whose type matches the image content tag become photos; other content
            // is skipped.
            if(articleContentBean.getType().equals(ArtilcleContentType.IMAGE_CONTENT_TYPE.getTag())){
               LorreroMutilPhotoDragActivityV2.PhotoBean photo=new LorreroMutilPhotoDragActivityV2.PhotoBean();
               // Suffix height keeps the image's proportions: a 360 dp width with a
               // width-to-height ratio of 1.5 gives 360 / 1.5 = 240, truncated to int.
               photo.setAlbum(articleContentBean.getSrc()+"!"+ UpyunUtil.generateWatermarkSuffix(
                       screenWidth,(int)(screenWidth/articleContentBean.getWidthHeightRatio()),1.0f
               ));
               photo.setHeight(articleContentBean.getHeight());
               photo.setWidth(articleContentBean.getWidth());
                 //转换标签
                List<AblumTextTag>tagList=articleContentBean.getTags();
                if(tagList!=null){
                    // Articles carry only text tags, so an empty product list is passed.
                    List<BaseTagBean> baseTagBeanList= MultiAlbumConvertHelper.convert2photoTagList(tagList,new ArrayList<AblumProductTag>(),articleContentBean.getWidth(),articleContentBean.getHeight());
                    for (BaseTagBean bean:baseTagBeanList){
                        if(bean instanceof PicTextTagBean){
                            photo.getPhotoTextTagList().add((PicTextTagBean)bean);
                        }else if(bean instanceof PicProductTagBean){
                            photo.getPhotoProductTagList().add((PicProductTagBean)bean);
                        }
                    }
                }
               photoList.add(photo);
            }

        }

        return photoList;
    }

    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertGarageAlbum2photoList(List<GarageAlbumBean> garageAlbums) {
        List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList=new ArrayList<>();
        int screenWidth= DensityUtils.pxTodp(ScreenUtils.getScreenWidth(AppContextHolder.getContext().getApplicationContext()));
        for(GarageAlbumBean garageAlbumBeen:garageAlbums){
            LorreroMutilPhotoDragActivityV2.PhotoBean photo=new LorreroMutilPhotoDragActivityV2.PhotoBean();
            // Height is scaled to the screen width, multiplying before dividing: a 1600x1200 image
            // at 360 dp gives 1200 * 360 / 1600 = 270.
            photo.setAlbum(garageAlbumBeen.getImage()+"!"+UpyunUtil.generateWatermarkSuffix(
                    screenWidth,garageAlbumBeen.getHeight()*screenWidth/garageAlbumBeen.getWidth(),1.0f
            ));
            photo.setHeight(garageAlbumBeen.getHeight());
            photo.setWidth(garageAlbumBeen.getWidth());
            photoList.add(photo);
        }
        return  photoList;
    }

    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertProductTopAblum2photoList(List<ProductBean.Image> albumList){
        List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList=new ArrayList<>();
        // Here the pixel width is used without dp conversion, and it fills both height and width,
        // giving square dimensions.
        int screenWidth=ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        for(ProductBean.Image image:albumList){
            LorreroMutilPhotoDragActivityV2.PhotoBean photo=new LorreroMutilPhotoDragActivityV2.PhotoBean();
            photo.setAlbum(image.getImage());
            photo.setHeight(screenWidth);
            photo.setWidth(screenWidth);
            photoList.add(photo);
        }
        return  photoList;
    }

    /**
     * Wraps the single URL in a one-element list and reuses the list conversion.
     */
    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertPicUrl2photoList(String picUrlL){
        List<String> stringlist=new ArrayList<>();
        stringlist.add(picUrlL);
        return convertPicUrls2photoList(stringlist);
    }


    public static List<LorreroMutilPhotoDragActivityV2.PhotoBean> convertPicUrls2photoList(List<String> albumList){
        List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList=new ArrayList<>();
        int screenWidth=ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        for(String url:albumList){
            LorreroMutilPhotoDragActivityV2.PhotoBean photo=new LorreroMutilPhotoDragActivityV2.PhotoBean();
            // The URL is used as given, with no size suffix appended.
            photo.setAlbum(url);
            photo.setHeight(screenWidth);
            photo.setWidth(screenWidth);
            photoList.add(photo);
        }
        return  photoList;
    }

}
