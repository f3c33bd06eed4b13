<%-- The management plug-ins page (emx/home, ToolCenterController): one form with the search region (its SCPES
     event searches), the plug-ins and the plug-in groups in the repository, each row selectable, and the events
     on the selected rows: delete, export, create (a group), deleteGroup and refreshTable ("source" names the
     table they act on: toolCenterTable, the plug-ins', or groupsTable for the group events); the tables' sort and goto events. --%>
<%@ include file="/emx/inc/page.jspf" %>
<p id="timestamp"><% props(pageContext, "toolCenter", "timestamp"); %></p>
<% open(pageContext, "home"); show(pageContext, "eml_ecm_sc_uiNode");
   mpTable(pageContext, "toolCenterTable"); mpTable(pageContext, "groupsTable");
   out.write("source");
   for (String table : new String[] { "toolCenterTable", "groupsTable" })
     out.write(" <label><input type=\"radio\" name=\"source\" value=\"" + table + "\"" + (table.equals(request.getParameter("source")) || request.getParameter("source") == null && table.equals("toolCenterTable") ? " checked" : "") + ">" + table + "</label>");
   written(pageContext).add("source");
   buttons(pageContext, "delete", "export", "refreshTable", "deleteGroup", "create"); %></form>
<% tableLinks(pageContext, "emx/home", "toolCenterTable");
   tableLinks(pageContext, "emx/home", "groupsTable");
   link(pageContext, request.getContextPath() + "/console/emx/import", "import");
   link(pageContext, request.getContextPath() + "/console/emx/deploymentStatus", "deploymentStatus"); %>
</body></html>
