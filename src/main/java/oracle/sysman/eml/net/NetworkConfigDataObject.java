/*
 * Adjusts the generic target configuration page data for the network adapter target. The
 * dictionary comes from TargetConfigDataObject. When that data is at the okNode step in add mode,
 * the target name is fixed and made read-only, help text is added, and the CommandHandler property
 * row is locked with a tip.
 */
package oracle.sysman.eml.net;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.RCAResourceBundle;

public class NetworkConfigDataObject extends TargetConfigDataObject
{

    /**
     * Target name shown, read-only, when a new adapter target is added.
     */
    public static final String ADAPTER_NAME = "SMARTS Network Adapter";

    public static DataObject getTargetData(RenderingContext context, String namespaceURI, String name)
    {
        // The parent builds the whole dictionary, including the node, addMode and row values read
        // below; this method only changes entries in it.
        DictionaryData data = (DictionaryData)TargetConfigDataObject.getTargetData(context, namespaceURI, name);

        BajaContext cabocontext = BajaRenderingContext.getBajaContext(context);

        HttpServletRequest req = cabocontext.getServletRequest();

        ResourceBundle bundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), req);


        // Nothing is changed unless the parent returned data and that data is at the okNode step;
        // otherwise the data is returned as built.
        if (data != null)
        if (data.selectValue(context, "node") == "okNode")
        {
          if (data.selectValue(context, "addMode") == Boolean.TRUE)
          {
            data.put("tgtReadOnly", Boolean.TRUE);
            data.put("targetName", ADAPTER_NAME);
            data.put("textStyle", "OraDataText");

            data.put("prop_helper_text", bundle.getString("SMARTS_ADAPTER_HELP") );

            // Each row holds one target property; only the row named CommandHandler is made
            // read-only, and the other rows stay editable.
            GenDataObjectList list = (GenDataObjectList)data.selectValue(context, "row");
            for(int i=0; i<list.getLength(); ++i)
            {
              DictionaryData row = (DictionaryData)list.getItem(i);
              String propName = (String)row.selectValue(context, "propName");

              if ("CommandHandler".equals(propName))
              {
                row.put("isReadOnly", Boolean.TRUE);
                row.put("tipText", bundle.getString("SMARTS_ADAPTER_HELP") );
              }
            }
        }
      }

      return data;
    }

}
