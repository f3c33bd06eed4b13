/*
 * Builds a patch record by passing each constructor argument, unchanged and in the same order, to
 * ARUPatchData, adding no fields or behavior of its own.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Timestamp;

public class CachePatchData extends ARUPatchData
{
    public CachePatchData (long    aruId,
                              String     status,
                              String     type,
                              long bugNo,
                              long  product,
                              long   platform,
                              long     language,
                              String     release,
                              String     abs,
                              Timestamp  date,
                              String     readmeUrl,
                              String     patchUrl,
                              String     comments,
                              long    size,
                              String     automation,
                              String     manuallyPosted,
                              Timestamp  lastReferenced,
                              long   fileLength)
    {
        // Arguments must stay in parameter order: several neighbours share a type (product,
        // platform and language are all long), so swapping two would still compile but store
        // values in the wrong fields.
        super(aruId, status, type, bugNo, product, platform, language, release, abs,
        date, readmeUrl, patchUrl, comments, size, automation, manuallyPosted, lastReferenced, fileLength);    
    }
}
