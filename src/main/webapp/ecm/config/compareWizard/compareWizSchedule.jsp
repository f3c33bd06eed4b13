<%-- Compare configurations wizard, schedule (CompareWizSchedulePageController): the job's schedule and the wizard's
     steps; continue and goto post the schedule bean's properties (start now or later, its date, hour, minute, AM or
     PM and time zone), which the controller sets on the bean, each drawn with the bean's value (its defaults: now,
     the current time). --%>
<%@ include file="/ecm/page.jspf" %>
<% props(pageContext, "scheduleBean", "scheduleTypeSB", "startTIMESTAMPTZStr", "repeatTypeSB",
         "repeatUntilTypeSB", "endTIMESTAMPTZStr");
   oracle.sysman.emSDK.sch.ScheduleBean sb = (oracle.sysman.emSDK.sch.ScheduleBean)request.getAttribute("scheduleBean");
   Object uri = request.getAttribute("javax.servlet.forward.request_uri"); %>
<form method="post" id="continue" action="<%= esc(uri != null ? uri : request.getRequestURI()) %>">scheduleTypeSB
<% for (String v : new String[] { "now", "later" }) { %> <label><input type="radio" name="scheduleTypeSB" value="<%= v %>"<%= v.equals(sb.getScheduleTypeSB()) ? " checked" : "" %>><%= v %></label><% } %>
<label>startDateSB <input type="text" name="startDateSB" value="<%= esc(sb.getStartDateSB()) %>"></label>
<label>startHourSB <input type="text" name="startHourSB" value="<%= esc(sb.getStartHourSB()) %>"></label>
<label>startMinuteSB <input type="text" name="startMinuteSB" value="<%= esc(sb.getStartMinuteSB()) %>"></label> startAmPmSB
<% for (String v : new String[] { "AM_VALUE", "PM_VALUE" }) { %> <label><input type="radio" name="startAmPmSB" value="<%= v %>"<%= v.equals(sb.getStartAmPmSB()) ? " checked" : "" %>><%= v %></label><% } %>
<label>startTimeZoneSB <input type="text" name="startTimeZoneSB" value="<%= esc(sb.getStartTimeZoneSB()) %>"></label>
<% end(pageContext, "continue", "goto"); %>
<%@ include file="wizard.jspf" %>
</body></html>
