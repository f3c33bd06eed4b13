<%-- A step of a host patching wizard: host patching group, properties (createGroup / editGroup) (GroupPropertiesCtlr, /console/ecm/hostpatch/groupProperties): the wizard's header, the step's data and the wizard's events; its form holds the group's name, maturity and hosts (the shuttle's two sides, ";"-separated). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "cancel"); step(pageContext, "action", "groupName", "maturitySelValue", "maturityList", "availTargets", "selTargets"); begin(pageContext, "continue");
   input(pageContext, "text", "groupName", data(pageContext, "groupName"), false);
   select(pageContext, "maturity", data(pageContext, "maturityList"), "maturityVal", "maturity", data(pageContext, "maturitySelValue"));
   input(pageContext, "text", "targetSelShuttle:leading:items", items(data(pageContext, "availTargets"), "targetName"), false);
   input(pageContext, "text", "targetSelShuttle:trailing:items", items(data(pageContext, "selTargets"), "targetName"), false);
   end(pageContext, "continue", "goto"); %>
</body></html>
