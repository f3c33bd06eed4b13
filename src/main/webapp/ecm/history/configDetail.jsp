<%-- The detail of one configuration change (ConfigHistoryController, /console/ecm/history/configDetail?event=doDetail
     &deltaguid=...): the change's category, target, host and type, the attributes changed (with new and old values)
     and those unchanged. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "defaultBean", "category", "targetName", "hostName", "operation", "changedAttributes",
         "unchangedAttributes"); %>
<%@ include file="history.jspf" %>
</body></html>
