/*
 * Scores a suggestion by its edit distance from the word, scaled by the longer of the two lengths.
 */
package ai.grazie.spell.suggestion.ranker

import org.apache.commons.text.similarity.LevenshteinDistance

/**
 * 1 - distance / length of the longer word.
 */
class LevenshteinSuggestionRanker : SuggestionRanker {
    override fun score(word: String, suggestion: String): Double {
        val distance = LevenshteinDistance.getDefaultInstance().apply(word, suggestion)
        // The 1 keeps two empty strings from dividing by zero, giving 1.0; "word" and "wrod" are 2
        // edits apart, so 1 - 2/4 = 0.5.
        return 1.0 - distance.toDouble() / maxOf(word.length, suggestion.length, 1)
    }
}
