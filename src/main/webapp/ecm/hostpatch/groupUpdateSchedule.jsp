<%-- A step of a host patching wizard: host patching group, update schedule (GroupUpdateScheduleCtlr, /console/ecm/hostpatch/groupUpdateSchedule): the wizard's header, the step's data and the wizard's events. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "renderSchedule", "schedule"); begin(pageContext, "continue");
   for (String f : new String[] { "schedule_frequencyType", "repeatInterval", "startOption", "startDate", "startHour", "startMinute", "startAmPm" })
     input(pageContext, "text", f, request.getParameter(f), false);
   end(pageContext, "continue", "goto"); %>
</body></html>
