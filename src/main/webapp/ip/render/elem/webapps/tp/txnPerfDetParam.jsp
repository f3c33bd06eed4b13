<%-- The transaction performance details' parameters (TransPerfParamController, a page segment of
     reports/edit/elementParameters, its TransPerfParamBean), posted with that page's form (editElementParams): the
     transaction (test) shown, by its name (lovSource; none: the target's first), with the message of one it does not have. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfParamBean tpd = (oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="txnPerfDetParam">
<% if (tpd.getErrorMsg() != null) { %><p class="<%= esc(tpd.getErrorType()) %>"><%= esc(tpd.getErrorMsg()) %></p><% } %>
<label>Transaction <input form="editElementParams" type="text" name="lovSource" value="<%= esc(tpd.getCurrTransName() == null ? "" : tpd.getCurrTransName()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
