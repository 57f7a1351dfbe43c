/*
 * Parses the injected JSON into PhotoBeans and shows them in a ViewPager, where the adapter
 * inflates one page per photo. Each page holds a PhotoDragRelativeLayoutV2 wrapping a
 * LargeImageView; Glide downloads the photo's file into a LargeImageViewTarget and hides the
 * spinner once the load ends. A PhotoDragListener per page moves, shrinks and fades the page as
 * the drag layout reports the drag, then either closes or slides back. The "n/total" indicator
 * follows the selected page, and finish removes the closing transition.
 */
package com.lorrero.base.ui.preview.largeImage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.base.R;
import com.lorrero.base.widget.photodrag.OnPhotoDragListener;
import com.lorrero.base.widget.photodrag.PhotoDragRelativeLayoutV2;
import com.lorrero.base.widget.tag.BaseTagBean;
import com.lorrero.base.widget.tag.PicTextTagBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photos, one page each: "photo_info" is the JSON list of the photos, "photo_posotion"
 * the page to open on. A tap closes the viewer; so does dragging a photo down by more than a
 * sixth of the screen, a shorter drag puts it back.
 */
@Route("photo_view")
public class LorreroMutilPhotoDragActivityV2 extends AppCompatActivity {

    /**
     * Filled by Router.injectParams in onCreate: a JSON array of PhotoBean.
     */
    @InjectParam(key = "photo_info")
    String photoInfo;
    /**
     * Start page; a value outside the list falls back to 0.
     */
    @InjectParam(key = "photo_posotion")
    int position;

