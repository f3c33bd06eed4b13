/*
 * Keeps one user's state for a form-based search: the filters that are shown, the operator and
 * value entered for each filter instance, the simple/advanced and show/hide modes, and the
 * resulting SQL text. getInstance first looks in the session cache for a bean under the id posted
 * as SCPNIN, or under a given id. If none is found, or the cached one has a different type and
 * version, it gets a descriptor from SearchManager or the integrator, creates a bean, seeds its
 * filter instances and caches it. On later requests updateForm copies posted fields into
 * FormFilterInfo objects, handleEvent reacts to the posted "event" parameter, and
 * buildSqlStatement hands the bean to SqlStatement. UiAttrNames holds the parameter names, event
 * values and suffixes that link the generated form fields to the request parsing.
 */
package oracle.sysman.eml.ecm.sc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.rmi.server.UID;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.xml.OracleXMLProvider;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.xml.sax.InputSource;

/**
 * SearchBean - This class is responsible for getting search
 * descriptors, storing search descriptors and managing the form
 * based interface for search.
 *
 */
public class SearchBean {

    /**
     * isScEvent treats an event value starting with this prefix as a search event, and most event
     * constants in UiAttrNames share it.
     */
    public static final String SC_PREFIX = "SCP";

    /**
     * updateForm joins a posted date and its time parts with this marker, giving date + "%SCP%" +
     * "hh:mm:ss:AM".
     */
    public static final String TIME_SEPARATOR = "%SCP%";

    public static final String SEARCH_BUNDLE_NAME =
        "oracle.sysman.resources.eml.ecm.sc.SearchMsg";

    /**
     * Decides between matching all filters (true, the default) and matching any of them.
     * updateForm sets it from the SCPAAR parameter.
     */
    private boolean m_andingFilters = true;

    /**
     * Descriptors built in getInstance are marked read-only and registered with SearchManager, so
     * other beans may share them. Per-user input therefore lives in m_formFilters, not in the
     * descriptor.
     */
    private SearchDescriptor m_desc = null;

    /**
     * Maps a filter id to an ArrayList of FormFilterInfo, one entry per instance of that filter on
     * the form. The list position is the instance index used in UI keys. initFormFilters puts one
     * instance in each list, and the add-filter event appends more.
     */
    private HashMap m_formFilters = new HashMap();

    /**
     * When set, this overrides the descriptor's form name in getFormName.
     */
    private String m_formName = null;

    /**
     * The key under which the bean is cached in the session, and the value the generated form
     * posts back as SCPNIN so later requests find the same bean.
     */
    private String m_id = null;

    /**
     * Inner show/hide state. While false, filterIsActive drops filters placed after the inner
     * hide/show point unless they ignore it.
     */
    private boolean m_inShowMode = false;

    /**
     * Header disclosure state. While false, updateForm returns at once and posted filter values
     * are not read.
     */
    private boolean m_searchHeaderInShowMode = true;

    /**
     * Chooses whether filters flagged addToSimple or addToAdvanced are active.
     */
    private boolean m_inSimpleMode = true;

    /**
     * Stays null unless the integrator passed in implements SearchIntegratorAdvanced.
     * Filter-change events, value checks in updateForm and choice lists in initFormFilters all go
     * through it.
     */
    private SearchIntegratorAdvanced m_advancedIntegrator = null;

    private String m_orderByColumn = null;

    /**
     * A cached bean outlives the request that made it, so getInstance and getFromSession store the
     * current page info here on each use.
     */
    private PageInfo m_pageInfo = null;

    /**
     * Replaced with the current request each time the bean is fetched from the session or created.
     */
    private HttpServletRequest m_request = null;

    /**
     * Stays null until buildSqlStatement runs.
     */
    private String m_sqlString = null;

    private boolean m_showSimpleAdvancedButtons = true;

    /**
     * Request attribute name for the generated node, and the key under which handleEvent and
     * updateForm report errors.
     */
    private String m_uiNodeName = "eml_ecm_sc_uiNode";

    /**
     * Hex form of the local host address, computed once for the class and reused by every bean
     * built later. It is an empty string if the lookup failed.
     */
    private static String s_ipAddress = null;

    /**
     * Constructors are private, so beans come only from getInstance.
     */
    private SearchBean () {
    }

    /**
     * Builds the bean id from the host address prefix and a fresh UID, and binds the descriptor
     * the bean will search with.
     */
    private SearchBean (SearchDescriptor searchDesc) {
        // The bean id is the local host address in hex followed by a UID without separators
        if (null == s_ipAddress) {
            try {
                byte[] bytes = InetAddress.getLocalHost().getAddress();

                s_ipAddress = "";

                // Each byte becomes exactly two hex digits: byte 10 has a zero high nibble, so "0"
                // is added before "a" to give "0a", and byte -64 masks to 192, giving "c0". An
                // IPv4 address therefore always yields eight characters.
                for (int j = 0; j < bytes.length; j++) {
                    if (0 == (bytes[j] & 0xF0))
                        s_ipAddress += "0";

                    s_ipAddress += Integer.toHexString(bytes[j] & 0xFF);
                }
            } catch (Throwable t) {
                // If the address lookup fails for any reason, the prefix is left empty and the id
                // rests on the UID alone.
                s_ipAddress = "";
            }
        }

        // A new UID per bean keeps ids of beans in the same session apart.
        m_id = "" + new UID();

        StringBuffer idb = new StringBuffer(m_id);

        // Removes every ':', '-' and '.' from the UID text, leaving only characters that are safe
        // inside a form value and a cache key.
        for (int j = 0; j < idb.length(); j++) {
            if ((':' == idb.charAt(j)) || ('-' == idb.charAt(j)) ||
                ('.' == idb.charAt(j))) {
                idb.deleteCharAt(j);

                // After deleteCharAt the next character moves into position j. Stepping back makes
                // sure it is checked too, so a pair such as "::" is removed entirely.
                j--;
            }
        }

        m_id = s_ipAddress + idb;
        m_desc = searchDesc;
    }

    /**
     * SqlStatement reads the bean's current filter state. Call this after updateForm so the SQL
     * reflects the latest posted values.
     */
    public void buildSqlStatement () {
        SqlStatement sqlStatement = new SqlStatement(this);

        m_sqlString = sqlStatement.build();
    }

