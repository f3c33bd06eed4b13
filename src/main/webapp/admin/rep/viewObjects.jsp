<%-- The objects an administrator owns (ViewObjectsPageHandler forwards here, from the delete options'
     ct_view): their names and types, sorted (sort: value, the column, 0 Name, 1 Type, state, its order) and paged (goto: value, 1 or all),
     each posting the user (userName) whose objects they are; ct_ok returns. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.admin.rep.ViewObjectsData" %>
<%@ include file="data.jspf" %>
<% ViewObjectsData data = (ViewObjectsData) request.getAttribute("viewObjectsData"); %>
<html><head><title><%= esc(data.getHeader()) %></title></head><body>
<h1><%= esc(data.getHeader()) %></h1>
<p id="user"><%= esc(data.getUserName()) %></p>
<div id="objects"><% writeData(out, data.getTableData() == null ? null : data.getTableData().selectValue(null, "tableDataKey"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="userName" value="<%= esc(request.getParameter("userName")) %>">
<%= radios("value", null, "1", "all", "0") %><%= ORDER %>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="ct_ok">ct_ok</button>
</form>
</body></html>
