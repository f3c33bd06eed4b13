package oracle.sysman.eml.pref;

import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Sorts the shuttle rows on their display "text", ignoring case.
 */
class FolderNameComparator extends NamedStringComparator
{
  FolderNameComparator()
  {
    super("text");
  }
}
