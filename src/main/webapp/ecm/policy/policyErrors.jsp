<%-- ecm/policy/policyErrors (/console/ecm/policy/policyErrors; PolicyEvaluationErrorsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region drawn in it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="policyEvaluationErrorsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="SCPEA,SCPEFC,SCPES,SCPESI,doSearch,goto,sort"/>
  <jsp:param name="inputs" value="groupName,pageName,rule,source,value"/>
  <jsp:param name="fields" value="/ecm/policy/policyErrorsFields.jsp"/>
</jsp:include>
