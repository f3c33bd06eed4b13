<%-- Select administrators or roles (SelectUserRolePageHandler forwards here; uniqueID names the list,
     rURL where the choice goes back to): the list searched by name (ct_go with search), ct_select hands the
     rows ticked back (selectUserRoleTable: each row's tick box, name, description and type; then the link back to
     rURL with them), ct_cancel returns; sort and goto order and page it (value: the row to start at, 1, or all, or the column, 0 Name, 1 Type, 2 Description;
     state: its order). --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map" %>
<%@ include file="data.jspf" %>
<% Map map = (Map) request.getAttribute("selectUserRoleMap");
   Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<div id="list"><% writeData(out, map, 0); %></div>
<% // after ct_select (CHECK_ON_LOAD, the rows in the message ipMsgID) or ct_cancel (CHECK_CANCEL): back to the page rURL
   // names, as its load hands them back (eventGenerated)
   String back = request.getParameter("rURL"), chosen = "true".equals(request.getParameter("CHECK_ON_LOAD")) ? "select" : "cancel";
   if (back != null && ("true".equals(request.getParameter("CHECK_ON_LOAD")) || "true".equals(request.getParameter("CHECK_CANCEL")))) { %>
<a id="return" href="<%= esc(back + (back.indexOf('?') < 0 ? "?" : "&") + "eventGenerated=" + chosen
                             + (request.getParameter("ipMsgID") != null ? "&ipMsgID=" + request.getParameter("ipMsgID") : "")) %>">return</a>
<% } %>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="uniqueID" value="<%= esc(request.getParameter("uniqueID") != null ? request.getParameter("uniqueID") : request.getParameter("unique_ID")) %>">
<input type="hidden" name="rURL" value="<%= esc(map == null ? null : map.get("returnURL")) %>">
<label>search <input type="text" name="search" value="<%= esc(map == null ? null : map.get("searchString")) %>"></label>
<% // each row: its tick box (ticked as checked), name, description and type (selectUserRoleTable)
   Object list = map == null ? null : map.get("list");
   for (String input : rows("selectUserRoleTable", list, false, false, "user_name=Name", "user_desc=Description", "user_type=Type"))
     out.write(input);
   for (int i = 0; list instanceof DataObjectList && i < ((DataObjectList) list).getLength(); i++)
     out.write(tickBox("selectUserRoleTable:selected:" + i, "true", Boolean.TRUE.equals(value(((DataObjectList) list).getItem(i), "checked")))); %>
<%= radios("value", null, "1", "all", "0", "2") %><%= ORDER %>
<button type="submit" name="event" value="ct_go">ct_go</button>
<button type="submit" name="event" value="ct_select">ct_select</button>
<button type="submit" name="event" value="ct_cancel">ct_cancel</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
