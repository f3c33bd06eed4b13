<%-- A styled text element of a report (TextRenderController): the element's header (when it has one) and its message, a link when it has
     a destination; restored from a saved copy that does not hold it, the code's message that it is not available there. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext textPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.TextRenderBean text = (oracle.sysman.eml.ip.render.elem.TextRenderBean) textPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext textCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(textPsc); %>
<div class="element" id="<%= esc(textCtx.getElementID()) %>">
<% String textHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(textCtx.getElement());
   if (textHeader != null) { %><h3><%= esc(textHeader) %></h3><% } %>
<% if (textCtx.getRestoreError()) { java.util.ResourceBundle textRb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.ip.IPMsg.class.getName(), request); %>
<p class="warning"><%= esc(java.text.MessageFormat.format(textRb.getString("WARN_UNABLE_TO_DISPLAY"), oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeaderAndName(textCtx.getElement()), textRb.getString("ERR_NO_RESTORE_DATA"))) %></p>
<% } else { %><p class="<%= esc(text.getStyle()) %>"><% if (text.getDestination() != null) { %><a href="<%= esc(text.getDestination()) %>"><%= esc(text.getMessage()) %></a><% } else { %><%= esc(text.getMessage()) %><% } %></p><% } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
