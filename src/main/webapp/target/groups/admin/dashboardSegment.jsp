<%-- The dashboard segment of the group administration pages (GroupDashboardHandler): its refresh time (minutes), view type (Full or Rollup, the stored one chosen) and whether the alerts table shows, drawn with no form of their own: they post with the page's form (groupAdmin, groupAdmin.jsp), whose OK saves them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, attr(request, "instructionText"), 0); %></div>
<div id="refreshTime"><h3>refreshTime</h3><% show(rc, out, attr(request, "refreshTime"), 0); %></div>
<div id="viewType"><h3>viewType</h3><% show(rc, out, attr(request, "viewType"), 0); %></div>
<div id="alertTableAllowed"><h3>alertTableAllowed</h3><% show(rc, out, attr(request, "alertTableAllowed"), 0); %></div>
<label>refreshTime <input type="text" form="groupAdmin" name="refreshTime" value="<%= esc(attr(request, "refreshTime")) %>"></label>
targetViewType<% for (String view : new String[] { "Full", "Rollup" }) { %> <label><input type="radio" form="groupAdmin" name="targetViewType" value="<%= view %>"<%= view.equals(attr(request, "viewType")) ? " checked" : "" %>><%= view %></label><% } %>
<label><input type="checkbox" form="groupAdmin" name="alertTableAllowed" value="On"<%= "On".equals(attr(request, "alertTableAllowed")) ? " checked" : "" %>> alertTableAllowed</label>
<%@ include file="/page/inc/segmentEnd.jsp" %>
