<%-- metrics/template/applyTests (/console/metrics/template/applyTests; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the service tests (testsFields.jsp); goto, the wizard's
     Back and Next (source applyTemplateNavigationBar, value the step after or before this one: 3 Review, 1 General). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.template.ApplyNavigationData" %>
<% ApplyNavigationData nav = (ApplyNavigationData) request.getAttribute("navData");
   String steps = "";
   for (int s : nav == null ? new int[0] : new int[] { nav.getCurrentStep() + 1, nav.getCurrentStep() - 1 })
     if (s >= 1 && s <= nav.getNumberOfSteps())
       steps += s + ":" + nav.getSteps().getItem(s - 1).selectValue(null, "text") + "|"; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Submit,cancel\" + (steps.isEmpty() ? \"\" : \",goto\") %>"/>
  <jsp:param name="inputs" value="<%= steps.isEmpty() ? \"\" : \"source=applyTemplateNavigationBar|,value=\" + steps %>"/>
  <jsp:param name="fields" value="/metrics/template/testsFields.jsp"/>
</jsp:include>
