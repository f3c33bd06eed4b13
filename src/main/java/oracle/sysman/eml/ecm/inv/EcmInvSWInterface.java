package oracle.sysman.eml.ecm.inv;

/**
 * What a software inventory view of one kind of home overrides: the target
 * types it drills on to and the type of their ancestor.
 */
public interface EcmInvSWInterface
{
  public abstract void   addTargetTypes();
  public abstract String getAncestorTargetType();
}
