/*
 * Checks words against a list of spellers and collects suggestions, memoizing each answer per word
 * in concurrent maps that this class never evicts. Spelling checks use one of two caches depending
 * on whether splitting is allowed.
 */
package ai.grazie.spell

import ai.grazie.utils.toLinkedSet
import java.util.concurrent.ConcurrentHashMap

open class SpellerSession(private val spellers: List<Speller>, private val suggestionLimit: Int = 3) {
    private val spellCacheSplit = ConcurrentHashMap<String, Boolean>()
    private val spellCachePlain = ConcurrentHashMap<String, Boolean>()
    private val sugCache = ConcurrentHashMap<String, Array<Suggestions>>()

    data class Suggestions(val speller: Speller, val ranked: Map<String, Double>)

    open fun isMisspelled(word: String, allowSplitting: Boolean): Boolean {
        val cache = if (allowSplitting) spellCacheSplit else spellCachePlain
        return cache.computeIfAbsent(word) {
            val applicable = spellers.filterNot { it.isAlien(word) }

            // A word counts as misspelled only if at least one speller applies and every
            // applicable one rejects it; without splitting, a splitting speller is checked through
            // its wrapped speller.
            applicable.any() && applicable.all {
                (if (!allowSplitting && it is GrazieSplittingSpeller) it.speller else it).isMisspelled(word)
            }
        }
    }

    fun suggestions(word: String): LinkedHashSet<String> = rankedSuggestions(word)?.ranked.orEmpty()
        .entries.sortedByDescending { it.value }.map { it.key }.toLinkedSet()

    /**
     * Uses the first speller, in list order, that does not treat the word as alien and returns
     * non-empty suggestions.
     */
    fun rankedSuggestions(word: String): Suggestions? = sugCache.computeIfAbsent(word) {
        spellers.forEach { speller ->
            if (speller.isAlien(word)) return@forEach

            speller.suggestAndRank(word, suggestionLimit).let { suggestions ->
                if (suggestions.isNotEmpty()) return@computeIfAbsent arrayOf(Suggestions(speller, suggestions))
            }
        }

        // An empty array stores "no suggestions" in the cache, which cannot hold null; firstOrNull
        // then turns it into null.
        emptyArray()
    }.firstOrNull()
}
