<%-- A collected client's network and browser (NetworkDetailsController, /console/ecm/csa/networkBrowserDetails?client=): the details, with the sort and goto events of its tables. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "networkDetailsBean"); form(pageContext, "sort", "client", "source", "value", "state"); form(pageContext, "goto", "client", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
