<%-- A collected client's hardware (HardwareDetailsController, /console/ecm/csa/hardwareDetails?client=): the details, with the sort and goto events of its tables. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "hardwareDetailsBean"); form(pageContext, "sort", "client", "source", "value", "state"); form(pageContext, "goto", "client", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