    /**
     * Drops this bean from the session cache under its id. getSession(true) creates a session if
     * the request has none.
     */
    public void destroy (HttpServletRequest request) {
        HttpSession session = request.getSession(true);
        CacheManager cm =
            (CacheManager)ServiceUtil.getService(session.getServletContext(),
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");

        cm.removeCachedObject(session, m_id);
    }

    public void destroy (PageInfo pageInfo) {
        destroy(pageInfo.getServletRequest());
    }

    public boolean filterIsActive (Filter filter) {
        return filterIsActive(filter, 0);
    }

    /**
     * An instance is active only if three tests pass. First, its filter is in the current simple
     * or advanced set. Second, the inner section is shown, or the filter ignores the inner
     * hide/show, or the filter sits before it. Third, the instance's own showInstance flag is set.
     * For example, an advanced-mode filter placed after the inner hide/show point, with show mode
     * off, is inactive.
     */
    public boolean filterIsActive (Filter filter, int instanceIndex) {
        boolean active =
            ((filter.addToSimple() && inSimpleMode()) ||
             (filter.addToAdvanced() && !inSimpleMode()));

        active =
                active &&
                (inShowMode() || (!inShowMode() && filter.getIgnoreInnerHideShow()) ||
                 (!inShowMode() && !filter.isAfterInnerHideShow()));

        active =
                active &&
                filter.getFormFilterInfo(this, instanceIndex).showInstance();

        return active;
    }

    public SearchDescriptor getDescriptor () {
        return m_desc;
    }

    /**
     * The value is read through the descriptor's filter, with this bean passed in so the filter
     * can reach the bean's own form state.
     */
    public String getFilterValue (String filterId) {
        return getDescriptor().getFilter(filterId).getValue(this);
    }

    public HashMap getFormFilterInstances () {
        return m_formFilters;
    }

    public String getId () {
        return m_id;
    }

    public PageInfo getPageInfo () {
        return m_pageInfo;
    }

    public HttpServletRequest getRequest () {
        return m_request;
    }

    public String getSqlStatement () {
        return m_sqlString;
    }

    /**
     * Builds a new node on every call through CriteriaBean. The bean id is passed along so the
     * rendered form can post it back.
     */
    public UINode getUINode (HttpServletRequest request) {
        UINode node = null;
        CriteriaBean cb = new CriteriaBean();

        node = cb.UIcreateCriteriaLayout(m_desc, request, m_id, this);

        return node;
    }

    public UINode getUINode (PageInfo pageInfo) {
        return getUINode(pageInfo.getServletRequest());
    }

    /**
     * Returns null when the event was handled, or when there was no recognised event. Any
     * Throwable is caught and returned as a table holding the stack trace under m_uiNodeName.
     */
    public Hashtable handleEvent (HttpServletRequest request) throws ServletException,
            IOException {
        Hashtable errors = null;

        try {
            String event =
                Em2goUtil.getParameterFromRequest(request, "event");

            if (SearchBean.UiAttrNames.SEARCH_EVENT.equals(event)) {
                buildSqlStatement();
            } else if (SearchBean.UiAttrNames.ADD_FILTER_EVENT.equals(event)) {
                Filter[] filters = m_desc.getFilters();
                HashMap formFilters = getFormFilterInstances();
                ArrayList formFilterInfos =
                    (ArrayList)formFilters.get(filters[0].getLabelId());
                FormFilterInfo ffi =
                    new FormFilterInfo(filters[0], this);

                ffi.setChoiceValueDisplayPairs(((FormFilterInfo)formFilterInfos.get(0)).getChoiceValueDisplayPairs());

                formFilterInfos.add(ffi);
            } else if (SearchBean.UiAttrNames.HIDE_EVENT_NAME.equals(event) ||
                       SearchBean.UiAttrNames.SHOW_EVENT_NAME.equals(event)) {
                // The source parameter decides whether the outer header or the inner rows are
                // toggled. "show" sets the chosen flag to true, "hide" sets it to false, and any
                // other source changes nothing.
                if (Em2goUtil.getParameterFromRequest(request, "source")
                        .equals(UiAttrNames.SOURCE_HEADER_HIDE_SHOW))
                    setSearchHeaderShowMode(event.equals(UiAttrNames.SHOW_EVENT_NAME));
                else if (Em2goUtil.getParameterFromRequest(request, "source")
                               .equals(UiAttrNames.SOURCE_ROW_HIDE_SHOW))
                    setShowMode(event.equals(UiAttrNames.SHOW_EVENT_NAME));
            } else if (SearchBean.UiAttrNames.SIMPLE_EVENT_NAME.equals(event)) {
                setSimpleMode(true);
            } else if (SearchBean.UiAttrNames.ADVANCED_EVENT_NAME.equals(event)) {
                setSimpleMode(false);
            } else if (SearchBean.UiAttrNames.FILTER_CHANGED_EVENT.equals(event)) {
                // The posted SCPFID value is a filter instance UI key. It is turned into a filter
                // id and an instance index for the integrator.
                String filterUiKey =
                    Em2goUtil.getParameterFromRequest(request, UiAttrNames.FILTER_ID);
                String[] uiKeyParts = parseFilterInstanceUiKey(filterUiKey);

                getAdvancedIntegrator().onFilterChange(this,
                                                       uiKeyParts[0],
                                                       Integer.parseInt(uiKeyParts[1]));
            }
        } catch (Throwable t) {
            errors = new Hashtable();
            errors.put(m_uiNodeName, BaseTrackUtilities.getStackTrace(t));
        }

        return errors;
    }

    public Hashtable handleEvent (PageInfo pageInfo) throws ServletException, IOException {
        return handleEvent(pageInfo.getServletRequest());
    }

    public boolean inShowMode () {
        return m_inShowMode;
    }

    public boolean inSimpleMode () {
        return m_inSimpleMode;
    }

    /**
     * Only LabelOperatorChoiceQueryFilter lists are re-queried. Other filter types are left
     * unchanged.
     */
    public void refreshChoiceValueDisplayPairs (String filterId, int filterInstanceIndex) {
        Filter f = m_desc.getFilter(filterId);

        if (f instanceof LabelOperatorChoiceQueryFilter) {
            String[][] valueDisplayPairs =
                ((LabelOperatorChoiceQueryFilter)f).getChoiceValueDisplayPairs(this);
            FormFilterInfo ffi = f.getFormFilterInfo(this, filterInstanceIndex);

            ffi.setChoiceValueDisplayPairs(valueDisplayPairs);
            // The index is reset to the filter's top value before the old value is reselected. The
            // value stored afterwards is read from whatever index that leaves.
            ffi.setSelectedValueIndex(ffi.getFilter().getTopValueIndex());

            String oldValue = ffi.getValue();
            if (null != oldValue)
                ffi.setSelectedValue(oldValue);

            // Column 0 of a value/display pair is the value. An invalid index throws
            // ArrayIndexOutOfBoundsException.
            String value = valueDisplayPairs[ffi.getSelectedValueIndex()][0];

            if (null != value)
                ffi.setValue(value);
        }
    }

    public void saveToSession (HttpServletRequest request) {
        HttpSession session = request.getSession(true);
        CacheManager cm =
            (CacheManager)ServiceUtil.getService(session.getServletContext(),
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Caches the bean itself under m_id, with Long.MAX_VALUE as the last argument.
        // getFromSession later reads it back by the same id.
        cm.setCachedObject(session, m_id, this, Long.MAX_VALUE);
    }

    public void saveToSession (PageInfo pageInfo) {
        saveToSession(pageInfo.getServletRequest());
    }

    public void setAdvancedIntegrator (SearchIntegratorAdvanced integrator) {
        // A null argument fails instanceof and so throws IllegalArgumentException.
        if (integrator instanceof SearchIntegratorAdvanced)
            m_advancedIntegrator = integrator;
        else
            throw new IllegalArgumentException("integrator not instanceof " +
                                               "SearchIntegratorAdvanced");
    }

    public void setAndingFilters (boolean isAnd) {
        m_andingFilters = isAnd;
    }

    /**
     * Changes only the instance that the single-argument getFormFilterInfo returns for this
     * filter.
     */
    public void setFilterShowInstance (String filterId, boolean showInstance) {
        getDescriptor().getFilter(filterId).getFormFilterInfo(this)
                .setShowInstance(showInstance);
    }

    public void setFilterValue (String filterId, String value) {
        getDescriptor().getFilter(filterId).setValue(this, value);
    }

    /**
     * Selects the choice at selectedValueIndex and stores value as the filter value.
     */
    public void setFormFilterInfo (String filterLabelId, int filterInstanceIndex,
                                   String selectedOperatorId,
                                   int selectedValueIndex, String value) {
        setFormFilterInfo(filterLabelId, filterInstanceIndex, selectedOperatorId,
                          selectedValueIndex, value, null);
    }

    /**
     * Passing -1 as the index makes the main overload select the choice by its value instead.
     */
    public void setFormFilterInfo (String filterLabelId, int filterInstanceIndex,
                                   String selectedOperatorId, String selectedValue) {
        setFormFilterInfo(filterLabelId, filterInstanceIndex, selectedOperatorId, -1,
                          selectedValue, null);
    }

    /**
     * The empty value is ignored, because a non-null date takes the date branch.
     */
    public void setFormFilterInfo (String filterLabelId, int filterInstanceIndex,
                                   String selectedOperatorId, Date dateValue) {
        setFormFilterInfo(filterLabelId, filterInstanceIndex, selectedOperatorId, -1,
                          "", dateValue);
    }

    /**
     * Finds the filter whose label id equals filterLabelId and updates the instance at
     * filterInstanceIndex. An unknown label does nothing. An index outside the list throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public void setFormFilterInfo (String filterLabelId, int filterInstanceIndex,
                                   String selectedOperatorId,
                                   int selectedValueIndex, String value,
                                   Date dateValue) {
        Filter[] filters = m_desc.getFilters();
        HashMap formFilters = getFormFilterInstances();

        for (int j = 0; j < filters.length; j++) {
            String fid = filters[j].getLabelId();

            if (filterLabelId.equals(fid)) {
                ArrayList formFilterInfos = (ArrayList)formFilters.get(fid);
                FormFilterInfo ffi =
                    (FormFilterInfo)formFilterInfos.get(filterInstanceIndex);

                ffi.setSelectedOperator(selectedOperatorId);

                // A date takes priority. Without one, an index of -1 selects by value, and any
                // other index sets both the index and the value.
                if (null == dateValue) {
                    if (-1 != selectedValueIndex) {
                        ffi.setSelectedValueIndex(selectedValueIndex);
                        ffi.setValue(value);
                    } else {
                        ffi.setSelectedValue(value);
                    }
                } else {
                    ffi.setDateValue(dateValue);
                }

                // Label ids are expected to be unique, so the search stops at the first match.
                break;
            }
        }
    }

    public void setFormName (String name) {
        m_formName = name;
    }

    public void setPageInfo (PageInfo pageInfo) {
        m_pageInfo = pageInfo;
    }

    public void setRequest (HttpServletRequest request) {
        m_request = request;
    }

    public void setSearchHeaderShowMode (boolean setDisclosed) {
        m_searchHeaderInShowMode = setDisclosed;
    }

    public void setShowMode (boolean setDisclosed) {
        m_inShowMode = setDisclosed;
    }

    public void setShowSimpleAdvancedButtons (boolean showButtons) {
        m_showSimpleAdvancedButtons = showButtons;
    }

    public void setSimpleMode (boolean isSimple) {
        m_inSimpleMode = isSimple;
    }

    public void setUiNodeName (String uiNodeName) {
        m_uiNodeName = uiNodeName;
    }

    /**
     * Copies posted form fields into the bean. Errors are added to updateErrors rather than
     * thrown, and earlier changes are kept when a later step fails.
     */
    public void updateForm (HttpServletRequest request, Hashtable updateErrors) {
        try {
            if (!searchHeaderInShowMode())
                return;

            // "1" selects matching all filters and any other posted value selects matching any. A
            // missing parameter leaves the current choice.
            String allany =
                Em2goUtil.getParameterFromRequest(request, "SCPAAR");

            if (null != allany)
                setAndingFilters(allany.equals("1"));

            // The flags follow UiAttrNames: "t" means true and any other value means false. A
            // missing parameter keeps the current mode.
            String inSimpleMode =
                Em2goUtil.getParameterFromRequest(request, SearchBean.UiAttrNames.IN_SIMPLE_MODE);

            if (null != inSimpleMode)
                setSimpleMode("t".equals(inSimpleMode));

            String inInnerShowMode =
                Em2goUtil.getParameterFromRequest(request, SearchBean.UiAttrNames.IN_SHOW_MODE);

            if (null != inInnerShowMode)
                setShowMode("t".equals(inInnerShowMode));

            Filter[] filters = m_desc.getFilters();
            HashMap formFilters = getFormFilterInstances();

            // For each filter, each active instance reads parameters named by its instance UI key
            // plus a suffix. A missing required parameter ends the loop for that filter's
            // instances only, and later filters are still read.
            for (int j = 0; j < filters.length; j++) {
                Filter f = filters[j];

                ArrayList formFilterInfos =
                    (ArrayList)formFilters.get(f.getFilterId());

                for (int k = 0; k < formFilterInfos.size(); k++) {
                    if (!filterIsActive(f, k))
                        continue;

                    FormFilterInfo ffi =
                        (FormFilterInfo)formFilterInfos.get(k);
                    String filterInstanceUiKey =
                        f.getFilterInstanceUiKey(k);

                    // The posted operator is stored as sent. The prototype form posts operators as
                    // positions in the operator set.
                    if (f.getShowOperator()) {
                        String op =
                            Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "OC");

                        if (null == op)
                            break;

                        ffi.setSelectedOperator(op);
                    }

                    String value = null;

                    // Filters of types 2, 3 and 9 post their choice under the VC suffix.
                    if ((2 == f.getType()) ||
                        (3 == f.getType()) ||
                        (9 == f.getType())) {
                        String val =
                            Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "VC");

                        if (null == val) {
                            break;
                        }

                        String [] [] idSqlPairs = ((LabelOperatorChoiceFilter)f).getChoiceIdSqlPairs();

                        // For types 2 and 3, the value comes from the query-built pairs when
                        // present (column 0). Otherwise it is the SQL text in column 1 of the
                        // descriptor's id/SQL pairs at the selected index.
                        if (9 != f.getType()) {
                            ffi.setSelectedValue(val);

                            String [] [] valueDisplayPairs = null;

                            if (null == (valueDisplayPairs = ffi.getChoiceValueDisplayPairs())) {
                                value = idSqlPairs[ffi.getSelectedValueIndex()][1];
                            } else {
                                value = valueDisplayPairs[ffi.getSelectedValueIndex()][0];
                            }
                        } else {
                          // Type 9 records the selected choice index, but the value itself comes
                          // from the text input posted under TI.
                          ffi.setSelectedValueIndex(val, false);
                          value =
                                  Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey +
                                                        "TI");

                            if (null == value) {
                                break;
                            }
                        }
                    } else if ((10 == f.getType()) ||
                               (11 == f.getType())) {
                        // Types 10 and 11 need a choice list to be present already, since the
                        // value is taken from column 0 of the pair at the selected index.
                        String val =
                            Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "VC");

                        if (null == val) {
                            break;
                        }

                        ffi.setSelectedValue(val);

                        String[][] valueDisplayPairs =
                            ffi.getChoiceValueDisplayPairs();

                        value = valueDisplayPairs[ffi.getSelectedValueIndex()][0];
                    } else if (6 == f.getType()) {
                        // A checked checkbox posts "on" and selects index 0. An unchecked box
                        // posts nothing, so the presence of SCPISI shows that the form itself was
                        // submitted, and index 1 is chosen. With neither present, the previous
                        // value is kept.
                        value =
                                Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "CBI");

                        String[][] idSqlPairs =
                            ((CheckBoxLabelFilter)f).getChoiceIdSqlPairs();
                        int selectedValueIndex = -1;

                        if ((null != value) && value.equals("on")) {
                            selectedValueIndex = 0;
                        } else {
                            boolean requestHasScParams =
                                (null !=
                                 Em2goUtil.getParameterFromRequest(request, UiAttrNames.IN_SIMPLE_MODE));
                            
                            if (requestHasScParams)
                                selectedValueIndex = 1;
                            else // attempt to preserve from last time
                                value = ffi.getValue();
                        }

                        if (-1 != selectedValueIndex) {
                            ffi.setSelectedValueIndex(selectedValueIndex);
                            // Column 1 of the id/SQL pair at the chosen index becomes the filter
                            // value, for example the SQL text for "checked" when index is 0.
                            value = idSqlPairs[selectedValueIndex][1];
                        }
                    } else if ((4 == f.getType()) ||
                               (5 == f.getType())) {
                        // Types 4 and 5 read a date under DI. An empty date is stored as empty and
                        // gets no time part.
                        value =
                                Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "DI");

                        if (null == value) {
                            break;
                        }

                        if (!value.equals("")) {
                            // Missing time parts fall back to 12, 00, 00 and AM. A date D with
                            // only the hour 3 posted becomes D + "%SCP%3:00:00:AM".
                            if (((LabelOperatorDateFilter)f).includeTime()) {
                                String hourVal = 
                                    Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "VHC");

                                if (null == hourVal)
                                    hourVal = "12";

                                String minVal = 
                                    Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "VMC");

                                if (null == minVal)
                                    minVal = "00";

                                String secVal = Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "VS");
                                if (null == secVal)
                                    secVal = "00";

