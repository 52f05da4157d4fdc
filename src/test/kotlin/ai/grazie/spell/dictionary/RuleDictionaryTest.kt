/*
 * Tests how replacing rules are parsed and checked, and how an aggregated dictionary picks its
 * answer and merges suggestions.
 */
package ai.grazie.spell.dictionary

import ai.grazie.spell.dictionary.RuleDictionary.Result
import ai.grazie.spell.dictionary.rule.IgnoreRuleDictionary
import ai.grazie.spell.utils.DictionaryResources
import ai.grazie.utils.mpp.DataLoader
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class RuleDictionaryTest {
    private fun rules(text: String) = runBlocking {
        // This loader returns the same text for any path, so each test writes its rules inline.
        DictionaryResources.getReplacingRules("/rule/test", object : DataLoader {
            override suspend fun text(path: DataLoader.Path) = text
        })
    }

    @Test
    fun `replacing rules map each listed form to the corrections in order`() {
        // Forms on the left map to corrections on the right, and blank lines between rules are
        // skipped.
        val rules = rules("a, b -> c, d\n\nx -> y")
        assertEquals(Result.INCORRECT, rules.check("b"))
        assertEquals(listOf("c", "d"), rules.suggest("a").toList())
        assertEquals(Result.UNKNOWN, rules.check("c"))
        assertTrue(rules.suggest("c").isEmpty())
    }

    @Test
    fun `a rule line without an arrow throws`() {
        assertFailsWith<IndexOutOfBoundsException> { rules("a, b\n") }
    }

    @Test
    fun `aggregated answers with the first that knows the word and suggests all in order`() {
        val replacing = rules("xy -> z\nabc -> x")
        // The ignore dictionary marks any word of two letters or fewer as CORRECT, so xy passes
        // despite its rule. abc is three letters long, so it falls through to the replacing rules
        // and is INCORRECT. Suggestions come from every dictionary in order: x, then y.
        val aggregated = RuleDictionary.Aggregated(IgnoreRuleDictionary.standard(2), replacing, rules("abc -> y"))
        assertEquals(Result.CORRECT, aggregated.check("xy"))
        assertEquals(Result.INCORRECT, aggregated.check("abc"))
        assertEquals(Result.UNKNOWN, aggregated.check("abcd"))
        assertEquals(listOf("x", "y"), aggregated.suggest("abc").toList())
        // With no dictionaries, check falls back to UNKNOWN through the elvis, and suggest is
        // empty.
        assertEquals(Result.UNKNOWN, RuleDictionary.Aggregated().check("a"))
        assertTrue(RuleDictionary.Aggregated().suggest("a").isEmpty())
    }
}
