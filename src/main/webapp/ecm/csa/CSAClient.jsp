<%-- A client collected by the client system analyzer (CSAClientController, /console/ecm/csa/CSAClient?client=): its details and the software, cookies, rules and custom tables (tabChoice, the tabs' views include clientTab.jspf as this one does), with their sort and goto events. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% beanProps(pageContext, "clientBean");
   form(pageContext, "sort", "client", "tabChoice", "source", "value", "state"); form(pageContext, "goto", "client", "tabChoice", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
