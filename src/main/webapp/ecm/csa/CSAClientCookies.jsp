<%-- A collected client's cookies tab (CSAClientController, /console/ecm/csa/CSAClient?client=&tabChoice=cookies): its cookies, with the table's sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% if (_client != null) tab(pageContext, _client.getCookiesBean(), "cookiesTable", "S_LBL_NAME=LBL_NAME", "S_LBL_VALUE=VALUE");
   show(pageContext, "errors"); %>
</body></html>
