<%-- A collected client's custom values tab (CSAClientController, /console/ecm/csa/CSAClient?client=&tabChoice=custom): its custom values, with the table's sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% if (_client != null) tab(pageContext, _client.getCustomBean(), "customTable", "S_LBL_CATEGORY=CSA_CATEGORY", "S_LBL_NAME=LBL_NAME", "S_LBL_VALUE=VALUE");
   show(pageContext, "errors"); %>
</body></html>
