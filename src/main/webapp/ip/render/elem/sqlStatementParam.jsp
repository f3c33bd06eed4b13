<%-- A table from SQL's parameters (SQLStatementParamController, a page segment of reports/edit/elementParameters, its
     SQLStatementParamBean), posted with that page's form (editElementParams): its statement, whether it is SQL or PL/SQL
     (sqlStatmentTypeCtl) and the rows shown. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.SQLStatementParamBean sqlBean = (oracle.sysman.eml.ip.render.elem.SQLStatementParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="sqlStatementParam">
<label>Statement <textarea form="editElementParams" name="oracle.sysman.eml.ip.render.elem.sqlStatement"><%= esc(sqlBean.getSqlStatement() == null ? "" : sqlBean.getSqlStatement()) %></textarea></label>
<% for (String t : new String[] { "sqlStatementTypeSQL", "sqlStatementTypePLSQL" }) { %><label><input form="editElementParams" type="radio" name="sqlStatmentTypeCtl" value="<%= t %>"<%= t.equals(sqlBean.getSqlStatementType()) ? " checked" : "" %>> <%= t %></label>
<% } %>
<label>Rows shown <input form="editElementParams" type="text" name="oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow" value="<%= esc(sqlBean.getNumRowsToShow() == null ? "" : sqlBean.getNumRowsToShow()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
