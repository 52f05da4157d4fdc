package ai.grazie.spell.suggestion.ranker

interface SuggestionRanker {
    /**
     * How good [suggestion] is for [word], from 0 to 1.
     */
    fun score(word: String, suggestion: String): Double
}
