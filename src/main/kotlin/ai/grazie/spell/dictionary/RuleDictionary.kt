package ai.grazie.spell.dictionary

import ai.grazie.utils.toLinkedSet

interface RuleDictionary {
    enum class Result {
        CORRECT,
        INCORRECT,
        UNKNOWN
    }

    fun check(word: String): Result

    fun suggest(word: String): Set<String>

    /**
     * Answers with the first dictionary, in the order given, that knows the word, and suggests what
     * all of them suggest, in that order.
     */
    class Aggregated(private vararg val dictionaries: RuleDictionary) : RuleDictionary {
        override fun check(word: String): Result {
            return dictionaries.asSequence().map { it.check(word) }.firstOrNull { it != Result.UNKNOWN } ?: Result.UNKNOWN
        }

        override fun suggest(word: String): Set<String> {
            return dictionaries.flatMap { it.suggest(word) }.toLinkedSet()
        }
    }
}
