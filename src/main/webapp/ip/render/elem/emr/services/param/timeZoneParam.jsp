<%-- A service element's time zone (TimeZoneParamController, a page segment of reports/edit/elementParameters, its TimeZoneBean),
     posted with that page's form (editElementParams): the zone chosen (cmbTimeZone) of the bean's. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.TimeZoneBean tz = (oracle.sysman.eml.ip.render.elem.emr.services.bean.TimeZoneBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="timeZoneParam">
<label>Time zone <select form="editElementParams" name="cmbTimeZone"><% for (int i = 0; tz.getValueList() != null && i < tz.getValueList().size(); i++) { %>
<option value="<%= esc(tz.getValueList().get(i)) %>"<%= String.valueOf(tz.getValueList().get(i)).equals(tz.getSelectedValue()) ? " selected" : "" %>><%= esc(tz.getTextList().get(i)) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
