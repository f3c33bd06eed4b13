<%-- A page with the schedule page segment (uifwksamples/page/seg/scheduleIncludingPage,
     ScheduleIncludingPageHandler): the segment in the page's form, whose submit shows the schedule entered or its
     errors. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% if ("true".equals(request.getAttribute("displayScheduleValues"))) { %>
<dl id="schedule">
<% for (String n : new String[] { "startType", "startDate", "startTime", "durationType", "durationEndAfter", "durationEndByDate",
       "durationEndByTime", "selectedFrequencyType", "frequencyInterval", "repeatUntilType", "repeatUntilDate", "repeatUntilTime" }) { %>
<dt><%= n %></dt><dd><%= esc(request.getAttribute(n)) %></dd>
<% } %>
</dl>
<% }
   open(pageContext, "page"); segments(pageContext); buttons(pageContext, "submit"); %></form>
</body></html>