    /**
     * Filled once in onCreate; the adapter takes its count and addresses from this list, and
     * getPhotos hands out the same list.
     */
    private final List<PhotoBean> photos = new ArrayList<>();
    private View backgroundView;
    private ViewPager viewPager;
    private TextView indicatorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mutil_photo_drag_v2);
        // Must run before parsePhotos below, which reads the injected photoInfo.
        Router.injectParams(this);
        backgroundView = findViewById(R.id.view_photo_drag_background);
        viewPager = findViewById(R.id.viewpager_photo_drag);
        indicatorView = findViewById(R.id.textview_photo_drag_indicator);

        // A missing or empty JSON gives an empty list, so the pager has no pages and the indicator
        // stays hidden.
        photos.addAll(parsePhotos(photoInfo));
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndicator(page);
            }
        });
        // For example, position 5 with 3 photos opens page 0.
        int start = position >= 0 && position < photos.size() ? position : 0;
        viewPager.setCurrentItem(start, false);
        // Set directly because onPageSelected is not called when the start page is the pager's
        // current page 0.
        showIndicator(start);
    }

    /**
     * Gson fills PhotoBean fields by their names; the JSON literal null gives a null list, which
     * is replaced by an empty one, and malformed JSON throws.
     */
    static List<PhotoBean> parsePhotos(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so the elements are PhotoBeans
        // rather than maps.
        List<PhotoBean> list = new Gson().fromJson(json, new TypeToken<List<PhotoBean>>() {
        }.getType());
        return list == null ? new ArrayList<PhotoBean>() : list;
    }

    private void showIndicator(int page) {
        // Page 0 of 3 shows "1/3"; a single photo hides the indicator.
        if (photos.size() > 1) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setText((page + 1) + "/" + photos.size());
        } else {
            indicatorView.setVisibility(View.GONE);
        }
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing, including after a drag-down, runs without the
        // system's exit animation.
        overridePendingTransition(0, 0);
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its inflated root view, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            View pageView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_photo_drag_page, container, false);
            final PhotoDragRelativeLayoutV2 dragLayout = pageView.findViewById(R.id.photodragrelativelayout_page);
            final LargeImageView imageView = pageView.findViewById(R.id.largeimageview_photo);
            final View progressView = pageView.findViewById(R.id.progressbar_photo_loading);
            // The drag layout and its listener both work on this page's LargeImageView.
            dragLayout.setPhotoDraweeView(imageView);
            dragLayout.setDragListener(new PhotoDragListener(imageView));
            // LargeImageView calls performClick on a confirmed single tap, so a tap on the photo
            // closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The album is the download address; an empty one leaves the page blank and only hides
            // the spinner.
            String url = photos.get(page).getAlbum();
            if (!TextUtils.isEmpty(url)) {
                // Glide.with(activity) ties the download to this activity's lifecycle. The super
                // calls show the file or handle the failure, and both overrides also hide the
                // spinner.
                Glide.with(LorreroMutilPhotoDragActivityV2.this).download(url).into(new LargeImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        super.onResourceReady(file, transition);
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressView.setVisibility(View.GONE);
                    }
                });
            } else {
                progressView.setVisibility(View.GONE);
            }
            // PagerAdapter requires the page to be added to the container here.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Moves the photo with the finger and fades the black background; on release it closes the
     * viewer when the photo went down far enough, else slides it back.
     */
    private class PhotoDragListener implements OnPhotoDragListener {
        private final View dragView;
        /**
         * Non-null only from the start of the slide-back until it ends; isAnimationRunning reads
         * it.
         */
        private ValueAnimator backAnimator;

        PhotoDragListener(View dragView) {
            this.dragView = dragView;
        }

        @Override
        public void onDrag(float offsetY) {
            // At least 1, so the division below never divides by zero before the pager is laid
            // out.
            int height = Math.max(1, viewPager.getHeight());
            // With a height of 2000, an offset of 500 gives a fraction of 0.25: scale 0.875 and
            // background alpha 0.5. At 1000 the background is fully transparent, and the scale
            // stops at 0.5 once the fraction reaches 1.
            float fraction = Math.min(1f, Math.abs(offsetY) / height);
            dragView.setTranslationY(offsetY);
            dragView.setScaleX(1f - fraction / 2);
            dragView.setScaleY(1f - fraction / 2);
            backgroundView.setAlpha(1f - Math.min(1f, 2 * fraction));
        }

        @Override
        public void onRelease() {
            // onDrag stored the offset as the translation. Only a downward (positive) drag can
            // close the viewer; upward drags always slide back.
            float offsetY = dragView.getTranslationY();
            // A pager 2000 px high closes past about 333 px.
            if (offsetY > viewPager.getHeight() / 6f) {
                finish();
                return;
            }
            // Runs from the current offset to 0 in 200 ms and passes each value to onDrag, so the
            // scale and background alpha return along with the photo.
            backAnimator = ValueAnimator.ofFloat(offsetY, 0f);
            backAnimator.setDuration(200);
            backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    onDrag((float) animation.getAnimatedValue());
                }
            });
            backAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared first so isAnimationRunning reports false; onDrag(0) then sets the
                    // exact resting values: no translation, scale 1 and alpha 1.
                    backAnimator = null;
                    onDrag(0f);
                }
            });
            backAnimator.start();
        }

        @Override
        public View getDragView() {
            return dragView;
        }

        @Override
        public boolean isAnimationRunning() {
            return backAnimator != null && backAnimator.isRunning();
        }
    }

    /**
     * One photo: its address (album), its size in px and the tags drawn on it (the product tags
     * are PicProductTagBeans).
     */
    public static class PhotoBean {
        /**
         * Gson fills these by field name from the photo_info JSON.
         */
        private String album;
        private String thumbUrl;
        private double width;
        private double height;
        /**
         * Both lists start empty, and Gson keeps them empty when their keys are absent because it
         * builds the bean through its no-argument constructor.
         */
        private List<PicTextTagBean> photoTextTagList = new ArrayList<>();
        private List<BaseTagBean> photoProductTagList = new ArrayList<>();

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public List<PicTextTagBean> getPhotoTextTagList() {
            return photoTextTagList;
        }

        public List<BaseTagBean> getPhotoProductTagList() {
            return photoProductTagList;
        }
    }

    /**
     * A photo given by its address; the address is the album of the photo.
     */
    public static class PhotoItem extends PhotoBean {
        public String getUrl() {
            return getAlbum();
        }

        public void setUrl(String url) {
            setAlbum(url);
        }
    }

    /**
     * A photo given by its address and size.
     */
    public static class PhotoInfo extends PhotoItem {
        public String getImage() {
            return getAlbum();
        }

        public void setImage(String image) {
            setAlbum(image);
        }
    }

    /**
     * A photo of a comment, given by its address.
     */
    public static class PhotoDragItem extends PhotoItem {
    }
}
