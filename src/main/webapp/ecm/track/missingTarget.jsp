<%-- The targets missing from groups' configurations (MissingTargetController, /console/ecm/track/missingTarget): the
     search, the targets found, and the viewDetail, sort, goto and initGroupSelect events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.track.MissingTargetBean" %>
<% show(pageContext, "errors");
   search(pageContext);
   Object _b = request.getAttribute("missingTargetBean");
   if (_b instanceof MissingTargetBean) { %><div id="missingTargetResult"><% value(pageContext, ((MissingTargetBean)_b).getUiDataSource(), 0); %></div><% }
   form(pageContext, "viewDetail", "missingTargetResult:selected");
   form(pageContext, "initGroupSelect");
   form(pageContext, "sort", "source", "value", "state");
   form(pageContext, "goto", "source", "value"); %>
</body></html>
