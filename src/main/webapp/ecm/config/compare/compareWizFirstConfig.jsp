<%-- Compare configurations, step 1 (CompareWizFirstConfigCtrl): the search (latest or saved configurations,
     SCPESI / SCPEA), the configurations found (the selected one: latestConfigResult:selected or
     savedConfigResult:selected), and the continue, cancel, sort and goto events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compare.CompareWizFirstConfigBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean)request.getAttribute("compareWizFirstConfigBean");
   if (bean != null) { %><p id="searchType"><%= esc(bean.getSearchType()) %></p><div id="configResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "SCPESI");
   form(pageContext, "SCPEA");
   form(pageContext, "continue", "latestConfigResult:selected", "savedConfigResult:selected");
   form(pageContext, "cancel", "cancelUrl");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
