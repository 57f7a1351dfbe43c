/*
 * Feed row showing a feed's album images as a horizontal list, optionally paged, with tags drawn
 * over each picture. When TagPicItem is built, it pairs every album with a display size and with a
 * list of converted text and product tags keyed by album. bindView then pushes the item's corner
 * radius, spacing and paging flag into the list, its decoration and the rounded frame. It also
 * shows a page counter and restores the page the item was last left on. Clicking the row opens the
 * feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.AblumProductTag;
import com.lorrero.base.entity.feed.AblumTextTag;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.RoundAngleFrameLayout;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.PageRecyclerView;
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration;
import com.lorrero.base.widget.tag.BaseTagBean;
import com.lorrero.base.widget.tag.Convert2PicTagHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.layout.ImageSizeCalculator;
import app.feedtype.FeedType2;

public class TagPicVH extends FeedLinearItemBaseVH<TagPicVH.TagPicItem> implements View.OnClickListener {
    PageRecyclerView pageRecyclerView;
    HorizonSpaceItemDecoration decoration;
    TagPicVHAdapter adapter;
    RoundAngleFrameLayout roundLayout;
    TextView pageIndicator;

    @Override
    public void bindView(TagPicItem item) {
        // The page is saved on the item being replaced, before super.bindView swaps it. A negative
        // page index is stored as 0.
        if (getObject() != null) {
            if (pageRecyclerView.getPageIndex() < 0) {
                getObject().setIndex(0);
            } else {
                getObject().setIndex(pageRecyclerView.getPageIndex());
            }
        }
        super.bindView(item);
        adapter.setRadius(item.radius);
        decoration.setPadding(item.padding);
        decoration.setEndPadding(item.endPadding);
        decoration.setMSpace(item.space);
        // Only the left corners are rounded, using the same radius the adapter gets.
        roundLayout.getRoundViewHelper().setTopLeftRadius(item.radius);
        roundLayout.getRoundViewHelper().setBottomLeftRadius(item.radius);
        pageRecyclerView.isPage(item.pageable);
        List<Size> sizes = getObject().getSizeProvider().getSizes();
        // The counter shows only for paged lists with two or more sizes. It reads index+1 over the
        // count, so index 2 of five sizes reads 3/5.
        if (sizes.size() <= 1 || !item.pageable) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setText((item.getIndex() + 1) + "/" + sizes.size());
        }
        adapter.setData(getObject().albums, getObject().sizes, getObject().tagsByAlbum, item.pageable);
        // Restores the page last saved on this item, after the adapter has been given its data.
        pageRecyclerView.setPageIndex(item.getIndex());
    }

    private FeedBean getFeed() {
        return getObject().getObjectBean();
    }

    @Override
    public void onClick(View v) {
        getFeed().gotoFeedDetail(v.getContext());
    }

    protected TagPicVH() {
        super(null);
    }

    public static class TagPicItem extends BaseHolderItem<FeedBean, FeedType2> {

        /**
         * Supplies the sizes counted by the page indicator. It is also the source of the sizes
         * list that buildTagMap fills in.
         */
        private ImageSizeCalculator sizeProvider;
        private int index;
        private SpannableString title = new SpannableString("");
        private List<ForumAlbumBean> albums = new ArrayList<>();
        private List<Size> sizes = new ArrayList<>();
        /**
         * Holds one tag list per album, keyed by the album's getAlbum() value. Albums that share a
         * key overwrite each other.
         */
        private Map<String, List<BaseTagBean>> tagsByAlbum = new HashMap<>();// key: album
        private boolean pageable;
        private float radius;
        private int space;
        private int padding;
        private int endPadding;

        public int getIndex() {
            return index;
        }

        public ImageSizeCalculator getSizeProvider() {
            return sizeProvider;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setEndPadding(int endPadding) {
            this.endPadding = endPadding;
        }

        /**
         * Any album without a matching size gets a 130 dp square: four albums and two sizes add
         * squares for albums 2 and 3. Each album's text tags, then its product tags, are converted
         * against that album's own width and height. An album with no extend data gets an empty
         * list. The map is not cleared first, so keys from an earlier call stay unless they are
         * overwritten.
         */
        public void buildTagMap(FeedBean feed, ImageSizeCalculator sizeProvider) {
            this.albums = feed.getForum_albums();
            this.sizes = sizeProvider.getSizes();
            if (albums.size() > sizes.size()) {
                float size = DensityUtils.dp2px(130);
                for (int i = sizes.size(); i < albums.size(); i++) {
                    this.sizes.add(new Size((int) size, (int) size));
                }
            }
            int albumSize = albums.size();
            ForumAlbumBean album;
            Convert2PicTagHelper helper = new Convert2PicTagHelper();
            for (int index = 0; index < albumSize; index++) {
                album = albums.get(index);
                List<BaseTagBean> tags = new ArrayList<>();
                if (albums.get(index).getExtend() != null) {
                    List<AblumTextTag> texts = albums.get(index).getExtend().getTags();
                    int tagSize = texts.size();
                    AblumTextTag textTag;
                    for (int tag = 0; tag < tagSize; tag++) {
                        textTag = texts.get(tag);
                        tags.add(helper.ablumTextTag2PicTextTag(textTag, album.getWidth(), album.getHeight()));
                    }
                    List<AblumProductTag> products = albums.get(index).getExtend().getTag_products();
                    int productsSize = products.size();
                    AblumProductTag productTag;
                    for (int product = 0; product < productsSize; product++) {
                        productTag = products.get(product);
                        tags.add(helper.ablumProductTag2PicProductTag(productTag, album.getWidth(), album.getHeight()));
                    }
                }
                tagsByAlbum.put(album.getAlbum(), tags);
            }
        }

        /**
         * sizeProvider is stored before buildTagMap runs. The title is built from the feed's
         * content text with the LorreroThemeWhite style.
         */
        public TagPicItem(FeedBean feed, ImageSizeCalculator sizeProvider) {
            super(feed, FeedType2.TAG_PIC_TYPE);
            this.sizeProvider = sizeProvider;
            buildTagMap(feed, sizeProvider);
            title = new SpannableString(FeedTextSpans.Companion.buildDisplayContent(feed, FeedTextSpans.DisplayMode.Content, com.lorrero.feed.R.style.LorreroThemeWhite));
        }

        public void setPageable(boolean pageable) {
            this.pageable = pageable;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setSpace(int space) {
            this.space = space;
        }

        public void setPadding(int padding) {
            this.padding = padding;
        }
    }
}
