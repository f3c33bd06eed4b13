<%-- The rows of a configuration table that belong to a row of its parent table (ViewController, page
     ecm/generic/viewChildren?segKey=...): the configuration's target, dates, description, the child rows (the view
     node of its page segments), and the compareEvent, compareMultipleEvent, historyEvent and saveEvent events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.generic.ViewBean" %>
<% props(pageContext, "viewBean", "header", "targetDisplayName", "targetDisplayType", "snapshotType", "collectDate",
         "savedDate", "desc");
   show(pageContext, "errors");
   ViewBean bean = (ViewBean)request.getAttribute("viewBean");
   if (bean != null) { %><div id="viewNode"><% value(pageContext, bean.getViewNode(), 0); %></div><% }
   for (String e : new String[] { "compareEvent", "compareMultipleEvent", "historyEvent", "saveEvent" })
     form(pageContext, e, "target", "type", "snapshotType", "configGuid", "segKey"); %>
</body></html>
