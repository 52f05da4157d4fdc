// Stand-in for the outside NLP library's language utilities: only englishName.
package ai.grazie.nlp.langs.utils

import ai.grazie.nlp.langs.Language

val Language.englishName: String
    get() = name.lowercase().replaceFirstChar { it.uppercaseChar() }
