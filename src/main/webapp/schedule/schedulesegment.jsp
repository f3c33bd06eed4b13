<%-- The schedule page segment (ScheduleSegmentHandler, used by the job pages and the SDK schedule sample): the
     schedule it holds (its bean's values and the widths and labels the handler set) and the fields its handler
     reads from the form of the page around it, each drawn with the value the segment holds for it (else the one
     posted): the start option held, chosen by the handler's events for the options (buttons); the duration and
     repeat-until options, AM or PM, the frequency of a repeating start (its change event a button, which draws the
     days of a weekly or monthly one as tick boxes) and the time zone as choices of the values the handler takes (none
     chosen where neither holds one, so none posts), hours and minutes as lists of the segment's, dates and numbers
     as text. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<%! // a field of those values (each a value, or a map of its value and text): radio buttons, or a list when many
    static void choice(PageContext pc, String name, Object chosen, boolean list, Object values) throws java.io.IOException
    {
      chosen = (chosen != null) ? chosen : pc.getRequest().getParameter(name);
      List<Object> all = new ArrayList<Object>(values instanceof Object[] ? Arrays.asList((Object[]) values) : (Collection<?>) values);
      List<Object> plain = new ArrayList<Object>();
      for (Object v : all)
        plain.add(v instanceof Map ? ((Map<?, ?>) v).get("value") : v);
      if (list && chosen != null && !plain.contains(chosen))
      {
        all.add(0, chosen);
        plain.add(0, chosen);
      }
      pc.getOut().write("<label>" + esc(name) + (list ? " <select name=\"" + esc(name) + "\">" : ""));
      for (int i = 0; i < all.size(); i++)
      {
        Object text = all.get(i) instanceof Map ? ((Map<?, ?>) all.get(i)).get("text") : all.get(i);
        boolean on = String.valueOf(plain.get(i)).equals(String.valueOf(chosen));
        pc.getOut().write(list ? "<option value=\"" + esc(plain.get(i)) + "\"" + (on ? " selected" : "") + ">" + esc(text) + "</option>"
                          : " <input type=\"radio\" name=\"" + esc(name) + "\" value=\"" + esc(plain.get(i)) + "\"" + (on ? " checked" : "") + ">" + esc(text));
      }
      pc.getOut().write((list ? "</select>" : "") + "</label> ");
      written(pc).add(name);
    }

    // a text field holding the segment's value at that key, else the one posted
    static String held(Object value, String name)
    {
      return (value != null) ? name + "=" + value : name;
    } %>
<% segment(pageContext);
   oracle.sysman.emSDK.page.seg.PageSegmentContext _psc =
     (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   Object _hours = _psc.getAttribute("hours"), _minutes = _psc.getAttribute("minutes");
   String[] _amPm = { "AM_VALUE", "PM_VALUE" };
   // the time zones offered: a list of them, or the one the segment shows
   Object _zones = _psc.getAttribute("timeZoneVector") != null ? _psc.getAttribute("timeZoneVector")
     : _psc.getAttribute("selectedTimeZoneFormvalue") != null ? new Object[] { _psc.getAttribute("selectedTimeZoneFormvalue") } : new Object[0];
   // the start option the segment holds (else the one posted), posted so that the handler reads the start's fields;
   // an option is chosen by the handler's event for it, a button of each where the segment shows the options
   Object _start = _psc.getAttribute("selectedStartOption") != null ? _psc.getAttribute("selectedStartOption") : request.getParameter("startOption");
   out.write("startOption " + esc(_start) + " <input type=\"hidden\" name=\"startOption\" value=\"" + esc(_start) + "\"> ");
   written(pageContext).add("startOption");
   if (Boolean.TRUE.equals(_psc.getAttribute("showStartOptions")))
     for (String _option : new String[] { "Now", "Later", "Repeating" })
       button(pageContext, "schedulesegment_start" + _option + "OptionSelected");
   fields(pageContext, held(_psc.getAttribute("startDate"), "startDate"));
   choice(pageContext, "startHour", _psc.getAttribute("startHour"), true, _hours);
   choice(pageContext, "startMinute", _psc.getAttribute("startMinute"), true, _minutes);
   choice(pageContext, "startAmPm", _psc.getAttribute("startAmPm"), false, _amPm);
   choice(pageContext, "timeZoneList", _psc.getAttribute("selectedTimeZoneSB") != null ? _psc.getAttribute("selectedTimeZoneSB")
          : _psc.getAttribute("selectedTimeZoneFormvalue"), true, _zones);
   // the frequency, its change event and the days of the week or of the month (tick boxes) of a repeating start only, the
   // segment's start whether it shows the start options or not (a collection's schedule repeats): a start now or later
   // runs once, so none is drawn and none posts (the handler would store one posted with it)
   Object _bean = _psc.getPageSegmentBean();
   boolean _repeating = _bean instanceof oracle.sysman.emSDK.schl.ScheduleSegmentBean
                        && "repeating".equals(((oracle.sysman.emSDK.schl.ScheduleSegmentBean) _bean).getStartType());
   if (_repeating)
   {
     choice(pageContext, "schedule_frequencyType", _psc.getAttribute("selectedFrequencyType"), false,
            _psc.getAttribute("frequencyTypes") == null ? new Object[0] : _psc.getAttribute("frequencyTypes"));
     button(pageContext, "schedulesegment_frequencyTypeChanged");
   }
   fields(pageContext, held(_psc.getAttribute("repeatInterval"), "repeatInterval"));
   for (String _week : new String[] { "daysOfWeek", "firstWeekOfMonth", "secondWeekOfMonth", "thirdWeekOfMonth", "fourthWeekOfMonth", "fifthWeekOfMonth" })
     for (int _i = 0; _repeating && _psc.getAttribute(_week) != null && _i < ((DataObjectList)_psc.getAttribute(_week)).getLength(); _i++)
     {
       DataObject _day = ((DataObjectList)_psc.getAttribute(_week)).getItem(_i);
       if (!"false".equals(_day.selectValue(null, "rendered")))
         out.write("<label><input type=\"checkbox\" name=\"" + esc(_day.selectValue(null, "name")) + "\""
                   + (Boolean.TRUE.equals(_day.selectValue(null, "checked")) ? " checked" : "") + "> " + esc(_day.selectValue(null, "text")) + "</label> ");
     }
   choice(pageContext, "duration", _psc.getAttribute("selectedDurationOption"), false, new String[] { "indef_duration", "interval_duration", "end_date_duration" });
   fields(pageContext, held(_psc.getAttribute("durationHours"), "scheduleDurationHours"),
          held(_psc.getAttribute("durationMinutes"), "scheduleDurationMinutes"),
          held(_psc.getAttribute("durationEndDate"), "durationEndDate"));
   choice(pageContext, "durationEndHour", _psc.getAttribute("durationEndHour"), true, _hours);
   choice(pageContext, "durationEndMinute", _psc.getAttribute("durationEndMinute"), true, _minutes);
   choice(pageContext, "durationEndAmPm", _psc.getAttribute("durationEndAmPm"), false, _amPm);
   choice(pageContext, "repeatUntilOption", _psc.getAttribute("selectedRepeatUntilOption"), false, new String[] { "repeatIndefinitely", "repeatUntilSpecifiedDate" });
   fields(pageContext, held(_psc.getAttribute("repeatUntilDate"), "repeatUntilDate"));
   choice(pageContext, "repeatUntilHour", _psc.getAttribute("repeatUntilHour"), true, _hours);
   choice(pageContext, "repeatUntilMinute", _psc.getAttribute("repeatUntilMinute"), true, _minutes);
   choice(pageContext, "repeatUntilAmPm", _psc.getAttribute("repeatUntilAmPm"), false, _amPm); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
