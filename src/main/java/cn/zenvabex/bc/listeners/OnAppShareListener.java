/*
 * One callback with a title, image URL, description and link.
 */
package cn.zenvabex.bc.listeners;

public interface OnAppShareListener {
    void onShare(String title, String imageUrl, String description, String url);
}
