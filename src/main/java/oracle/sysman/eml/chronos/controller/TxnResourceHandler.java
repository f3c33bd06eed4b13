package oracle.sysman.eml.chronos.controller;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Website resource handler, which sets the type of the served file from its extension.
 * This handler can be used for serving html, css and js files.
 */
public class TxnResourceHandler extends PageHandler
{
	/**
	 * Renders the resource. Determine type by file extension.
	 */
    protected void render( PageInfo pageInfo )
    	throws IOException, ServletException
    {
        String fn = pageInfo.getFileName();
        // Uses the text after the last dot as the type, e.g. "a.min.js" gives "js". A name without
        // a dot yields the whole name.
        pageInfo.setType(fn.substring(fn.lastIndexOf(".") + 1));
        super.render(pageInfo);
    }
}
