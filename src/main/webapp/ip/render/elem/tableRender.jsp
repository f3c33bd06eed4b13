<%-- A table element of a report (TableRenderController and its kinds: alerts, a table from SQL; its TableRenderBean): the element's
     header, its error or warning when it has one, its table as the bean builds it (request attribute of the bean's refID). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext tablePsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.TableRenderBean table = (oracle.sysman.eml.ip.render.elem.TableRenderBean) tablePsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext tableCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(tablePsc); %>
<div class="element" id="<%= esc(tableCtx.getElementID()) %>">
<% String tableHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(tableCtx.getElement());
   if (tableHeader != null && tableHeader.length() > 0) { %><h3><%= esc(tableHeader) %></h3><% } %>
<% if (table.getShowError().booleanValue()) { %><p class="<%= esc(table.getMessageType()) %>"><%= esc(table.getErrorMessage()) %></p>
<% } else { show(rc, out, request.getAttribute(table.getRefID()), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
