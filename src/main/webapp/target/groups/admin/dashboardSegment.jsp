<%-- The dashboard segment of the group administration pages (GroupDashboardHandler): its refresh time, view type and whether the alerts table shows. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, attr(request, "instructionText"), 0); %></div>
<div id="refreshTime"><h3>refreshTime</h3><% show(rc, out, attr(request, "refreshTime"), 0); %></div>
<div id="viewType"><h3>viewType</h3><% show(rc, out, attr(request, "viewType"), 0); %></div>
<div id="alertTableAllowed"><h3>alertTableAllowed</h3><% show(rc, out, attr(request, "alertTableAllowed"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>refreshTime <input type="text" name="refreshTime" value="<%= esc(request.getParameter("refreshTime") == null ? "" : request.getParameter("refreshTime")) %>"></label>
<label>targetViewType <input type="text" name="targetViewType" value="<%= esc(request.getParameter("targetViewType") == null ? "" : request.getParameter("targetViewType")) %>"></label>
<label>alertTableAllowed <input type="text" name="alertTableAllowed" value="<%= esc(request.getParameter("alertTableAllowed") == null ? "" : request.getParameter("alertTableAllowed")) %>"></label>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
