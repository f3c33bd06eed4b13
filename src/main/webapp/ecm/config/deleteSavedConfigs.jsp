<%-- Deleting saved configurations (DeleteSavedConfigsController): the search, the saved configurations, a tick
     box per row (deleteSavedConfigsResult:selected:<row>, with the rows' count, :length), posted with ok (confirm),
     and the cancel, sort (a column and the order) and goto (the row to start at or all) events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.DeleteSavedConfigsBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean)request.getAttribute("deleteSavedConfigsBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="ok" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>"><% if (bean != null) { %><div id="deleteSavedConfigsResult"><% table(pageContext, bean.getUiDataSource(), "deleteSavedConfigsResult", true); %></div><% } %>
<button type="submit" name="event" value="ok">ok</button></form>
<% form(pageContext, "cancel", "cancelUrl");
   sorting(pageContext, "deleteSavedConfigsResult", (bean != null) ? bean.getUiDataSource() : null, true);
   paging(pageContext, "deleteSavedConfigsResult"); %>
</body></html>
