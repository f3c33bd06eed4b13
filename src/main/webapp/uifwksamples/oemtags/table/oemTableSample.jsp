<%-- The table tag sample (uifwksamples/oemtags/table, TableController): the employees table of the page's bean
     (defaultBean), sorted by the sort event (source: the bean's table property, value: the column, state) and
     paged by goto (value: the first row). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% Object bean = request.getAttribute("defaultBean");
   String self = request.getContextPath() + "/console/uifwksamples/oemtags/table";
   oracle.sysman.emSDK.data.TableUIDataSource t = ((oracle.sysman.emSDKsamples.uifwk.oemtags.table.DemoBean)bean).getEmpTableUI(); %>
<table border="1" id="empTable"><tr>
<% for (int c = 0; c < t.getColumnCount(); c++) { %>
<th><a href="<%= esc(self + "?event=sort&source=empTableUI&value=" + c + "&state=ascending") %>"><%= esc(t.getColumnNames()[c]) %></a></th>
<% } %></tr>
<% for (int r = t.getIndexOfFirstVisibleRow(); r < t.getRowCount() && r < t.getIndexOfFirstVisibleRow() + ((oracle.sysman.emSDKsamples.uifwk.oemtags.table.DemoBean)bean).getBlockSize(); r++) { %>
<tr><% for (int c = 0; c < t.getColumnCount(); c++) { %><td><%= esc(t.getDataAt(r, c)) %></td><% } %></tr>
<% } %>
</table>
<p><% link(pageContext, self + "?event=goto&source=empTableUI&value=1", "first rows"); %></p>
</body></html>
