<%-- A product's target instances (/console/ecm/track/InstancesPerComponent?component=<name>&version=<version>&configChoice=DB
     &showTable=targets, EcmDrillController): drawn as the deployments inventory's drill-down draws them. --%>
<%@ include file="/ecm/inv/EcmDrillControll.jsp" %>
