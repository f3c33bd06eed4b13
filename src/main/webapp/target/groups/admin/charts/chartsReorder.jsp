<%-- The order of a group's charts (GroupReorderChartsController, target/groups/admin/charts/chartsReorder?target=..&type=..): Continue keeps the order of shuttle:leading:items, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="viewBean"><h3>viewBean</h3><% show(rc, out, request.getAttribute("viewBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>shuttle:leading:items <input type="text" name="shuttle:leading:items" value="<%= esc(request.getParameter("shuttle:leading:items") == null ? "" : request.getParameter("shuttle:leading:items")) %>"></label>
<button type="submit" name="event" value="Continue">Continue</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
