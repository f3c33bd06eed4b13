<%-- Deleting saved configurations (DeleteSavedConfigsController): the search, the saved configurations
     (each row selected by deleteSavedConfigsResult:selected:<row>), and the ok (confirm), cancel, sort and
     goto events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.config.DeleteSavedConfigsBean" %>
<% search(pageContext);
   show(pageContext, "errors");
   DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean)request.getAttribute("deleteSavedConfigsBean");
   if (bean != null) { %><div id="deleteSavedConfigsResult"><% value(pageContext, bean.getUiDataSource(), 0); %></div><% }
   form(pageContext, "ok", "deleteSavedConfigsResult:length", "deleteSavedConfigsResult:selected:0");
   form(pageContext, "cancel", "cancelUrl");
   form(pageContext, "sort", "source=deleteSavedConfigsResult", "value", "state");
   form(pageContext, "goto", "source=deleteSavedConfigsResult", "value"); %>
</body></html>
