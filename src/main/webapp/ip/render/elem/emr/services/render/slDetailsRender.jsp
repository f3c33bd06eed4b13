<%-- A service level details element of a report (SLDetailsRenderController, its SLViolationsBean): the element's header, its service's
     level and expected level over its period with its business hours and the hours behind the level, and its table of the
     service's outages and performance violations, or its message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext sldPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean sld = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean) sldPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext sldCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(sldPsc); %>
<div class="element" id="<%= esc(sldCtx.getElementID()) %>">
<% String sldHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(sldCtx.getElement());
   if (sldHeader != null && sldHeader.length() > 0) { %><h3><%= esc(sldHeader) %></h3><% } %>
<% if (sld.getShowError().booleanValue()) { %><p class="<%= esc(sld.getMessageType()) %>"><%= esc(sld.getErrorMessage()) %></p>
<% } else { %><dl>
<dt>Service</dt><dd><%= esc(sld.getSelServiceName()) %></dd>
<dt>Time period</dt><dd><%= esc(sld.getDurationName()) %></dd>
<dt>Actual service level</dt><dd class="<%= esc(sld.getInlineTextStyle()) %>"><%= esc(sld.getActualSL()) %></dd>
<dt>Expected service level</dt><dd><%= esc(sld.getExpectedSL()) %></dd>
<dt>Business hours</dt><dd><%= esc(sld.getBusinessHrs()) %></dd>
<dt>No issues (hours)</dt><dd><%= sld.getNoIssues() %></dd>
<dt>Availability issues (hours)</dt><dd><%= sld.getAvailabilityIssues() %></dd>
<dt>Performance issues (hours)</dt><dd><%= sld.getPerformanceIssues() %></dd>
<dt>Business issues (hours)</dt><dd><%= sld.getBusinessIssues() %></dd>
<dt>Blackout (hours)</dt><dd><%= sld.getBlackoutTime() %></dd>
<dt>Unmonitored (hours)</dt><dd><%= sld.getUnmonitoredTime() %></dd>
</dl>
<% show(rc, out, sld.getViolationsTableLayoutBean(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
