<%-- The targets missing from groups' configurations (MissingTargetController, /console/ecm/track/missingTarget): the
     search, the targets found, and the viewDetail (which reads no row), sort (a column) and goto (the row to start at
     or all; the table's name their source) and initGroupSelect events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.track.MissingTargetBean" %>
<% show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("missingTargetBean");
   if (_b instanceof MissingTargetBean) { %><div id="missingTargetResult"><% value(pageContext, ((MissingTargetBean)_b).getUiDataSource(), 0); %></div><% }
   form(pageContext, "viewDetail");
   form(pageContext, "initGroupSelect");
   sorting(pageContext, "missingTargetResult", (_b instanceof MissingTargetBean) ? ((MissingTargetBean)_b).getUiDataSource() : null, false);
   paging(pageContext, "missingTargetResult"); %>
</body></html>
