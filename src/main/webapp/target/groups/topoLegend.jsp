<%-- The legend of the group topology views (GroupsTopoLegendController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
</body></html>
