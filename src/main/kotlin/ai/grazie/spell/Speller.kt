package ai.grazie.spell

interface Speller {
    fun isAlien(word: String): Boolean

    fun isMisspelled(word: String): Boolean

    /**
     * At most [max] suggestions for [word], each with its score.
     */
    fun suggestAndRank(word: String, max: Int): Map<String, Double>
}
