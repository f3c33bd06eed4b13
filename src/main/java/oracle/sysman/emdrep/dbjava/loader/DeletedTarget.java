package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Timestamp;

/**
 * A target whose deletion was requested, with the times the delete was
 * requested and completed (null while not completed).
 */
class DeletedTarget
{
   public String targetGUID;
   public Timestamp deleteRequestTime;
   public Timestamp deleteCompleteTime;
}
