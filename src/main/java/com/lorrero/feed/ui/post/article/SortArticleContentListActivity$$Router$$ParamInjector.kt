/*
 * Reflectively copies the sort_article_content_msg intent extra into the activity field of that
 * name, falling back to the field's current value; any exception is printed and leaves the field
 * unchanged.
 */
package com.lorrero.feed.ui.post.article

import com.chenenyu.router.template.ParamInjector

class `SortArticleContentListActivity$$Router$$ParamInjector`: ParamInjector {
    override fun inject(target: Any) {
        val activity = target as SortArticleContentListActivity
        val extras = activity.intent.extras

        try {
            var field: java.lang.reflect.Field
            field = SortArticleContentListActivity::class.java.getDeclaredField("sort_article_content_msg")
            field.isAccessible = true
            val defaultValue = (field.get(activity))
            try {
                // When the intent carries no extras at all, extras!! throws here, and the catch
                // below leaves the field as it was.
                field.set(target, (extras!!.getString("sort_article_content_msg", defaultValue as String?)))
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