                                String ampm = 
                                    Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "APR");

                                if (null == ampm)
                                    ampm = "AM";
                                value =  value+ TIME_SEPARATOR+hourVal + ":" + minVal + ":" + secVal + ":" + ampm;
                            }
                        }
                    } else {
                        value =
                                Em2goUtil.getParameterFromRequest(request, filterInstanceUiKey + "TI");

                        if (null == value) {
                            break;
                        }
                    }

                    // The raw value is stored first so the integrator sees it. The integrator may
                    // then return a changed value, which is stored below.
                    if (f.checkValue()) {
                        ffi.setValue(value);

                        try {
                            value =
                                    (String)m_advancedIntegrator.checkFilterValue(this, f.getFilterId(),
                                                                                  k, value);
                        } catch (NumberFormatException nfe) {
                            // A NumberFormatException is reported with a localized header under
                            // the quoted exception message, and the raw value then stays in place.
                            String msg =
                                EcmUIUtil.getResourceString(request,
                                                            "oracle.sysman.eml.ecm.search.util.SearchResourceBundle",
                                                            "ERRHDR_INVNUMBER",
                                                            null);

                            updateErrors.put("\"" + nfe.getMessage() + "\"",
                                             msg);
                        }
                    }

                    ffi.setValue(value);
                }
            }
        } catch (Throwable t) {
            // Any other failure stops the update at that point and records the stack trace under
            // m_uiNodeName.
            updateErrors.put(m_uiNodeName, BaseTrackUtilities.getStackTrace(t));
        }
    }

    public void updateForm (PageInfo pageInfo, Hashtable updateErrors) {
        updateForm(pageInfo.getServletRequest(), updateErrors);
    }

    /**
     * Returns null when the request is null or carries no SCPNIN parameter.
     */
    public static SearchBean getFromSession (HttpServletRequest request, SearchIntegrator integrator) {
        SearchBean sb = null;

        if (null != request) {
            String beanId =
                Em2goUtil.getParameterFromRequest(request, SearchBean.UiAttrNames.NODE_ID_NAME);

            if (null != beanId )
               sb = getFromSession(request, integrator, beanId);
        }

        return sb;
    }

    public static SearchBean getFromSession (PageInfo pageInfo, SearchIntegrator integrator) {
        SearchBean sb = getFromSession(pageInfo.getServletRequest(), integrator);

        if (null != sb)
            sb.setPageInfo(pageInfo);

        return sb;
    }

    /**
     * Returns null when nothing is cached under beanId. A cached bean is given the current request
     * and, when the integrator is advanced, that integrator as well; a plain integrator leaves the
     * previous advanced integrator in place.
     */
    public static SearchBean getFromSession (HttpServletRequest request, SearchIntegrator integrator,
                                             String beanId) {
        HttpSession session = request.getSession(true);
        CacheManager cm =
            (CacheManager)ServiceUtil.getService(session.getServletContext(),
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        SearchBean sb =
            (SearchBean)cm.getCachedObject(session, beanId);

        if ((null != sb) && (integrator instanceof SearchIntegratorAdvanced))
            sb.setAdvancedIntegrator((SearchIntegratorAdvanced)integrator);

        if (null != sb)
            sb.setRequest(request);

        return sb;
    }

    public static SearchBean getFromSession (PageInfo pageInfo, SearchIntegrator integrator,
                                             String beanId) {
        SearchBean sb = getFromSession(pageInfo.getServletRequest(), integrator, beanId);

        if (null != sb)
            sb.setPageInfo(pageInfo);

        return sb;
    }

    /**
     * By default no SQL is built and the UI node is generated.
     */
    public static SearchBean getInstance (HttpServletRequest request, String searchType,
                                          String searchVersion, SearchIntegrator integrator) {
        return getInstance(request, searchType, searchVersion, integrator, false,
                           true, null);
    }

    private static SearchBean getInstance (HttpServletRequest request, PageInfo pageInfo,
                                           String searchType,
                                           String searchVersion,
                                           SearchIntegrator integrator) {
        return getInstance(request, pageInfo, searchType, searchVersion,
                           integrator, false, true, null);
    }

    public static SearchBean getInstance (PageInfo pageInfo, String searchType,
                                          String searchVersion,
                                          SearchIntegrator integrator) {
        return getInstance(pageInfo.getServletRequest(), pageInfo, searchType,
                           searchVersion, integrator);
    }

    public static SearchBean getInstance (HttpServletRequest request, String searchType,
                                          String searchVersion,
                                          SearchIntegrator integrator,
                                          boolean preBuildSql, boolean generateUi) {
        return getInstance(request, searchType, searchVersion, integrator,
                           preBuildSql, generateUi, null);
    }

    private static SearchBean getInstance (HttpServletRequest request,
                                           PageInfo pageInfo,
                                           String searchType,
                                           String searchVersion,
                                           SearchIntegrator integrator,
                                           boolean preBuildSql, boolean generateUi) {
        return getInstance(request, pageInfo, searchType, searchVersion,
                           integrator, preBuildSql, generateUi, null);
    }

    public static SearchBean getInstance (PageInfo pageInfo, String searchType,
                                          String searchVersion,
                                          SearchIntegrator integrator,
                                          boolean preBuildSql, boolean generateUi) {
        return getInstance(pageInfo.getServletRequest(), pageInfo, searchType,
                           searchVersion, integrator, preBuildSql, generateUi);
    }

    /**
     * Looks up by explicit bean id, with no type, version or integrator, so an already cached bean
     * is reused unchanged.
     */
    public static SearchBean getInstance (HttpServletRequest request,
                                          boolean preBuildSql,
                                          String searchBeanId) {
        return getInstance(request, null, null, null, preBuildSql, true,
                           searchBeanId);
    }

    private static SearchBean getInstance (HttpServletRequest request, PageInfo pageInfo,
                                           boolean preBuildSql, String searchBeanId) {
        return getInstance(request, pageInfo, null, null, null, preBuildSql,
                           true, searchBeanId);
    }

    public static SearchBean getInstance (PageInfo pageInfo, boolean preBuildSql,
                                          String searchBeanId) {
        return getInstance(pageInfo.getServletRequest(), pageInfo, preBuildSql,
                           searchBeanId);
    }

    /**
     * Central factory that all other getInstance overloads call. It reuses or creates the bean,
     * optionally builds SQL and the UI node, and reports failures on the request.
     */
    private static SearchBean getInstance (HttpServletRequest request,
                                           PageInfo pageInfo,
                                           String searchType,
                                           String searchVersion,
                                           SearchIntegrator integrator,
                                           boolean preBuildSql, boolean generateUi,
                                           String searchBeanId) {
        SearchBean sb = null;
        Hashtable errors = null;
        boolean nonNullRequest = (null != request);

        try {
            // An explicit id wins over the SCPNIN parameter in the request.
            if (null != searchBeanId) {
                sb = getFromSession(request, integrator, searchBeanId);
            } else {
                sb = getFromSession(request, integrator);
            }

            // A cached bean is replaced only when both type and version are given and either
            // differs. For example, a bean for type A version 1 is kept when A and 1 are
            // requested, or when the version is null, but a request for A and 2 builds a new bean.
            if ((null == sb) ||
                ((null != searchType) && (null != searchVersion) &&
                 !((sb.getDescriptor().getType().equals(searchType)) &&
                   (sb.getDescriptor().getVersion().equals(searchVersion))))) {
                SearchManager sm = SearchManager.instance();
                SearchDescriptor sd =
                    sm.getDescriptor(searchType, searchVersion);

                // Descriptors are built once through the integrator and then served from
                // SearchManager. The connection stays null if it cannot be obtained, and the
                // integrator gets it as is.
                if (null == sd) {
                    Connection connection = null;

                    try {
                        ConnectionService connSrv =
                   (ConnectionService) ServiceUtil.getService(request.getSession(true).getServletContext(), ConnectionService.class.getName());
                        connection = connSrv.getConnection(request);
                    } catch (Throwable t) {
                        // the connection may stay null
                    }

                    sd =
                            integrator.createSearchDescriptor(searchType, searchVersion, connection);
                    sd.validate(integrator);
                    // The descriptor is made read-only before it is registered, because later
                    // beans may share it.
                    sd.setReadOnly(true);
                    sm.addDescriptor(sd);
                }

                sb = new SearchBean(sd);

                // The integrator is set before initFormFilters, which may ask it for choice
                // strings.
                if (integrator instanceof SearchIntegratorAdvanced)
                    sb.setAdvancedIntegrator((SearchIntegratorAdvanced)integrator);

                sb.setRequest(request);
                sb.setPageInfo(pageInfo);
                sb.initFormFilters();

                // A bean made without a request is returned but not cached, so later lookups by id
                // will not find it.
                if (nonNullRequest)
                    sb.saveToSession(request);
            } else {
                // A reused bean already received the request in getFromSession. Only the page info
                // still needs refreshing.
                sb.setPageInfo(pageInfo);
            }

            if (preBuildSql)
                sb.buildSqlStatement();

            if (generateUi) {
                String formName =
                    sb.getFormName();
                UINode sUiNode = sb.getUINode(request);

                if (nonNullRequest) {
                    // The page reads the form name and the node from these request attributes. The
                    // node attribute name can be changed with setUiNodeName.
                    request.setAttribute(SearchBean.UiAttrNames.FORM_ID_NAME, formName);
                    request.setAttribute(sb.getUiNodeName(), sUiNode);
                }
            }
        } catch (Throwable t) {
            errors = new Hashtable();
            // Errors here always use the default node name as key. The bean's own setting may not
            // be known yet.
            errors.put("eml_ecm_sc_uiNode",
                       BaseTrackUtilities.getStackTrace(t));

            EcmUtil.addErrorsToRequest(request, errors);

            // With no bean to return, the failure is raised as a RuntimeException carrying the
            // stack trace. Otherwise the bean is returned and the error stays on the request.
            if (null == sb)
                throw new RuntimeException(BaseTrackUtilities.getStackTrace(t));
        }

        return sb;
    } 

    public static SearchBean getInstance (HttpServletRequest request, String searchType,
                                           String searchVersion,
                                           SearchIntegrator integrator,
                                           boolean preBuildSql, boolean generateUi,
                                           String searchBeanId) {

        SearchBean sb = getInstance(request, null, searchType, searchVersion, integrator, preBuildSql, generateUi, searchBeanId);

        return sb;
    }    

    public static SearchBean getInstance (PageInfo pageInfo, String searchType,
                                          String searchVersion,
                                          SearchIntegrator integrator,
                                          boolean preBuildSql, boolean generateUi,
                                          String searchBeanId) {

        SearchBean sb = getInstance(pageInfo.getServletRequest(), pageInfo, searchType, searchVersion, integrator, preBuildSql, generateUi, searchBeanId);

        return sb;
    }

    /**
     * True only for the five SCP-prefixed events, or for "hide"/"show" posted from one of the two
     * search hide/show sources. For example, event "show" with source SCPSRHS is true, the same
     * event from another source is false, and an unknown event such as "SCPX" is false.
     */
    public static boolean isScEvent (HttpServletRequest request) {
        String event, source;

        event =
                Em2goUtil.getParameterFromRequest(request, "event");
        source =
                Em2goUtil.getParameterFromRequest(request, "source");
        
        boolean isScEvent = false;

        if ((null != event) && event.startsWith(SC_PREFIX)) {
            isScEvent =
                    SearchBean.UiAttrNames.SEARCH_EVENT.equals(event) ||
                    SearchBean.UiAttrNames.ADD_FILTER_EVENT.equals(event) ||
                    SearchBean.UiAttrNames.SIMPLE_EVENT_NAME.equals(event) ||
                    SearchBean.UiAttrNames.ADVANCED_EVENT_NAME.equals(event) ||
                    SearchBean.UiAttrNames.FILTER_CHANGED_EVENT.equals(event);
        } else if ((null != source) && (null != event) &&
                   ((SearchBean.UiAttrNames.SOURCE_HEADER_HIDE_SHOW.equals(source)) ||
                    (SearchBean.UiAttrNames.SOURCE_ROW_HIDE_SHOW.equals(source))) &&
                   (SearchBean.UiAttrNames.HIDE_EVENT_NAME.equals(event) ||
                    SearchBean.UiAttrNames.SHOW_EVENT_NAME.equals(event))) {
            isScEvent = true;
        }

        return isScEvent;
    }

    public static boolean isScEvent (PageInfo pageInfo) {
        return isScEvent(pageInfo.getServletRequest());
    }

    SearchIntegratorAdvanced getAdvancedIntegrator () {
        return m_advancedIntegrator;
    }

    boolean getAndingFilters () {
        return m_andingFilters;
    }

    /**
     * Falls back to the descriptor's form name unless setFormName was called.
     */
    String getFormName () {
        return (null != m_formName) ? m_formName : m_desc.getFormName();
    }

    String getUiNodeName () {
        return m_uiNodeName;
    }

    boolean searchHeaderInShowMode () {
        return m_searchHeaderInShowMode;
    }

    boolean showSimpleAdvancedButtons () {
        return m_showSimpleAdvancedButtons;
    }

    /**
     * Gives every filter one instance, keyed by its filter id, and fills in initial choice lists
     * and values.
     */
    private void initFormFilters () {
        Filter[] filters = m_desc.getFilters();

        for (int j = 0; j < filters.length; j++) {
            ArrayList formFilterInfos = new ArrayList();
            FormFilterInfo ffi =
                new FormFilterInfo(filters[j], this);

            // Initialize choice lists...
            if (filters[j] instanceof LabelOperatorChoiceQueryFilter) {
                // Query-backed choice filters get their pairs from running their query for this
                // bean.
                ffi.setChoiceValueDisplayPairs(((LabelOperatorChoiceQueryFilter)filters[j]).getChoiceValueDisplayPairs(this));
            } else if (filters[j] instanceof LabelOperatorChoiceFilter &&
                       !(filters[j] instanceof LabelValueChoiceFilter)) {
                // Static choice filters, other than LabelValueChoiceFilter, start with the SQL
                // text (column 1) of the pair at the default index.
                ffi.setValue(((LabelOperatorChoiceFilter)filters[j]).getChoiceIdSqlPairs()[ffi.getSelectedValueIndex()][1]);
                
                // When ids are not ids, display pairs come from the advanced integrator. If that
                // list is not empty, the value switches to column 0 of the pair at the selected
                // index.
                if (!((LabelOperatorChoiceFilter)filters[j]).getIdsAreIds()) {
                    ArrayList valueDisplayPairs =
                        getAdvancedIntegrator().getChoiceFilterStrings(this,filters[j].getFilterId());

                    ffi.setChoiceValueDisplayPairs((String[][])valueDisplayPairs.toArray(new String[0][]));

                    String[][] ffiValueDisplayPairs =
                        ffi.getChoiceValueDisplayPairs();

                    if ((null != ffiValueDisplayPairs) && (ffiValueDisplayPairs.length > 0))
                        ffi.setValue(ffiValueDisplayPairs[ffi.getSelectedValueIndex()][0]);
                }
            }

            formFilterInfos.add(ffi);
            m_formFilters.put(filters[j].getFilterId(), formFilterInfos);
        }
    }

    /**
     * Linear search over every filter and instance for the given UI key. Returns the filter id and
     * the instance index as text. An unknown key leaves both entries null, and the parseInt in
     * handleEvent then throws and is reported as an error.
     */
    private String[] parseFilterInstanceUiKey (String instanceUiKey) {
        Filter[] filters = m_desc.getFilters();
        String[] uiKeyParts = new String[2];

        for (int j = 0; j < filters.length; j++) {
            ArrayList formFilterInfos =
                (ArrayList)m_formFilters.get(filters[j].getFilterId());

            for (int k = 0; k < formFilterInfos.size(); k++) {
                String uiKey =
                    filters[j].getFilterInstanceUiKey(k);

                if (uiKey.equals(instanceUiKey)) {
                    uiKeyParts[0] = filters[j].getFilterId();
                    uiKeyParts[1] = "" + k;

                    return uiKeyParts;
                }
            }
        }

        return uiKeyParts;
    }

    /**
     * Writes a UIX form as XML text and parses it into a UINode, returning null if building or
     * parsing fails. Field names are PREFIX_FILTER + filter position + PREFIX_FILTER_INSTANCE +
     * instance index + suffix; for example, filter 2, instance 0 gives "SCP20OC" for its operator
     * choice.
     */
    private UINode buildPrototypeUi (HttpServletRequest request) {
        Filter[] filters = m_desc.getFilters();
        UINode node = null;

        try {
            String nodeUix =
                "    <form   xmlns=\"http://bali.us.oracle.com/cabo/marlin\" name=\"" +
                UiAttrNames.SUFFIX_FORM_NAME +
                "\" method=\"post\">" +
                "        <contents>" +
                "    <script     >" +
                "     <contents>" +
                "      function clearParams()" +
                "      {" +
                "      }" +
                "     </contents>" +
                "    </script>" +
                "              <formValue name=\"" + UiAttrNames.NODE_ID_NAME  +
                "\" value=\"" + m_id + "\"/>" +
                "              <header text=\"" +
                EcmUIUtil.getResourceString(request,
                                            m_desc.getResourceBundleName(),
                                            m_desc.getSearchHeaderId(),
                                            null) +
                "\">" +
                "               <contents>" +
                "                <tableLayout width=\"65%\" align=\"center\">" +
                "                 <contents>";
            HashMap formFilters = getFormFilterInstances();
            String filterUix = "";

            for (int j = 0; j < filters.length; j++) {
                // Same simple/advanced test as filterIsActive.
                if (!((filters[j].addToSimple() && inSimpleMode()) ||
                      (filters[j].addToAdvanced() && !inSimpleMode())))
                    continue;

                // A filter is drawn when rows are shown or when it is not hide/show. The first
                // hidden filter ends the loop, so every filter after it is left out too.
                if (inShowMode() || !filters[j].getHideShow()) {
                    Operator[] fOps =
                        filters[j].getOperatorSet().getOperators();
                    ArrayList formFilterInfos =
                        (ArrayList)formFilters.get(filters[j].getFilterId());

                    for (int k = 0; k < formFilterInfos.size(); k++) {
                        FormFilterInfo ffi =
                            (FormFilterInfo)formFilterInfos.get(k);

                        filterUix +=
                                "                <rowLayout>" +
                                "                   <contents>" +
                                "                    <rowLayout hAlign=\"right\">" +
                                "                    <contents>" +
                                "                    <cellFormat wrappingDisabled=\"true\">" +
                                "                     <contents>" +
                                "                     <spacer width=\"10\"/>" +
                                "                     <styledText labeledNodeId=\"" +
                                UiAttrNames.PREFIX_FILTER + j + UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                UiAttrNames.SUFFIX_LABEL_ID + "\" styleClass=\"OraPromptText\" text=\"" +
                                EcmUIUtil.getResourceString(request,
                                                            m_desc.getResourceBundleName(),
                                                            filters[j].getFilterId(),
                                                            null) + "\"/>" +
                                "                     </contents>" +
                                "                    </cellFormat>" +
                                "                    </contents>" +
                                "                   </rowLayout>";

                        if (filters[j].getShowOperator()) {
                            filterUix +=
                                    "                   <rowLayout hAlign=\"right\">" +
                                    "                    <contents>" +
                                    "                     <spacer width=\"10\"/>" +
                                    "                     <choice name=\"" +
                                    UiAttrNames.PREFIX_FILTER + j + UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_OP_CHOICE + "\"" +
                                    "                             id=\"" +
                                    UiAttrNames.PREFIX_FILTER + j +
                                    UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_OP_CHOICE_ID  + "\"" +
                                    "                             selectedValue=\"" +
                                    ffi.getSelectedOperatorIndex() + "\">" +
                                    "                      <contents>";

                            // Option values are positions in the operator set, and selectedValue
                            // is the selected operator's position. The posted OC value is
                            // therefore an index.
                            for (int m = 0; m < fOps.length; m++)
                                filterUix +=
                                        "                       <option text=\"" +
                                        m_desc.findResourceString(request,
                                                                  fOps[m].getDisplayId()) +
                                        "\"                                value=\"" +
                                        m + "\"/>";

                            filterUix +=
                                    "                      </contents>" +
                                    "                    </choice>" +
                                    "                   </contents>" +
                                    "                  </rowLayout>";
                        }

                        filterUix +=
                                "                  <rowLayout hAlign=\"left\">" +
                                "                   <contents>" +
                                "                    <spacer width=\"20\"/>";

                        if ((10 == filters[j].getType()) ||
                            (11 ==
                             filters[j].getType())) {
                            filterUix +=
                                    "                     <choice name=\"" +
                                    UiAttrNames.PREFIX_FILTER + j + UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_VAL_CHOICE + "\"" +
                                    "                             id=\"" +
                                    UiAttrNames.PREFIX_FILTER + j +
                                    UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_VAL_CHOICE_ID + "\"" +
                                    "                             selectedValue=\"" +
                                    ffi.getSelectedValueIndex() + "\">" +
                                    "                      <contents>";

                            String[][] valueDisplayPairs =
                                ffi.getChoiceValueDisplayPairs();

                            // An option shows the display text (column 1) when present, otherwise
                            // the value (column 0), escaped for the XML attribute. Its posted
                            // value is its index.
                            for (int m = 0; m < valueDisplayPairs.length;
                                    m++)
                                filterUix +=
                                        "                       <option text=\"" +
                                        escapeXmlAttribute((null !=
                                          valueDisplayPairs[m][1]) ? valueDisplayPairs[m][1] :
                                         valueDisplayPairs[m][0]) +
                                        "\"                                value=\"" +
                                        m + "\"/>";

                            filterUix +=
                                    "                      </contents>" +
                                    "                    </choice>";
                        } else if ((2 ==
                                    filters[j].getType()) ||
                                   (3 ==
                                    filters[j].getType())) {
                            filterUix +=
                                    "                     <choice name=\"" +
                                    UiAttrNames.PREFIX_FILTER + j + UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_VAL_CHOICE + "\"" +
                                    "                             id=\"" +
                                    UiAttrNames.PREFIX_FILTER + j +
                                    UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_VAL_CHOICE_ID + "\"" +
                                    "                             selectedValue=\"" +
                                    ffi.getSelectedValueIndex() + "\">" +
                                    "                      <contents>";

                            String[][] idSqlPairs =
                                ((LabelOperatorChoiceFilter)filters[j]).getChoiceIdSqlPairs();

                            // Option text comes from looking up each id (column 0) in the
                            // descriptor's resource bundle.
                            for (int m = 0; m < idSqlPairs.length; m++)
                                filterUix +=
                                        "                       <option text=\"" +
                                        EcmUIUtil.getResourceString(request,
                                                                    m_desc.getResourceBundleName(),
                                                                    idSqlPairs[m][0],
                                                                    null) +
                                        "\"                                value=\"" +
                                        m + "\"/>";

                            filterUix +=
                                    "                      </contents>" +
                                    "                    </choice>";
                        } else {
                            // Text inputs are prefilled with the current value, escaped, or with
                            // an empty string when there is none.
                            filterUix +=
                                    "                    <textInput required=\"no\"" +
                                    "                               name=\"" +
                                    UiAttrNames.PREFIX_FILTER + j + UiAttrNames.PREFIX_FILTER_INSTANCE + k +
                                    UiAttrNames.SUFFIX_TEXT_INPUT + "\"" +
                                    "                             id=\"" +
                                    UiAttrNames.PREFIX_FILTER + j +
                                    UiAttrNames.PREFIX_FILTER_INSTANCE + k + "\"" +
                                    "                               text=\"" +
                                    ((null ==
                                      ffi.getValue()) ? "" : escapeXmlAttribute(ffi.getValue())) +
                                    "\"" +
                                    "                               columns=\"20\"/>";
                        }

                        filterUix +=
                                "                   </contents>" +
                                "                  </rowLayout>" +
                                "                 </contents>" +
                                "                </rowLayout>";
                    }
                } else {
                    break;
                }
            }

            nodeUix += filterUix;
            nodeUix +=
                    "                </contents>" +
                    "               </tableLayout>" +
                    "              </contents>" +
                    "             </header>" +
                    "             <tableLayout width=\"45%\" >" +
                    "              <contents>" +
                    "               <spacer height=\"5\"/>" +
                    "               <rowLayout hAlign=\"right\">" +
                    "                <contents>" +
                    "                 <cellFormat wrappingDisabled=\"true\">" +
                    "                  <contents>" +
                    "                   <submitButton name=\"" +
                    "event" + "\"" +
                    "                                 value=\"" +
                    UiAttrNames.SEARCH_EVENT + "\"" +
                    "                                 text=\"" +
                    EcmUIUtil.getResourceString(request,
                                                SearchBean.SEARCH_BUNDLE_NAME,
                                                "BTN_SEARCH",
                                                null) +
                    "\"/>" +
                    "                   <spacer width=\"8\"/>" +
                    "                   <button text=\"" +
                    EcmUIUtil.getResourceString(request,
                                                SearchBean.SEARCH_BUNDLE_NAME,
                                                "BTN_CLEAR",
                                                null) +
                    "\"" +
                    "                           onClick=\"clearParams();\" />" +
                    "                   <spacer width=\"8\"/>" +
                    "                   <submitButton name=\"" +
                    "event" + "\"" +
                    "                                 value=\"" +
                    UiAttrNames.ADD_FILTER_EVENT + "\"" +
                    "                                 text=\"" +
                    EcmUIUtil.getResourceString(request,
                                                SearchBean.SEARCH_BUNDLE_NAME,
                                                "BTN_ADD",
                                                null) +
                    "\"/>" +
                    "                   <spacer width=\"8\"/>" + "                  </contents>" +
                    "                 </cellFormat>" +
                    "                </contents>" +
                    "               </rowLayout>" +
                    "              </contents>" +
                    "             </tableLayout>" +
                    "              </contents>" +
                    "             </form>";

            InputSource is =
                new InputSource(new ByteArrayInputStream(nodeUix.getBytes("UTF-8")));
            BaseErrorLog el = new BaseErrorLog();

            el.setVerbosityLevel(Integer.MAX_VALUE);
            node =
                    UINodeUtils.createUINode(new OracleXMLProvider(), new BaseErrorLog(), is);

            return node;
        } catch (Throwable t) {
        }

        return node;
    }

    /**
     * Returns null for null input. Otherwise it replaces the five XML special characters with
     * entities, so a"b becomes a&quot;b, and copies every other character unchanged.
     */
    private static String escapeXmlAttribute (String text) {
        if (null == text)
            return null;

        StringBuffer sb = new StringBuffer(text.length());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default: sb.append(c);
            }
        }

        return sb.toString();
    }

  /**
   * Names shared by the generated form and the request parsing. A changed value must match both
   * where fields are written and where they are read.
   */
  public interface UiAttrNames {
    String HIDE_EVENT_NAME = "hide";
    String SHOW_EVENT_NAME = "show";
    /**
     * Event values posted under "event". Those with the SCP prefix are recognised by isScEvent
     * without needing a source.
     */
    String ADD_FILTER_EVENT = "SCPEAF";
    String ADVANCED_EVENT_NAME = "SCPEA";
    String FILTER_CHANGED_EVENT = "SCPEFC";
    String SEARCH_EVENT = "SCPES";
    String SIMPLE_EVENT_NAME = "SCPESI";
    String FORM_ID_NAME = "eml_ecm_sc_formName";
    String SUFFIX_UI_NODE_NAME = "eml_ecm_sc_uiNode";
    String ALL_ANY_RADIO = "SCPAAR";
    String FILTER_ID = "SCPFID";
    String INITIAL_FOCUS_KEY = "SCPIFK";
    String IN_SHOW_MODE = "SCPISH";
    String IN_SIMPLE_MODE = "SCPISI";
    String NODE_ID_NAME = "SCPNIN";
    String SOURCE_HEADER_HIDE_SHOW = "SCPSHHS";
    String SOURCE_ROW_HIDE_SHOW = "SCPSRHS";
    /**
     * updateForm compares SCPAAR with "1", so only ALL_OPTION selects matching all filters.
     */
    String ALL_OPTION = "1";
    String ANY_OPTION = "2";
    String AM_OPTION = "AM";
    String PM_OPTION = "PM";
    String SUFFIX_FORM_NAME = "SCPform";
    String FLAG_FALSE = "f";
    /**
     * updateForm treats only "t" as true for the mode flags.
     */
    String FLAG_TRUE = "t";
    String PREFIX_FILTER = "SCP";
    /**
     * Empty, so an instance key is the filter prefix, the filter position and the instance index
     * written directly one after another.
     */
    String PREFIX_FILTER_INSTANCE = "";
    /**
     * Suffixes added to a filter instance key to name its individual form fields, as read in
     * updateForm and written in buildPrototypeUi.
     */
    String SUFFIX_AM_PM_RADIO = "APR";
    String SUFFIX_CHECK_BOX_INPUT = "CBI";
    String SUFFIX_DATE_INPUT = "DI";
    String SUFFIX_LABEL_ID = "LI";
    String SUFFIX_OP_CHOICE = "OC";
    String SUFFIX_OP_CHOICE_ID = "OCI";
    String SUFFIX_TEXT_INPUT = "TI";
    String SUFFIX_VAL_CHOICE = "VC";
    String SUFFIX_VAL_CHOICE_ID = "VCI";
    String SUFFIX_VAL_HOUR_CHOICE = "VHC";
    String SUFFIX_VAL_HOUR_CHOICE_ID = "VHCI";
    String SUFFIX_VAL_MIN_CHOICE = "VMC";
    String SUFFIX_VAL_MIN_CHOICE_ID = "VMCI";
    String SUFFIX_VAL_SEC = "VS";
  }

}
