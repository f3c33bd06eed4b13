<%-- A chart from SQL's parameters (ChartParamController, a page segment of reports/edit/elementParameters, its ChartRenderBean),
     posted with that page's form (editElementParams): its statement, whether it is SQL or PL/SQL (sqlStatmentTypeCtl), its
     title, chart type (of the bean's choices), legend position, height and width. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.ChartRenderBean chartp = (oracle.sysman.eml.ip.render.elem.ChartRenderBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   String cpc = "oracle.sysman.eml.ip.render.elem.ChartParamController."; %>
<div class="elementParameters" id="chartParam">
<label>Statement <textarea form="editElementParams" name="oracle.sysman.eml.ip.render.elem.sqlStatement"><%= esc(chartp.getSqlStatement() == null ? "" : chartp.getSqlStatement()) %></textarea></label>
<% for (String t : new String[] { "sqlStatementTypeSQL", "sqlStatementTypePLSQL" }) { %><label><input form="editElementParams" type="radio" name="sqlStatmentTypeCtl" value="<%= t %>"<%= t.equals(chartp.getSqlStatementType()) ? " checked" : "" %>> <%= t %></label>
<% } %>
<label>Title <input form="editElementParams" type="text" name="<%= cpc %>title" value="<%= esc(chartp.getTitle() == null ? "" : chartp.getTitle()) %>"></label>
<label>Chart type <select form="editElementParams" name="<%= cpc %>chartType"><% for (Object o : chartp.getChartTypeChoiceList() == null ? Collections.emptyList() : chartp.getChartTypeChoiceList()) { Map m = (Map) o; Object v = m.containsKey("value") ? m.get("value") : m.get("val"); %>
<option value="<%= esc(v) %>"<%= String.valueOf(v).equals(chartp.getChartType()) ? " selected" : "" %>><%= esc(m.containsKey("text") ? m.get("text") : v) %></option><% } %></select></label>
<label>Legend position <input form="editElementParams" type="text" name="<%= cpc %>legendPosition" value="<%= esc(chartp.getLegendPosition() == null ? "" : chartp.getLegendPosition()) %>"></label>
<label>Height <input form="editElementParams" type="text" name="<%= cpc %>height" value="<%= esc(chartp.getHeight() == null ? "" : chartp.getHeight()) %>"></label>
<label>Width <input form="editElementParams" type="text" name="<%= cpc %>width" value="<%= esc(chartp.getWidth() == null ? "" : chartp.getWidth()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
