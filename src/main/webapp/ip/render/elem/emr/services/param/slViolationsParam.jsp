<%-- A service-level element's period (SLViolationsParamController, a page segment of reports/edit/elementParameters, its
     SLViolationsBean), posted with that page's form (editElementParams): the kind of period chosen (date_radio_button: 0 the last
     24 hours, 7 or 31 days, lastChoice 0, 1, 2; 1 the previous number of days, weeks, months or years, prevTxtBox and prevChoice
     0 to 3; 2 this week, month or year so far, toDateChoice 0 to 2; 3 from a date to a date, date1 and date2), the stored one
     chosen, with the page's note. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean period = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   String stored = period.getStrSLTimeRanges() == null ? "0:0" : period.getStrSLTimeRanges();
   String[] part = stored.split(":", -1);
   String kind = period.getRadioSelected() != null ? period.getRadioSelected() : part[0]; %>
<div class="elementParameters" id="slViolationsParam">
<p><%= esc(period.getSLDetailsInfo() == null ? "" : period.getSLDetailsInfo()) %></p>
<p><label><input form="editElementParams" type="radio" name="date_radio_button" value="0"<%= "0".equals(kind) ? " checked" : "" %>> Last</label>
<select form="editElementParams" name="lastChoice"><% String[] last = { "24 hours", "7 days", "31 days" };
   for (int i = 0; i < last.length; i++) { %><option value="<%= i %>"<%= "0".equals(part[0]) && part.length > 1 && String.valueOf(i).equals(part[1]) ? " selected" : "" %>><%= last[i] %></option><% } %></select></p>
<p><label><input form="editElementParams" type="radio" name="date_radio_button" value="1"<%= "1".equals(kind) ? " checked" : "" %>> Previous</label>
<input form="editElementParams" type="text" name="prevTxtBox" value="<%= esc("1".equals(part[0]) && part.length > 1 ? part[1] : "") %>">
<select form="editElementParams" name="prevChoice"><% String[] units = { "Days", "Weeks", "Months", "Years" };
   for (int i = 0; i < units.length; i++) { %><option value="<%= i %>"<%= "1".equals(part[0]) && part.length > 2 && String.valueOf(i).equals(part[2]) ? " selected" : "" %>><%= units[i] %></option><% } %></select></p>
<p><label><input form="editElementParams" type="radio" name="date_radio_button" value="2"<%= "2".equals(kind) ? " checked" : "" %>> This</label>
<select form="editElementParams" name="toDateChoice"><% String[] these = { "Week", "Month", "Year" };
   for (int i = 0; i < these.length; i++) { %><option value="<%= i %>"<%= "2".equals(part[0]) && part.length > 1 && String.valueOf(i).equals(part[1]) ? " selected" : "" %>><%= these[i] %> to date</option><% } %></select></p>
<p><label><input form="editElementParams" type="radio" name="date_radio_button" value="3"<%= "3".equals(kind) ? " checked" : "" %>> From</label>
<input form="editElementParams" type="text" name="date1" value="<%= esc("3".equals(part[0]) && part.length > 1 ? part[1] : "") %>">
<label>to <input form="editElementParams" type="text" name="date2" value="<%= esc("3".equals(part[0]) && part.length > 2 ? part[2] : "") %>"></label></p>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
