/*
 * Computes one display Size for each album image of a feed post, in one of two modes chosen in the
 * constructor. With a positive forceHeight every image shares that height, and its width depends
 * on its own shape. Otherwise every image gets the full screen width and a common height taken
 * from the first image's ratio. The result is fixed when the object is built and read through
 * getImageSizes.
 */
package com.lorrero.feed.presenter.help;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedImagesSizeLayout {

    /**
     * Stays an empty list when the post has no album, because both modes return before replacing
     * it.
     */
    private List<Size> imageSizes = new ArrayList<>();
    /**
     * Screen width in pixels, read once per instance during field initialization, before the
     * constructor body runs.
     */
    private float width  = ScreenUtils.getScreenWidth();

    // 图片显示高度
    private float height;

    // 图片集合的高宽比
    private float imagesCollectionRatio ;


    public FeedImagesSizeLayout(FeedBean feedBean, int forceHeight) {

        // 强制高度的图片显示逻辑
        if (forceHeight > 0){

            List<Size> imagesSizeList = new ArrayList<>();

            this.height = forceHeight;
            float contentMaxWidth = width - DensityUtils.dp2px(40);

            imagesCollectionRatio = this.height / contentMaxWidth;

            // Wide images are cropped to two thirds of the available width, and imageCutLargeRadio
            // is the height-to-width ratio of that cropped box.
            float widthCutLarge = 2f / 3f * contentMaxWidth;

            float imageCutLargeRadio = (this.height  / widthCutLarge);

            List<ForumAlbumBean> medias = feedBean.getForum_albums();
            if (medias == null)
                return;

            for (ForumAlbumBean media : medias) {

                // Portrait images get a square box whose side equals forceHeight.
                if (media.getHeight() > media.getWidth()) {
                    float imageWidth = this.height;
                    imagesSizeList.add(new Size((int) (imageWidth), (int) this.height));

                    // 高宽比小于imageCutLargeRadio时, 进行裁切
                } else if (media.getHeight() / media.getWidth() < imageCutLargeRadio) {
                    // Example: an available width of 1000 and forceHeight 400 give a 666-wide crop
                    // box and a ratio of 0.6. An image below that ratio is shown at 666x400, and
                    // one at or above it keeps its proportions at height 400.
                    imagesSizeList.add(new Size((int) widthCutLarge, (int) this.height));

                    // 否则按高度等比例摆放
                } else {
                    // 图片显示宽度
                    float ratioWidth = (float) ((this.height / media.getHeight()) * media.getWidth());
                    imagesSizeList.add(new Size((int) ratioWidth, (int)this.height));
                }
            }

            imageSizes = imagesSizeList;
            return;
        }

        List<Size> imagesSizeList = new ArrayList<>();
        List<ForumAlbumBean> medias = feedBean.getForum_albums();
        if (medias == null)
            return;

        int imageCount = medias.size();
        // One to nine images use the first image's ratio clamped to [0.5, 1.4], so a ratio of 2
        // gives a height of 1.4 times the screen width. Zero images, or more than nine, fall back
        // to a square ratio of 1.
        if(imageCount >= 1 && imageCount <= 9){

            ForumAlbumBean firstMedia = medias.get(0);
            double tph = firstMedia.getHeight() / firstMedia.getWidth();
            // 首先确保 高度不超过宽长比7:5
            if(tph > 1.4f){
                height = (width * 1.4f);
                imagesCollectionRatio = 1.4f;
            }else if(tph > 0.5){
                height = width * (float) tph;
                imagesCollectionRatio = (float) tph;
            }else{
                height = (width *0.5f);
                imagesCollectionRatio = 0.5f;
            }
        }else{
            imagesCollectionRatio = 1f;
            height = width * imagesCollectionRatio;
        }

        // Every image shares the same full-width size, so the list has exactly one entry per album
        // item.
        for(int index=0;index<medias.size();index++){
            imagesSizeList.add(new Size((int)width, (int)height));
        }

        imageSizes = imagesSizeList;
    }

    public List<Size> getImageSizes() {
        return imageSizes;
    }
}
