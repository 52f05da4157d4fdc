/*
 * Declares frequency lookup with a fallback when a word has none.
 */
package ai.grazie.spell.lists

interface FrequencyMetadata {
    val maxFrequency: Int
    val defaultFrequency: Int

    fun getFrequency(word: String): Int?

    fun getFrequencyOrDefault(word: String): Int = getFrequency(word) ?: defaultFrequency
}
