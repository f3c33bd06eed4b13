/*
 * Declares the string keys shared by every bundle of the ping test family, so each locale table
 * and each caller of getString name the same entry through one constant.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

public interface PINGTestResourceID
{
   /**
    * Each value spells out its own constant name, which keeps the keys readable in the bundle
    * rows.
    */
   static final String PING = "PING";
   static final String PING_GENERAL = "PING_GENERAL";
   static final String PING_ADVANCED = "PING_ADVANCED";
   static final String PING_NAME = "PING_NAME";
   static final String PING_HOST = "PING_HOST";
   static final String PING_MODE = "PING_MODE";
   static final String PING_COLLECTION_INTERVAL = "PING_COLLECTION_INTERVAL";
   static final String PING_NUMPACKETS = "PING_NUMPACKETS";
   static final String PING_MAXTTL = "PING_MAXTTL";
   static final String PING_MAXTIME = "PING_MAXTIME";
   static final String PING_TIME_ZONE = "PING_TIME_ZONE";
   static final String PING_TIME_ZONE_REGION = "PING_TIME_ZONE_REGION";
   static final String PING_ICMP = "PING_ICMP";
   static final String PING_TRACEROUTE = "PING_TRACEROUTE";

}
