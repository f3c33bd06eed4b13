<%-- The hosts and targets whose configurations are missing or failed to collect (MissingConfigController,
     /console/ecm/track/missingConfig): the search, the problems found (missingConfigResult, a radio button per row:
     missingConfigResult:selected, posted with refresh), their detail, and the refreshAll, doCapture, viewDetail, sort,
     goto, initGroupSelect / initTargetSelect events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.track.MissingConfigBean" %>
<% props(pageContext, "missingConfigBean", "viewHeader", "refreshedAt", "nameDetail", "problemTypeDetail", "timeDetail",
         "messageDetail");
   show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("missingConfigBean");
   begin(pageContext, "refresh");
   if (_b instanceof MissingConfigBean) { %><div id="missingConfigResult"><% table(pageContext, ((MissingConfigBean)_b).getUiDataSource(), "missingConfigResult", false); %></div><% }
   end(pageContext, "refresh");
   form(pageContext, "refreshAll");
   form(pageContext, "viewDetail", "missingConfigResult:selected");
   form(pageContext, "doLoad", "view", "configChoice", "target");
   form(pageContext, "initGroupSelect");
   form(pageContext, "initTargetSelect");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
