/*
 * Tests a session built from English and Russian spellers that split compound words, both loaded
 * from classpath resources. It checks which words count as misspelled, with and without splitting,
 * and which speller's ranked suggestions the session hands back.
 */
package ai.grazie.spell

import ai.grazie.nlp.langs.Language
import ai.grazie.spell.language.LanguageModel
import example.ResourceDataLoader
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SpellerSessionTest {
    private val english = GrazieSplittingSpeller(GrazieSpeller(runBlocking { LanguageModel.load(Language.ENGLISH, ResourceDataLoader) }))
    private val russian = GrazieSplittingSpeller(GrazieSpeller(runBlocking { LanguageModel.load(Language.RUSSIAN, ResourceDataLoader) }))
    /**
     * The size check on the ranked suggestions below relies on this limit of 2.
     */
    private val session = SpellerSession(listOf(english, russian), suggestionLimit = 2)

    @Test
    fun `judges words by the spellers they are not alien to`() {
        assertFalse(session.isMisspelled("world", allowSplitting = true))
        assertFalse(session.isMisspelled("World", allowSplitting = true))
        assertTrue(session.isMisspelled("wrold", allowSplitting = true))
        assertFalse(session.isMisspelled("12345", allowSplitting = true))
        // helloWorld splits into hello and World, and both are known, so it passes only when
        // splitting is allowed.
        assertFalse(session.isMisspelled("helloWorld", allowSplitting = true))
        assertTrue(session.isMisspelled("helloWorld", allowSplitting = false))
        assertTrue(session.isMisspelled("helloWrld", allowSplitting = true))
        assertFalse(session.isMisspelled("привет", allowSplitting = true))
        assertTrue(session.isMisspelled("превет", allowSplitting = true))
    }

    @Test
    fun `suggests ranked words from the speller that answers`() {
        assertEquals("hello", session.suggestions("helo").first())
        val ranked = session.rankedSuggestions("helo")!!
        assertEquals(english, ranked.speller)
        assertTrue(ranked.ranked.size <= 2)
        // The scores must come in order from highest to lowest.
        assertEquals(ranked.ranked.values.sortedDescending(), ranked.ranked.values.toList())
        // Only the misspelled part Wrld is replaced, so the suggestion keeps hello in front.
        assertEquals("helloWorld", session.suggestions("helloWrld").first())

        // A Cyrillic word is expected to be answered by the Russian speller, not the English one,
        // even though English comes first.
        assertEquals(russian, session.rankedSuggestions("превет")!!.speller)
        assertEquals("привет", session.suggestions("превет").first())
        assertEquals("сейчас", session.suggestions("щас").first())
    }
}
