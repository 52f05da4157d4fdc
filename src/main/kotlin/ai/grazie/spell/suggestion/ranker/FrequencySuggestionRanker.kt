/*
 * Scores a suggestion by its frequency in the word list, divided by the list's highest frequency;
 * the misspelled word itself is not used.
 */
package ai.grazie.spell.suggestion.ranker

import ai.grazie.spell.lists.FrequencyMetadata

class FrequencySuggestionRanker(private val frequencies: FrequencyMetadata) : SuggestionRanker {
    override fun score(word: String, suggestion: String): Double {
        return frequencies.getFrequencyOrDefault(suggestion).toDouble() / frequencies.maxFrequency
    }
}
