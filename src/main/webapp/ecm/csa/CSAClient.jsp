<%-- A client collected by the client system analyzer (CSAClientController, /console/ecm/csa/CSAClient?client=): its details and the software, cookies, rules and custom tables (tabChoice, the tabs' views include clientTab.jspf as this one does, each drawing its table's sort and goto events; this general tab draws no table, so none). --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% beanProps(pageContext, "clientBean");
   show(pageContext, "errors"); %>
</body></html>
