<%-- An element's header (HeaderParamController, a page segment of reports/edit/elementParameters): the header it shows,
     posted with that page's form (editElementParams). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.HeaderParamBean headerBean = (oracle.sysman.eml.ip.render.elem.HeaderParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="headerParam">
<label>Header <input form="editElementParams" type="text" name="oracle.sysman.eml.ip.render.elem.headerParam" value="<%= esc(headerBean.getHeader() == null ? "" : headerBean.getHeader()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
