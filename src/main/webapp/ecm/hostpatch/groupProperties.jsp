<%-- A step of a host patching wizard: host patching group, properties (createGroup / editGroup) (GroupPropertiesCtlr, /console/ecm/hostpatch/groupProperties): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "goto", "cancel"); step(pageContext, "action", "groupName", "maturitySelValue", "maturityList", "availTargets", "selTargets"); form(pageContext, "continue", "groupName", "maturity", "targetSelShuttle:leading:items", "targetSelShuttle:trailing:items"); %>
</body></html>
