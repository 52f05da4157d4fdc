/*
 * Wraps a Lucene Hunspell dictionary, parsed from in-memory affix and dictionary text, as a word
 * list that checks spelling, suggests corrections and reports word frequencies. Every spell check,
 * suggestion or root lookup builds a fresh Hunspell through getHunspell, sharing the one parsed
 * Dictionary but getting its own iteration budget and cancellation hook. When the budget runs out,
 * the hook throws a timeout once: contains then reports the word as correct and suggest returns
 * what it had gathered.
 */
package ai.grazie.spell.lists.hunspell

import ai.grazie.spell.lists.WordListWithFrequency
import ai.grazie.utils.alignCasingTo
import ai.grazie.utils.isCapitalized
import org.apache.lucene.analysis.hunspell.Dictionary
import org.apache.lucene.analysis.hunspell.Hunspell
import org.apache.lucene.analysis.hunspell.SuggestionTimeoutException
import org.apache.lucene.analysis.hunspell.TimeoutPolicy
import org.apache.lucene.store.ByteBuffersDirectory
import org.apache.lucene.store.Directory
import java.io.ByteArrayInputStream
import java.lang.reflect.Constructor
import java.util.Locale

/**
 * @param affix content of `*.aff`
 * @param dict content of `*.dic`
 * @param checkCanceled an object that can halt the execution of spellcheck when its run method is called.
 */
class HunspellWordList(affix: String, dict: String, private val checkCanceled: Runnable = Runnable { }, private val defaultIterationLimit: Long = 100_000L) :
    WordListWithFrequency {
    private val dictionary: Dictionary

    init {
        val directory: Directory = ByteBuffersDirectory()
        val tempFileNamePrefix = "hunspell"

        val affStream = ByteArrayInputStream(affix.toByteArray())
        val dicStream = ByteArrayInputStream(dict.toByteArray())

        // Parsed once here and shared by every Hunspell that getHunspell builds later.
        dictionary = Dictionary(directory, tempFileNamePrefix, affStream, dicStream)
    }

    // The counter and flag are local, so each returned Hunspell starts with a full
    // defaultIterationLimit budget and throws at most once.
    private fun getHunspell() : Hunspell {
        var iterations = defaultIterationLimit
        var thrown = false

        return Hunspell(dictionary, TimeoutPolicy.RETURN_PARTIAL_RESULT) {
            // With the default 100_000, the 100,001st callback throws; after that the counter goes
            // negative and nothing more is thrown. If the constructor could not be made
            // accessible, this never throws.
            if (iterations == 0L && exceptionConstructor != null && !thrown) {
                thrown = true
                throw exceptionConstructor.newInstance("Out of iterations", emptyList<String>())
            } else {
                iterations--
            }
            // Runs on every callback that does not throw, so the caller can still halt the work
            // after the budget is spent.
            checkCanceled.run()
        }
    }

    override fun contains(word: String, caseSensitive: Boolean): Boolean {
        try {
            // When case does not matter, the word is upper-cased with the root locale before the
            // check.
            return getHunspell().spell(if (caseSensitive) word else word.uppercase(Locale.ROOT))
        } catch (e: SuggestionTimeoutException) {
            // An exhausted budget counts as a correctly spelled word.
            return true
        }
    }

    override fun suggest(word: String): LinkedHashSet<String> {
        val overall = LinkedHashSet<String>()
        try {
            // For a capitalized word such as Helo, suggestions for helo come first, re-cased to
            // match the input; suggestions for Helo follow, and the set drops duplicates while
            // keeping first-seen order.
            if (word.isCapitalized()) {
                overall.addAll(getHunspell().suggest(word.lowercase(Locale.ROOT), MAX_TIME_LIMIT).map { it.alignCasingTo(word) })
            }
            overall.addAll(getHunspell().suggest(word, MAX_TIME_LIMIT))
        }
        catch (_: SuggestionTimeoutException) {
        }
        return overall
    }

    // Frequencies run from defaultFrequency 0 up to 127.
    override val maxFrequency: Int
        get() = 127
    override val defaultFrequency: Int
        get() = 0

    // Returns null only when Hunspell finds no root for the word.
    override fun getFrequency(word: String): Int? {
        val roots = getHunspell().getRoots(word)
        if (roots.isEmpty()) return null
        // Takes the highest frequency over all roots; a root with no fr: value counts as 0.
        return roots.maxOf {
            val entries = dictionary.lookupEntries(it)
            entries.getMorphologicalValues(0, "fr:").getOrNull(0)?.toInt() ?: defaultFrequency
        }
    }

    companion object {
        private const val MAX_TIME_LIMIT = 10_000L

        /**
         * Stays null if the constructor cannot be made accessible, which turns off the
         * iteration-limit exception.
         */
        private val exceptionConstructor: Constructor<SuggestionTimeoutException>? =
            SuggestionTimeoutException::class.java.getDeclaredConstructor(String::class.java, List::class.java)
                .takeIf { it.trySetAccessible() }

        /**
         * Builds a list with a no-op cancellation hook and the default iteration limit.
         */
        fun create(affDict: String, dicDict: String) : HunspellWordList {
            return HunspellWordList(affDict, dicDict, Runnable { })
        }

        fun create(affDict: String, dicDict: String, checkCanceled: Runnable) : HunspellWordList {
            return HunspellWordList(affDict, dicDict, checkCanceled)
        }
    }
}
