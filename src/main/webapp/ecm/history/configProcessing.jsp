<%-- The configuration history while its search runs (ConfigHistoryController, /console/ecm/history/configProcessing):
     refresh shows it again, cancelProcessing stops it. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="history.jspf" %>
</body></html>
