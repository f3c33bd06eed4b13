<%-- The available searches segment (AvailableSearchesController): the searches related to the page's target. --%>
<%@ include file="/ecm/segment.jspf" %>
