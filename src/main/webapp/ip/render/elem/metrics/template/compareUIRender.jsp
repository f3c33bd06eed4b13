<%-- The template settings comparison (CompareSettingsUIRenderController; its CompareSettingsUIBean, request attribute
     modelBean): the element's header, the template and the destination target compared, the destination targets (a list, the
     one compared chosen: another chosen, goto compares it, the report generated again; its source the list, as each goto of a
     report's page names what it navigates, which the other elements' handlers read; none in a saved copy, which holds the
     comparison drawn alone), and the comparison's table of the template's and the target's settings that differ, or its
     message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext cuPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.metrics.template.CompareSettingsUIBean cu = (oracle.sysman.eml.metrics.template.CompareSettingsUIBean) request.getAttribute("modelBean");
   oracle.sysman.eml.ip.render.elem.ElemRenderContext cuCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(cuPsc); %>
<div class="element" id="<%= esc(cuCtx.getElementID()) %>">
<% String cuHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(cuCtx.getElement());
   if (cuHeader != null && cuHeader.length() > 0) { %><h3><%= esc(cuHeader) %></h3><% } %>
<% if (cu != null) { %><dl><dt>Template</dt><dd><%= esc(cu.getTemplateName()) %></dd><dt>Target</dt><dd><%= esc(cu.getTarget()) %></dd></dl>
<% oracle.cabo.ui.data.DataObjectList cuTargets = cu.getTargetsList();
   if (cuTargets.getLength() > 0) { %><form method="post" action="<%= pageUrl(request) %>"><input type="hidden" name="reportID" value="<%= esc(cuCtx.getReportID()) %>"><input type="hidden" name="action" value="generate"><input type="hidden" name="source" value="target">
<label>Target <select name="target"><% for (int i = 0; i < cuTargets.getLength(); i++) { Object t = cuTargets.getItem(i).selectValue(null, "text"); %><option value="<%= esc(t) %>"<%= String.valueOf(t).equals(cu.getTarget()) ? " selected" : "" %>><%= esc(t) %></option><% } %></select></label>
<button type="submit" name="event" value="goto">goto</button></form><% } %>
<% show(rc, out, cu.getCompareSettingsTable(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
