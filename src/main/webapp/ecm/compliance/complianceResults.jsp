<%-- ecm/compliance/complianceResults (/console/ecm/compliance/complianceResults; ComplianceResultsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each result's row its details (the policy group browser) as a link by the
     result's name and its delete's confirmation by the bundle's Delete, and a radio button (ComplianceResultsList:selected, the row
     among those shown, from 0, as handleDisplayDetails counts it) by its name, which View Result Details opens, where rows are shown; the policy group pages' tabs (complianceTabs.jsp); the message its
     events leave (errors, msgType: a Delete's confirmation or its error). A result's delete and its cancel (doDelete with the
     result's csid, doCancel) are the confirmation's, which sends them back here; the page draws neither. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceResultsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% ComplianceResultsJspBean bean = (ComplianceResultsJspBean) request.getAttribute("complianceResultsJspBean");
   String tables = tableInputs(table("ComplianceResultsList", bean, true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_STANDARDNAME", "LBL_VERSION", "LBL_KEYWORDS", "LBL_SCORE", "LBL_TARGETCOUNT", "LBL_TARGETTYPE", "LBL_DESCRIPTION")));
   StringBuilder rows = new StringBuilder();
   int shown = bean == null ? 0 : ((oracle.cabo.ui.data.DataObjectList) bean.selectValue(null, "rowData")).getLength();
   for (int r = 0; r < shown; r++)
     rows.append(r).append(':').append(String.valueOf(bean.getDataAt(bean.getStartIndex() - 1 + r, ComplianceResultsJspBean.S_COLIDX_STANDARDNAME)).replaceAll("[,|]", " ")).append('|'); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceResultsJspBean,errors,msgType,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doSearch\" + (shown == 0 ? \"\" : \",doViewResultDetails\") + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables + (shown == 0 ? \"\" : \"ComplianceResultsList:selected=\" + rows) %>"/>
  <jsp:param name="labels" value="<%= ComplianceResultsJspBean.S_COLIDX_STANDARDDEST + \":\" + ComplianceResultsJspBean.S_COLIDX_STANDARDNAME + \",\" + ComplianceResultsJspBean.S_COLIDX_DELETEDEST + \":oracle.sysman.eml.ecm.compliance.ComplianceMsg.BTN_DELETE\" %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTabs.jsp"/>
</jsp:include>
