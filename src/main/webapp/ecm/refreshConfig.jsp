<%-- Refreshing a target's configuration (RefreshConfigController): the target whose configuration is
     collected again, and the doRefresh and cancel events. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "refreshConfigBean", "displayTargetName", "displayTargetType", "cancelUrl");
   show(pageContext, "errors");
   form(pageContext, "doRefresh", "target", "type");
   form(pageContext, "cancel"); %>
</body></html>
