<%-- The delete confirmation of plug-ins or plug-in groups (emx/confirmDelete, ToolCenterController): what is to be
     deleted (selectedPlugins) and how (deleteAction); confirmDelete, confirmDeleteGroup, confirmDeleteGroupIncl
     (with the groups' members) or confirmCancelDelete. --%>
<%@ include file="/emx/inc/page.jspf" %>
<p id="deleteAction"><%= esc(request.getAttribute("deleteAction")) %></p>
<% show(pageContext, "selectedPlugins");
   open(pageContext, "confirm"); buttons(pageContext, "confirmDelete", "confirmDeleteGroup", "confirmDeleteGroupIncl", "confirmCancelDelete"); %></form>
</body></html>
