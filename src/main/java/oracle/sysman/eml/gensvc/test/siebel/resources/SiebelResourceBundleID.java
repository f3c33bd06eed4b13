/*
 * Defines the lookup keys shared by every Siebel resource table, so each locale table and its
 * callers name the same entries.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

/**
 * Interface fields are implicitly public static final. Each value equals its constant's name, so a
 * key string can be traced straight back here.
 */
public interface SiebelResourceBundleID
{
  /**
   * These are compile-time constants, so any class that uses one embeds the string and must be
   * recompiled if a value changes.
   */
  final static String SIEBEL = "SIEBEL";
  final static String SIEBEL_USERNAME = "SIEBEL_USERNAME";
  final static String SIEBEL_PASSWORD = "SIEBEL_PASSWORD";
  final static String SIEBEL_RECORDING_DESC = "SIEBEL_RECORDING_DESC";
  final static String SIEBEL_COLLECTION_INTERVAL = "SIEBEL_COLLECTION_INTERVAL";
  final static String SIEBEL_TXN_TIMEOUT = "SIEBEL_TXN_TIMEOUT";
}
