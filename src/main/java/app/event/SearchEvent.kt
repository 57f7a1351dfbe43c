/*
 * Event carrying a search word and an integer search type; the companion exposes typeOne as 1 and
 * typeTwo as 2, callable statically from Java via @JvmStatic.
 */
package app.event

class SearchEvent(val searchWord: String, val searchType: Int) : BaseEvent() {

    companion object {

        private val TYPE_ONE_FIELD = 1

        private val TYPE_TWO_FIELD = 2

        @JvmStatic
        val typeOne: Int
            get() = TYPE_ONE_FIELD

        @JvmStatic
        val typeTwo: Int
            get() = TYPE_TWO_FIELD
    }

}
