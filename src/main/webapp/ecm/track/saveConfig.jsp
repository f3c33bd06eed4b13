<%-- Saving a target's current configuration (SaveConfigController, /console/ecm/track/saveConfig?target=&type=): the
     target, whether its members' configurations are saved too, and the ok (descriptionName; saveUsage, to the repository
     or to a file, as radio buttons; compositeConfigCheck, a tick box: the members' too) and cancel events. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "saveConfigBean", "displayTargetName", "displayTargetType", "isComposite", "displayMemberString");
   show(pageContext, "errors");
   form(pageContext, "ok", "target", "type", "descriptionName", "saveUsage=NEW_SAVETOREPOS|NEW_SAVETOFILE|", "compositeConfigCheck=[on]");
   form(pageContext, "cancel"); %>
</body></html>
