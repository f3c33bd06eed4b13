<%-- A services' status element of a report (ServiceStatusRenderController, its ServiceStatusBean): the element's header and its table
     of the services' statuses, their components up and down and their usage and performance metrics as the bean builds it, or its
     message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext ssPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceStatusBean ss = (oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceStatusBean) ssPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext ssCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(ssPsc); %>
<div class="element" id="<%= esc(ssCtx.getElementID()) %>">
<% String ssHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(ssCtx.getElement());
   if (ssHeader != null && ssHeader.length() > 0) { %><h3><%= esc(ssHeader) %></h3><% } %>
<% if (ss.getShowError().booleanValue()) { %><p class="<%= esc(ss.getMessageType()) %>"><%= esc(ss.getErrorMessage()) %></p>
<% } else { show(rc, out, ss.getTableNode(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
