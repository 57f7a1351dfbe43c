/*
 * Empty-default listener for paged series results, with the page number passed on both success and
 * error.
 */
package app.callback.community

import com.lorrero.base.entity.garage.SerieBean

open class SeriesLoadCallback {
    open fun onSeriesLoaded(seriesList: List<SerieBean>, page: Int) {}
    open fun onSeriesError(e: Throwable, page: Int) {}
}
