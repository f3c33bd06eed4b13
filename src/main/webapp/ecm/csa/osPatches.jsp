<%-- A collected client's operating system patches (OSPatchesController, /console/ecm/csa/osPatches?client=): the details (its patches as the markup the bean gives), with the sort and goto events of its tables. --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "osPatchesBean", "patchesText"); form(pageContext, "sort", "client", "source", "value", "state"); form(pageContext, "goto", "client", "source", "value");
   show(pageContext, "errors"); %>
</body></html>
