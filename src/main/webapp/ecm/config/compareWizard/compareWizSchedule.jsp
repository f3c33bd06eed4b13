<%-- Compare configurations wizard, schedule (CompareWizSchedulePageController): the job's schedule and the wizard's
     steps. --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "scheduleBean", "scheduleTypeSB", "startTIMESTAMPTZStr", "repeatTypeSB",
         "repeatUntilTypeSB", "endTIMESTAMPTZStr");
   form(pageContext, "continue", "scheduleType", "startDate", "startHour", "startMinute", "startAMPM", "timeZone"); %>
<%@ include file="wizard.jspf" %>
</body></html>
