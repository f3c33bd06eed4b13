<%-- A collected client's operating system patches (OSPatchesController, /console/ecm/csa/osPatches?target=): the details (its patches as the markup the bean gives; its controller takes no sort or goto, so none). --%>
<%@ include file="/ecm/page.jspf" %>
<% beanProps(pageContext, "osPatchesBean", "patchesText");
   show(pageContext, "errors"); %>
</body></html>
