<%-- The old schedule bean sample (uifwksamples/jobs/oldSchedule, OldScheduleTestController): the schedule the
     page keeps (scheduleBean) and, after submit, the time zone chosen (startTimeZoneRegionSB). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "scheduleBean", "scheduleTypeSB", "repeatTypeSB", "repeatUntilTypeSB", "repeatInterval", "repeatCount", "startDateSB", "startHourSB", "startMinuteSB", "startAmPmSB", "startTimeZoneRegionSB", "endDateSB", "showTimeZoneInStartDate"); %>
<p id="selectedTZ"><%= esc(request.getAttribute("selectedTZ")) %></p>
<% form(pageContext, "submit", "startTimeZoneRegionSB", "showTzInStartDate"); %>
</body></html>
