<%-- A web application's transaction performance (TransactionPerformanceRenderController, its TransactionPerformanceRenderBean):
     the element's header, then its HTTP and DHTML tests' tables, each headed by its test type's name (or its message). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext tpsPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceRenderBean tps = (oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceRenderBean) tpsPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext tpsCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(tpsPsc); %>
<div class="element" id="<%= esc(tpsCtx.getElementID()) %>">
<% String tpsHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(tpsCtx.getElement());
   if (tpsHeader != null && tpsHeader.length() > 0) { %><h3><%= esc(tpsHeader) %></h3><% } %>
<% String[] tpsHeads = { tps.getHttpHeader(), tps.getDhtmlHeader() };
   oracle.sysman.eml.ip.render.elem.TableRenderBean[] tpsTables = { tps.getHttpBean(), tps.getDhtmlBean() };
   for (int i = 0; i < tpsTables.length; i++) { %>
<h4><%= esc(tpsHeads[i] == null ? "" : tpsHeads[i]) %></h4>
<% if (tpsTables[i].getShowError().booleanValue()) { %><p class="<%= esc(tpsTables[i].getMessageType()) %>"><%= esc(tpsTables[i].getErrorMessage()) %></p>
<% } else { show(rc, out, request.getAttribute(tpsTables[i].getRefID()), 0); } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
