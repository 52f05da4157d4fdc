/*
 * Small generic helpers for comparing, collecting and splitting values.
 */
package ai.grazie.spell.utils

/**
 * A null score counts as 0.0, and ties return second.
 */
fun <T> maxOf(first: T, second: T, compareBy: (T) -> Double?): T {
    return when((compareBy(first) ?: 0.0) > (compareBy(second) ?: 0.0)) {
        true -> first
        false -> second
    }
}

fun <K, V> List<Map.Entry<K, V>>.toMap(): Map<K, V> = associate { it.key to it.value }

fun Iterable<String>.letters(): Set<Char> {
    return flatMap { it.toSet() }.toSet()
}

/**
 * Trims each piece, so "a , b" gives [a, b].
 */
fun String.splitByDelimiter(delimiter: String = ",") = split(delimiter).map { it.trim() }.toTypedArray()
