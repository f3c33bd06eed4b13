<%-- The URL performance element's parameters (E2EChartParamController, a page segment of reports/edit/elementParameters, its
     E2EChartParamBean), posted with that page's form (editElementParams): the URL charted (lovSource, one of those the web
     application's J2EE servers served; none: the first of them), with the message of one that is not, and its lookup: lovStartup
     posts the form into a window of its own (as the bean's onClick, a post back with that event in the window lovWindow), where
     the entry selector lists the URLs holding the text typed; the one chosen there goes into the field (LOV.js' lovSelect). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EChartParamBean e2ec = (oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EChartParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="e2eChartParams">
<% if (e2ec.getErrorMsg() != null) { %><p class="<%= esc(e2ec.getErrorType()) %>"><%= esc(e2ec.getErrorMsg()) %></p><% } %>
<label>URL <input form="editElementParams" type="text" name="lovSource" value="<%= esc(e2ec.getUrlValue() == null ? "" : e2ec.getUrlValue()) %>"></label>
<script src="<%= request.getContextPath() %>/page/LOV.js"></script><button form="editElementParams" type="submit" name="event" value="lovStartup" formtarget="lovWindow"
  onclick="setSearchFilter('lovSource'); lovWindow = window.open('', 'lovWindow', 'width=750,height=550,scrollbars=yes,resizable=yes')">lovStartup</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
