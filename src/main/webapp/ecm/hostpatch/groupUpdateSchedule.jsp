<%-- A step of a host patching wizard: host patching group, update schedule (GroupUpdateScheduleCtlr, /console/ecm/hostpatch/groupUpdateSchedule): the wizard's header, the step's data and the wizard's events; its form holds the schedule segment's output (its fields holding the schedule the step keeps and its buttons, kept by the segment's view in "emSegmentsHtml", taken here before page.jspf writes it), with the events that read them. --%>
<% List _schedule = (List)request.getAttribute("emSegmentsHtml");
   request.removeAttribute("emSegmentsHtml"); %>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "renderSchedule", "schedule"); begin(pageContext, "continue");
   for (int _i = 0; _schedule != null && _i < _schedule.size(); _i++)
     out.write(_schedule.get(_i).toString());
   end(pageContext, "continue", "goto"); %>
</body></html>
