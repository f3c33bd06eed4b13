<%-- The apply operations of metrics/template/pendingChanges (its bean defaultBean, a PendingChangesData): a tick box for
     each row (pendingChangesTable:selected:N, of value N, ticked as chosen) with its execution
     (pendingChangesTable:executionID:N), as TemplatesController reads the rows chosen; the search region its handler left
     (a Stop with none ticked), with the search's id (SCPNIN), which the page's events find their search by. --%>
<%@ page import="oracle.cabo.ui.UINode,oracle.cabo.ui.ServletRenderingContext,oracle.sysman.eml.metrics.template.PendingChangesData,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<% PendingChangesData pc = (PendingChangesData) request.getAttribute("defaultBean");
   DataObject t = pc == null ? null : pc.getTableData();
   Object l = t == null ? null : t.selectValue(null, "tableDataKey");
   DataObjectList rows = l instanceof DataObjectList ? (DataObjectList) l : null;
   int n = rows == null ? 0 : rows.getLength();
   Object region = request.getAttribute("eml_ecm_sc_uiNode");
   out.flush();
   if (region instanceof UINode)
     ((UINode) region).render(new ServletRenderingContext(pageContext)); %>
<input type="hidden" name="pendingChangesTable:length" value="<%= n %>">
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); %>
<label><input type="checkbox" name="pendingChangesTable:selected:<%= i %>" value="<%= i %>"<%= "true".equals(String.valueOf(r.selectValue(null, "selected"))) ? " checked" : "" %>><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "templateNameKey"))) %></label>
<input type="hidden" name="pendingChangesTable:executionID:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "executionID"))) %>">
<% } %>
