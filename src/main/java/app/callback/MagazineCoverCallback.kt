/*
 * Empty success and failure hooks for loading a list of magazine covers.
 */
package app.callback

import com.lorrero.base.entity.feed.MagazineCoverBean

open class MagazineCoverCallback{
    open fun onMagazineCoversFail(e: Throwable){}

    open fun onMagazineCoversSuc(data: MutableList<MagazineCoverBean>){}
}
