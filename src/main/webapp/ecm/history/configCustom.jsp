<%-- A custom configuration history search (ConfigHistoryController, /console/ecm/history/configCustom). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="history.jspf" %>
</body></html>
