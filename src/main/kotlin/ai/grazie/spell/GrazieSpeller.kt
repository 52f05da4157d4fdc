package ai.grazie.spell

import ai.grazie.spell.dictionary.RuleDictionary
import ai.grazie.spell.language.LanguageModel
import ai.grazie.spell.utils.toMap

/**
 * Checks words by the rules of a language model first and by its Hunspell dictionary when the rules
 * do not know the word.
 */
class GrazieSpeller(private val model: LanguageModel) : Speller {
    override fun isAlien(word: String): Boolean = model.isAlien(word)

    override fun isMisspelled(word: String): Boolean {
        return when (model.rules.check(word)) {
            RuleDictionary.Result.INCORRECT -> true
            RuleDictionary.Result.CORRECT -> false
            RuleDictionary.Result.UNKNOWN -> !model.hunspell.contains(word, caseSensitive = true)
        }
    }

    override fun suggestAndRank(word: String, max: Int): Map<String, Double> {
        val candidates = model.rules.suggest(word) + model.hunspell.suggest(word)
        val ranked = model.filter.filter(candidates.associateWith { model.ranker.score(word, it) })
        return ranked.entries.sortedByDescending { it.value }.take(max).toMap()
    }
}
