<%-- The schedule page segment (ScheduleSegmentHandler, used by the job pages and the SDK schedule sample): the
     schedule it holds (its bean's values and the widths and labels the handler set) and the fields its handler
     reads from the form of the page around it. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   fields(pageContext, "startOption", "startDate", "startHour", "startMinute", "startAmPm", "timeZoneList",
          "schedule_frequencyType", "repeatInterval", "duration", "scheduleDurationHours", "scheduleDurationMinutes",
          "durationEndDate", "durationEndHour", "durationEndMinute", "durationEndAmPm", "repeatUntilOption",
          "repeatUntilDate", "repeatUntilHour", "repeatUntilMinute", "repeatUntilAmPm"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
