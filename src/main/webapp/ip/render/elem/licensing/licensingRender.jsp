<%-- The licensing element (LicensingRenderController, its LicensingRenderBean): the element's header and its targets' table, a
     page of its rows (the rows shown): each target's name, type and host, each pack's state and whether its pack access was
     agreed, as their texts. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext licPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.licensing.LicensingRenderBean lic = (oracle.sysman.eml.ip.render.elem.licensing.LicensingRenderBean) licPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext licCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(licPsc); %>
<div class="element" id="<%= esc(licCtx.getElementID()) %>">
<% String licHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(licCtx.getElement());
   if (licHeader != null && licHeader.length() > 0) { %><h3><%= esc(licHeader) %></h3><% } %>
<table border="1"><tr><% DataObjectList licCols = lic.getColumnHeaderData();
   for (int i = 0; licCols != null && i < licCols.getLength(); i++) { %><th><%= esc(licCols.getItem(i).selectValue(rc, "text")) %></th><% } %></tr>
<% if (lic.getTableData() != null) { DataObjectList licRows = (DataObjectList) lic.getTableData().selectValue(rc, "tableDataKey");
     String[] licPacks = lic.getPackArray() == null ? new String[0] : lic.getPackArray();
     for (int i = lic.getValue() - 1; i >= 0 && i < licRows.getLength() && i < lic.getValue() - 1 + lic.getBlockSize(); i++) { DataObject row = licRows.getItem(i); %>
<tr><td><%= esc(row.selectValue(rc, "targetName")) %></td><td><%= esc(row.selectValue(rc, "targetType")) %></td><td><%= esc(row.selectValue(rc, "hostName")) %></td><%
   for (String p : licPacks) { %><td><%= esc(row.selectValue(rc, p + " shortDesc")) %></td><% } %><td><%= esc(row.selectValue(rc, "agreeAccessShortDesc")) %></td></tr>
<% } } %></table>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
