<%-- The monitoring template comparison segment (CompareSettingsUISegmentHandler) of a group's administration page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segmentData.jsp" %>
