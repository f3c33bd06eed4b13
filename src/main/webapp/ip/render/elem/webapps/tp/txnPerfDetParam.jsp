<%-- The transaction performance details' parameters (TransPerfParamController, a page segment of
     reports/edit/elementParameters, its TransPerfParamBean), posted with that page's form (editElementParams): the
     transaction (test) shown, by its name (lovSource; none: the target's first), with the message of one it does not have, and
     its lookup: lovStartup posts the form into a window of its own (as the bean's onClick, a post back with that event in the
     window lovWindow), where the entry selector lists the transactions whose name holds the text typed; the one chosen there
     goes into the field (LOV.js' lovSelect). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfParamBean tpd = (oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="txnPerfDetParam">
<% if (tpd.getErrorMsg() != null) { %><p class="<%= esc(tpd.getErrorType()) %>"><%= esc(tpd.getErrorMsg()) %></p><% } %>
<label>Transaction <input form="editElementParams" type="text" name="lovSource" value="<%= esc(tpd.getCurrTransName() == null ? "" : tpd.getCurrTransName()) %>"></label>
<script src="<%= request.getContextPath() %>/page/LOV.js"></script><button form="editElementParams" type="submit" name="event" value="lovStartup" formtarget="lovWindow"
  onclick="setSearchFilter('lovSource'); lovWindow = window.open('', 'lovWindow', 'width=750,height=550,scrollbars=yes,resizable=yes')">lovStartup</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
