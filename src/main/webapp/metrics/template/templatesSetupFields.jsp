<%-- The templates table's selection (its defaultBean, a TemplatesSetupData): a radio button per row (templatesTable:selected,
     the first chosen) with the row's name, target type and whether it is public, as TemplatesController reads the
     selected row (templatesTable:templateNameKey:N, :templateTargetType:N, :templateIsPublic:N); the links to all pending
     apply operations (while there are any) and to the page's related links (all past apply operations); the search region its
     handler left, with the search's id (SCPNIN), which the page's events find their search by. --%>
<%@ page import="oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext,oracle.sysman.eml.metrics.template.TemplatesSetupData,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<% TemplatesSetupData data = (TemplatesSetupData) request.getAttribute("defaultBean");
   DataObject table = data == null ? null : data.getTableData();
   DataObjectList rows = table == null ? null : (DataObjectList) table.selectValue(null, "tableDataKey");
   int n = rows == null ? 0 : rows.getLength();
   Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext)); %>
<% if (data != null && "true".equals(data.getHasAllPendingChanges())) { %><p><a href="<%= BaseRenderer.escape(data.getAllPendingChangesDestination()) %>">Pending Apply Operations: <%= BaseRenderer.escape(data.getAllPendingChangesValue()) %></a></p><% } %>
<% for (Object l : request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks") == null ? new java.util.ArrayList() : (java.util.List) request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks")) { %>
<p><a href="<%= BaseRenderer.escape(((oracle.sysman.emSDK.nav.Link) l).getDestination()) %>"><%= BaseRenderer.escape(((oracle.sysman.emSDK.nav.Link) l).getText()) %></a></p><% } %>
<table border="1" id="templatesTable"><tr><th>Select</th><th>Name</th><th>Target Type</th></tr>
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); %>
<tr><td><input type="radio" name="templatesTable:selected" value="<%= i %>"<%= i == 0 ? " checked" : "" %>>
<% for (String k : new String[] { "templateNameKey", "templateTargetType", "templateIsPublic" }) { %>
<input type="hidden" name="templatesTable:<%= k %>:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, k))) %>"><% } %></td>
<td><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "templateNameKey"))) %></td>
<td><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "templateTargetTypeNLS"))) %></td></tr>
<% } %>
</table>
