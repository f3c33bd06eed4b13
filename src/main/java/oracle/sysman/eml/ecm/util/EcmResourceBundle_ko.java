/*
 * Supplies the Korean-locale text for ECM pages as fixed key-to-string pairs that the standard
 * ResourceBundle machinery reads. Code asks ResourceBundle.getBundle for the base name with a
 * Korean locale, and the "_ko" suffix on the class name is what makes the JDK choose this class.
 * The JDK then calls getContents, which hands back the static contents table. ListResourceBundle
 * turns that table into its lookup map the first time a key is requested. Keys not found here go
 * to the parent bundle, if one is loaded, and if no bundle in the chain has the key, getObject
 * throws MissingResourceException.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates it by reflection from its name. It adds no lookup logic of its
 * own, so all behaviour comes from ListResourceBundle working over the contents table.
 */
public class EcmResourceBundle_ko extends ListResourceBundle
{
    /**
     * Returns the shared static table itself, not a copy, so every instance and every call see the
     * same array. ListResourceBundle calls this when it first builds its lookup map. Changing
     * array elements after that map exists does not change what getString returns for keys already
     * loaded.
     */
    @Override
    public Object[][] getContents()
    {
        // Each row must be a two-element array of a String key and a non-null value; a null key or
        // value makes ListResourceBundle throw a NullPointerException while it loads the bundle.
        // If a key appears twice, the later row replaces the earlier one in the map it builds.
        return contents;
    }

