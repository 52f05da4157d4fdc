/*
 * Checks words against replacement rules, each pairing incorrect forms with their corrections.
 * check flags any listed incorrect form, and suggest returns the corrections of the rule that
 * lists it. The lookup map is built once, on the first call to either method.
 */
package ai.grazie.spell.dictionary.rule

import ai.grazie.spell.dictionary.RuleDictionary
import ai.grazie.utils.emptyLinkedSet
import ai.grazie.utils.toLinkedSet

class ReplacingRuleDictionary(rules: Collection<Descriptor>) : RuleDictionary {
    class Descriptor(val incorrect: Array<String>, val correct: Array<String>) {

        override fun toString(): String {
            return incorrect.joinToString() + " -> " + correct.joinToString()
        }
    }

    // Maps every incorrect form to the rule that lists it
    private val ruleMap: HashMap<String, Descriptor> by lazy {
        HashMap<String, Descriptor>().also { map ->
            rules.forEach { r ->
                r.incorrect.forEach { map[it] = r }
            }
        }
    }

    override fun check(word: String): RuleDictionary.Result {
        return when (ruleMap.containsKey(word)) {
            true -> RuleDictionary.Result.INCORRECT
            false -> RuleDictionary.Result.UNKNOWN
        }
    }

    override fun suggest(word: String): Set<String> {
        return ruleMap[word]?.let { rule -> rule.correct.toLinkedSet() } ?: emptyLinkedSet()
    }
}
