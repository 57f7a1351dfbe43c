/*
 * Holds a product tag pinned at a centre point (centerX, centerY) on an image. The tag is filled
 * from JSON through the convertJsonObjectToThis hook of CustomConvertBean. convert2ProductBean and
 * fillProductBean move the product fields between this tag and a ProductBean, while the
 * coordinates stay only on the tag.
 */
package com.lorrero.base.entity.feed;

import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonObject;

/**
 * 图集上的商品标签
 */
public class AblumProductTag extends CustomConvertBean<AblumProductTag> {

    private int centerX;
    /**
     * title, imageUrl and yzAlias start as empty strings, but articleNo has no default and stays
     * null until it is set.
     */
    private String title = "";
    private int centerY;
    private String imageUrl = "";
    private String yzAlias = "";
    private String articleNo;
    private int productId;


    /**
     * Builds a new ProductBean from title, image, yzAlias and productId only. articleNo and the
     * centre coordinates are not carried over.
     */
    public ProductBean convert2ProductBean(){
        ProductBean productBean = new ProductBean();
        productBean.setTitle(title);
        productBean.setProductShowImage(imageUrl);
        productBean.setYzAlias(yzAlias);
        productBean.setId(productId);
        return productBean;
    }
    /**
     * Overwrites the product fields from bean, including articleNo, and leaves centerX and centerY
     * untouched. A null bean throws NullPointerException on the first getter.
     */
    public void fillProductBean(ProductBean bean){
        title = bean.getTitle();
        imageUrl = bean.getProductShowImage();
        yzAlias = bean.getYzAlias();
        articleNo = bean.getArticleNo();
        productId = bean.getId();
    }


    public AblumProductTag() {
    }

    public String getArticleNo() {
        return articleNo;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getYzAlias() {
        return yzAlias;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYzAlias(String yzAlias) {
        this.yzAlias = yzAlias;
    }

    /**
     * Reads each field by its JSON key through JsonUtil and returns this same instance, so the
     * object is filled in place rather than a new one being built.
     */
    @Override
    protected AblumProductTag convertJsonObjectToThis(JsonObject jsonObject) {
        setCenterX(JsonUtil.getIntValue(jsonObject, "centerX"));
        setTitle(JsonUtil.getStringValue(jsonObject, "title"));
        setCenterY(JsonUtil.getIntValue(jsonObject, "centerY"));
        setImageUrl(JsonUtil.getStringValue(jsonObject, "imageUrl"));
        setYzAlias(JsonUtil.getStringValue(jsonObject, "yzAlias"));
        setArticleNo(JsonUtil.getStringValue(jsonObject, "articleNo"));
        setProductId(JsonUtil.getIntValue(jsonObject, "productId"));
        return this;
    }
}
