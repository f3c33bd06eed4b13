<%-- A service element's services (SvcTgtParamController, a page segment of reports/edit/elementParameters, its SLTableBean), posted
     with that page's form (editElementParams) as its shuttle posts them: the services chosen, each name:type followed by ";"
     (serviceCombo:trailing:items), of the services offered. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean svcs = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   StringBuilder chosen = new StringBuilder();
   DataObjectList trailing = svcs.getTrailingList();
   for (int i = 0; trailing != null && i < trailing.getLength(); i++)
     chosen.append(trailing.getItem(i).selectValue(null, "combo")).append(';'); %>
<div class="elementParameters" id="svcTgtParam">
<ul id="serviceCombo:leading"><% DataObjectList leading = svcs.getLeadingList();
   for (int i = 0; leading != null && i < leading.getLength(); i++) { %><li><%= esc(leading.getItem(i).selectValue(null, "combo")) %></li><% } %></ul>
<label>Services <input form="editElementParams" type="text" name="serviceCombo:trailing:items" value="<%= esc(chosen) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
