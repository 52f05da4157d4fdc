/*
 * Tests the English Hunspell list loaded from resources: case-sensitive and case-insensitive
 * lookups, casing of suggestions, and frequencies.
 */
package ai.grazie.spell.lists.hunspell

import ai.grazie.spell.utils.DictionaryResources
import example.ResourceDataLoader
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class HunspellWordListTest {
    private val english = runBlocking { DictionaryResources.getHunspellDict("/dictionary/en", ResourceDataLoader) }

    @Test
    fun `contains with and without case`() {
        assertTrue(english.contains("London", caseSensitive = true))
        assertFalse(english.contains("london", caseSensitive = true))
        assertTrue(english.contains("london", caseSensitive = false))
        assertFalse(english.contains("londn", caseSensitive = false))
    }

    @Test
    fun `suggestions for a capitalized word are capitalized`() {
        // Suggestions are expected in the capitalized form of the word asked about.
        assertEquals(setOf("Help", "Hello"), english.suggest("Helo"))
    }

    @Test
    fun `frequency is read from the roots`() {
        assertEquals(95, english.getFrequency("worlds"))
        // A word not in the list has no frequency at all.
        assertNull(english.getFrequency("wrold"))
        // A listed word with no frequency in the roots gets the default frequency.
        assertEquals(english.defaultFrequency, english.getFrequency("speller"))
    }
}
