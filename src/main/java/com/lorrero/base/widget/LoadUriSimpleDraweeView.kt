/*
 * A Fresco drawee view that turns a caller's image address into a display request through
 * FrescoUtil. Most setters first rewrite the address with UpYunHelper into a width variant, a WEBP
 * variant, a GIF cover or a Gaussian-blur variant. They then funnel into setImageUrl, which hands
 * the result, listener and caller context to FrescoUtil.displayImage. The sized setters go through
 * FrescoUtil.displayWrapImage instead, with an explicit width and height. The GIF setters read the
 * shared FrescoUtil.isLoadGifImageSuc flag at call time to choose between the animated address and
 * its cover, and subclasses hook construction by overriding init.
 */
package com.lorrero.base.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener
import com.lorrero.base.util.FrescoUtil
import com.lorrero.base.utils.upYun.UpYunHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import java.io.File

/**
 * fresco 图片库加载图片
 */
open class LoadUriSimpleDraweeView : SimpleDraweeView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Called from every constructor after the superclass is built and empty here, so subclasses
     * override it for setup; because it runs during construction, a subclass's own property
     * initializers have not run yet when it is called.
     */
    open fun init(context: Context) {

    }

    fun setImageSize320Webp(urlPrefix: String?) {
        // Both listener-less 320 overloads end in setImageUrl with a null listener.
        setImageSize320Webp(urlPrefix, null, null)
    }

    fun setImageSize640Webp(urlPrefix: String?) {
        setImageSize640Webp(urlPrefix, null)
    }

    fun setImageSize320Webp(urlPrefix: String?, callerContext: ImageOriginListener?) {
        // The address is rewritten to the WIDTH320 variant by UpYunHelper, and a null urlPrefix is
        // passed to it as is, so null handling rests there.
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH320), null, callerContext)
    }

    fun setImageSize320Webp(urlPrefix: String?, listener: BaseControllerListener<ImageInfo>?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH320), listener, callerContext)
    }

    fun setImageSize640Webp(urlPrefix: String?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH640), null, callerContext)
    }

    fun setImageSize640Webp(urlPrefix: String?, listener: BaseControllerListener<ImageInfo>?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH640), listener, callerContext)
    }

    fun setImageSize200Webp(urlPrefix: String?) {
        setImageSize200Webp(urlPrefix, null)
    }

    fun setImageSize200Webp(urlPrefix: String?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH200), null, callerContext)
    }

    fun setImageSize480Webp(urlPrefix: String?) {
        setImageSize480Webp(urlPrefix, null)
    }

    fun setImageSize480Webp(urlPrefix: String?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH480), null, callerContext)
    }

    fun setImageSize1080Webp(urlPrefix: String?) {
        setImageSize1080Webp(urlPrefix, null)
    }

    fun setImageSize1080Webp(urlPrefix: String?, callerContext: ImageOriginListener?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WIDTH1080), null, callerContext)
    }

    fun setImageFileWithSize(file: File, width: Int, height: Int) {
        // Loads a local file by its absolute path at the given target size, with no UpYunHelper
        // rewriting, unlike the URL setters.
        FrescoUtil.getInstance().displayWrapImage(file.absolutePath, null, this, width, height)
    }

    /**
     * 加载带尺寸普通图片
     */
    fun setImageWithSize(urlPrefix: String?, width: Int, height: Int) {
        // Uses the WEBP variant rather than a width variant; the requested width and height go to
        // displayWrapImage instead of into the address.
        FrescoUtil.getInstance().displayWrapImage(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WEBP), null, this, width, height)
    }

    /**
     * 加载不带尺寸普通图片
     */
    fun setImageWebp(urlPrefix: String?) {
        setImageUrl(UpYunHelper.getVersionUrl(urlPrefix, UpYunHelper.WEBP), null, null)
    }

    /**
     * 加载gif封面图片时使用
     */
    fun setGIfCoverImage(imageUrl: String?) {
        setImageUrl(UpYunHelper.getGifCover(imageUrl), null, null)
    }

    /**
     * 加载gif封面带尺寸图片
     */
    fun setGIfCoverWithSize(imageUrl: String?, width: Int, height: Int) {
        // The cover address goes through setImageWithSize, so it also gets the WEBP rewrite before
        // display.
        setImageWithSize(UpYunHelper.getGifCover(imageUrl), width, height)
    }

    /**
     * 加载gif动态时使用
     */
    fun setGIfImage(imageUrl: String?) {
        // The flag is read on each call, so a view keeps whatever was chosen when it was set;
        // while the flag is false only the static cover is shown.
        if (FrescoUtil.isLoadGifImageSuc) {
            setImageUrl(imageUrl, null, null)
        } else {
            setGIfCoverImage(imageUrl)
        }
    }

    /**
     * 加载gif动态带尺寸图片
     */
    fun setGIfImageWithSize(imageUrl: String?, width: Int, height: Int) {
        if (FrescoUtil.isLoadGifImageSuc) {
            // When the flag is true, setImageWithSize applies the WEBP rewrite to the raw GIF
            // address too.
            setImageWithSize(imageUrl, width, height)
        } else {
            setGIfCoverWithSize(imageUrl, width, height)
        }
    }

    /**
     * 展示完整的url
     *
     * @param url
     */
    fun setImageUrl(url: String?, listener: BaseControllerListener<ImageInfo>?, callerContext: ImageOriginListener?) {
        // Shared exit for every unsized URL setter; the address is used exactly as given, so a raw
        // address passed here gets no UpYun variant.
        FrescoUtil.getInstance().displayImage(url, this, null, listener, callerContext)
    }

    /**
     * 设置图片高斯模糊
     */
    fun setBlurImageUri(uri: Uri) {
        // Blurs the given Uri through FrescoUtil, whereas setBlurImageUrl asks UpYunHelper for a
        // blurred address and loads it like any other URL.
        FrescoUtil.getInstance().setBlurImageUri(this, uri)
    }

    /**
     * 设置图片高斯模糊（确定高斯模糊程度）
     */
    fun setBlurImageUriWithBlurRadius(uri: Uri, blurRadius: Int) {
        FrescoUtil.getInstance().setBlurImageUriWithBlurRadius(this, uri, blurRadius)
    }

    /**
     * url 设置图片高斯模糊
     */
    fun setBlurImageUrl(url: String?) {
        setImageUrl(UpYunHelper.getGaussBlurUrl(url), null, null)
    }

    fun setCircle() {
        val roundingParams: RoundingParams = RoundingParams.asCircle()
        // Makes sure a hierarchy exists before the rounding is set; an existing hierarchy is kept
        // and only its rounding is replaced.
        if (hierarchy == null) {
            hierarchy = GenericDraweeHierarchyBuilder(resources).build()
        }
        hierarchy.roundingParams = roundingParams
    }

}
