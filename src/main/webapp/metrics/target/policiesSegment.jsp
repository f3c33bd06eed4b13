<%-- The policies segment (PoliciesSegmentController): it writes nothing itself; the page that holds it
     (metrics/target/policies, metrics/template/policies) shows its table from the request attribute
     policiesSegmentViewBean. --%>
