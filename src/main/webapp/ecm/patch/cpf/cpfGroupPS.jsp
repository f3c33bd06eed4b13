<%-- The critical patch advisories segment of a group's home page (CPFGroupPageSegmentController): its bean
     (cpfGroupPSBean). --%>
<%@ include file="/ecm/segment.jspf" %>
