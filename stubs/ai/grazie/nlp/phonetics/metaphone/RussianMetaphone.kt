// Stand-in for the outside NLP library's RussianMetaphone: a short phonetic code for Russian words.
package ai.grazie.nlp.phonetics.metaphone

object RussianMetaphone : Metaphone {
    private const val VOWELS = "аяоёыэеиюуй"
    private const val VOWEL_CLASSES = "ААААИИИИУУИ"
    private const val VOICED = "бвгджз"
    private const val VOICELESS = "пфктшс"

    /** Reduces vowels to a few classes, devoices voiced consonants at the end and before voiceless ones,
     * drops ь and ъ and collapses repeats. */
    override fun encode(text: String): String {
        val letters = text.lowercase().filter { it != 'ь' && it != 'ъ' }
        val code = StringBuilder()
        letters.forEachIndexed { i, c ->
            val next = letters.getOrNull(i + 1)
            val sound = when {
                c in VOWELS -> VOWEL_CLASSES[VOWELS.indexOf(c)]
                c in VOICED && (next == null || next in VOICELESS) -> VOICELESS[VOICED.indexOf(c)]
                else -> c
            }
            if (code.lastOrNull() != sound) code.append(sound)
        }
        return code.toString()
    }
}
