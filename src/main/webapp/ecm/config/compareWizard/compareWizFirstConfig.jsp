<%-- Compare configurations wizard, first configuration (CompareWizFirstConfigPageController): the search (latest or
     saved configurations: SCPESI / SCPEA, SCPES), the configurations found (selected: latestConfigResult:selected or
     savedConfigResult:selected), its sort, goto and submitSearch events, and the wizard's steps. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.FirstConfigBean" %>
<% search(pageContext);
   FirstConfigBean bean = (FirstConfigBean)request.getAttribute("firstConfigBean");
   if (bean != null) { %><p id="searchType"><%= esc(bean.getSearchType()) %></p><div id="configResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "submitSearch", "latestConfigResult:selected", "savedConfigResult:selected");
   form(pageContext, "sort", "source", "value", "state"); %>
<%@ include file="wizard.jspf" %>
</body></html>
