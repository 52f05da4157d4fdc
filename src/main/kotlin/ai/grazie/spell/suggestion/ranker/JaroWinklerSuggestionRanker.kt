/*
 * Scores a suggestion by its Jaro-Winkler similarity to the word, using Apache Commons Text.
 */
package ai.grazie.spell.suggestion.ranker

import org.apache.commons.text.similarity.JaroWinklerSimilarity

class JaroWinklerSuggestionRanker : SuggestionRanker {
    private val similarity = JaroWinklerSimilarity()

    override fun score(word: String, suggestion: String): Double = similarity.apply(word, suggestion)
}
