<%-- A service-level element of a report (SLTableRenderController, its SLTableBean): the element's header and its table of the services'
     service levels over its time ranges as the bean builds it, or its message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext slPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean sl = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean) slPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext slCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(slPsc); %>
<div class="element" id="<%= esc(slCtx.getElementID()) %>">
<% String slHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(slCtx.getElement());
   if (slHeader != null && slHeader.length() > 0) { %><h3><%= esc(slHeader) %></h3><% } %>
<% if (sl.getShowError().booleanValue()) { %><p class="<%= esc(sl.getMessageType()) %>"><%= esc(sl.getErrorMessage()) %></p>
<% } else { show(rc, out, sl.getTable(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
