<%-- metrics/template/templatesSetup (/console/metrics/template/templatesSetup; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the template chosen on its row, whose actions (Edit, View, applyTemplate, compareSettings, confirmDelete,
     createTemplateLike) are drawn where the list has a row (Delete is the delete confirmation's, which it forwards here; Submit
     the Apply wizard's and cancel the confirmations', the target choice's and the Apply and Compare wizards', forwarded
     here likewise: none drawn); its table's goto and sort drawn as its controls (metrics/common/tables.jspf; its handlers
     read no source: the rows its blocks start at, all, each column by its header, and the order as the choice that gives it); its
     search region, with the search's id (SCPNIN) and its Go (SCPES), in templatesSetupFields.jsp. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% oracle.sysman.eml.metrics.template.TemplatesSetupData data = (oracle.sysman.eml.metrics.template.TemplatesSetupData) request.getAttribute("defaultBean");
   Object rows = data == null || data.getTableData() == null ? null : data.getTableData().selectValue(null, "tableDataKey");
   String tables = tableInputs(table(null, rows, true, headers(rows))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Create,Refresh,doLoad\" + (rows == null || ((oracle.cabo.ui.data.DataObjectList) rows).getLength() == 0 ? \"\" : \",Edit,View,applyTemplate,compareSettings,confirmDelete,createTemplateLike\") + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending\") %>"/>
  <jsp:param name="fields" value="/metrics/template/templatesSetupFields.jsp"/>
</jsp:include>
