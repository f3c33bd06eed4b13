<%-- The list of values page (LovController): the LovBean of the list named by lovID, its header, body text
     and rows; changeSearchCriteria posts filter0 (with lovID and pageName), sort/goto order and page the rows, cancel returns.
     Opened by a flashlight (LOV.js' startLov), each row's value (the list's selectValue) puts it in the flashlight's field. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.page.lov.LovBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% LovBean lov = (LovBean) request.getAttribute("lovBean");
   Map lovErrors = (Map) request.getAttribute("errors"); %>
<% if (lovErrors != null) { %><p id="errors"><%= esc(lovErrors.get("titleText")) %>: <%= esc(lovErrors.get("mainText")) %></p><% } %>
<% if (lov != null) {
     String lovID = String.valueOf(lov.getLovIdentifier());
     int cols = lov.getLovDescriptor() == null ? 0 : lov.getLovDescriptor().getColumnCount(); %>
<h2><%= esc(lov.selectValue(rc, "header")) %></h2>
<p><%= esc(lov.selectValue(rc, "bodyText")) %></p>
<form method="post" action="selectLOV">
<input type="hidden" name="lovID" value="<%= esc(lovID) %>"><input type="hidden" name="pageName" value="/page/selectLOV">
<label>Search <input type="text" name="filter0"></label><button type="submit" name="event" value="changeSearchCriteria">Go</button>
<button type="submit" name="event" value="cancel">Cancel</button>
</form>
<table border="1" id="lovTable"><tr><th></th>
<% for (int c = 0; c < cols; c++) { %><th><a href="selectLOV?event=sort&amp;value=<%= c %>&amp;state=ascending&amp;pageName=/page/selectLOV&amp;lovID=<%= esc(lovID) %>"><%= esc(lov.selectValue(rc, "headerNameCol" + c)) %></a></th><% } %></tr>
<% int rows = Math.min(lov.getBlockSize(), lov.getLength() - lov.getStartIndex() + 1);
   for (int r = 0; r < rows; r++) { %><tr><td><a href="#" onclick="return opener.lovSelect(this.textContent)"><%= esc(lov.selectValue(rc, "selectValue")) %></a></td>
<% for (int c = 0; c < cols; c++) { %><td><%= esc(lov.selectValue(rc, "cellValueCol" + c)) %></td><% } %></tr><% } %>
</table>
<p><a href="selectLOV?event=goto&amp;value=all&amp;pageName=/page/selectLOV&amp;lovID=<%= esc(lovID) %>">Show all</a></p>
<% } %>
</body></html>
