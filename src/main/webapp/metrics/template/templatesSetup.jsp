<%-- metrics/template/templatesSetup (/console/metrics/template/templatesSetup; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Continue,Create,Delete,Edit,Refresh,SCPES,Submit,View,applyTemplate,cancel,compareSettings,confirmDelete,createTemplateLike,deleteAllJobs,deleteAllJobsConfirmation,deleteJobs,deleteJobsConfirmation,doLoad,goto,initializeTargetSelection,processSelectedTargets,progressError,progressSuccess,searchTemplateOperations,sort,stopAllJobs,stopAllJobsConfirmation,stopJobConfirmation,stopJobs,webtesterTargetSelection"/>
  <jsp:param name="inputs" value="SCPNIN,pendingChangesTable:length,prefillFilters,rule,selectedTargetName,source,state,stopPendingChanges,templateName,templateTargetType,value,view"/>
  <jsp:param name="fields" value="/metrics/template/templatesSetupFields.jsp"/>
</jsp:include>
