<%-- A separator element of a report (SeparatorRenderController): a rule between the elements above and below it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<hr class="element">
<%@ include file="/page/inc/segmentEnd.jsp" %>
