<%-- The membership changes segment of a system's home page (SystemMembershipHistoryHandler). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="segmentBean"><% show(rc, out, ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(), 0); %></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
