<%-- The policy group pages' tabs (their bean's TAB_LIBRARY, TAB_RESULTS, TAB_ERRORS) and a standard's scheduled evaluations'
     return to the library (DEST_RETURNURL), each a link to its page labelled as the compliance messages label it, in the page's form. --%>
<%@ page import="oracle.cabo.ui.*,oracle.cabo.ui.data.DataObject,oracle.sysman.eml.ecm.compliance.ComplianceMsg,oracle.sysman.eml.ecm.ui.EcmUIUtil" %>
<% String[][] links = { { "TAB_LIBRARY", "TAB_LIBRARY" }, { "TAB_RESULTS", "TAB_EVALUATIONRESULTS" }, { "TAB_ERRORS", "TAB_ERRORS" }, { "DEST_RETURNURL", "BTN_RETURN" } };
   for (String name : new String[] { "complianceLibraryJspBean", "complianceResultsJspBean", "complianceEvaluationErrorsJspBean", "complianceJobsJspBean" })
     for (int l = 0; request.getAttribute(name) instanceof DataObject && l < links.length; l++) {
       Object dest = ((DataObject) request.getAttribute(name)).selectValue(null, links[l][0]);
       if (dest != null) { %>
<a href="<%= BaseRenderer.escape(String.valueOf(dest)) %>"><%= BaseRenderer.escape(EcmUIUtil.getResourceString(request, ComplianceMsg.class.getName(), links[l][1], null)) %></a>
<%     }
     } %>
