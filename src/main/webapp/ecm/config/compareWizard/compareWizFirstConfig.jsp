<%-- Compare configurations wizard, first configuration (CompareWizFirstConfigPageController): the search (latest or
     saved configurations: SCPESI / SCPEA, SCPES), the configurations found, a radio button per row
     (latestConfigResult:selected or savedConfigResult:selected, posted with submitSearch or with continue, which
     takes the selected one on, or with goto), its sort (the table's name its source, a column and the order) and
     submitSearch events, and the wizard's steps. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.FirstConfigBean" %>
<% search(pageContext);
   FirstConfigBean bean = (FirstConfigBean)request.getAttribute("firstConfigBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="submitSearch" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>"><% if (bean != null) { %><p id="searchType"><%= esc(bean.getSearchType()) %></p><div id="configResult"><% table(pageContext, bean.getUiDataSource(), "saved".equals(bean.getSearchType()) ? "savedConfigResult" : "latestConfigResult", false); %></div><% } %>
<% end(pageContext, "submitSearch", "continue", "goto");
   sorting(pageContext, (bean != null && "saved".equals(bean.getSearchType())) ? "savedConfigResult" : "latestConfigResult",
           (bean != null) ? bean.getUiDataSource() : null, true); %>
<%@ include file="wizard.jspf" %>
</body></html>
