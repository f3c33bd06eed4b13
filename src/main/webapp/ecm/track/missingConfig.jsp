<%-- The hosts and targets whose configurations are missing or failed to collect (MissingConfigController,
     /console/ecm/track/missingConfig): the search, the problems found (missingConfigResult, the selected row:
     missingConfigResult:selected), their detail, and the refresh, refreshAll, doCapture, viewDetail, sort, goto,
     initGroupSelect / initTargetSelect events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.track.MissingConfigBean" %>
<% props(pageContext, "missingConfigBean", "viewHeader", "refreshedAt", "nameDetail", "problemTypeDetail", "timeDetail",
         "messageDetail");
   show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("missingConfigBean");
   if (_b instanceof MissingConfigBean) { %><div id="missingConfigResult"><% value(pageContext, ((MissingConfigBean)_b).getUiDataSource(), 0); %></div><% }
   form(pageContext, "refresh", "missingConfigResult:selected");
   form(pageContext, "refreshAll");
   form(pageContext, "viewDetail", "missingConfigResult:selected");
   form(pageContext, "doLoad", "view", "configChoice", "target");
   form(pageContext, "initGroupSelect");
   form(pageContext, "initTargetSelect");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
