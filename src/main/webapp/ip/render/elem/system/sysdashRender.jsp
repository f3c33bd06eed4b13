<%-- A system's or group's dashboard (SysDashRenderController, its SysDashRenderBean, as the system dashboard page,
     target/system/systemDashboard, draws it): the element's header, then the bean (its members or their rollup by type,
     its alerts and their counts), or its error; restored from a saved copy, which holds none of it (its data does not store:
     SysDashRenderBean.getDataToStore's lists are not serializable), the code's message that it is not available there. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext sdPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean sd = (oracle.sysman.eml.ip.render.elem.system.SysDashRenderBean) sdPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext sdCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(sdPsc); %>
<div class="element" id="<%= esc(sdCtx.getElementID()) %>">
<% String sdHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(sdCtx.getElement());
   if (sdHeader != null && sdHeader.length() > 0) { %><h3><%= esc(sdHeader) %></h3><% } %>
<% if (sdCtx.getRestoreError()) { java.util.ResourceBundle sdRb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.ip.IPMsg.class.getName(), request); %>
<p class="warning"><%= esc(java.text.MessageFormat.format(sdRb.getString("WARN_UNABLE_TO_DISPLAY"), oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeaderAndName(sdCtx.getElement()), sdRb.getString("ERR_NO_RESTORE_DATA"))) %></p>
<% } else if (sd.getShowError().booleanValue()) { %><p class="<%= esc(sd.getMessageType()) %>"><%= esc(sd.getErrorMessage()) %></p>
<% } else { show(rc, out, sd, 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
