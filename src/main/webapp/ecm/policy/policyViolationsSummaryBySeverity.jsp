<%-- The policy violations summary segment (PolicyViolationsSummaryHandler) by severity: it writes nothing itself; the
     page that holds it writes the values its controller leaves in the request. --%>
