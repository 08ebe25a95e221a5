/*
 * What a document's icon shows, taken from its rank: rank 1 and up marks it as featured.
 */
package app.document.list

data class IconFeatures(val featured: Boolean) {
    companion object {
        @JvmStatic
        fun fromRank(rank: Int): IconFeatures = IconFeatures(rank > 0)
    }
}
