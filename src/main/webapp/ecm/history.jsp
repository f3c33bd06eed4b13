<%-- The configuration history's start (ConfigHistoryController, /console/ecm/history). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="history/history.jspf" %>
</body></html>
