/*
 * Computes one display size per album image of a feed, and the constructor's target height picks
 * the mode. With a positive target height, every image gets that height and a width derived from
 * its shape. Otherwise every image gets the full screen width and a shared height set by the first
 * image's aspect ratio, clamped between 0.5 and 1.4. getSizes returns the result, an empty list
 * when the feed has no albums.
 */
package app.feed.layout;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSizeCalculator {
    private static final float MAXIMUM_RATIO = 1.4f;

    private float screenWidth = ScreenUtils.getScreenWidth();
    private float targetHeight;
    private List<Size> sizes = new ArrayList<>();
    private float ratio;

    public ImageSizeCalculator(FeedBean feedBean, int targetHeight) {
        if( targetHeight > 0 ) {
            List<Size> properSizeList = new ArrayList<>();
            this.targetHeight = targetHeight;
            // The usable width is the screen width minus 40dp.
            float maxWidth = screenWidth - DensityUtils.dp2px(40.0F);
            ratio = this.targetHeight / maxWidth;
            float vState2MaxWidth = 2 * maxWidth / 3;
            // The aspect threshold at which an image scaled to the target height would span two
            // thirds of the usable width.
            float minRation = this.targetHeight / vState2MaxWidth;

            List<ForumAlbumBean> mFeedImages = feedBean.getForum_albums();
            if (mFeedImages != null) {
                for (ForumAlbumBean image : mFeedImages) {
                    // Portrait images become squares with the target height as their side.
                    if (image.getHeight() > image.getWidth()) {
                        properSizeList.add(new Size((int)this.targetHeight, (int)this.targetHeight));
                    } else if (image.getHeight() / image.getWidth() < minRation) {
                        float imageWidth = vState2MaxWidth;
                        properSizeList.add(new Size((int) imageWidth, (int)this.targetHeight));
                    } else {
                        // Otherwise the width keeps the aspect ratio, e.g. target 300 and an
                        // 800x600 image give 300/600*800 = 400.
                        float imageWidth = (float) (this.targetHeight / image.getHeight() * image.getWidth());
                        properSizeList.add(new Size((int) imageWidth, (int)this.targetHeight));
                    }
                }
                sizes = properSizeList;
            }
        } else {
            List<Size> properSizeList = new ArrayList<>();
            List<ForumAlbumBean> mFeedImages = feedBean.getForum_albums();
            if (mFeedImages == null) {
                return;
            }
            // For one to nine images the ratio follows the first image; more than nine, or an
            // empty list, uses 1, and an empty list then yields no sizes.
            if(mFeedImages.size() >= 1 && mFeedImages.size() <= 9) {
                ForumAlbumBean image = mFeedImages.get(0);
                if (image.getHeight() / image.getWidth() > MAXIMUM_RATIO) {
                    ratio = MAXIMUM_RATIO;
                } else {
                    if (image.getHeight() / image.getWidth() > .5) {
                        ratio = (float) (image.getHeight() / image.getWidth());
                    } else {
                        ratio = 0.5f;
                    }
                }
            }else{
                ratio = 1;
            }

            // Example: a square first image on a 1080-wide screen gives every image a 1080x1080
            // size.
            this.targetHeight = screenWidth * ratio;
            for (int i = 0; i < mFeedImages.size(); i++) {
                properSizeList.add(new Size((int)screenWidth, (int)this.targetHeight));
            }
            sizes = properSizeList;
        }
    }

    public List<Size> getSizes() {
        return sizes;
    }
}
