<%-- The licensing element's parameters (LicensingParamController, a page segment of reports/edit/elementParameters, its
     LicensingParamBean), posted with that page's form (editElementParams): the report type chosen (reportType: licensable or
     all targets, their pack access agreed or not) and the rows shown (numRows). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.licensing.LicensingParamBean lic = (oracle.sysman.eml.ip.render.elem.licensing.LicensingParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   ResourceBundle licRb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.eml.license.LicenseMsg.class.getName(), request);
   String[][] licTypes = { { "1", "LICENSABLE_TARGETS_PACK_ACCESS_AGREED" }, { "2", "LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED" },
                           { "4", "ALL_TARGETS_PACK_ACCESS_AGREED" }, { "5", "ALL_TARGETS_PACK_ACCESS_NOT_AGREED" } }; %>
<div class="elementParameters" id="licensingParam">
<label><%= esc(licRb.getString("LICENSING_RPT_TYPE")) %> <select form="editElementParams" name="reportType"><% for (String[] t : licTypes) { %>
<option value="<%= t[0] %>"<%= t[0].equals(lic.getReportType()) ? " selected" : "" %>><%= esc(licRb.getString(t[1])) %></option><% } %></select></label>
<label>Rows shown <input form="editElementParams" type="text" name="numRows" value="<%= esc(lic.getNoOfRows()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
