<%-- The export confirmation of plug-ins and groups (emx/confirmExport, ToolCenterController): what is exported
     (exportBean); confirmExport leads to the archive (emx/management_plugin_archive.jar), confirmCancelExport back. --%>
<%@ include file="/emx/inc/page.jspf" %>
<p id="exportAction"><%= esc(request.getAttribute("exportAction")) %></p>
<% show(pageContext, "exportBean");
   open(pageContext, "confirm"); buttons(pageContext, "confirmExport", "confirmCancelExport"); %></form>
</body></html>
