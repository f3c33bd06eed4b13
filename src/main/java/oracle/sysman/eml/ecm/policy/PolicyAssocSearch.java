/*
 * Defines the policy-association search: one SQL inner query plus a descriptor that lists the
 * result columns and the filter widgets for the simple and advanced layouts.
 * createSearchDescriptor records the requested type and version in inherited fields, sets up the
 * form and layout switches, attaches the query, and builds the filter list in display order. The
 * two override methods serve that filter list by id. getFilterLabelInfo picks the label shown for
 * a filter, and getSqlBindParameters supplies values for the filters whose lists use SQL binds.
 * The LBL_ aliases in the query's select list are the ids that columns and filters use to refer to
 * data.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.CheckBoxLabelFilter;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search integrator for policy associations.
 */
public class PolicyAssocSearch extends AbstractSearchIntegratorAdvanced
{
    /**
     * Each display text falls back in order: the message for the requested locale, then the 'en'
     * message with a blank country, then the raw name or description. The message subqueries and
     * the evaluation summary are outer-joined (+), so an association still appears with no
     * translation or evaluation. In that case LBL_SEVERITY becomes 515 through NVL. The category
     * join is an inner join, so a policy with no 'Functional' category mapping yields no rows. The
     * six ? placeholders form three language/country pairs, in the order PM, DM, CM. Rows sort by
     * target name, then by highest violation level first.
     */
    private static String m_innerQuery = "SELECT R.POLICY_GUID AS LBL_POLICYGUID, " +
                                       "T.TARGET_NAME AS LBL_TARGETNAME, " +
                                       "T.TARGET_TYPE AS LBL_TARGETTYPE, " +
                                       "T.TIMEZONE_REGION AS LBL_REGION, " +
                                       "R.POLICY_NAME AS LBL_POLICYRULE, " +
                                       "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " +
                                       "NVL(E.MAX_VIOLATION_LEVEL, 515) AS LBL_SEVERITY, " +
                                       "C.CATEGORY_NAME AS LBL_CATEGORY, " +
                                       "NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) LBL_CATEGORY_DISPLAY, " +
                                       "E.LAST_EVALUATION_DATE AS LBL_LASTEVAL, " +
                                       "NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) LBL_DESCRIPTION, " +
                                       "R.DETAILED_URL_LINK as LBL_DETAIL_LINK, " +
                                       "R.OWNER as LBL_OWNER, " +
                                       "A.IS_ENABLED AS LBL_INCLUDEDISABLED " +
                                       "FROM MGMT_POLICY_ASSOC A, MGMT_TARGETS T, MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, MGMT_POLICY_ASSOC_EVAL_SUMM E, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) DM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') DEM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
                                       "WHERE A.OBJECT_TYPE = 2 AND T.TARGET_GUID = A.OBJECT_GUID AND R.POLICY_GUID = A.POLICY_GUID AND R.POLICY_TYPE = 2 AND " +
                                       "R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) AND " +
                                       "R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) AND " +
                                       "R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+) AND " +
                                       "R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+) AND " +
                                       "CM.OBJECT_GUID = R.POLICY_GUID AND CM.CLASS_NAME = 'Functional' AND " +
                                       "C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
                                       "C.CLASS_NAME = CM.CLASS_NAME AND " +
                                       "C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND " +
                                       "C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) AND " +
                                       "A.OBJECT_GUID = E.TARGET_GUID (+) AND " +
                                       "A.POLICY_GUID = E.POLICY_GUID (+) " +
                                       "ORDER BY T.TARGET_NAME ASC, E.MAX_VIOLATION_LEVEL DESC";

    /**
     * These defaults hold until createSearchDescriptor overwrites them with the values it is asked
     * to build.
     */
    public PolicyAssocSearch()
    {
        super();
        m_searchType = "eml.ecm.policy.PolicyAssociations";
        m_searchVersion = "1.0";
    }


