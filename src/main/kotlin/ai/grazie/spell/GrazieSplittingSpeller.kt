package ai.grazie.spell

/**
 * Checks a compound word part by part: parts are split at non-letters and at lower-to-upper case steps.
 */
class GrazieSplittingSpeller(val speller: Speller) : Speller {
    private val part = Regex("\\p{Lu}+[\\p{L}&&\\P{Lu}]*|[\\p{L}&&\\P{Lu}]+")

    private fun parts(word: String): List<IntRange> = part.findAll(word).map { it.range }.toList()

    override fun isAlien(word: String): Boolean = speller.isAlien(word)

    /** Misspelled only when the whole word is and one of its parts is too. */
    override fun isMisspelled(word: String): Boolean {
        if (!speller.isMisspelled(word)) return false
        val parts = parts(word)
        return parts.size <= 1 || parts.any { speller.isMisspelled(word.substring(it)) }
    }

    /** The suggestions for the first misspelled part, each put back in that part's place. */
    override fun suggestAndRank(word: String, max: Int): Map<String, Double> {
        val parts = parts(word)
        if (parts.size <= 1) return speller.suggestAndRank(word, max)
        val misspelled = parts.firstOrNull { speller.isMisspelled(word.substring(it)) } ?: return emptyMap()
        return speller.suggestAndRank(word.substring(misspelled), max).mapKeys { word.replaceRange(misspelled, it.key) }
    }
}
