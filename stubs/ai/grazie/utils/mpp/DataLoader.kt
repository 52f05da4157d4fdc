// Stand-in for the outside utility library's DataLoader: the library's caller hands one in.
package ai.grazie.utils.mpp

interface DataLoader {
    data class Path(val path: String)

    suspend fun text(path: Path): String
}
