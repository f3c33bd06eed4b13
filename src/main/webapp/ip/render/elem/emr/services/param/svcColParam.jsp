<%-- The services dashboard's columns (SvcColParamController, a page segment of reports/edit/elementParameters, its ServiceColumnsBean),
     posted with that page's form (editElementParams): each column shown ticked (status, Performance, Usage, components,
     servicelevel: 1), those unticked hidden; formRefresh marks the form posted, which the controller keeps the ticks of. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceColumnsBean cols = (oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceColumnsBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   String[][] colBoxes = { { "status", "Status", cols.getColStatusValue() }, { "Performance", "Performance", cols.getColPerformanceValue() },
                           { "Usage", "Usage", cols.getColUsageValue() }, { "components", "Components", cols.getColComponentsValue() },
                           { "servicelevel", "Service Level", cols.getColServiceLevelValue() } }; %>
<div class="elementParameters" id="svcColParam">
<input form="editElementParams" type="hidden" name="formRefresh" value="true">
<% for (String[] b : colBoxes) { %><label><input form="editElementParams" type="checkbox" name="<%= b[0] %>" value="1"<%= "true".equals(b[2]) ? " checked" : "" %>> <%= b[1] %></label>
<% } %></div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
