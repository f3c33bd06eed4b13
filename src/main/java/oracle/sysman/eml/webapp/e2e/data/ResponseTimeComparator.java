package oracle.sysman.eml.webapp.e2e.data;

import oracle.sysman.eml.mntr.util.NamedNumericComparator;

/**
 * Sorts trace result rows on a time (or other number) kept as text under
 * one key; empty cells sort before all numbers.
 */
class ResponseTimeComparator extends NamedNumericComparator
{
  ResponseTimeComparator(String key)
  {
    super(key);
  }
}
