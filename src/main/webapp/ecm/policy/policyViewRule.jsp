<%-- ecm/policy/policyViewRule (/console/ecm/policy/policyViewRule; PolicyViewRuleController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: its tables' goto and sort, with the page name, rule and policy
     it was asked with (the views themselves, doViewObject, policyViewSettings and policyViewRule, are the links that open
     it, each taken only with its own page's name). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="exclusionsTableJspBean,fwdRqd,inSetup,pageName,parametersTableJspBean,policyViewRuleJspBean,policyViewSettingsJspBean,policyViewSuperJspBean,setupLinks,target,title,type,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="goto,sort"/>
  <jsp:param name="inputs" value="caller=@,mode=@,pageName=@,policyGuid=@,rule=@,source,templateName=@,templateTargetType=@,value"/>
</jsp:include>
