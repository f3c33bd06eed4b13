<%-- Compare configurations wizard, adding configurations (CompareWizAddMoreConfigsController): the search (latest or
     saved), the first configuration, the configurations found, a tick box per row (latestConfigResult:selected:<row> or
     savedConfigResult:selected:<row>, with the rows' count, :length), posted with ok, which adds the rows ticked, and
     the cancel, sort and goto events (the table's name their source; a column and the order, the row to start at or
     all). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.compareWizard.FirstConfigBean" %>
<% props(pageContext, "compareWizAddMoreConfigsBean", "firstConfigDisplayTargetText", "firstConfigCollectedTime");
   search(pageContext);
   FirstConfigBean bean = (FirstConfigBean)request.getAttribute("compareWizAddMoreConfigsBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="ok" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>"><% if (bean != null) { %><div id="configResult"><% table(pageContext, bean.getUiDataSource(), "saved".equals(bean.getSearchType()) ? "savedConfigResult" : "latestConfigResult", true); %></div><% } %>
<button type="submit" name="event" value="ok">ok</button></form>
<% show(pageContext, "errors");
   form(pageContext, "cancel");
   String _source = (bean != null && "saved".equals(bean.getSearchType())) ? "savedConfigResult" : "latestConfigResult";
   sorting(pageContext, _source, (bean != null) ? bean.getUiDataSource() : null, true);
   paging(pageContext, _source); %>
</body></html>
