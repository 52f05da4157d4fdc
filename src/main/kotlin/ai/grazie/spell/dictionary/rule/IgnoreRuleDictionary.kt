package ai.grazie.spell.dictionary.rule

import ai.grazie.spell.dictionary.RuleDictionary

/**
 * Answers CORRECT for the words it ignores and UNKNOWN for any other; suggests nothing.
 */
class IgnoreRuleDictionary(private val isIgnored: (String) -> Boolean) : RuleDictionary {
    override fun check(word: String): RuleDictionary.Result {
        return if (isIgnored(word)) RuleDictionary.Result.CORRECT else RuleDictionary.Result.UNKNOWN
    }

    override fun suggest(word: String): Set<String> = emptySet()

    companion object {
        /** Ignores every word no longer than [tooShortLength]. */
        fun standard(tooShortLength: Int) = IgnoreRuleDictionary { it.length <= tooShortLength }
    }
}
