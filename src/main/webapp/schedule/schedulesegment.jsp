<%-- The schedule page segment (ScheduleSegmentHandler, used by the job pages and the SDK schedule sample): the
     schedule it holds (its bean's values and the widths and labels the handler set) and the fields its handler
     reads from the form of the page around it, each drawn with the value the segment holds for it (else the one
     posted). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc =
     (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   // each field and the segment's value for it
   String[] _fields = { "startOption=selectedStartOption", "startDate=startDate", "startHour=startHour",
                        "startMinute=startMinute", "startAmPm=startAmPm", "timeZoneList=selectedTimeZoneSB",
                        "schedule_frequencyType=selectedFrequencyType", "repeatInterval=repeatInterval",
                        "duration=selectedDurationOption", "scheduleDurationHours=durationHours",
                        "scheduleDurationMinutes=durationMinutes", "durationEndDate=durationEndDate",
                        "durationEndHour=durationEndHour", "durationEndMinute=durationEndMinute",
                        "durationEndAmPm=durationEndAmPm", "repeatUntilOption=selectedRepeatUntilOption",
                        "repeatUntilDate=repeatUntilDate", "repeatUntilHour=repeatUntilHour",
                        "repeatUntilMinute=repeatUntilMinute", "repeatUntilAmPm=repeatUntilAmPm" };
   for (String _f : _fields)
   {
     Object _v = _psc.getAttribute(_f.substring(_f.indexOf('=') + 1));
     // the frequency is chosen for a repeating start only (a start now or later runs once)
     if (_f.startsWith("schedule_frequencyType=") && !"repeating".equals(_psc.getAttribute("selectedStartOption")))
       _v = null;
     fields(pageContext, _v != null ? _f.substring(0, _f.indexOf('=') + 1) + _v : _f.substring(0, _f.indexOf('=')));
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
