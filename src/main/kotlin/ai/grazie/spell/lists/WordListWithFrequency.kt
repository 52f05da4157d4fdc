/*
 * Declares a word list that answers membership, with or without case, and gives suggestions and
 * frequency data.
 */
package ai.grazie.spell.lists

interface WordListWithFrequency : FrequencyMetadata {
    fun contains(word: String, caseSensitive: Boolean): Boolean

    fun suggest(word: String): Set<String>
}
