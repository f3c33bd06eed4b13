<%-- ecm/policy/policyAssociations (/console/ecm/policy/policyAssociations; PolicyAssocController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,policyAssocJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="SCPEA,SCPEFC,SCPES,SCPESI,doCancel,doConfirmApply,doManageSettings,doSearch,goto,hide,progressSuccess,show,sort"/>
  <jsp:param name="inputs" value="PolicyAssocList:selected,category,dupProgParam,groupName,pageName,rule,severityType,source,value"/>
</jsp:include>
