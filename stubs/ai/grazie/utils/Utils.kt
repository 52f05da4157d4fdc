// Stand-in for the outside utility library: ordered sets and casing helpers this library calls.
package ai.grazie.utils

fun <T> Iterable<T>.toLinkedSet(): LinkedHashSet<T> = toCollection(LinkedHashSet())

fun <T> Array<out T>.toLinkedSet(): LinkedHashSet<T> = toCollection(LinkedHashSet())

fun <T> emptyLinkedSet(): LinkedHashSet<T> = LinkedHashSet()

fun String.isCapitalized(): Boolean = firstOrNull()?.isUpperCase() == true

/** This string with the casing of [other]: all upper case, capitalized, or as it is. */
fun String.alignCasingTo(other: String): String = when {
    other.length > 1 && other == other.uppercase() -> uppercase()
    other.isCapitalized() -> replaceFirstChar { it.uppercaseChar() }
    else -> this
}
