<%-- The membership changes segment of a system's home page (SystemMembershipHistoryHandler): the number of changes of
     the last days, linked to their history, and the system's history bean. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext"); %>
<% if (request.getAttribute("ErrMsg") != null) { %><p id="ErrMsg"><%= esc(request.getAttribute("ErrMsg")) %></p><% } %>
<p id="statusHistory">Membership changes: <a href="<%= esc(psc.getAttribute("statusHistoryDest")) %>"><%= esc(psc.getAttribute("statusHistoryCount")) %></a></p>
<div id="systemHistoryBean"><% show(rc, out, request.getAttribute("systemHistoryBean"), 0); %></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
