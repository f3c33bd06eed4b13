/*
 * Supplies Korean message templates through the standard ListResourceBundle contract:
 * ResourceBundle.getBundle picks this class for a Korean locale by the _ko suffix and asks
 * getContents for its 25 key/template pairs. A caller fetches a template by key and substitutes
 * its arguments into the numbered placeholders. The key set and order match the Japanese table, so
 * the same caller code and argument lists serve both locales. The static table is the only state,
 * and no call order is needed.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle builds the class name from the base name plus _ko and creates the class
 * through its public no-argument constructor. The name, the public modifier and the implicit
 * constructor therefore all have to stay as they are for Korean lookups to reach this table rather
 * than a parent bundle.
 */
public class oracle_beacon_ExtMsg_ko extends ListResourceBundle
{

    /**
     * Rows are {key, template} pairs. A null in either position makes ListResourceBundle throw
     * NullPointerException when it builds its lookup, and a duplicated key lets the later row win.
     * Arguments are bound by placeholder number, not by order in the sentence. In these templates
     * {1}, or {2} for the _STEP and _GROUP keys, appears before {0}, yet callers pass arguments in
     * the same index order as for every locale. As a worked case, BEACON_STATUS_DOWN_DETAILS_GROUP
     * reads {2}, then {1}, then {0}, then {3}, and still takes four arguments indexed 0 to 3. No
     * template contains an apostrophe, which MessageFormat would treat as a quote.
     */
    static final Object[][] contents = {

            {
                    "BEACON_STATUS_DOWN",
                    "{1}\uC5D0\uC11C {0}\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS",
                    "{1}\uC5D0\uC11C {0}\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {2}"
            },
            {
                    "BEACON_METRIC_VIOLATED",
                    "{1}\uC5D0\uC11C {0}\uC774(\uAC00) \uC784\uACC4\uAC12\uC744 \uC704\uBC18\uD588\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {2} \uC218\uC9D1\uB41C \uAC12: {3} \uC784\uACC4\uAC12: {4}"
            },
            {
                    "BEACON_STATUS_DOWN_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uAC00 \uC784\uACC4\uAC12\uC744 \uC704\uBC18\uD588\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {3} \uC218\uC9D1\uB41C \uAC12: {4} \uC784\uACC4\uAC12: {5}"
            },
            {
                    "BEACON_STATUS_DOWN_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_DOWN_DETAILS_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {3}"
            },
            {
                    "BEACON_METRIC_VIOLATED_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC774(\uAC00) \uC784\uACC4\uAC12\uC744 \uC704\uBC18\uD588\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {3} \uC218\uC9D1\uB41C \uAC12: {4} \uC784\uACC4\uAC12: {5}"
            },
            {
                    "BEACON_STATUS_UP",
                    "{1}\uC5D0\uC11C {0}\uC774(\uAC00) \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_UP_DETAILS",
                    "{1}\uC5D0\uC11C {0}\uC774(\uAC00) \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {2}"
            },
            {
                    "BEACON_METRIC_CLEARED",
                    "{1}\uC5D0\uC11C {0}\uC774(\uAC00) \uC784\uACC4\uAC12\uC744 \uC9C0\uC6E0\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {2} \uC218\uC9D1\uB41C \uAC12: {3} \uC784\uACC4\uAC12: {4}"
            },
            {
                    "BEACON_STATUS_UP_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uAC00 \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_UP_DETAILS_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uAC00 \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_STEP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 {0} \uB2E8\uACC4\uAC00 \uC784\uACC4\uAC12\uC744 \uC9C0\uC6E0\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {3} \uC218\uC9D1\uB41C \uAC12: {4} \uC784\uACC4\uAC12: {5}"
            },
            {
                    "BEACON_STATUS_UP_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC774(\uAC00) \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
            },
            {
                    "BEACON_STATUS_UP_DETAILS_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC774(\uAC00) \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4. \uC138\uBD80 \uC815\uBCF4: {3}"
            },
            {
                    "BEACON_METRIC_CLEARED_GROUP",
                    "{2}\uC5D0\uC11C {1}\uC5D0 \uC788\uB294 \uB2E8\uACC4 \uADF8\uB8F9 {0}\uC774(\uAC00) \uC784\uACC4\uAC12\uC744 \uC9C0\uC6E0\uC2B5\uB2C8\uB2E4. \uCE21\uC815 \uB2E8\uC704: {3} \uC218\uC9D1\uB41C \uAC12: {4} \uC784\uACC4\uAC12: {5}"
            },
            {
                    "TESTS_ARE_UP", "\uC791\uB3D9 \uC911\uC778 \uD0A4 \uD14C\uC2A4\uD2B8: {0}"
            },
            {
                    "TESTS_ARE_DOWN", "\uC791\uB3D9 \uC911\uC9C0\uB41C \uD0A4 \uD14C\uC2A4\uD2B8: {0}"
            },
            {
                    "TESTS_ARE_UNKNOWN", "\uD0A4 \uD14C\uC2A4\uD2B8\uC758 \uAC00\uC6A9\uC131 \uC0C1\uD0DC\uB97C \uD3C9\uAC00\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
            },
            {
                    "TEST_IS_UP", "{0} \uD14C\uC2A4\uD2B8\uB294 \uD604\uC7AC \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
            },
            {
                    "TEST_IS_DOWN", "{0} \uD14C\uC2A4\uD2B8\uB294 \uD604\uC7AC \uC791\uB3D9 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
            },
            {
                    "TEST_IS_UNK", "{0} \uD14C\uC2A4\uD2B8\uB294 \uD604\uC7AC \uC54C \uC218 \uC5C6\uB294 \uC0C1\uD0DC\uC785\uB2C8\uB2E4."
            },
            {
                    "TEST_IS_BLACKEDOUT",
                    "{0} \uD14C\uC2A4\uD2B8\uB294 \uB300\uC0C1 \uC77C\uC2DC \uC911\uB2E8\uC73C\uB85C \uC778\uD574 \uD604\uC7AC \uC77C\uC2DC \uC911\uB2E8\uB41C \uC0C1\uD0DC\uC785\uB2C8\uB2E4."
            }
    };

    /**
     * Hands back the shared static array directly, so every instance of this bundle exposes the
     * same rows. ListResourceBundle turns them into its internal key map when a key is first
     * looked up.
     */
    public Object[][] getContents()
    {
        // All 25 values are Strings, and the TESTS_ARE_* and TEST_IS_* keys take at most {0}, so
        // those lookups need only one argument or none.
        return contents;
    }
}
