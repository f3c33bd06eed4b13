<%-- A transaction's performance details (TransPerfDetailsRenderController, its TransPerfDetailsRenderBean; the report
     IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT, linked from the transaction performance's rows with the transaction): the element's
     header, the transaction's title, then its tables: the transaction's metrics and cumulative times by beacon, its step
     groups' and its steps' (each table its rows or its message), or the element's error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext tdPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfDetailsRenderBean td = (oracle.sysman.eml.ip.render.elem.webapps.tp.TransPerfDetailsRenderBean) tdPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext tdCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(tdPsc); %>
<div class="element" id="<%= esc(tdCtx.getElementID()) %>">
<% String tdHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(tdCtx.getElement());
   if (tdHeader != null && tdHeader.length() > 0) { %><h3><%= esc(tdHeader) %></h3><% } %>
<% if (td.getShowError().booleanValue()) { %><p class="<%= esc(td.getMessageType()) %>"><%= esc(td.getErrorMessage()) %></p>
<% } else { %><h4><%= esc(td.getHeader()) %></h4>
<% oracle.sysman.eml.ip.render.elem.TableRenderBean[] tdTables = { td.getAllMetrics(), td.getCummulativeTimes(), td.getGroupAllMetrics(),
     td.getGroupCummulativeTimes(), td.getStepAllMetrics(), td.getStepCummulativeTimes() };
   for (oracle.sysman.eml.ip.render.elem.TableRenderBean t : tdTables) { if (t == null) continue; %>
<% if (t.getShowError().booleanValue()) { %><p class="<%= esc(t.getMessageType()) %>"><%= esc(t.getErrorMessage()) %></p>
<% } else { show(rc, out, request.getAttribute(t.getRefID()), 0); } } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
