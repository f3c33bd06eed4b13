<%-- ecm/policy/policyRuleLibrary (/console/ecm/policy/policyRuleLibrary; PolicyRuleLibraryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region and policies drawn in it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="SCPEA,SCPES,SCPESI,doSearch,goto,sort"/>
  <jsp:param name="inputs" value="pageName,source,value"/>
  <jsp:param name="fields" value="/ecm/policy/policyRuleLibraryFields.jsp"/>
</jsp:include>
