package ai.grazie.spell.suggestion.ranker

/**
 * The weighted sum of the rankers' scores.
 */
class LinearAggregatingSuggestionRanker(private val rankers: Array<Pair<SuggestionRanker, Double>>) : SuggestionRanker {
    override fun score(word: String, suggestion: String): Double {
        return rankers.sumOf { (ranker, weight) -> ranker.score(word, suggestion) * weight }
    }
}
