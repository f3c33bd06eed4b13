<%-- ecm/policy/policyEditSettings (/console/ecm/policy/policyEditSettings; PolicyEditSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (those the page was asked with as it was asked), the policy's
     settings drawn in it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,exclusionsTableEditJspBean,inSetup,parametersTableEditJspBean,policyEditSettingsJspBean,policyViewSuperJspBean,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="createJobCompletedEvent,createLike,createNew,createPolicyCA,doAddRow,doApply,doContinue,doEditInit,doEditObject,doRemoveRow,editPolicyCA,goto,removePolicyCA,saveToMonitoringSettings,sort"/>
  <jsp:param name="inputs" value="caller=@,mode=@,pageName,policyGuid=@,rule=@,source,templateName=@,templateTargetType=@,value"/>
  <jsp:param name="fields" value="/ecm/policy/policyEditSettingsFields.jsp"/>
</jsp:include>
