<%-- A collected client's rules tab (CSAClientController, /console/ecm/csa/CSAClient?client=&tabChoice=rules): its rules, with the table's sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% if (_client != null) tab(pageContext, _client.getRulesBean(), "rulesTable", "S_LBL_STATUS", "S_LBL_NAME", "S_LBL_DESC", "S_LBL_MOREINFO");
   show(pageContext, "errors"); %>
</body></html>
