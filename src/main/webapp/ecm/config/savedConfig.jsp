<%-- The saved configurations (SavedConfigController): the search of saved configurations, their table (a radio
     button per row: savedConfigResult:selected, posted with the events on the row chosen), the import and multipleDelete
     events, and the table's sort (a column and the order) and goto (the row to start at, or all). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.SavedConfigBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   SavedConfigBean bean = (SavedConfigBean)request.getAttribute("savedConfigBean");
   begin(pageContext, "view");
   if (bean != null) { %><div id="savedConfigResult"><% table(pageContext, bean.getUiDataSource(), "savedConfigResult", false); %></div><% }
   end(pageContext, "view", "compare", "compareToMultiple", "delete", "export");
   form(pageContext, "import");
   form(pageContext, "multipleDelete");
   sorting(pageContext, "savedConfigResult", (bean != null) ? bean.getUiDataSource() : null, true);
   paging(pageContext, "savedConfigResult"); %>
</body></html>
