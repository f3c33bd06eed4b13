<%-- The inventory segment (EcmInvPageSegController), e.g. of a group's administration tab: the inventory table
     (invNode) of the target given. --%>
<%@ include file="/ecm/segment.jspf" %>
