/*
 * Tests the radius filter and the weighted-sum ranker on small hand-made inputs.
 */
package ai.grazie.spell.suggestion

import ai.grazie.spell.suggestion.filter.feature.RadiusSuggestionFilter
import ai.grazie.spell.suggestion.ranker.LinearAggregatingSuggestionRanker
import ai.grazie.spell.suggestion.ranker.SuggestionRanker
import kotlin.test.Test
import kotlin.test.assertEquals

class SuggestionTest {
    @Test
    fun `radius filter keeps the suggestions near the best`() {
        val filter = RadiusSuggestionFilter(0.1)
        // The best score is 0.9; b is 0.1 below it and kept, while c is 0.2 below and dropped.
        assertEquals(setOf("a", "b"), filter.filter(mapOf("a" to 0.9, "b" to 0.8, "c" to 0.7)).keys)
        // An empty map has no best score, so it is returned as it is.
        assertEquals(emptyMap(), filter.filter(emptyMap()))
    }

    @Test
    fun `linear ranker sums the weighted scores`() {
        val length = object : SuggestionRanker {
            override fun score(word: String, suggestion: String) = suggestion.length / 10.0
        }
        val same = object : SuggestionRanker {
            override fun score(word: String, suggestion: String) = if (word == suggestion) 1.0 else 0.0
        }
        val ranker = LinearAggregatingSuggestionRanker(arrayOf(length to 0.5, same to 0.25))
        // 7 letters give 0.7 × 0.5 = 0.35, and the equal words give 1 × 0.25 = 0.25, so the sum is
        // 0.6.
        assertEquals(0.6, ranker.score("abcdefg", "abcdefg"), 1e-9)
    }
}
