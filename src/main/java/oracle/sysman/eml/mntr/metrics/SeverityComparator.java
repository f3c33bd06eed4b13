package oracle.sysman.eml.mntr.metrics;

import oracle.sysman.eml.mntr.util.SeverityCodeComparator;

/**
 * Sorts violation rows on their "severityCode", least severe first.
 */
public class SeverityComparator extends SeverityCodeComparator
{
}
