<%-- The text topology segment of a group's topology tab (GroupsTopoTextViewSegHandler): its associations found (Go: searchName, in
     the searchType column: All, Source or Destination), paged and sorted (goto, sort: value the row to start at, 1, or all,
     or the column, from 0, state its order now). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% request.setAttribute("labels", "sourceAvailDest:sourceAvailShortDesc,destinationAvailDest:destAvailShortDesc"); /* each association's status icons' links by their texts (Up) */ %>
<div id="groupsTopoViewSegBean"><h3>groupsTopoViewSegBean</h3><% show(rc, out, ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getAttribute("groupsTopoViewSegBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>searchName <input type="text" name="searchName" value="<%= esc(request.getParameter("searchName") == null ? "" : request.getParameter("searchName")) %>"></label>
<% radioField(out, "searchType", request.getParameter("searchType"), "All", "Source", "Destination"); %>
<button type="submit" name="event" value="Go">Go</button>
<% radioField(out, "value", null, "1", "all", "0", "2", "3"); %>
<% radioField(out, "state", null, "ascending:descending", "descending:ascending"); %>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
