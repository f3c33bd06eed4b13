<%-- ecm/policy/policyEditSettings (/console/ecm/policy/policyEditSettings; PolicyEditSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="exclusionsTableEditJspBean,inSetup,parametersTableEditJspBean,policyEditSettingsJspBean,policyViewSuperJspBean,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="createJobCompletedEvent,createLike,createNew,createPolicyCA,doAddRow,doApply,doContinue,doEditInit,doEditObject,doRemoveRow,editPolicyCA,goto,removePolicyCA,saveToMonitoringSettings,sort"/>
  <jsp:param name="inputs" value="caller,checkBoxCA,mode,pageName,policyExclusionsList:selected,policyGuid,rule,selImportance,selPolicyEval,source,templateName,templateOverride,templateTargetType,value"/>
</jsp:include>
