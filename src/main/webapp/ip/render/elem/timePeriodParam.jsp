<%-- An element's time period (TimePeriodParamController, a page segment of reports/edit/elementParameters, its TimePeriodParamBean),
     posted with that page's form (editElementParams): whether it takes the report's time period or its own (timePeriodRadioCtl),
     the period it shows; its own period (timePeriod: the last 24 hours, 7 or 31 days) and zone (selTimeZone, none: the server's) set by doneSetTimePeriod. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.TimePeriodParamBean period = (oracle.sysman.eml.ip.render.elem.TimePeriodParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   String periodOpt = "oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride."; %>
<div class="elementParameters" id="timePeriodParam">
<% for (String o : new String[] { "InheritReportTimePeriod", "UseElementTimePeriod" }) { %>
<label><input form="editElementParams" type="radio" name="timePeriodRadioCtl" value="<%= periodOpt + o %>"<%= (periodOpt + o).equals(period.getTimePeriodInheritanceSelection()) ? " checked" : "" %>> <%= o %></label>
<% } %>
<p>Time period: <%= esc(period.getTimePeriodDisplayText() == null ? "" : period.getTimePeriodDisplayText()) %></p>
<label>Period <select form="editElementParams" name="timePeriod"><% for (String[] t : new String[][] { { "0:0", "Last 24 hours" }, { "0:1", "Last 7 days" }, { "0:2", "Last 31 days" } }) { %>
<option value="<%= t[0] %>"><%= t[1] %></option><% } %></select></label>
<label>Time zone <input form="editElementParams" type="text" name="selTimeZone" value=""></label>
<button form="editElementParams" type="submit" name="event" value="doneSetTimePeriod">doneSetTimePeriod</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
