<%-- baselines/configureNormalization (/console/baselines/configureNormalization?tgnm=..&tgtp=..; EmBaselineController, view /metrics/baselines/configureNormalization.jsp): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="baselinePageView,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="activate,clearThresholds,collapseAll,create,deactivate,disableCollection,doLoad,drop,enableCollection,expand,expandAll,hide,refresh,setThresholds,show"/>
  <jsp:param name="inputs" value="bsln"/>
</jsp:include>
