<%-- ecm/compliance/complianceJobs (/console/ecm/compliance/complianceJobs; ComplianceJobsController): the values its controller leaves in the request (its
     messages among them) and a form that posts its events back with the parameters they read (the standard as the page was asked with it). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each evaluation's row its run (its status page) as a link by its name; its return to the library (complianceTabs.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceJobsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table(null, request.getAttribute("complianceJobsJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_JOBNAME", "LBL_OWNER", "LBL_DESCRIPTION", "LBL_SCHEDULED"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="complianceJobsJspBean,errors,helpPage,msgType,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doCancel,doDelete,doDeleteConfirm,doEditSchedule,doScheduleCompliance\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"ComplianceJobsList:selected,csid=@,pageName,\" + tables %>"/>
  <jsp:param name="labels" value="<%= ComplianceJobsJspBean.S_COLIDX_JOBDEST + \":\" + ComplianceJobsJspBean.S_COLIDX_JOBNAME %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTabs.jsp"/>
</jsp:include>
