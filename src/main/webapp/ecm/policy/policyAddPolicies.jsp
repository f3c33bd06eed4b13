<%-- ecm/policy/policyAddPolicies (/console/ecm/policy/policyAddPolicies; PolicyAddPoliciesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region and policies drawn in it (the page opens with
     doSearch, which its caller's Add sends, and adds the policies chosen on doAddPolicies, which its confirmation's accept sends:
     neither is drawn). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,inSetup,policyAddPoliciesJspBean,prefill_SearchBeanID,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="SCPES,cancelConfirm,doConfirmAdd,goto,sort"/>
  <jsp:param name="inputs" value="source,value"/>
  <jsp:param name="fields" value="/ecm/policy/policyAddPoliciesFields.jsp"/>
</jsp:include>
