<%-- The saved configurations (SavedConfigController): the search of saved configurations, their table (the
     selected row: savedConfigResult:selected) and the events on them. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.SavedConfigBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   SavedConfigBean bean = (SavedConfigBean)request.getAttribute("savedConfigBean");
   if (bean != null) { %><div id="savedConfigResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   for (String e : new String[] { "view", "compare", "compareToMultiple", "delete", "export" })
     form(pageContext, e, "savedConfigResult:selected");
   form(pageContext, "import");
   form(pageContext, "multipleDelete");
   form(pageContext, "sort", "source=savedConfigResult", "value", "state");
   form(pageContext, "goto", "source=savedConfigResult", "value"); %>
</body></html>
