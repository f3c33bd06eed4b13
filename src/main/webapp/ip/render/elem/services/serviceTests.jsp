<%-- A service's test performance (TestPerformanceRenderController, its TestPerformanceRenderBean): the element's header, its
     error or warning when it has one, else each of its test types headed by its name with its table (an HTTP test's: its
     transaction performance's HTTP table), or that table's message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext tpPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean tp = (oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean) tpPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext tpCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(tpPsc); %>
<div class="element" id="<%= esc(tpCtx.getElementID()) %>">
<% String tpHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(tpCtx.getElement());
   if (tpHeader != null && tpHeader.length() > 0) { %><h3><%= esc(tpHeader) %></h3><% } %>
<% if (tp.getServiceTests().isEmpty() && tp.getShowError().booleanValue()) { %><p class="<%= esc(tp.getMessageType()) %>"><%= esc(tp.getErrorMessage()) %></p>
<% } for (Object o : tp.getServiceTests()) { oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean.ServiceTest test = (oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderBean.ServiceTest) o;
     oracle.sysman.eml.ip.render.elem.TableRenderBean table = (oracle.sysman.eml.ip.render.elem.TableRenderBean) ("HTTP".equals(test.testType)
       ? ((oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceRenderBean) test.getBean()).getHttpBean() : test.getBean()); %>
<h4><%= esc(test.header) %></h4>
<% if (table.getShowError().booleanValue()) { %><p class="<%= esc(table.getMessageType()) %>"><%= esc(table.getErrorMessage()) %></p>
<% } else { show(rc, out, request.getAttribute(table.getRefID()), 0); } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
