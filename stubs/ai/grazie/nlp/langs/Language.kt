// Stand-in for the outside NLP library's Language: only the values this library and its tests use.
package ai.grazie.nlp.langs

enum class Language {
    ENGLISH,
    RUSSIAN,
    GERMAN,
    FRENCH
}
