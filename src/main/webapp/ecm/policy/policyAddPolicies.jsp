<%-- ecm/policy/policyAddPolicies (/console/ecm/policy/policyAddPolicies; PolicyAddPoliciesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="inSetup,policyAddPoliciesJspBean,prefill_SearchBeanID,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="SCPEFC,SCPES,cancelConfirm,doAddPolicies,doConfirmAdd,doSearch,goto,sort"/>
  <jsp:param name="inputs" value="caller,ipContext,ipMsgID,mode,pageName,source,templateName,templateNameKey,templateTargetType,value"/>
</jsp:include>
