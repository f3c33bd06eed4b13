<%-- The status segment of a group's home page (GroupStatusHandler): the members' availability (the pie chart's data,
     the numbers down, unknown, in blackout and up with their links). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% if (request.getAttribute("groupErrMsg") != null) { %><p id="groupErrMsg"><%= oracle.cabo.ui.BaseRenderer.escape(String.valueOf(request.getAttribute("groupErrMsg"))) %></p><% } %>
<%@ include file="/page/inc/segmentData.jsp" %>
