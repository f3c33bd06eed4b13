<%-- An image element of a report (ImageRenderController, its ImageRenderBean): the element's header and its image, a link where it
     has one. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext imagePsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.ImageRenderBean img = (oracle.sysman.eml.ip.render.elem.ImageRenderBean) imagePsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext imageCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(imagePsc); %>
<div class="element" id="<%= esc(imageCtx.getElementID()) %>">
<% String imageHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(imageCtx.getElement());
   if (imageHeader != null && imageHeader.length() > 0) { %><h3><%= esc(imageHeader) %></h3><% } %>
<% if (img.getImageHref() != null) { %><a href="<%= esc(img.getImageHref()) %>"><img src="<%= esc(img.getImageFileURI()) %>" alt=""></a><% } else { %><img src="<%= esc(img.getImageFileURI()) %>" alt=""><% } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
