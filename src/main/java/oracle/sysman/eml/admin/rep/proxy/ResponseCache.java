/*
 * Returns the cached response for a URL string by letting a new Response load its repository row,
 * or null when no row is stored.
 */
package oracle.sysman.eml.admin.rep.proxy;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;

/*
 * Looks up HTTP responses cached in the repository
 */

public class ResponseCache 
{
	public Response get(Connection conn, String urlStr) throws MalformedURLException, IOException, SQLException
	{
		URL url = new URL(urlStr);
		Response response = new Response(url);

		if (response.load(conn))
		{
			return response;
		}
		
		return null;
	}		
}
