<%-- The hosts and targets whose configurations are missing or failed to collect (MissingConfigController,
     /console/ecm/track/missingConfig): the search, the problems found (missingConfigResult, a radio button per row:
     missingConfigResult:selected, posted with refresh), their detail (each row's link fires viewDetail, its row as the
     page's detailRow: ecm/track/missingConfigView), and the refreshAll, doCapture, sort (a column) and goto (the row to
     start at or all; the table's name their source), initGroupSelect / initTargetSelect events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.track.MissingConfigBean" %>
<% props(pageContext, "missingConfigBean", "refreshedAt");
   show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("missingConfigBean");
   begin(pageContext, "refresh");
   if (_b instanceof MissingConfigBean) { %><div id="missingConfigResult"><% table(pageContext, ((MissingConfigBean)_b).getUiDataSource(), "missingConfigResult", false); %></div><% }
   end(pageContext, "refresh");
   form(pageContext, "refreshAll");
   form(pageContext, "doLoad", "view", "configChoice", "target");
   form(pageContext, "initGroupSelect");
   form(pageContext, "initTargetSelect");
   sorting(pageContext, "missingConfigResult", (_b instanceof MissingConfigBean) ? ((MissingConfigBean)_b).getUiDataSource() : null, false);
   paging(pageContext, "missingConfigResult"); %>
</body></html>
