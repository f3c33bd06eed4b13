<%-- The host operations segment of a group's administration page (HostOperationsHandler): its header and its
     links (relatedLinks). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="hostOperations"><% show(rc, out, request.getAttribute("relatedLinks"), 0); %></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