    /**
     * Rows are keyed by identifiers that callers pass to getString, so renaming a key here without
     * changing the callers breaks lookups for this locale only. The values are returned exactly as
     * stored. Patterns such as {0} and {1} stay literal until a caller formats them; for example,
     * formatting FUNC_INTRO_TITLE with "A" and "B" through java.text.MessageFormat gives "A (B) -
     * ". Several values begin or end with a space, or hold a lone fragment such as " /". These
     * pieces are joined with other text when a message is built, so trimming them changes the
     * result. UNIMPL_DEST holds a path rather than display text.
     */
    static final Object[][] contents =
    {
        {"ECM_YES", "\uC608"},
        {"ECM_NO", "\uC544\uB2C8\uC624"},
        {"ECM_OK", "\uD655\uC778"},
        {"ECM_FUNCTIONS", "\uC77C\uBC18 \uC0AC\uD56D"},
        {"ECM_JOBSUMMARY", "\uC791\uC5C5 \uC694\uC57D"},
        {"ECM_PATCHCACHE", "\uD328\uCE58 \uCE90\uC2DC"},
        {"ECM_PATCHCACHEADD", "\uD328\uCE58 \uCE90\uC2DC\uC5D0 \uD328\uCE58 \uD30C\uC77C \uCD94\uAC00"},
        {"ECM_ADDLIBCOMPONENT", "Oracle \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uAC31\uC2E0 \uAD6C\uC131 \uC694\uC18C \uC0DD\uC131"},
        {"ECM_VIEWPATCHDETAILS", "\uD328\uCE58 \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30: {0}"},
        {"ECM_PATCHREADME", "\uD328\uCE58 ReadMe"},
        {"ECM_HISTORYOSCOMP", "\uD328\uD0A4\uC9C0 \uB0B4\uC5ED"},
        {"ECM_HISTORYOSKERNEL", "\uC6B4\uC601 \uCCB4\uC81C \uC18D\uC131 \uB0B4\uC5ED"},
        {"ECM_HISTORYOSPATCHES", "\uD328\uCE58 \uB0B4\uC5ED"},
        {"ECM_HISTORYFILESYSTEMS", "\uD30C\uC77C \uC2DC\uC2A4\uD15C \uB0B4\uC5ED"},
        {"ECM_HISTORYHOSTCONFIG", "\uD638\uC2A4\uD2B8 \uAD6C\uC131 \uB0B4\uC5ED"},
        {"ECM_OSSUMMARY", "\uC6B4\uC601 \uCCB4\uC81C \uC694\uC57D"},
        {"ECM_PROVISIONING", "\uD504\uB85C\uBE44\uC804"},  
        {"ECM_ERROR", "\uC624\uB958"},
        {"ECM_WARNING", "\uACBD\uACE0"},
        {"ECM_INFORMATION", "\uC815\uBCF4"},

        {"FUNC_INTRO_TITLE", "{0} ({1}) - "},
        {"FUNC_INTRO_HDR", "\uBC30\uCE58"},                         // page function
        {"FUNC_INVENTORY_INSTALL_HDR", "{0}"},                     // component name
        {"FUNC_INSTALLED_SOFTWARE_LBL", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F Application Server"},
        {"FUNC_INSTANCES_LBL", "\uB300\uC0C1"},
        {"FUNC_INSTALLATIONS_LBL", "\uC124\uCE58"},
        {"FUNC_INVENTORY_TABLE_SUMMARY", "\uC124\uCE58\uB41C Oracle \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC804\uC0AC\uC801 \uAD6C\uC131 \uD14C\uC774\uBE14"},
        {"FUNC_INVENTORY_TABLE_ALTERNATE", "(\uB370\uC774\uD130\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
        {"FUNC_CONTENT_HDR", "\uAC1C\uC694"},
        {"FUNC_CONTENT_TXT", "Enterprise Manager\uB294 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC124\uCE58\uB294 \uBB3C\uB860 \uD638\uC2A4\uD2B8 \uBC0F \uD574\uB2F9 \uC6B4\uC601 \uCCB4\uC81C\uC5D0 \uB300\uD55C \uC138\uBD80 \uC815\uBCF4\uB97C \uC720\uC9C0 \uAD00\uB9AC\uD569\uB2C8\uB2E4. \uBC30\uCE58 \uC694\uC57D \uD14C\uC774\uBE14\uC5D0 \uC774 \uC815\uBCF4\uC5D0 \uB300\uD55C \uC0C1\uC704 \uB808\uBCA8 \uBCF4\uAE30\uAC00 \uD45C\uC2DC\uB418\uBA70, \uC0AC\uC6A9\uC790\uB294 \uC774 \uD14C\uC774\uBE14\uC5D0\uC11C \uAC1C\uBCC4 \uAD6C\uC131 \uC694\uC18C\uB97C \uC120\uD0DD\uD558\uC5EC \uC138\uBD80 \uC815\uBCF4\uB97C \uAC80\uC0C9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uD638\uC2A4\uD2B8\uC5D0 \uB300\uD574 [\uAD6C\uC131] \uD398\uC774\uC9C0\uC5D0\uC11C\uB3C4 \uC774 \uC815\uBCF4\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uBC30\uCE58 \uD234\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB2E4\uC74C\uC744 \uC218\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT1", "\uC138\uBD80 \uC815\uBCF4\uC5D0 \uB300\uD55C \uAC80\uC0C9\uC744 \uC218\uD589\uD569\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT2", "\uD638\uC2A4\uD2B8\uC640 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uC138\uBD80 \uC815\uBCF4\uB97C \uBE44\uAD50\uD569\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT3", "Oracle MetaLink\uC5D0\uC11C \uD328\uCE58\uB97C \uAC80\uC0C9\uD55C \uD6C4 \uD574\uB2F9 \uBC30\uCE58\uB97C \uACC4\uC18D \uAD00\uB9AC\uD569\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT4", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB610\uB294 Oracle \uD648\uC744 \uB300\uCCB4 \uC704\uCE58\uB85C \uBCF5\uC81C\uD569\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT5", "\uAD6C\uC131 \uC218\uC9D1 \uD504\uB85C\uC138\uC2A4\uB97C \uAD00\uB9AC\uD569\uB2C8\uB2E4."},
        {"FUNC_BULLET_TXT6", "\uBC30\uCE58 \uD504\uB85C\uC2DC\uC800\uB97C \uD1B5\uD574 \uD504\uB85C\uBE44\uC804 \uBC0F \uD328\uCE58 \uC801\uC6A9 \uC791\uC5C5\uC744 \uC870\uC815\uD569\uB2C8\uB2E4."},
        {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "\uC804\uCCB4"},                        // [x] All
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " /"},                                       // [x] /
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " \uD638\uC2A4\uD2B8\uAC00 \uD3EC\uD568\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},   // [x] 2 hosts have been included.
        {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " \uD638\uC2A4\uD2B8\uAC00 \uD3EC\uD568\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " \uAD6C\uC131 \uC0C8\uB85C \uAD6C\uCE68 "},          // [x]  hosts in the Oracle Inventory have been updated with more current information 
        {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "\uB2E4\uB978 \uD638\uC2A4\uD2B8 \uD3EC\uD568 \uB610\uB294 \uC778\uBCA4\uD1A0\uB9AC \uAC31\uC2E0"},  // [x] by adding other hosts or refreshing the inventory.
        {"FUNC_PATCHING_HDR", "\uD328\uCE58 \uC791\uC5C5"},
        {"FUNC_PATCHING_APPLY", "Oracle \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD328\uCE58"},
        {"FUNC_PATCH_AGENT", "\uD328\uCE58 \uC5D0\uC774\uC804\uD2B8"},
        {"FUNC_PATCHING_CONFIG", "\uD328\uCE58 \uAD6C\uC131"},
        {"FUNC_PATCHING_VIEW", "\uD328\uCE58 \uBCF4\uAE30/\uC5C5\uB85C\uB4DC"},
        {"FUNC_PATCHING_DEPL_PROCS", "\uBC30\uCE58 \uD504\uB85C\uC2DC\uC800\uB97C \uD1B5\uD55C \uD328\uCE58 \uC801\uC6A9"},
        {"FUNC_CLONING_HDR", "\uBCF5\uC81C"},
        {"FUNC_CLONING_HOME", "Oracle \uD648 \uBCF5\uC81C"},
        {"FUNC_CLONING_INSTANCE", "Application Server \uC778\uC2A4\uD134\uC2A4 \uBCF5\uC81C*"},
        {"FUNC_INVENTORY_TRACKING_HDR", "\uAD6C\uC131"},
        {"FUNC_INVENTORY_TRACKING_SEARCH", "\uAD6C\uC131 \uAC80\uC0C9*"},
        {"FUNC_INVENTORY_TRACKING_CAPTURE", "\uC2A4\uB0C5\uC0F7 \uCEA1\uCC98"},
        {"FUNC_INVENTORY_TRACKING_VIEW", "\uC2A4\uB0C5\uC0F7 \uBAA9\uB85D \uBCF4\uAE30"},
        {"FUNC_INVENTORY_TRACKING_COMPARE", "\uC778\uBCA4\uD1A0\uB9AC \uBE44\uAD50"},
        {"FUNC_CONFIG_HDR", "Certified Configuration"},
        {"FUNC_CONFIG_CHECK", "Certified Configuration \uD655\uC778*"},
        {"FUNC_CONFIG_VIEW","Certified Configuration \uC815\uC758 \uBCF4\uAE30*"},
        {"FUNC_UNIMPL_TXT", "*\uAD6C\uD604\uB418\uC9C0 \uC54A\uC74C"},
        {"HOST_INVENTORY_TBL_OS_LBL", "\uC6B4\uC601 \uCCB4\uC81C"},
        {"HOST_INVENTORY_TBL_COUNT_LBL", "\uAC1C\uC218"},
        {"HOST_INVENTORY_TBL_HDR", "\uD638\uC2A4\uD2B8 \uAD6C\uC131 \uD398\uC774\uC9C0 \uC815\uBCF4"},
        {"HOST_INVENTORY_TBL_TTL", "\uD638\uC2A4\uD2B8 \uAD6C\uC131 \uD398\uC774\uC9C0"},
        {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "\uD638\uC2A4\uD2B8" },
        {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "\uD558\uB4DC\uC6E8\uC5B4 \uC694\uC57D"},
        {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "O/S \uC138\uBD80 \uC815\uBCF4"},
        {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "\uC124\uCE58\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4"}, 
        {"HOST_INVENTORY_SUM_TBL_HDR", "\uD638\uC2A4\uD2B8 \uAD6C\uC131 \uC694\uC57D \uD398\uC774\uC9C0 \uC815\uBCF4"},
        {"HOST_INVENTORY_SUM_TBL_TTL", "\uD638\uC2A4\uD2B8 \uAD6C\uC131 \uC694\uC57D \uD398\uC774\uC9C0"},
        {"UNIMPL_DEST", "/console/unimpl"},
        {"PDL_METALINK_AUTH", "Oracle MetaLink \uC778\uC99D\uC744 \uD655\uC778\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."},
        {"PDL_ENSURE_DOWNLOAD","Oracle MetaLink ID\uAC00 {0}\uC778 \uD328\uCE58\uC5D0 \uB300\uD55C \uD328\uCE58 \uD30C\uC77C\uC774 \uB2E4\uC6B4\uB85C\uB4DC\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uB294 \uC911\uC785\uB2C8\uB2E4." },
        {"PDL_METALINK_AUTH_FAILED", "Oracle MetaLink \uC778\uC99D\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
        {"PDL_REP_ACCESS_ERROR","\uC800\uC7A5\uC18C\uC5D0 \uC561\uC138\uC2A4\uD558\uB824\uB294 \uC911 \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}" },
        {"PDL_DATA_PARSE_ERROR","\uD328\uCE58 \uB370\uC774\uD130\uC758 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}" },
        {"PDL_URL_EXCEPTION","URL \uAD00\uB828 \uBB38\uC81C\uC785\uB2C8\uB2E4. \uC800\uC7A5\uC18C\uC5D0\uC11C \uD574\uB2F9 \uD328\uCE58\uC5D0 \uB300\uD55C \uC784\uC758\uC758 URL \uC18D\uC131 \uB610\uB294 patch_url\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624. {0}" },
        {"UNEXPECTED_IO_EXCEPTION", "\uC608\uC0C1\uCE58 \uC54A\uC740 IO \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. IO \uC2A4\uD2B8\uB9BC\uC744 \uCC98\uB9AC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. {0}"},
        {"UNEXPECTED_EXCEPTION", "\uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678 \uC0AC\uD56D: {0}"},
        {"OS_DETAILS",  "O/S \uC138\uBD80 \uC815\uBCF4"},                                                                                  // [x]   O/S Details 
        {"TASKS",  "\uC791\uC5C5"},                                                                                  // [x]   Tasks 
        {"ARU_DATA_PARSE_ERROR", "\uB9B4\uB9AC\uC2A4 \uD14C\uC774\uBE14 \uB370\uC774\uD130\uC758 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}"},
        {"ARU_DOWNLOADING_DATA", "Oracle MetaLink\uC5D0\uC11C \uCD5C\uC2E0 \uB9B4\uB9AC\uC2A4 \uD14C\uC774\uBE14 \uB370\uC774\uD130\uB97C \uC0AC\uC6A9\uD558\uC5EC OEM \uC800\uC7A5\uC18C\uB97C \uAC31\uC2E0\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."},
        {"ARU_URL_EXCEPTION","URL \uAD00\uB828 \uBB38\uC81C\uC785\uB2C8\uB2E4. \uC800\uC7A5\uC18C\uC5D0\uC11C \uD574\uB2F9 \uD14C\uC774\uBE14 \uB370\uC774\uD130\uC5D0 \uB300\uD55C \uC784\uC758\uC758 URL \uC18D\uC131\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624. {0}" },
        {"ARU_MISSING_CREDENTIALS", "Oracle MetaLink \uC778\uC99D\uC11C\uAC00 \uBD80\uC815\uD655\uD558\uAC70\uB098 \uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4. [\uD328\uCE58 \uC791\uC5C5 \uC124\uC815]\uC744 \uB20C\uB7EC \uD544\uC218 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uC124\uC815\uD558\uC2ED\uC2DC\uC624."},
        {"SQL_NO_QUERY", "(SQL SELECT \uBB38\uC744 \uC785\uB825\uD55C \uB2E4\uC74C [\uAC80\uC0C9]\uC744 \uB20C\uB7EC \uACB0\uACFC\uB97C \uBCF4\uC2ED\uC2DC\uC624.)"},
        {"SQL_RESULT", "\uACB0\uACFC"},
        {"SQL_AUTHORIZATION_ERROR", "\uC778\uC99D \uC624\uB958"},
        {"SQL_NOT_AUTHORIZED", "\uD574\uB2F9 SQL \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC788\uB294 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},
        {"SQL_DATABASE_ERROR", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC624\uB958"},
        {"ERRPREFIX","\uC624\uB958:"},
        {"ERRHDR_INVDATE", "\uBD80\uC801\uD569\uD55C \uB0A0\uC9DC"},
        {"ERR_INVTIME", "\uBD80\uC801\uD569\uD55C \uC2DC\uAC04\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
        {"ERR_INVYEAR", "\uBD80\uC801\uD569\uD55C \uC5F0\uB3C4\uAC00 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
        {"ERR_INVMONTH", "\uBD80\uC801\uD569\uD55C \uC6D4\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
        {"ERR_INVDAY", "\uBD80\uC801\uD569\uD55C \uC77C\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
        {"ERR_INVDATETIME", "{0}  \uC801\uD569\uD55C \uB0A0\uC9DC\uC640 \uC2DC\uAC04\uC744 \uC81C\uACF5\uD574\uC57C \uD569\uB2C8\uB2E4."},    // [x] {0} must be provided with correct date and time.
        {"ERR_INVDATE", "{0}  \uC801\uD569\uD55C \uB0A0\uC9DC\uB97C \uC81C\uACF5\uD574\uC57C \uD569\uB2C8\uB2E4."},
        {"ERR_INVDATEFORMAT", "\uB0A0\uC9DC \uD615\uC2DD\uC5D0 \uC624\uB958\uAC00 \uC788\uC2B5\uB2C8\uB2E4. <{0}>\uC740(\uB294) \uC801\uD569\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. yyyy/mm/dd \uD615\uC2DD\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."},
        {"ERR_INVTIMEFORMAT", "\uC2DC\uAC04 \uD615\uC2DD\uC5D0 \uC624\uB958\uAC00 \uC788\uC2B5\uB2C8\uB2E4. <{0}>\uC740(\uB294) \uC801\uD569\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC624\uC804 HH:MM:SS \uD615\uC2DD\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."},
        {"ERR_DATEFUTURE", "\uBBF8\uB798\uC758 \uB0A0\uC9DC\uC5EC\uC57C \uD569\uB2C8\uB2E4. \uC0C8 \uB0A0\uC9DC\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."},  // Please input a creation date which is in the future. 
        {"ERR_NODATE", "\uB0A0\uC9DC \uD544\uB4DC\uAC00 \uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC801\uD569\uD55C \uB0A0\uC9DC\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624."},
        {"XERR_INVDATEFORMAT", "\uB0A0\uC9DC \uD615\uC2DD\uC5D0 \uC624\uB958\uAC00 \uC788\uC2B5\uB2C8\uB2E4. < {0} >\uC740(\uB294) \uC801\uD569\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. {1}"},
        {"XERR_INVTIMEFORMAT", "\uC2DC\uAC04 \uD615\uC2DD\uC5D0 \uC624\uB958\uAC00 \uC788\uC2B5\uB2C8\uB2E4. < {0} >\uC740(\uB294) \uC801\uD569\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. {1}"},
        
        {"FUNC_CLONING_DATABASE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBCF5\uC81C"},
        {
"HDR_JOBCONFIRM", " \uC81C\uCD9C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, // Your request was submitted successfully as Job {br}{0}.
        {
"HDR_JOBCONFHEADER", "\uC791\uC5C5 \uD14C\uC774\uBE14\uC5D0\uC11C {0} \uC791\uC5C5\uC758 \uD604\uC7AC \uC0C1\uD0DC\uB97C \uBCF4\uB824\uBA74 [\uC791\uC5C5 \uBCF4\uAE30]\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."}, // To view the current status of your job, see the "{0}" value in your job table.
        {
"HDR_ROOTSHMSG", "root.sh \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uBCF5\uC81C\uC758 \uC77C\uBD80\uB85C \uC2E4\uD589\uD558\uC9C0 \uC54A\uB3C4\uB85D \uC120\uD0DD\uD55C \uACBD\uC6B0\uC5D0\uB294 \uC791\uC5C5\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB41C \uD6C4 \uAC01 \uB300\uC0C1 \uD648\uC5D0\uC11C \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4."}, // Important : If you selected not to run the root.sh script as part of the cloning clone {br}and you might need to run it later once the job in submitted successfully.   
        {
"BTN_JOBCONFIRM", "\uC791\uC5C5 \uBCF4\uAE30"}, // View Job
        {
"HDR_CONFIRMATION", "\uD655\uC778"}, // Confirmation
        {
"BTN_RETURN", "\uB3CC\uC544\uAC00\uAE30"}, //Return
        {
"MSGHDR_PAGEINVALID", "\uD398\uC774\uC9C0\uAC00 \uC801\uD569\uD558\uC9C0 \uC54A\uC74C"}, // Page Invalid
        {
"MSG_PAGEINVALID", "\uC120\uD0DD\uD55C \uD398\uC774\uC9C0\uB294 \uB354 \uC774\uC0C1 \uC801\uD569\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC544\uB798 [\uD655\uC778]\uC744 \uB20C\uB7EC [\uBC30\uCE58] \uD398\uC774\uC9C0\uB85C \uC774\uB3D9\uD558\uC2ED\uC2DC\uC624."}, // The page you selected no longer exists. Click OK below to return to the Deployments page.
        {
"ERRHDR_SCHEDERR", "\uC77C\uC815 \uC624\uB958"},
        {
"ERRMSG_SCHEDERR", "\uC791\uC5C5 \uC77C\uC815 \uC7A1\uAE30\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uB098\uC911\uC5D0 \uB2E4\uC2DC \uC2DC\uB3C4\uD558\uC2ED\uC2DC\uC624."}, // Failed to schedule job. Please try again later.
        {
"ERRHDR_SUBMITERR", "\uC791\uC5C5 \uC2E4\uD589 \uC624\uB958"}, // Job Run Error
        {
"ERRMSG_SUBMITERR", "\uC791\uC5C5 \uC81C\uCD9C\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."}, // Failed to submit the job.
        {
"OPT_IMMED", "\uC989\uC2DC"}, // Immediately
        {
"OPT_LATER", "\uB098\uC911\uC5D0"}, // Later
        {
"LBL_DATE", "\uB0A0\uC9DC"}, // Date:
        {
"LBL_TIME", "\uC2DC\uAC04"}, // Time:
        {
"LBL_AM", "\uC624\uC804"}, // AM
        {
"LBL_PM", "\uC624\uD6C4"}, // PM
        {
"LBL_TIMEZONE", "\uC2DC\uAC04\uB300"}, // Time Zone:
        {
"TIP_DATE", "(\uC608\uC81C: {0})"}, // (ex: {0})
        {
"TIMEHOUR_HELP", "\uC2DC\uAC04"}, // hour
        {
"TIMEMINUTE_HELP", "\uBD84"}, // minute
        {
"ERRHDR_LOADDATETIME", "\uB85C\uB4DC \uC624\uB958"}, // Load Error
        {
"ERRMSG_LOADDATETIME", "\uC77C\uC815 \uB0A0\uC9DC \uC815\uBCF4\uB97C \uCC44\uC6B0\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, // An error occurred while populating the schedule date information.
        {
"ERRHDR_FAILEDSAVE", "\uB370\uC774\uD130 \uC800\uC7A5\uC744 \uC2E4\uD328\uD568"}, // Failed to Save Data
        {
"ERRMSG_FAILEDSAVE", "\uD398\uC774\uC9C0 \uB370\uC774\uD130\uB97C \uC800\uC7A5\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, // An error occurred while saving the page data.
        {
"ERRHDR_SETDATE", "\uB0A0\uC9DC \uC124\uC815 \uC624\uB958"}, // Set Date Error
        {
"ERRMSG_SETDATE", "\uC81C\uCD9C\uD560 \uC77C\uC815 \uB0A0\uC9DC \uC124\uC815\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."}, // Failed to set the schedule date.
        {
"COMP_INSTR_SCHED", "\uBE44\uAD50 \uC791\uC5C5\uC758 \uC2DC\uC791 \uC2DC\uAE30\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624. \uC9C0\uAE08 \uC2DC\uC791\uD560 \uC218\uB3C4 \uC788\uACE0 \uB098\uC911\uC5D0 \uC2DC\uC791\uB418\uB3C4\uB85D \uC77C\uC815\uC744 \uC7A1\uC744 \uC218\uB3C4 \uC788\uC2B5\uB2C8\uB2E4."}, // Specify when you want to start the comparison job. You can start it now or schedule to begin at another time.
        {
"ERRMSG_UNEXPECTED", "{0} \uC911 \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, // An unexpected exception occurred during {0}.
        {
"RefreshFromMetalink_Create_Instruction_Text", "Enterprise Manager \uC800\uC7A5\uC18C\uB294 Enterprise Manager\uAC00 \uB9B4\uB9AC\uC2A4\uB41C \uB2F9\uC2DC\uC758 \uD328\uCE58 \uBC0F \uB9B4\uB9AC\uC2A4 \uC815\uBCF4\uB97C \uD3EC\uD568\uD569\uB2C8\uB2E4. \uC911\uC694\uD55C \uD328\uCE58 \uAD8C\uACE0 \uC0AC\uD56D\uC5D0 \uB300\uD55C \uD1B5\uC9C0\uB97C \uC81C\uB54C\uC5D0 \uBC1B\uC744 \uC218 \uC788\uB3C4\uB85D Oracle\uC740 [Metalink\uC5D0\uC11C \uC0C8\uB85C \uACE0\uCE68] \uC791\uC5C5\uC774 \uB9E4\uC77C \uC2E4\uD589\uB418\uB3C4\uB85D \uC77C\uC815\uC744 \uC7A1\uC744 \uAC83\uC744 \uAD8C\uC7A5\uD569\uB2C8\uB2E4."}, 
        {
"RefreshFromMetalink_Job_Delete_Warning", "Enterprise Manager \uC800\uC7A5\uC18C\uB294 Enterprise Manager\uAC00 \uB9B4\uB9AC\uC2A4\uB41C \uB2F9\uC2DC\uC758 \uD328\uCE58 \uBC0F \uB9B4\uB9AC\uC2A4 \uC815\uBCF4\uB97C \uD3EC\uD568\uD569\uB2C8\uB2E4. \uC911\uC694\uD55C \uD328\uCE58 \uAD8C\uACE0 \uC0AC\uD56D\uC5D0 \uB300\uD55C \uD1B5\uC9C0\uB97C \uC81C\uB54C\uC5D0 \uBC1B\uC744 \uC218 \uC788\uB3C4\uB85D Oracle\uC740 [Metalink\uC5D0\uC11C \uC0C8\uB85C \uACE0\uCE68] \uC791\uC5C5\uC744 \uC0AD\uC81C\uD558\uC9C0 \uB9D0 \uAC83\uC744 \uAD8C\uC7A5\uD569\uB2C8\uB2E4." },
        {
"ERRMSG_INVALIDDIR", "\uC801\uD569\uD55C\u0020\uB514\uB809\uD1A0\uB9AC\uAC00\u0020\uC544\uB2D9\uB2C8\uB2E4." },
        {
"ERRMSG_NOTEMPFILE", "\uC784\uC2DC\u0020\uD30C\uC77C\uC744\u0020\uC0DD\uC131\uD560\u0020\uC218\u0020\uC5C6\uC2B5\uB2C8\uB2E4." },
{"PATCH_LINUX_HOSTS", "Linux \uD638\uC2A4\uD2B8 \uD328\uCE58"},
{"ECMMSG_ARU_JOB_TYPE_DISPLAY","Metalink\uC5D0\uC11C \uC0C8\uB85C \uACE0\uCE68"},
{"ECMMSG_PATCH_JOB_TYPE_DISPLAY","\uD328\uCE58 \uC5D0\uC774\uC804\uD2B8"},
{"DB_INSTALLATION_LBL", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC124\uCE58" },
{"PATCHED_LBL","\uD328\uCE58\uAC00 \uC801\uC6A9\uB428"},
{"ARU_DLOAD_CS_PATCHES", "\uC815\uCC45 \uADF8\uB8F9 \uB2E4\uC6B4\uB85C\uB4DC"},
    };
}
