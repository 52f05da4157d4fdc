// Stand-in for the outside NLP library's Alphabet: the letters of a language, in lower case.
package ai.grazie.nlp.langs.alphabet

enum class Alphabet(private val letters: String) {
    ENGLISH("abcdefghijklmnopqrstuvwxyz"),
    RUSSIAN("абвгдеёжзийклмнопрстуфхцчшщъыьэюя"),
    GERMAN("abcdefghijklmnopqrstuvwxyzäöüß");

    /** True when any character of [text] is a letter of this alphabet, in either case. */
    fun matchAny(text: String): Boolean = text.any { it.lowercaseChar() in letters }
}
