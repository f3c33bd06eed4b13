<%-- The members segment of a group's members tab (GroupMembersHandler): the table of the group's members with their
     status, alerts and columns, the search by type and name (searchTargets), paging and sorting of the table
     (goto, sort: source groupMembersTable, value, state) and the way to customize its columns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% if (Boolean.TRUE.equals(request.getAttribute("renderMessage"))) { %><p id="membersTableMessage"><%= esc(request.getAttribute("membersTableMessage")) %></p><% } %>
<div id="members"><% show(rc, out, attr(request, "GROUP_MEMBERS_TABLE"), 0); %></div>
<div id="searchData"><% show(rc, out, attr(request, "searchData"), 0); %></div>
<p><a href="<%= esc(((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getAttribute("customizeColumnsDestination")) %>">Customize Table Columns</a></p>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>">
<label>searchType <input type="text" name="searchType"></label>
<label>searchName <input type="text" name="searchName"></label>
<button type="submit" name="event" value="searchTargets">searchTargets</button>
<input type="hidden" name="source" value="groupMembersTable">
<label>value <input type="text" name="value"></label>
<label>state <input type="text" name="state"></label>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
