package oracle.sysman.emSDK.svc.cache;

/*package*/ class CacheManagerClosure
{
}
