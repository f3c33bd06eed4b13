<%-- The text topology segment of a group's topology tab (GroupsTopoTextViewSegHandler): its members found (searchName, searchType), paged and sorted. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="groupsTopoViewSegBean"><h3>groupsTopoViewSegBean</h3><% show(rc, out, ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getAttribute("groupsTopoViewSegBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>searchName <input type="text" name="searchName" value="<%= esc(request.getParameter("searchName") == null ? "" : request.getParameter("searchName")) %>"></label>
<label>searchType <input type="text" name="searchType" value="<%= esc(request.getParameter("searchType") == null ? "" : request.getParameter("searchType")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
