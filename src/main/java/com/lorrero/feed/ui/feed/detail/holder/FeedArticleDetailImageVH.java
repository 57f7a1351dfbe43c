/*
 * Renders one image block of an article detail list, with an optional caption below it. ImageItem
 * works out the display size once, scaling the source picture to the screen width minus both side
 * margins, and converts the bean's tags into picture tags. bindView applies that size to the image
 * and its rounded container, sets the tags, and downloads the image file with Glide into a reused
 * target that makes the view visible once the file is ready. A tap opens the block's link through
 * URLRouter when it has one; otherwise it opens "photo_view" on the whole article's photo list,
 * starting at this image.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.feed.AblumTextTag;
import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.ui.preview.largeImage.UpdateImageView;
import com.lorrero.base.ui.preview.largeImage.UpdateImageViewTarget;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.RoundAngleFrameLayout;
import com.lorrero.base.widget.tag.BaseTagBean;
import com.lorrero.base.widget.tag.Convert2PicTagHelper;
import com.lorrero.base.widget.tag.TagCoverView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import app.feedtype.FeedType2;
import com.bumptech.glide.Glide;
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

/**
 * 文章
 * 图片内容布局
 */
public class FeedArticleDetailImageVH extends FeedLinearItemBaseVH<FeedArticleDetailImageVH.ImageItem> implements View.OnClickListener {

    LinearLayout descLayout;
    TextView descText;
    UpdateImageView pictureView;
    /**
     * Created once per holder and reused on every bind, so a new load on a recycled holder goes
     * into the same target.
     */
    UpdateImageViewTarget imageTarget;
    RoundAngleFrameLayout imageContainer;
    TagCoverView tagCoverView;

    public FeedArticleDetailImageVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_content_pic, parent, false));
        descLayout=(LinearLayout) itemView.findViewById(R.id.linearlayout_article_content_pic_desc);
        descText=(TextView) itemView.findViewById(R.id.textview_article_content_pic_desc);
        pictureView=(UpdateImageView)itemView.findViewById(R.id.updateimageview_article_content_pic);
        imageContainer=(RoundAngleFrameLayout) itemView.findViewById(R.id.framelayout_image_container);
        tagCoverView=(TagCoverView)itemView.findViewById(R.id.tagcoverview_pic_tag);
        pictureView.setOnClickListener(this);
        // The target sets the view to VISIBLE before handing the file to the base target.
        imageTarget = new UpdateImageViewTarget(pictureView){
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                getView().setVisibility(View.VISIBLE);
                super.onResourceReady(resource, transition);
            }
        };
        // Fixed 8dp space above and below every image row.
        itemView.setPadding(0, (int)DensityUtils.dp2px(8),0,(int)DensityUtils.dp2px(8));
    }

    @Override
    public void bindView(ImageItem object) {
        super.bindView(object);
        ArticleContentBean articleContent = object.getObjectBean();
        Size size = object.getSize();
        ViewGroup.LayoutParams params = pictureView.getLayoutParams();
        // Both sizes come from ImageItem, where the height is already scaled to the display width.
        params.height = size.getHeight();
        params.width = size.getWidth();
        pictureView.setLayoutParams(params);

        imageContainer.setRadius(object.radius);
        // The cast requires the container's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams)imageContainer.getLayoutParams();
        containerParams.width = size.getWidth();
        containerParams.height = size.getHeight();
        // The same sideMargin was subtracted twice in ImageItem, so the container exactly fills
        // the remaining width.
        containerParams.leftMargin = object.sideMargin;
        containerParams.rightMargin = object.sideMargin;
        imageContainer.setLayoutParams(containerParams);
        tagCoverView.setPicTagList(object.tagList);
        // downloadOnly fetches the image as a File, which is the resource type the UpdateImageView
        // target expects.
        Glide.with(itemView.getContext()).downloadOnly()
                .load(articleContent.getSrc()).into(imageTarget);
        // The caption row is hidden for a null or empty desc, so a recycled row never keeps
        // another image's caption.
        if(articleContent.getDesc() != null && articleContent.getDesc().length() > 0){
            descLayout.setVisibility(View.VISIBLE);
            descText.setText(articleContent.getDesc());
        }else{
            descLayout.setVisibility(View.GONE);
        }
    }

    public void openImage(){
        // TextUtils.isEmpty is true for null and for "", and both cases open the photo viewer
        // instead of a link.
        if(TextUtils.isEmpty(getObject().getObjectBean().getLink())){
            List<ArticleContentBean> content=((ImageItem)getObject()).getContentList();
            // With no content list, a tap without a link does nothing.
            if(content != null){
                List<LorreroMutilPhotoDragActivityV2.PhotoBean> photoList = MultiAlbumConvertHelper.convertArticle2photoList(content);
                String jsonData = JsonUtil.instance2JsonStr(photoList);
                int position = 0;
                ArticleContentBean articleContent = getObject().getObjectBean();
                // Picks the first photo whose album contains this block's src and stays at 0 if
                // none matches. If the third photo matches, the viewer opens at index 2.
                for(int i=0; i<photoList.size(); i++){
                    if(photoList.get(i).getAlbum().contains(articleContent.getSrc())){
                        position = i;
                        break;
                    }
                }
                // The viewer receives the full photo list as JSON plus the starting index.
                new LorreroRouter().build("photo_view")
                        .with("photo_info", jsonData)
                        .with("photo_posotion", position)
                        .go(itemView.getContext());
            }
        }else{
            URLRouter.openUrl(getObject().getObjectBean().getLink(),itemView.getContext(),null);
        }
    }

    @Override
    public void onClick(View view) {
        // The picture view is the only view registered with this listener.
        if(view.getId() == R.id.updateimageview_article_content_pic){
            openImage();
        }
    }


    public static class ImageItem extends BaseHolderItem<ArticleContentBean, FeedType2>{
        /**
         * Defaults to no margin and no corner radius. The radius can be changed through setRadius
         * before the item is bound.
         */
        private int sideMargin = 0;
        private float radius = 0f;
        private Size size;
        private List<ArticleContentBean> contentList;
        private List<BaseTagBean> tagList = new ArrayList<>();
        public ImageItem(ArticleContentBean object, FeedType2 type,List<ArticleContentBean> content,int sideMargin) {
            super(object, type);
            this.sideMargin = sideMargin;
            contentList = content;
            int height = object.getPicHeigh();
            int width = object.getPicWidth();
            // Example: screen width 1080 and sideMargin 30 give realWidth 1020. A 800x600 picture
            // then gives realHeight 1020 / 800 * 600 = 765.
            int realWidth = ScreenUtils.getScreenWidth() - sideMargin * 2;
            int realHeight = (int)(realWidth / ((float)width) * height);
            size = new Size(realWidth, realHeight);
            List<AblumTextTag> tagList = object.getTags();
            Convert2PicTagHelper helper = new Convert2PicTagHelper();
            // Tags are converted against the picture's original width and height, not the scaled
            // display size.
            for(int i=0; i<tagList.size(); i++){
                this.tagList.add(helper.ablumTextTag2PicTextTag(tagList.get(i),width,height));
            }
        }

        public List<ArticleContentBean> getContentList(){
            return contentList;
        }

        public Size getSize() {
            return size;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }



}
