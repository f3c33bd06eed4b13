<%-- metrics/template/templatesSetup (/console/metrics/template/templatesSetup; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the template chosen on its row, its table sorted (value: the column, state) and paged (value: the row to start at, or all). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Create,Delete,Edit,Refresh,SCPES,Submit,View,applyTemplate,cancel,compareSettings,confirmDelete,createTemplateLike,doLoad,goto,sort"/>
  <jsp:param name="inputs" value="SCPNIN,value=0|1|2|3|4|5|all,state=ascending:descending|descending:ascending"/>
  <jsp:param name="fields" value="/metrics/template/templatesSetupFields.jsp"/>
</jsp:include>
