<%-- An element of a report that could not be drawn (its render bean holds an error, e.g. AvailRenderController's): the element's
     header and the bean's error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext errPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   Object errBean = errPsc.getPageSegmentBean();
   String errText = errBean instanceof oracle.sysman.eml.ip.render.elem.AvailRenderBean ? ((oracle.sysman.eml.ip.render.elem.AvailRenderBean) errBean).getErrorMessage()
                  : ((oracle.sysman.eml.ip.render.elem.RenderBean) errBean).getErrorMessage();
   String errType = errBean instanceof oracle.sysman.eml.ip.render.elem.AvailRenderBean ? ((oracle.sysman.eml.ip.render.elem.AvailRenderBean) errBean).getMessageType()
                  : ((oracle.sysman.eml.ip.render.elem.RenderBean) errBean).getMessageType();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext errCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(errPsc); %>
<div class="element" id="<%= esc(errCtx.getElementID()) %>">
<% String errHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(errCtx.getElement());
   if (errHeader != null && errHeader.length() > 0) { %><h3><%= esc(errHeader) %></h3><% } %>
<p class="<%= esc(errType) %>"><%= esc(errText) %></p>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
