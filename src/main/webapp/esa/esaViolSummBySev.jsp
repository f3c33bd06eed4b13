<%-- The security policy violations segment of a group's home page: the violations by severity that its handler left. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segmentData.jsp" %>
