// Example, compiled with the tests: checks the words given on the command line in English, Russian and German.
package example

import ai.grazie.nlp.langs.Language
import ai.grazie.spell.GrazieSpeller
import ai.grazie.spell.GrazieSplittingSpeller
import ai.grazie.spell.SpellerSession
import ai.grazie.spell.language.LanguageModel
import ai.grazie.utils.mpp.DataLoader
import kotlinx.coroutines.runBlocking

/** Reads the library's resources from the classpath. */
object ResourceDataLoader : DataLoader {
    override suspend fun text(path: DataLoader.Path): String = javaClass.getResource(path.path)!!.readText()
}

fun main(args: Array<String>) = runBlocking {
    val spellers = listOf(Language.ENGLISH, Language.RUSSIAN, Language.GERMAN).map {
        GrazieSplittingSpeller(GrazieSpeller(LanguageModel.load(it, ResourceDataLoader)))
    }
    val session = SpellerSession(spellers)
    for (word in args) {
        if (session.isMisspelled(word, allowSplitting = true)) {
            println("$word: misspelled; suggestions: ${session.suggestions(word).joinToString()}")
        } else {
            println("$word: correct")
        }
    }
}
