<%-- A collected client's rules tab (CSAClientController, /console/ecm/csa/CSAClient?client=&tabChoice=rules): its rules, with the table's sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% if (_client != null) tab(pageContext, _client.getRulesBean(), "rulesTable", "S_LBL_STATUS=CSA_RULE_STATUS", "S_LBL_NAME=CSA_RULE_NAME", "S_LBL_DESC=CSA_RULE_DESC", "S_LBL_MOREINFO=CSA_RULE_MOREINFO");
   show(pageContext, "errors"); %>
</body></html>
