package ai.grazie.spell.suggestion.ranker

import ai.grazie.nlp.phonetics.metaphone.Metaphone

/**
 * How alike the phonetic codes of the two words are.
 */
class PhoneticSuggestionRanker(private val metaphone: Metaphone) : SuggestionRanker {
    private val codes = LevenshteinSuggestionRanker()

    override fun score(word: String, suggestion: String): Double {
        return codes.score(metaphone.encode(word), metaphone.encode(suggestion))
    }
}
