<%-- A collected client's operating system (OSGeneralController, /console/ecm/csa/osGeneral?client=): the details, with the sort and goto events of its tables. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "osGeneralBean"); form(pageContext, "sort", "client", "source", "value", "state"); form(pageContext, "goto", "client", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
