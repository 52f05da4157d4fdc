/*
 * Loads spelling resources through a DataLoader: a Hunspell word list from paired .aff and .dic
 * texts, and a replacing-rule dictionary parsed from a .dat text.
 */
package ai.grazie.spell.utils

import ai.grazie.spell.dictionary.RuleDictionary
import ai.grazie.spell.dictionary.rule.ReplacingRuleDictionary
import ai.grazie.spell.lists.hunspell.HunspellWordList
import ai.grazie.utils.mpp.DataLoader

@Suppress("SpellCheckingInspection")
object DictionaryResources {
    /**
     * Trims each line and skips blank or #-prefixed ones before running body on the rest as a
     * sequence.
     */
    private suspend fun getLines(text: String, body: suspend Sequence<String>.() -> Unit) = text.lines()
        .map { it.trim() }
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .asSequence()
        .body()

    suspend fun getHunspellDict(dict: String, loader: DataLoader): HunspellWordList {
        val affDict = loader.text(DataLoader.Path("$dict.aff"))
        val dicDict = loader.text(DataLoader.Path("$dict.dic"))

        return HunspellWordList.create(affDict, dicDict)
    }

    suspend fun getReplacingRules(name: String, loader: DataLoader): RuleDictionary {
        val rules = HashSet<ReplacingRuleDictionary.Descriptor>()
        val datRules = loader.text(DataLoader.Path("$name.dat"))
        // Each nonblank line is split at "->", then each side at commas, so "a, b -> c" yields [a,
        // b] and [c]; duplicate rules collapse in the HashSet.
        datRules.lines().filter { it.isNotBlank() }.forEach { line ->
            val ss = line.splitByDelimiter("->")
            val (incorrect, correct) = ss[0] to ss[1]
            rules.add(ReplacingRuleDictionary.Descriptor(incorrect.splitByDelimiter(), correct.splitByDelimiter()))
        }
        return ReplacingRuleDictionary(rules)
    }
}
