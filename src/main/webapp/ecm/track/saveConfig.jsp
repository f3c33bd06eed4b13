<%-- Saving a target's current configuration (SaveConfigController, /console/ecm/track/saveConfig?target=&type=): the
     target, whether its members' configurations are saved too, and the ok (descriptionName, saveUsage,
     compositeConfigCheck) and cancel events. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "saveConfigBean", "displayTargetName", "displayTargetType", "isComposite", "displayMemberString");
   show(pageContext, "errors");
   form(pageContext, "ok", "target", "type", "descriptionName", "saveUsage", "compositeConfigCheck");
   form(pageContext, "cancel"); %>
</body></html>
