package ai.grazie.spell.suggestion.filter

interface SuggestionFilter {
    /**
     * Keeps some of the [ranked] suggestions, each with its score.
     */
    fun filter(ranked: Map<String, Double>): Map<String, Double>
}
