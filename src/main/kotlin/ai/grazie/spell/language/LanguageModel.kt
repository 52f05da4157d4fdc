/*
 * Builds the predefined spelling model for English, Russian or German, loading resources through
 * the given DataLoader. Each branch loads a Hunspell word list and standard ignore rules, builds a
 * weighted ranker and a radius filter, and sets an isAlien predicate from that language's
 * alphabet. English and Russian also load replacing rules and combine them with the ignore rules.
 * Any other language throws instead of returning a model.
 */
package ai.grazie.spell.language

import ai.grazie.nlp.langs.Language
import ai.grazie.nlp.langs.alphabet.Alphabet
import ai.grazie.nlp.langs.utils.englishName
import ai.grazie.nlp.phonetics.metaphone.DoubleMetaphone
import ai.grazie.nlp.phonetics.metaphone.RussianMetaphone
import ai.grazie.spell.dictionary.RuleDictionary
import ai.grazie.spell.dictionary.rule.IgnoreRuleDictionary
import ai.grazie.spell.lists.hunspell.HunspellWordList
import ai.grazie.spell.suggestion.filter.SuggestionFilter
import ai.grazie.spell.suggestion.filter.feature.RadiusSuggestionFilter
import ai.grazie.spell.suggestion.ranker.FrequencySuggestionRanker
import ai.grazie.spell.suggestion.ranker.JaroWinklerSuggestionRanker
import ai.grazie.spell.suggestion.ranker.LevenshteinSuggestionRanker
import ai.grazie.spell.suggestion.ranker.LinearAggregatingSuggestionRanker
import ai.grazie.spell.suggestion.ranker.PhoneticSuggestionRanker
import ai.grazie.spell.suggestion.ranker.SuggestionRanker
import ai.grazie.spell.utils.DictionaryResources
import ai.grazie.utils.mpp.DataLoader

/**
 * Holder and loader for different language model implementations.
 */
class LanguageModel(
    val language: Language,
    val hunspell: HunspellWordList,
    val rules: RuleDictionary,
    val replacing: RuleDictionary,
    val standardIgnore: IgnoreRuleDictionary,
    val ranker: SuggestionRanker,
    val filter: SuggestionFilter,
    val isAlien: (String) -> Boolean
) {
    companion object {
        /**
         * Loads the language model predefined for the language by default.
         */
        suspend fun load(language: Language, loader: DataLoader, config: Map<String, Any> = mapOf()): LanguageModel {
            return when (language) {
                Language.ENGLISH -> {
                    val hunspell = DictionaryResources.getHunspellDict("/dictionary/en", loader)
                    // The config value is used only when it is an Int. A missing key, or a value
                    // of another type such as a Long or String, falls back to 2. Only this branch
                    // reads config at all.
                    val ignoreRules = IgnoreRuleDictionary.standard(config["tooShortLength"] as? Int ?: 2)
                    val replacingRules = DictionaryResources.getReplacingRules("/rule/en", loader)

                    // Each ranker is paired with a weight for LinearAggregatingSuggestionRanker.
                    // The English weights sum to 0.97 (0.43 + 0.2 + 0.11 + 0.23), with
                    // Jaro-Winkler weighted highest.
                    val ranker = LinearAggregatingSuggestionRanker(
                        arrayOf(
                            JaroWinklerSuggestionRanker() to 0.43,
                            LevenshteinSuggestionRanker() to 0.2,
                            PhoneticSuggestionRanker(DoubleMetaphone()) to 0.11,
                            FrequencySuggestionRanker(hunspell) to 0.23
                        )
                    )
                    // All three branches use the same radius value.
                    val filter = RadiusSuggestionFilter(0.05)

                    LanguageModel(
                        language,
                        hunspell,
                        RuleDictionary.Aggregated(ignoreRules, replacingRules),
                        replacingRules,
                        ignoreRules,
                        ranker,
                        filter,
                        { !Alphabet.ENGLISH.matchAny(it) }
                    )
                }

                Language.RUSSIAN -> {
                    val hunspell = DictionaryResources.getHunspellDict("/dictionary/ru", loader)
                    // Unlike English, this branch ignores config and always uses 2.
                    val ignoreRules = IgnoreRuleDictionary.standard(2)
                    val replacingRules = DictionaryResources.getReplacingRules("/rule/ru", loader)

                    // For Russian, the phonetic ranker gets the largest weight and Levenshtein the
                    // next largest; the weights sum to 0.98.
                    val ranker = LinearAggregatingSuggestionRanker(
                        arrayOf(
                            JaroWinklerSuggestionRanker() to 0.19,
                            LevenshteinSuggestionRanker() to 0.31,
                            PhoneticSuggestionRanker(RussianMetaphone) to 0.35,
                            FrequencySuggestionRanker(hunspell) to 0.13
                        )
                    )
                    val filter = RadiusSuggestionFilter(0.05)

                    LanguageModel(
                        language,
                        hunspell,
                        RuleDictionary.Aggregated(ignoreRules, replacingRules),
                        replacingRules,
                        ignoreRules,
                        ranker,
                        filter,
                        { !Alphabet.RUSSIAN.matchAny(it) }
                    )
                }

                // No replacing rules are loaded for German, so only the Hunspell list and the
                // ignore rules come from resources.
                Language.GERMAN -> {
                    val hunspell = DictionaryResources.getHunspellDict("/dictionary/de", loader)
                    val ignoreRules = IgnoreRuleDictionary.standard(2)

                    // Only phonetic and frequency scores are weighted here, summing to 0.99, with
                    // frequency the heavier.
                    val ranker = LinearAggregatingSuggestionRanker(
                        arrayOf(
                            PhoneticSuggestionRanker(DoubleMetaphone()) to 0.41,
                            FrequencySuggestionRanker(hunspell) to 0.58
                        )
                    )
                    val filter = RadiusSuggestionFilter(0.05)

                    // The ignore rules alone serve as rules, and an Aggregated built from no
                    // dictionaries is passed as replacing.
                    LanguageModel(
                        language,
                        hunspell,
                        ignoreRules,
                        RuleDictionary.Aggregated(),
                        ignoreRules,
                        ranker,
                        filter,
                        { !Alphabet.GERMAN.matchAny(it) }
                    )
                }

                else -> {
                    // error throws IllegalStateException with the language's English name in the
                    // message.
                    error("Language ${language.englishName} does not have predefined language model")
                }
            }
        }
    }
}
