/*
 * Gives French text for the 25 beacon and key-test keys, found through the _fr suffix, with the
 * default bundle as parent for any key this table lacks. The static table is the only state, and
 * every lookup shares it.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the default bundle class, so its getContents
 * replaces the default table instead of merging with it. Missing keys reach the default text only
 * through the ResourceBundle parent chain.
 */
public class oracle_beacon_ExtMsg_fr extends ListResourceBundle
{

  /**
   * Returns the static table as it stands. ListResourceBundle reads the table into its map on
   * first lookup, so changes to the array after that point do not show up in later lookups.
   */
  public Object[][] getContents()
  {
    // Placeholder numbers follow the default rows exactly, and the doubled quotes do not shift
    // them. For BEACON_STATUS_DOWN_STEP with Login, Checkout and BeaconA, formatting fills {0}
    // with Login, {1} with Checkout and {2} with BeaconA, and turns L'' into a single apostrophe.
    // The space before each colon is literal text and appears in the output unchanged.
    return contents;
  }
  /**
   * In MessageFormat a single quote starts quoted text, so "L''" renders as one apostrophe. A lone
   * quote would hide every placeholder after it and would itself be dropped, so every entry,
   * TESTS_ARE_UNKNOWN included, doubles its quotes.
   */
  static final Object[][] contents = {
    {"BEACON_STATUS_DOWN", "{0} de {1} est arr\u00eat\u00e9."},
    {
      "BEACON_STATUS_DOWN_DETAILS",
      "{0} de {1} est arr\u00eat\u00e9 ; D\u00e9tails : {2}"
    },
    {
      "BEACON_METRIC_VIOLATED",
      "{0} de {1} a viol\u00e9 le seuil. Mesure : {2} ; Valeur collect\u00e9e : {3} ; Valeur de seuil : {4}"
    },
    {
      "BEACON_STATUS_DOWN_STEP",
      "L''\u00e9tape {0} dans {1} de {2} est arr\u00eat\u00e9e."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_STEP",
      "L''\u00e9tape {0} dans {1} de {2} est arr\u00eat\u00e9e ; d\u00e9tails : {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_STEP",
      "L''\u00e9tape {0} dans {1} de {2} a viol\u00e9 le seuil ; mesure : {3} ; valeur collect\u00e9e : {4} ; valeur de seuil : {5}"
    },
    {
      "BEACON_STATUS_DOWN_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} est arr\u00eat\u00e9."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} est arr\u00eat\u00e9 ; d\u00e9tails : {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} a viol\u00e9 le seuil ; mesure : {3} ; valeur collect\u00e9e : {4} ; valeur de seuil : {5}"
    },
    {"BEACON_STATUS_UP", "{0} de {1} est d\u00e9marr\u00e9."},
    {
      "BEACON_STATUS_UP_DETAILS",
      "{0} de {1} est d\u00e9marr\u00e9 ; d\u00e9tails : {2}"
    },
    {
      "BEACON_METRIC_CLEARED",
      "{0} de {1} a effac\u00e9 le seuil. Mesure : {2} ; Valeur collect\u00e9e : {3} ; Valeur de seuil : {4}"
    },
    {
      "BEACON_STATUS_UP_STEP",
      "L''\u00e9tape {0} dans {1} de {2} est d\u00e9marr\u00e9e."
    },
    {
      "BEACON_STATUS_UP_DETAILS_STEP",
      "L''\u00e9tape {0} dans {1} de {2} est d\u00e9marr\u00e9e ; d\u00e9tails : {3}"
    },
    {
      "BEACON_METRIC_CLEARED_STEP",
      "L''\u00e9tape {0} dans {1} de {2} a effac\u00e9 le seuil ; mesure : {3} ; valeur collect\u00e9e : {4} ; valeur de seuil : {5}"
    },
    {
      "BEACON_STATUS_UP_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} est d\u00e9marr\u00e9."
    },
    {
      "BEACON_STATUS_UP_DETAILS_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} est d\u00e9marr\u00e9 ; d\u00e9tails : {3}"
    },
    {
      "BEACON_METRIC_CLEARED_GROUP",
      "Le groupe d''\u00e9tapes {0} dans {1} de {2} a effac\u00e9 le seuil ; mesure : {3} ; valeur collect\u00e9e : {4} ; valeur de seuil : {5}"
    },
    {
      "TESTS_ARE_UP",
      "Les tests-cl\u00e9s suivants ont \u00e9t\u00e9 d\u00e9marr\u00e9s : {0}"
    },
    {
      "TESTS_ARE_DOWN",
      "Les tests-cl\u00e9s suivants sont arr\u00eat\u00e9s : {0}"
    },
    {
      "TESTS_ARE_UNKNOWN",
      "Le statut de disponibilit\u00e9 des tests-cl\u00e9s n''a pas pu \u00eatre \u00e9valu\u00e9."
    },
    {"TEST_IS_UP", "Le test {0} est maintenant d\u00e9marr\u00e9."},
    {"TEST_IS_DOWN", "Le test {0} est maintenant arr\u00eat\u00e9."},
    {"TEST_IS_UNK", "Le test {0} est maintenant dans un \u00e9tat inconnu."},
    {
      "TEST_IS_BLACKEDOUT",
      "La surveillance du test {0} est interrompue \u00e0 cause de l''arr\u00eat temporaire de surveillance de la cible."
    },
  };
}
