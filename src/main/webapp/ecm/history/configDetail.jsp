<%-- The detail of one configuration change (ConfigHistoryController, /console/ecm/history/configDetail?guid=...). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="history.jspf" %>
</body></html>
