package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Timestamp;

/**
 * A target known as a duplicate in the repository, with the times the
 * duplicate was detected and resolved (null while unresolved).
 */
class DuplicateTarget
{
   public String targetGUID;
   public Timestamp detectionTime;
   public Timestamp resolvedTime;
}
