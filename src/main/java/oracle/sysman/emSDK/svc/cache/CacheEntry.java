package oracle.sysman.emSDK.svc.cache;

/**
 * One object of an ObjectCache with the times that decide how long it stays valid.
 */
class CacheEntry
{
  Object value;
  long creationTime;
  long lastAccessTime;
  long maxAllowedTime;
  int validPolicy;

  /**
   * Under VALID_POLICY_CREATION_TIME the entry lives maxAllowedTime from its creation; under
   * VALID_POLICY_MAX_INACTIVE_TIME (and any other policy) from its last access.
   */
  boolean isValid()
  {
    long since = (validPolicy == CacheManager.VALID_POLICY_CREATION_TIME)
                 ? creationTime : lastAccessTime;
    return System.currentTimeMillis() - since <= maxAllowedTime;
  }
}
