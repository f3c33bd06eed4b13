<%-- The configuration history (ConfigHistoryController, /console/ecm/history/configHistory?event=init): the changes of the
     targets' configurations found by the search, by category and grouping. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="history.jspf" %>
</body></html>
