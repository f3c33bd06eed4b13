<%-- A configuration (snapshot) of any kind (ViewController, page ecm/generic/view?target=&type=&snapshotType=&configGuid=):
     its target, collection and save dates, description, its tables (the view node of its page segments), and the
     compareEvent, compareMultipleEvent, historyEvent and saveEvent events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.generic.ViewBean" %>
<% props(pageContext, "viewBean", "header", "targetDisplayName", "targetDisplayType", "snapshotType", "collectDate",
         "savedDate", "desc");
   show(pageContext, "errors");
   ViewBean bean = (ViewBean)request.getAttribute("viewBean");
   if (bean != null) { %><div id="viewNode"><% value(pageContext, bean.getViewNode(), 0); %></div><% }
   // the configuration viewed: the one asked for, or the one the bean found (the target's latest)
   String guid = bean != null && bean.getSnapshotGuid() != null ? "configGuid=" + bean.getSnapshotGuid() : "configGuid";
   for (String e : new String[] { "compareEvent", "compareMultipleEvent", "historyEvent", "saveEvent" })
     form(pageContext, e, "target", "type", "snapshotType", guid, "segKey"); %>
</body></html>
