/*
 * Holds a Gson-mapped store product with its brand, images, attributes and rich content, and
 * derives the image shown for it. productShowImage picks, in order, a cached or explicitly set
 * image, the brand logo, then the first product image, and caches the result. gotoProductDetail
 * opens either a web page built from the numeric id or the alias through UserSession.
 * ProductList2StringConverter binds the generic database list converter to this type so lists of
 * products can be stored as JSON.
 */
package com.lorrero.base.entity.store

import android.content.Context
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.db.ObjectList2JsonConverter
import com.lorrero.base.module.rest.services.LorreroRouter
import com.google.gson.annotations.SerializedName
import session.UserSession

class ProductBean {

    @SerializedName("brand")
    var brand: ProductBrandBean? = null
    @SerializedName("categoryId")
    var categoryId:Int = 0
    @SerializedName("createTime")
    var createTime:Int = 0
    /**
     * The JSON key forumPostCount is exposed under the Kotlin name feedCount.
     */
    @SerializedName("forumPostCount")
    var feedCount:Int = 0
    @SerializedName("id")
    var id:Int = 0
    @SerializedName("sort")
    var sort:Int = 0
    @SerializedName("status")
    var status:Int = 0
    @SerializedName("updatedTime")
    var updatedTime:Int = 0
    @SerializedName("user")
    var user:User? = null
    @SerializedName("userId")
    var userId:Int = 0
    @SerializedName("viewCount")
    var viewCount:Int = 0

    @SerializedName("title")
    var title:String = ""
    @SerializedName("price")
    var price:String = ""

    @SerializedName("imageIds")
    var imageIds:MutableList<String> = ArrayList()
    @SerializedName("attrValueIds")
    var attrValueIds:MutableList<String> = ArrayList()

    @SerializedName("buyUrl")
    var buyUrl:String = ""

    @SerializedName("created_at")
    var createdAt:String = ""
    @SerializedName("updated_at")
    var updatedAt:String = ""
    @SerializedName("categoryName")
    var categoryName:String = ""

     @SerializedName("images")
     var images:MutableList<Image> = ArrayList()

    @SerializedName("attrValues")
    var attrValues:MutableList<AttrValue> = ArrayList()

    @SerializedName("content")
    var content:MutableList<ArticleContentBean> = ArrayList<ArticleContentBean>()

    /**
     * Backing cache for productShowImage; the setter writes it directly and the getter fills it on
     * first successful lookup.
     */
    private var showCoverUrl:String = ""

    /**
     * Returns the first image's URL, or an empty string when there are no images; the brand logo
     * is not considered here.
     */
    @get:JvmName("getProductFirstImage")
    val productFirstImage : String
        get() = if(images.isEmpty()) {
            ""
        }else{
            images[0].image
        }

    /**
     * Once a non-empty value is cached, later changes to brand or images are not reflected until
     * the setter replaces it. An empty result is not treated as cached, so every read retries the
     * lookup; setting an empty string does the same.
     */
    @get:JvmName("getProductShowImage")
    @set:JvmName("setProductShowImage")
    var productShowImage : String
        get() {
            if(showCoverUrl.isNotEmpty()){
                return showCoverUrl
            }

            brand?.let {
                if(it.logo.isNotEmpty()){
                    showCoverUrl = it.logo
                    return showCoverUrl
                }
            }
            showCoverUrl = if(images.isEmpty()) {
                ""
            }else{
                images[0].image
            }
            return showCoverUrl
        }
        set(image) {
            showCoverUrl = image
        }

    @SerializedName("yzAlias")
    var yzAlias:String = ""

    @SerializedName("articleNo")
    var articleNo:String = ""

    /**
     * A positive id takes precedence over yzAlias; with id 0 or less and an empty alias the call
     * does nothing.
     */
    fun gotoProductDetail(context: Context){
        if(id > 0) {
            // The id is appended to a fixed shop product URL and opened through the "web" route.
            val url = "https://shop.example/product/" + id
            LorreroRouter().build("web").with("url", url).go(context)
        }else if(yzAlias.isNotEmpty()){
            UserSession.getInstance().openYouzanAlias(yzAlias,context)
        }
    }

    class Image{
        @SerializedName("id")
        var id:Int = 0
        @SerializedName("productId")
        var productId:Int = 0
        @SerializedName("image")
        var image:String = ""
    }

    class AttrValue {
        @SerializedName("attr")
        var attr:Attr? = null

        @SerializedName("value")
        var value:String = ""
    }

    class Attr {
        @SerializedName("categoryId")
        var categoryId:Int = 0

        @SerializedName("id")
        var id:Int = 0

        @SerializedName("name")
        var name:String = ""
    }

    /**
     * An empty subclass that fixes the generic type to ProductBean for the database converter.
     */
    class ProductList2StringConverter: ObjectList2JsonConverter<ProductBean>(){}

}
