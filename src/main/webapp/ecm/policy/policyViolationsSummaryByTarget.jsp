<%-- The policy violations summary segment (PolicyViolationsSummaryHandler) by target: it writes nothing itself; the
     page that holds it writes the values its controller leaves in the request. --%>
