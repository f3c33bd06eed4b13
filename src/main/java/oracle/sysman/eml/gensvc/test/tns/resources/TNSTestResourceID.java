/*
 * Defines the seven string keys, each equal to its own name, that every TNS test bundle maps to a
 * localized label.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

/**
 * Resource keys needed for the TNS ping test
 */
public interface TNSTestResourceID {    
  static final String TNS = "TNS";
  static final String TNS_CONNECTSTRING = "TNS_CONNECTSTRING";
  static final String TNS_HOST = "TNS_HOST" ;
  static final String TNS_PORT = "TNS_PORT" ;
  static final String TNS_SID = "TNS_SID" ;
  static final String TNS_NUMTRIES = "TNS_NUMTRIES" ;
  static final String TNS_COLLECTION_INTERVAL = "TNS_COLLECTION_INTERVAL";

  
}
