/*
 * Supplies Japanese message templates as a ListResourceBundle: getContents hands the standard
 * ResourceBundle machinery a fixed table of 25 key/template pairs, and ResourceBundle.getBundle
 * selects this class for a Japanese locale because of the _ja suffix on its name. Callers look up
 * a key and fill the template's numbered placeholders with their own arguments, supplying the
 * index-to-argument mapping themselves. The class holds no state beyond the static table and needs
 * no call order. Any key missing here is resolved through the bundle's parent chain by the
 * standard lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit public no-argument constructor, and its simple
 * name must remain the base name plus _ja. ResourceBundle.getBundle finds and instantiates it by
 * reflection from that name, so renaming it, or replacing the default constructor with one that
 * takes arguments, makes getBundle pass over this class for Japanese locales.
 */
public class oracle_beacon_ExtMsg_ja extends ListResourceBundle
{

    /**
     * Each row is {key, template}. Keys and templates must be non-null, because ListResourceBundle
     * throws NullPointerException on either, and keys should be unique, since a repeated key
     * overwrites the earlier row. Placeholders are bound by index, not by their place in the text.
     * The plain keys take {0} and {1}, with details at {2} or metric values at {2} to {4}. The
     * _STEP and _GROUP variants add a leading argument, which moves those items to {3} to {5}. For
     * example, BEACON_METRIC_VIOLATED_STEP needs six arguments even though {2} is written first.
     */
    static final Object[][] contents = {

            {
                    "BEACON_STATUS_DOWN",
                    "{1}\u306e{0}\u304c\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002"
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS",
                    "{1}\u306e{0}\u304c\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002\u8A73\u7D30: {2}"
            },
            {
                    "BEACON_METRIC_VIOLATED",
                    "{1}\u306e{0}\u304C\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {2} \u53CE\u96C6\u5024: {3}; \u3057\u304D\u3044\u5024: {4}"
            },
            {
                    "BEACON_STATUS_DOWN_STEP", "{2}\u306e{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u304C\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002"
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_STEP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u304C\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002\u8A73\u7D30: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_STEP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u304C\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {3} \u53CE\u96C6\u5024: {4}; \u3057\u304D\u3044\u5024: {5}"
            },
            {
                    "BEACON_STATUS_DOWN_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u304C\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002"
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u304C\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002\u8A73\u7D30: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u304C\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {3} \u53CE\u96C6\u5024: {4}; \u3057\u304D\u3044\u5024: {5}"
            },
            {
                    "BEACON_STATUS_UP", "{1}\u306E{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002"
            },
            {
                    "BEACON_STATUS_UP_DETAILS", "{1}\u306E{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002\u8A73\u7D30: {2}"
            },
            {
                    "BEACON_METRIC_CLEARED",
                    "{1}\u306E{0}\u304C\u3057\u304D\u3044\u5024\u3092\u30AF\u30EA\u30A2\u3057\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {2} \u53CE\u96C6\u5024: {3}; \u3057\u304D\u3044\u5024: {4}"
            },
            {
                    "BEACON_STATUS_UP_STEP", "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002"
            },
            {
                    "BEACON_STATUS_UP_DETAILS_STEP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002\u8A73\u7D30: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_STEP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7{0}\u304C\u3057\u304D\u3044\u5024\u3092\u30AF\u30EA\u30A2\u3057\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {3} \u53CE\u96C6\u5024: {4}; \u3057\u304D\u3044\u5024: {5}"
            },
            {
                    "BEACON_STATUS_UP_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002"
            },
            {
                    "BEACON_STATUS_UP_DETAILS_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002\u8A73\u7D30: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_GROUP",
                    "{2}\u306E{1}\u5185\u306E\u30B9\u30C6\u30C3\u30D7\u30FB\u30B0\u30EB\u30FC\u30D7{0}\u304C\u3057\u304D\u3044\u5024\u3092\u30AF\u30EA\u30A2\u3057\u3066\u3044\u307E\u3059\u3002\u30E1\u30C8\u30EA\u30C3\u30AF: {3} \u53CE\u96C6\u5024: {4}; \u3057\u304D\u3044\u5024: {5}"
            },
            {
                    "TESTS_ARE_UP", "\u6B21\u306E\u30AD\u30FC\u30FB\u30C6\u30B9\u30C8\u306F\u7A3C\u50CD\u4E2D\u3067\u3059: {0}"
            },
            {
                    "TESTS_ARE_DOWN", "\u6B21\u306E\u30AD\u30FC\u30FB\u30C6\u30B9\u30C8\u306F\u505C\u6B62\u4E2D\u3067\u3059: {0}"
            },
            {
                    "TESTS_ARE_UNKNOWN", "\u4E3B\u8981\u30C6\u30B9\u30C8\u306E\u53EF\u7528\u6027\u30B9\u30C6\u30FC\u30BF\u30B9\u3092\u8A55\u4FA1\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
            },
            {
                    "TEST_IS_UP", "\u30C6\u30B9\u30C8{0}\u306F\u73FE\u5728\u7A3C\u50CD\u4E2D\u3067\u3059\u3002"
            },
            {
                    "TEST_IS_DOWN", "\u30C6\u30B9\u30C8{0}\u306F\u73FE\u5728\u505C\u6B62\u4E2D\u3067\u3059\u3002"
            },
            {
                    "TEST_IS_UNK", "\u30C6\u30B9\u30C8{0}\u306F\u73FE\u5728\u30B9\u30C6\u30FC\u30BF\u30B9\u304C\u4E0D\u660E\u3067\u3059\u3002"
            },
            {
                    "TEST_IS_BLACKEDOUT",
                    "\u30C6\u30B9\u30C8{0}\u306F\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30D6\u30E9\u30C3\u30AF\u30A2\u30A6\u30C8\u306E\u305F\u3081\u73FE\u5728\u30D6\u30E9\u30C3\u30AF\u30A2\u30A6\u30C8\u4E2D\u3067\u3059\u3002"
            }
    };

    /**
     * Returns the static table itself, not a copy, so every instance shares the same 25 rows.
     * ListResourceBundle reads these rows to build its key lookup.
     */
    public Object[][] getContents()
    {
        // Every value is a String, including TESTS_ARE_UNKNOWN, which has no placeholder at all,
        // so getString works for every key without a ClassCastException.
        return contents;
    }
}
