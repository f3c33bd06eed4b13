<%-- A service level violations element of a report (SLViolationsRenderController, its SLViolationsBean): the element's header and
     its table of the services' outages and performance violations over its period as the bean builds it, or its message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext vioPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean vio = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean) vioPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext vioCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(vioPsc); %>
<div class="element" id="<%= esc(vioCtx.getElementID()) %>">
<% String vioHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(vioCtx.getElement());
   if (vioHeader != null && vioHeader.length() > 0) { %><h3><%= esc(vioHeader) %></h3><% } %>
<% if (vio.getShowError().booleanValue()) { %><p class="<%= esc(vio.getMessageType()) %>"><%= esc(vio.getErrorMessage()) %></p>
<% } else { show(rc, out, vio.getViolationsTableLayoutBean(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