    /**
     * Builds the search descriptor with its return columns and filters.
     */
    public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
    {
        SearchDescriptor sd = null;

        sd = new SearchDescriptor(searchType, searchVersion);

        // Stores the requested type and version on the instance, so they always match the
        // descriptor built most recently.
        m_searchType = searchType;
        m_searchVersion = searchVersion;

        sd.setFormName("eml_ecm_PolicyAssociations_form");

        sd.setResourceBundleName("oracle.sysman.eml.ecm.policy.util.PolicyJspMsg");
        // Adds the switcher between the simple and advanced layouts; the two button ids below name
        // its buttons.
        sd.setAddSimpleAdvancedSwitcherToLayout();
        sd.setSimpleButtonId("BTN_SIMPLE");
        sd.setAdvancedButtonId("BTN_ADVANCED");

        sd.setAddHideShowToSearchHeader();
        sd.setSearchHeaderId("LBL_SEARCH_CRITERIA");
        // The inner query's column aliases are what the return column ids and filter ids below
        // resolve against.
        sd.setInnerQuery(m_innerQuery);

        //----------------------
        // Add return columns
        //----------------------

        sd.addReturnColumnIds(new String[] { "LBL_POLICYGUID" });
        // Every id here is an alias from the inner query's select list; a new column needs its
        // alias added there first.
        sd.addReturnColumnIds(new String[] { "LBL_POLICYRULE" });
        sd.addReturnColumnIds(new String[] { "LBL_REGION" });
        sd.addReturnColumnIds(new String[] { "LBL_LASTEVAL" });
        sd.addReturnColumnIds(new String[] { "LBL_DESCRIPTION" });
        sd.addReturnColumnIds(new String[] { "LBL_DETAIL_LINK" });
        sd.addReturnColumnIds(new String[] { "LBL_OWNER" });
        sd.addReturnColumnIds(new String[] { "LBL_CATEGORY" });


        //----------------------
        // Add filters
        //----------------------

        ArrayList filters = new ArrayList();

        // Target type
        Filter f = new LabelChoiceQueryFilter("LBL_TARGETTYPE",
                                              "SELECT DISTINCT t.target_type, " +
                                              "tt.type_display_nlsid, " +
                                              "tt.type_resource_bundle || '.' || t.target_type || 'Msg', " +
                                              "tt.type_display_name, " +
                                              "tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
                                              "FROM mgmt_targets t, mgmt_target_types tt " +
                                              "WHERE t.target_type = tt.target_type",
                                              1,
                                              true);

        // Target type is the only filter placed in both layouts through a single object; target
        // name uses two objects for the same purpose.
        f.setAddFilterToSimpleLayout();
        f.setAddFilterToAdvancedLayout();
        f.setTopOperator("SCPSI");
        filters.add(f);

        // Target name, advanced layout
        LabelOperatorValueLovFilter f1 = new LabelOperatorValueLovFilter("TARGETNAME2",
                                                                         "ListTargetsAllwBind",
                                                                         "LBL_LIST_TARGETS");

        // The id TARGETNAME2 keeps this advanced-layout filter apart from the simple
        // LBL_TARGETNAME filter. getFilterLabelInfo maps it back to the LBL_TARGETNAME label, and
        // getSqlBindParameters gives it the same '%' bind value.
        f1.setAddFilterToAdvancedLayout();
        // Because its list uses binds, getSqlBindParameters is consulted for this id.
        f1.setLovHasSqlBindValues();

        // Match against the target name column rather than the filter id
        f1.setColumnName("LBL_TARGETNAME");

        filters.add(f1);

        // And again for simple layout...
        LabelValueLovFilter fl = new LabelValueLovFilter("LBL_TARGETNAME",
                                                         "ListTargetsAllwBind",
                                                         "LBL_LIST_TARGETS");
        // Simple-layout counterpart of TARGETNAME2. It is bound to LBL_TARGETNAME directly, so it
        // needs no setColumnName call.
        fl.setTopOperator("SCPSC");
        fl.setAddFilterToSimpleLayout();
        fl.setLovHasSqlBindValues();
        fl.setCheckValue(true);
        filters.add(fl);

        // Target property
        f = new LabelValueChoiceFilter("LBL_TARGETPROPERTY", LabelValueChoiceFilter.S_GTP_CHOICES, "LBL_TARGETNAME", "LBL_TARGETTYPE");
        // Target property is tied to the target name and target type aliases, which it receives as
        // constructor arguments.
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // Grouped under
        f = new LabelOperatorValueLovFilter("LBL_TARGETNAME$LBL_TARGETTYPE",
                                            "ListGroupsAll",
                                            "LBL_LIST_GROUPS");

        // The id joins two aliases with '$', so the group test applies to the pair of target name
        // and target type.
        f.setOperatorSetType("SCPtargetInOrIsGroup");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // Category - added to the advanced layout
        f = new LabelChoiceQueryFilter("LBL_CATEGORY_DISPLAY",
                                       "SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))) FROM " +
                                       "MGMT_POLICIES R, MGMT_CATEGORIES C, " +
                                       "MGMT_CATEGORY_MAP CM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'SCP%lLanguage' AND COUNTRY_CODE = 'SCP%lCountry') CM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
                                       "WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID AND CM.CLASS_NAME = 'Functional' AND " +
                                       "C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
                                       "C.CLASS_NAME = CM.CLASS_NAME AND " +
                                       "C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND " +
                                       "C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)",
                                       0,
                                       true);

        // This list query embeds the 'SCP%lLanguage' and 'SCP%lCountry' tokens instead of ?
        // placeholders. getSqlBindParameters returns null for this id.
        f.setAddFilterToAdvancedLayout();
        f.setTopOperator("SCPSI");
        filters.add(f);

        // Rule Name
        LabelOperatorValueLovFilter lf = new LabelOperatorValueLovFilter("LBL_POLICYRULE_DISPLAY",
                                                                         "ListPoliciesAllByTypewBind",
                                                                         "LBL_LIST_POLICIES");
        // Bind values for this list come from getSqlBindParameters, which returns locale
        // parameters built from the request for LBL_POLICYRULE_DISPLAY.
        lf.setLovHasSqlBindValues();
        // This filter is used in both the simple and advanced layouts.
        lf.setAddFilterToSimpleLayout();
        lf.setAddFilterToAdvancedLayout();
        lf.setOnNvarchar2(true);
        // Later filters start in a new layout column, beginning with this one.
        lf.startNewColumn();

        filters.add(lf);

        // Severity
        ArrayList idSqlPairs = new ArrayList();
        // Each pair maps a label id to the value compared with LBL_SEVERITY; OP_ALL carries an
        // empty value. OP_UNKNOWN uses 515, the inner query's NVL default. Choosing it therefore
        // matches associations with no evaluation summary row, as well as any whose stored level
        // is 515.
        idSqlPairs.add(new String[]{"OP_ALL", ""});
        idSqlPairs.add(new String[]{"OP_CRITICAL", new Integer(25).toString()});
        idSqlPairs.add(new String[]{"OP_WARNING", new Integer(20).toString()});
        idSqlPairs.add(new String[]{"OP_INFORMATIONAL", new Integer(18).toString()});
        idSqlPairs.add(new String[]{"OP_CLEAR", new Integer(15).toString()});
        idSqlPairs.add(new String[]{"OP_UNKNOWN", new Integer(515).toString()});
        f = new LabelChoiceFilter("LBL_SEVERITY", idSqlPairs);

        f.setTopOperator("SCPSI");
        f.setAddFilterToAdvancedLayout();
        filters.add(f);

        // Include disabled associations, checked by default
        f = new CheckBoxLabelFilter("LBL_INCLUDEDISABLED", "", "1", true);
        ((CheckBoxLabelFilter)f).setDefaultState(true);
        // The checked value "1" is compared with LBL_INCLUDEDISABLED, which the inner query takes
        // from A.IS_ENABLED. The box starts checked because setDefaultState(true) is called above.
        f.setAddFilterToAdvancedLayout();
        filters.add(f);


        // ---------------------------------------------------------------------------------------------
        // Add filter descriptions to the search descriptor in same relative order as the filters above
        // ---------------------------------------------------------------------------------------------

        sd.setFilters(filters);

        // The descriptor is returned to the caller; only this local reference holds it, since the
        // class keeps none.
        return sd;
    }


