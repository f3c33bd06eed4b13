<%-- The configuration history segment (ConfigHistorySegmentHandler): the recent configuration changes. --%>
<%@ include file="/ecm/segment.jspf" %>
