<%-- The members segment of a group's members tab (GroupMembersHandler): the table of the group's members with their
     status, alerts and columns, the search by type (of searchData's types, the one searched chosen) and name
     (searchTargets), paging and sorting of the table (goto, sort: source groupMembersTable, value: the row to start
     at, 1, or all, or the column, from 0, state: its order now) and the way to customize its columns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% if (Boolean.TRUE.equals(request.getAttribute("renderMessage"))) { %><p id="membersTableMessage"><%= esc(request.getAttribute("membersTableMessage")) %></p><% } %>
<div id="members"><% show(rc, out, attr(request, "GROUP_MEMBERS_TABLE"), 0); %></div>
<div id="searchData"><% show(rc, out, attr(request, "searchData"), 0); %></div>
<p><a href="<%= esc(((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getAttribute("customizeColumnsDestination")) %>">Customize Table Columns</a></p>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>">
<% DataObject search = (DataObject) attr(request, "searchData"); %>
<% choiceField(rc, out, "searchType", search == null ? null : search.selectValue(rc, "targetTypes"), "value", "text", search == null ? null : search.selectValue(rc, "searchType")); %>
<label>searchName <input type="text" name="searchName" value="<%= esc(search == null || search.selectValue(rc, "searchName") == null ? "" : search.selectValue(rc, "searchName")) %>"></label>
<button type="submit" name="event" value="searchTargets">searchTargets</button>
<input type="hidden" name="source" value="groupMembersTable">
<% radioField(out, "value", null, "1", "all", "0", "2", "3", "4"); %>
<% radioField(out, "state", null, "ascending:descending", "descending:ascending"); %>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="Refresh">Refresh</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
