/*
 * Collects the TraceAddress objects that belong to one ECID in a map keyed by each address's id.
 * Adding an address whose id is already present replaces the earlier one. Removal works by id
 * rather than by object. getTraceAddresses returns a new list, so changes to that list do not
 * alter the map.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMSFetchInfo
{

   private final HashMap traceAddrMap;
   private final String  ecid;

      public DMSFetchInfo(String ecid)
      {
         if (ecid == null)
         {
            throw new java.lang.NullPointerException();
         }

         this.ecid           = ecid;
         this.traceAddrMap   = new HashMap();
      }

      public void addTraceAddress(TraceAddress ta)
      {

         if (ta == null)
         {
            throw new java.lang.NullPointerException();
         }

         String id = ta.getId();
         traceAddrMap.put(id, ta);
      }

      public void removeTraceAddress(TraceAddress ta)
      {
         if (ta == null)
         {
            throw new java.lang.NullPointerException();
         }

         String id = ta.getId();
         traceAddrMap.remove(id);
      }

      /**
       * A null id yields null without a map lookup.
       */
      public TraceAddress getTraceAddress(String id)
      {
         if (id == null)
         {
            return null;
         }

         return (TraceAddress)traceAddrMap.get(id);
      }

      public List getTraceAddresses()
      {
         return new ArrayList(traceAddrMap.values());
      }

      public String getEcid()
      {
         return ecid;
      }
}