    /**
     * Returns a pair whose first element is the label key and whose second is null. For example,
     * "TARGETNAME2" gives {"LBL_TARGETNAME", null}, so both target name filters show the same
     * label. "LBL_TARGET" gives LBL_TARGETTYPE, and any other id, such as "LBL_SEVERITY", comes
     * back as its own label. A null filterId throws NullPointerException, because equals is called
     * on it.
     */
    public String[] getFilterLabelInfo(SearchBean searchBean, String filterId)
    {
        if(filterId.equals("LBL_TARGET")) {
            return new String[] { "LBL_TARGETTYPE", null };
        } else if(filterId.equals("TARGETNAME2")) {
            return new String[] { "LBL_TARGETNAME", null };
        } else
            return new String[] {filterId, null};
    }




    /**
     * The constant is on the left of each equals, so a null filterId falls through and the method
     * returns null, as it does for any filter without binds.
     */
    public String[] getSqlBindParameters(SearchBean searchBean, String filterId) {
        if("LBL_POLICYRULE_DISPLAY".equals(filterId)) {

            // The rule-name list receives locale values taken from the current request.
            return PolicyJspUtil.getLocaleBindParameters(searchBean.getRequest(), null);
        } else if("LBL_TARGETNAME".equals(filterId) || "TARGETNAME2".equals(filterId)) {
            // Both target name filters, simple and advanced, get a single bind value of '%'.
            return new String[] { "%" };
        } else
            return null;
    }

}
