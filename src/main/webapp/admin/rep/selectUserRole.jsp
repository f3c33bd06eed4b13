<%-- Select administrators or roles (SelectUserRolePageHandler forwards here; uniqueID names the list,
     rURL where the choice goes back to): the list searched by name (ct_go with search), ct_select hands the
     checked rows back, ct_cancel returns; sort and goto order and page it (value: the row to start at, 1, or all, or the column; state: its order). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map" %>
<%@ include file="data.jspf" %>
<% Map map = (Map) request.getAttribute("selectUserRoleMap");
   Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<div id="list"><% writeData(out, map, 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="uniqueID" value="<%= esc(request.getParameter("uniqueID") != null ? request.getParameter("uniqueID") : request.getParameter("unique_ID")) %>">
<input type="hidden" name="rURL" value="<%= esc(map == null ? null : map.get("returnURL")) %>">
<label>search <input type="text" name="search" value="<%= esc(map == null ? null : map.get("searchString")) %>"></label>
<%= radios("value", null, "1", "all") %><%= radios("state", null, "descending", "ascending") %>
<button type="submit" name="event" value="ct_go">ct_go</button>
<button type="submit" name="event" value="ct_select">ct_select</button>
<button type="submit" name="event" value="ct_cancel">ct_cancel</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
