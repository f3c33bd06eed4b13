<%-- The table tag sample (uifwksamples/oemtags/table, TableController): the employees table of the page's bean
     (defaultBean), sorted by the sort event (source: the bean's table property, value: the column, state: the column's
     order now, which the sort turns over) and paged by goto (value: the first row of a block). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% Object bean = request.getAttribute("defaultBean");
   String self = request.getContextPath() + "/console/uifwksamples/oemtags/table";
   oracle.sysman.emSDK.data.TableUIDataSource t = ((oracle.sysman.emSDKsamples.uifwk.oemtags.table.DemoBean)bean).getEmpTableUI(); %>
<table border="1" id="empTable"><tr>
<% for (int c = 0; c < t.getColumnCount(); c++) {
     int sorted = t.getColumnSortingStatus(c); %>
<th><a href="<%= esc(self + "?event=sort&source=empTableUI&value=" + c + (sorted == 2 ? "&state=ascending" : sorted == 3 ? "&state=descending" : "")) %>"><%= esc(t.getColumnNames()[c]) %></a></th>
<% } %></tr>
<% int block = ((oracle.sysman.emSDKsamples.uifwk.oemtags.table.DemoBean)bean).getBlockSize();
   for (int r = t.getIndexOfFirstVisibleRow(); r < t.getRowCount() && r < t.getIndexOfFirstVisibleRow() + block; r++) { %>
<tr><% for (int c = 0; c < t.getColumnCount(); c++) { %><td><%= esc(t.getDataAt(r, c)) %></td><% } %></tr>
<% } %>
</table>
<p><% for (int r = 0; r < t.getRowCount(); r += block)
        link(pageContext, self + "?event=goto&source=empTableUI&value=" + (r + 1), (r + 1) + "-" + Math.min(r + block, t.getRowCount())); %></p>
</body></html>
