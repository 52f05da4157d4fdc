// Stand-in for the outside NLP library's phonetic encoders: the type they share.
package ai.grazie.nlp.phonetics.metaphone

interface Metaphone {
    /** A code that words which sound alike share. */
    fun encode(text: String): String
}
