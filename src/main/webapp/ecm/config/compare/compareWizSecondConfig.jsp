<%-- Compare configurations, step 2 (CompareWizSecondConfigCtrl): the first configuration chosen, the search
     for the second (latest or saved), the configurations found, and the compare, back, cancel, sort and goto
     events (directLaunchCompare compares two configurations given by fConfigGuid and sConfigGuid). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compare.CompareWizSecondConfigBean" %>
<% props(pageContext, "compareWizSecondConfigBean", "firstConfigDisplayTargetText", "firstConfigDisplayTargetType",
         "firstConfigCollectedTime", "firstConfigGuid");
   search(pageContext);
   show(pageContext, "errors");
   CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean)request.getAttribute("compareWizSecondConfigBean");
   if (bean != null) { %><div id="configResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "SCPESI");
   form(pageContext, "SCPEA");
   form(pageContext, "compare", "latestConfigResult:selected", "savedConfigResult:selected");
   form(pageContext, "directLaunchCompare", "fConfigGuid", "sConfigGuid", "target1", "type1");
   form(pageContext, "back");
   form(pageContext, "cancel", "cancelUrl");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
