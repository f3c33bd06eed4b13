<%-- A collected client's file systems (OSFileSystemsController, /console/ecm/csa/osFileSystems?client=): the details, with the sort and goto events of its tables. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "osFileSystemsBean"); form(pageContext, "sort", "client", "source", "value", "state"); form(pageContext, "goto", "client", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
