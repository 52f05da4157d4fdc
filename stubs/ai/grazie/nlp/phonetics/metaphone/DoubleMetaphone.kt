// Stand-in for the outside NLP library's DoubleMetaphone: hands on to commons-codec's.
package ai.grazie.nlp.phonetics.metaphone

class DoubleMetaphone : Metaphone {
    private val codec = org.apache.commons.codec.language.DoubleMetaphone()

    override fun encode(text: String): String = codec.doubleMetaphone(text).orEmpty()
}
