package com.lorrero.feed.ui.post.magazine

import android.app.Activity
import android.os.Bundle
import com.chenenyu.router.template.ParamInjector
import java.lang.reflect.Field

/**
 * AUTOGEN, DO NOT EDIT.
 *
 * 来自: [com.lorrero.feed.ui.post.magazine.CreateMagazineActivity]
 * 自动生成的注入类
 */
class `CreateMagazineActivity$$Router$$ParamInjector` : ParamInjector {
  public override fun inject(target: Any) {
    val activity: Activity = target as com.lorrero.feed.ui.post.magazine.CreateMagazineActivity
    val bundle: Bundle? = activity.intent.extras
    var field: Field
    try {
      field = com.lorrero.feed.ui.post.magazine.CreateMagazineActivity::class.java.getDeclaredField("bgImageLocalMediaJson") 
      field.isAccessible = true
      field.set(activity, bundle!!.getString("magazine_bg_local_media", field[activity] as String?))
    } catch (ignored: Exception) {
      ignored.printStackTrace()
    }
  }
}
