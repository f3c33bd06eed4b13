<%-- The detail of one configuration change (ConfigHistoryController, /console/ecm/history/configDetail?event=doDetail
     &deltaguid=...): the detail bean's header, the change's category, target, host and type, the attributes changed (with
     new and old values) and those unchanged; its one event, doDetail, fetches the change of that deltaguid again. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "defaultBean", "pageHeader", "refreshedAtTime", "configHistoryText", "category", "targetName", "hostName",
         "operation", "changedAttributes", "unchangedAttributes");
   show(pageContext, "errors");
   form(pageContext, "doDetail", "deltaguid"); %>
</body></html>
