<%-- The tick boxes of the page's tables whose handlers read the rows ticked (TableView.handleSelection, multiple
     selection): param "tickBoxes", comma separated <the table view's key in dataMap>:<the row's key its label is>; for each
     table drawn, <table>:length, the rows shown, and a tick box per row shown, <table>:selected:<row> (the row counted
     from the first one shown, as the handler counts them), ticked as chosen. --%>
<%@ page import="java.util.Map,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.mntr.util.TableView" %>
<% Map data = (Map) request.getAttribute("dataMap");
   for (String t : data == null ? new String[0] : request.getParameter("tickBoxes").split(",")) {
     TableView view = (TableView) data.get(t.split(":")[0]);
     DataObjectList shown = view == null ? null : view.getSelection();
     if (shown == null)
       continue; %>
<input type="hidden" name="<%= BaseRenderer.escape(view.getTableName()) %>:length" value="<%= shown.getLength() %>">
<% for (int i = 0; i < shown.getLength(); i++) { %>
<label><input type="checkbox" name="<%= BaseRenderer.escape(view.getTableName()) %>:selected:<%= i %>" value="<%= i %>"<%= Boolean.TRUE.equals(shown.getItem(i).selectValue(null, "selected")) ? " checked" : "" %>><%= BaseRenderer.escape(String.valueOf(view.getTableData().getItem(i).selectValue(null, t.split(":")[1]))) %></label>
<% } } %>
