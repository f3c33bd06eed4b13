<%-- The policy group browser's own part of its pages' form (complianceDetailiBrowser.jsp, complianceDetailTree.jsp,
     complianceDetailRight.jsp): the group its bean holds, as the results' and library's links open it (csid, isCompliant,
     viewType, which newSession reads and the other events find the group's data by), and its evaluations shown, all or the
     violated only (showEvalSetting, each event storing it), a list of the choices (ComplianceMsg's All Results, Violations), the
     stored one chosen. --%>
<%@ page import="oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.ecm.compliance.ComplianceBrowserJspBean" %>
<% ComplianceBrowserJspBean cb = (ComplianceBrowserJspBean) request.getAttribute("complianceBrowserJspBean");
   if (cb != null && cb.getViewType() != null) { %>
<input type="hidden" name="csid" value="<%= BaseRenderer.escape(String.valueOf(cb.getCSGuid())) %>">
<input type="hidden" name="isCompliant" value="<%= cb.getIsCompliant() %>">
<input type="hidden" name="viewType" value="<%= BaseRenderer.escape(cb.getViewType()) %>">
<% java.util.ResourceBundle msg = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.eml.ecm.compliance.ComplianceMsg.class.getName(), request); %>
<label>showEvalSetting <select name="showEvalSetting"><% for (String[] s : new String[][] { { "ALL", "CHOICE_ALL_EVAL" }, { "VIOLATED", "CHOICE_VIOLATED_EVALS" } }) { %><option value="<%= s[0] %>"<%= s[0].equals(cb.getShowEvalSetting()) ? " selected" : "" %>><%= BaseRenderer.escape(msg.getString(s[1])) %></option><% } %></select></label>
<% } %>
