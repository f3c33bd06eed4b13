<%-- Compare configurations, step 1 (CompareWizFirstConfigCtrl): the search (latest or saved configurations:
     its link posts its form with SCPEA or SCPESI, page/Common.js' submitForm), the configurations found, a radio button per row (latestConfigResult:selected or
     savedConfigResult:selected, posted with continue), and the continue, cancel, sort and goto events (the
     table's name their source; a column and the order, the row to start at or all). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compare.CompareWizFirstConfigBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   CompareWizFirstConfigBean bean = (CompareWizFirstConfigBean)request.getAttribute("compareWizFirstConfigBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="continue" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>"><% if (bean != null) { %><p id="searchType"><%= esc(bean.getSearchType()) %></p><div id="configResult"><% table(pageContext, bean.getUiDataSource(), "saved".equals(bean.getSearchType()) ? "savedConfigResult" : "latestConfigResult", false); %></div><% } %>
<button type="submit" name="event" value="continue">continue</button></form>
<% form(pageContext, "cancel", "cancelUrl");
   String _source = (bean != null && "saved".equals(bean.getSearchType())) ? "savedConfigResult" : "latestConfigResult";
   sorting(pageContext, _source, (bean != null) ? bean.getUiDataSource() : null, true);
   paging(pageContext, _source); %>
</body></html>
