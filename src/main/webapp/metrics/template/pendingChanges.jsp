<%-- metrics/template/pendingChanges (/console/metrics/template/pendingChanges; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the template, target type and view it was asked with, the operations ticked on their rows (pendingChangesTable), which the stop and
     delete confirmations read, sorted (value: the column, state) and paged (value: the row to start at, or all); the search's id
     (SCPNIN) and its Go (SCPES) only where its handler made one, with its region (pendingChangesFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Refresh,Submit,cancel,deleteAllJobsConfirmation,deleteJobsConfirmation,doLoad,goto,searchTemplateOperations,sort,stopAllJobsConfirmation,stopJobConfirmation"/>
  <jsp:param name="inputs" value="templateName=@,templateTargetType=@,view=@,value=0|1|2|3|4|5|all,state=ascending:descending|descending:ascending"/>
  <jsp:param name="fields" value="/metrics/template/pendingChangesFields.jsp"/>
</jsp:include>
