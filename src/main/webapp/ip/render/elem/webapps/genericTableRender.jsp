<%-- A table element of the web applications' and root cause analysis' kinds (GenericTableRenderController and the elements
     drawn as it, their GenericTableRenderBean): the element's header, its error or warning when it has one, its table as the
     bean builds it (request attribute of the bean's refID; a cigar column drawn as its chart). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext gtPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   Object gtBean = gtPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.TableRenderBean gt = (oracle.sysman.eml.ip.render.elem.TableRenderBean) (gtBean instanceof oracle.sysman.eml.ip.render.elem.rca.RootCauseImpacts.TableWrapper
     ? ((oracle.sysman.eml.ip.render.elem.rca.RootCauseImpacts.TableWrapper) gtBean).getBean() : gtBean);
   oracle.sysman.eml.ip.render.elem.ElemRenderContext gtCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(gtPsc); %>
<div class="element" id="<%= esc(gtCtx.getElementID()) %>">
<% String gtHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(gtCtx.getElement());
   if (gtHeader != null && gtHeader.length() > 0) { %><h3><%= esc(gtHeader) %></h3><% } %>
<% if (gt.getShowError().booleanValue()) { %><p class="<%= esc(gt.getMessageType()) %>"><%= esc(gt.getErrorMessage()) %></p>
<% } else { show(rc, out, request.getAttribute(gt.getRefID()), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
