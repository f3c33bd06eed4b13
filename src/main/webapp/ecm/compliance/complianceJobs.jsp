<%-- ecm/compliance/complianceJobs (/console/ecm/compliance/complianceJobs; ComplianceJobsController): the values its controller leaves in the request (its
     messages among them) and a form that posts its events back with the parameters they read (the standard as the page was asked with it). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each evaluation's row its run (its status page) as a link by its name, and a radio button (ComplianceJobsList:selected, the row
     among those shown, from 0, as its handlers count it) by its name, which Edit and Delete take, where rows are shown; its return to the library (complianceTabs.jsp). Delete's doDelete
     and its cancel's doCancel are the confirmation's (ComplianceConfirmationController), which sends them back here; the page draws neither. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceJobsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% ComplianceJobsJspBean bean = (ComplianceJobsJspBean) request.getAttribute("complianceJobsJspBean");
   String tables = tableInputs(table(null, bean, true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_JOBNAME", "LBL_OWNER", "LBL_DESCRIPTION", "LBL_SCHEDULED")));
   StringBuilder rows = new StringBuilder();
   int shown = bean == null ? 0 : ((oracle.cabo.ui.data.DataObjectList) bean.selectValue(null, "rowData")).getLength();
   for (int r = 0; r < shown; r++)
     rows.append(r).append(':').append(String.valueOf(bean.getDataAt(bean.getStartIndex() - 1 + r, ComplianceJobsJspBean.S_COLIDX_JOBNAME)).replaceAll("[,|]", " ")).append('|'); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceJobsJspBean,errors,helpPage,msgType,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doScheduleCompliance\" + (shown == 0 ? \"\" : \",doDeleteConfirm,doEditSchedule\") + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"csid=@,\" + tables + (shown == 0 ? \"\" : \"ComplianceJobsList:selected=\" + rows) %>"/>
  <jsp:param name="labels" value="<%= ComplianceJobsJspBean.S_COLIDX_JOBDEST + \":\" + ComplianceJobsJspBean.S_COLIDX_JOBNAME %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTabs.jsp"/>
</jsp:include>
