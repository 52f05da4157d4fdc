/*
 * Tests that the English, Russian and German models load their Hunspell lists and rules from
 * resources. It also checks that a config option is honoured and that a language without a model
 * fails.
 */
package ai.grazie.spell.language

import ai.grazie.nlp.langs.Language
import ai.grazie.spell.dictionary.RuleDictionary.Result
import example.ResourceDataLoader
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class LanguageModelTest {
    private fun load(language: Language, config: Map<String, Any> = mapOf()) = runBlocking {
        LanguageModel.load(language, ResourceDataLoader, config)
    }

    @Test
    fun `loads the predefined models`() {
        val english = load(Language.ENGLISH)
        assertTrue(english.hunspell.contains("worlds", caseSensitive = true))
        assertEquals(Result.INCORRECT, english.rules.check("teh"))
        // Two letters count as too short and are ignored as CORRECT, but three letters are not, so
        // zqx is left to the dictionary.
        assertEquals(Result.CORRECT, english.rules.check("zq"))
        assertEquals(Result.UNKNOWN, english.rules.check("zqx"))

        val russian = load(Language.RUSSIAN)
        assertTrue(russian.hunspell.contains("города", caseSensitive = true))
        assertEquals(Result.INCORRECT, russian.rules.check("сдесь"))
        assertEquals(Result.CORRECT, russian.rules.check("жщ"))

        val german = load(Language.GERMAN)
        assertTrue(german.hunspell.contains("Straßen", caseSensitive = true))
        assertEquals(Result.CORRECT, german.rules.check("zq"))
        // German has no rule for teh, so it stays UNKNOWN, unlike in English.
        assertEquals(Result.UNKNOWN, german.rules.check("teh"))
    }

    @Test
    fun `english honours tooShortLength`() {
        // Raising the limit to 4 makes the four-letter zqxw CORRECT.
        assertEquals(Result.CORRECT, load(Language.ENGLISH, mapOf("tooShortLength" to 4)).rules.check("zqxw"))
    }

    @Test
    fun `a language without a model fails`() {
        // The error message is expected to name the missing language in English.
        assertContains(assertFailsWith<IllegalStateException> { load(Language.FRENCH) }.message!!, "French")
    }
}
