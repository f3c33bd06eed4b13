<%-- Saving a target's current configuration (SaveConfigController, /console/ecm/track/saveConfig?target=&type=): the
     target, whether its members' configurations are saved too, and the ok (the configuration, configType and configGuid,
     and cancelUrl, as the page was opened with them; descriptionName; saveUsage, to the repository or to a file, as radio
     buttons; compositeConfigCheck, a tick box for a group or composite target (the bean's isComposite): the members' too)
     and cancel events. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "saveConfigBean", "displayTargetName", "displayTargetType", "isComposite", "displayMemberString");
   show(pageContext, "errors");
   Object bean = request.getAttribute("saveConfigBean");
   if (bean instanceof oracle.sysman.eml.ecm.track.SaveConfigBean && ((oracle.sysman.eml.ecm.track.SaveConfigBean)bean).getIsComposite())
     form(pageContext, "ok", "target", "type", "configType", "configGuid", "cancelUrl", "descriptionName",
          "saveUsage=NEW_SAVETOREPOS|NEW_SAVETOFILE|", "compositeConfigCheck=[on]");
   else
     form(pageContext, "ok", "target", "type", "configType", "configGuid", "cancelUrl", "descriptionName",
          "saveUsage=NEW_SAVETOREPOS|NEW_SAVETOFILE|");
   form(pageContext, "cancel"); %>
</body></html>
