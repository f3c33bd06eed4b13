<%-- An element's time period (TimePeriodParamController, a page segment of reports/edit/elementParameters, its TimePeriodParamBean),
     posted with that page's form (editElementParams): whether it takes the report's time period or its own (timePeriodRadioCtl),
     the period it shows; its own period (timePeriod: the last 24 hours, 7 or 31 days) and zone (selTimeZone), the stored ones chosen, set by doneSetTimePeriod. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.TimePeriodParamBean period = (oracle.sysman.eml.ip.render.elem.TimePeriodParamBean) psc.getPageSegmentBean();
   java.util.HashMap stored = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(psc).getParameters();
   String zone = (String) stored.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
   String periodOpt = "oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride."; %>
<div class="elementParameters" id="timePeriodParam">
<% for (String o : new String[] { "InheritReportTimePeriod", "UseElementTimePeriod" }) { %>
<label><input form="editElementParams" type="radio" name="timePeriodRadioCtl" value="<%= periodOpt + o %>"<%= (periodOpt + o).equals(period.getTimePeriodInheritanceSelection()) ? " checked" : "" %>> <%= o %></label>
<% } %>
<p>Time period: <%= esc(period.getTimePeriodDisplayText() == null ? "" : period.getTimePeriodDisplayText()) %></p>
<label>Period <select form="editElementParams" name="timePeriod"><% for (String[] t : new String[][] { { "0:0", "Last 24 hours" }, { "0:1", "Last 7 days" }, { "0:2", "Last 31 days" } }) { %>
<option value="<%= t[0] %>"<%= t[0].equals(stored.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam")) ? " selected" : "" %>><%= t[1] %></option><% } %></select></label>
<label>Time zone <select form="editElementParams" name="selTimeZone"><% for (oracle.sysman.emSDK.util.jdk.TimeZoneDisplay tz : oracle.sysman.emSDK.util.jdk.NLSUtil.getTimeZonesForDisplay(request, new String[] { zone })) { %>
<option value="<%= esc(tz.getTZRegion()) %>"<%= tz.getTZRegion().equals(zone) ? " selected" : "" %>><%= esc(tz.getDisplayName()) %></option><% } %></select></label>
<button form="editElementParams" type="submit" name="event" value="doneSetTimePeriod">doneSetTimePeriod</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
