package ai.grazie.spell.suggestion.filter.feature

import ai.grazie.spell.suggestion.filter.SuggestionFilter

/**
 * Keeps the suggestions that score within [radius] of the best one.
 */
class RadiusSuggestionFilter(private val radius: Double) : SuggestionFilter {
    override fun filter(ranked: Map<String, Double>): Map<String, Double> {
        val best = ranked.values.maxOrNull() ?: return ranked
        return ranked.filterValues { best - it <= radius }
    }
}
