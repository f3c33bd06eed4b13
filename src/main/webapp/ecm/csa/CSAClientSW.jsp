<%-- A collected client's software tab (CSAClientController, /console/ecm/csa/CSAClient?client=&tabChoice=sw): its software, with the table's sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% if (_client != null) tab(pageContext, _client.getSwBean(), "swTable", "S_LBL_PRODUCT=LBL_PRODUCT", "S_LBL_VENDOR=LBL_VENDOR", "S_LBL_LOCATION=LBL_INST_LOCATION", "S_LBL_DATE=LBL_INST_DATE");
   show(pageContext, "errors"); %>
</body></html>
