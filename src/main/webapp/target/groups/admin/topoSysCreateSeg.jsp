<%-- The topology segment of a system being created (SysAdminTopoSegHandler). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="segmentBean"><% show(rc, out, ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<button type="submit" name="event" value="remove">remove</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
