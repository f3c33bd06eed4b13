/*
 * Fetches a page from the management server over HTTP or HTTPS, logging in with a form post when
 * the server redirects to its logon page. getPage first probes the path with a HEAD request and
 * tests the redirect target with isLogonPage. If that is the logon page, it posts the stored
 * credentials. It then issues the GET, sending back any cookies the login set. getConnection
 * builds every request against the scheme, host and port of the configured server URL, reuses one
 * SSL socket factory created on first use, and turns off automatic redirects so Location headers
 * can be read.
 */
package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.security.auth.login.FailedLoginException;

public class PublishReportBrowser
{
	private URL omsConnectionURL;
	private String m_password, m_username;
	private CookieHandler cookieHandler;
	private SSLSocketFactory m_socketFactory;
	private TrustManager[] m_trustManager;

	/**
	 * Wraps a single IPTrustManager built from trustAllFlag in the array that getConnection passes
	 * to IPSecureUtil when the first HTTPS connection is opened.
	 */
	public PublishReportBrowser(URL omsConnURL, String password, String username, boolean trustAllFlag) throws IOException
	{
		TrustManager[] trustMgr = new TrustManager[1];
		trustMgr[0] = new IPTrustManager(trustAllFlag);
		init(omsConnURL, password, username, trustMgr);
	}

	private void init(URL omsConnectionURL, String password, String username, TrustManager[] trustManager)
	{
		String scheme = omsConnectionURL.getProtocol();
		this.omsConnectionURL = omsConnectionURL;
		m_username = username;
		m_password = password;
		m_trustManager = trustManager;
	}

	/** @param userLocale the locale passed to the request. */
	public InputStream getPage(URL hitURL, String userLocale) throws FailedLoginException, IOException
	{
		// Only the path and query of hitURL are used; the scheme, host and port of every request
		// come from the configured server URL in getConnection.
		String uriPath = hitURL.getPath();
		String uriQuery = hitURL.getQuery();
		// The whole userLocale string becomes the locale's language, and getConnection sends it as
		// Accept-Language on each request.
		Locale locale = new Locale(userLocale);

		List cookies = null;
		if (uriPath == null)
			uriPath = "";

		HttpURLConnection connection = getConnection(uriPath, locale);
		// The HEAD probe goes to the path without the query, and only its Location header or final
		// URL is used afterwards.
		connection.setRequestMethod("HEAD");

		InputStream in;
		try
		{
			in = connection.getInputStream();
		} catch (IOException e)
		{
			HttpConnectionException ex = new HttpConnectionException(connection, e.getMessage());
			throw ex;
		}

		// Because redirects are off, a redirect shows up as a Location header; without one, the
		// requested URL itself is tested against the logon path.
		String location = connection.getHeaderField("Location");
		location = location == null ? connection.getURL().toString() : location;
		URL squatURI = new URL(location);

		in.close();

		// On the logon page, the credentials are posted to the logon path, and the cookies from
		// that response go with the final GET.
		if (isLogonPage(squatURI))
		{
			connection = getConnection(squatURI.getPath(), locale);
			// Turning on output makes HttpURLConnection switch its default GET to POST, so the
			// form is sent as a POST body.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			try
			{
			// form values are URL-encoded so that '&', '+' and '=' in credentials survive
			out.write(
					new StringBuilder().append("userName=")
							.append(m_username == null ? null : URLEncoder.encode(m_username, "UTF-8")).append("&")
							.append("userPassword=")
							.append(m_password == null ? null : URLEncoder.encode(m_password, "UTF-8")).toString()
							.getBytes());
			} catch (IOException e)
			{
				connection.disconnect();
				throw e;
			} finally
			{
				out.close();
			}

			try
			{
				in = connection.getInputStream();
			} catch (IOException e)
			{
				HttpConnectionException ex = new HttpConnectionException(connection, e.getMessage());
				throw ex;
			}

			// Cookies are taken only from this login response. They are passed to the optional
			// cookie handler and later formatted into the Cookie header of the GET.
			cookies = (List) connection.getHeaderFields().get("Set-Cookie");
			if (cookieHandler != null)
				cookieHandler.handleCookies(cookies);

			in.close();
			String Location;
			try
			{
				// A missing Location header makes the URL constructor throw MalformedURLException,
				// which then propagates out of getPage.
				Location = connection.getHeaderField("Location");
				squatURI = new URL(Location);
			} catch (MalformedURLException e)
			{
				throw e;
			}

			// Being sent back to the logon page after posting means the login did not succeed.
			if (isLogonPage(squatURI))
				throw new FailedLoginException();

			// After a successful login, the original path and query are requested again.
			squatURI = hitURL;
			uriPath = squatURI.getPath();
			uriQuery = squatURI.getQuery();
			if (uriPath == null)
				uriPath = "";
		}
		// Example: path /em/console/x with query a=1 is requested as /em/console/x?a=1. The
		// returned stream stays open for the caller to read and close.
		connection = getConnection(uriQuery == null ? uriPath : uriPath + "?" + uriQuery, locale);
		connection.setRequestMethod("GET");
		if (cookies != null)
		{
			CommonCookieCodec cookieCodec = new CommonCookieCodec();
			String cookieHeaderValue = cookieCodec.formatSetCookies(cookies);
			connection.setRequestProperty("Cookie", cookieHeaderValue);
		}

		try
		{
			in = connection.getInputStream();
			return in;
		} catch (IOException e)
		{
			HttpConnectionException ex = new HttpConnectionException(connection, e.getMessage());
			throw ex;
		}
	}

	/**
	 * Example: /em/console/logon/logon;jsessionid=1 splits into em, console, logon and
	 * logon;jsessionid=1. After the text from each ';' is dropped, elements 1 to 3 match, so the
	 * result is true. The first element is never checked, and a path with fewer than four elements
	 * returns false.
	 */
	private static boolean isLogonPage(URL url)
	{
		String path = url.getPath();
		StringTokenizer st = new StringTokenizer(path, "/");
		ArrayList pathElements = new ArrayList();
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			pathElements.add(token);
		}
		if (pathElements.size() < 4)
			return false;
		String pe = (String) pathElements.get(1);
		int ind = pe.indexOf(';');
		pe = pe.substring(0, ind == -1 ? pe.length() : ind);
		if (!pe.equals("console"))
			return false;
		pe = (String) pathElements.get(2);
		ind = pe.indexOf(';');
		pe = pe.substring(0, ind == -1 ? pe.length() : ind);
		if (!pe.equals("logon"))
			return false;
		pe = (String) pathElements.get(3);
		ind = pe.indexOf(';');
		pe = pe.substring(0, ind == -1 ? pe.length() : ind);
		if (!pe.equals("logon"))
			return false;
		return true;
	}

	/**
	 * @param path
	 *            the absolute path, or a path relative to the OMS URL path
	 * @param locale
	 *            the locale sent as Accept-Language. No header is sent if null.
	 * @return the unconnected connection
	 */
	public HttpURLConnection getConnection(String path, Locale locale) throws IOException
	{
		/*
		 * create the URL from its components.
		 */
		URL url = new URL(omsConnectionURL.getProtocol(), omsConnectionURL.getHost(), omsConnectionURL.getPort(),
				path.startsWith("/") ? path : omsConnectionURL.getPath() + path);

		// Example: a server path /em/ with relative path console/x gives /em/console/x, while a
		// path starting with '/' replaces the server path entirely.
		HttpURLConnection connection = null;
		if (url.getProtocol().equalsIgnoreCase("https"))
		{
			// The socket factory is built once from the trust managers and kept for every later
			// HTTPS connection made by this browser.
			if (m_socketFactory == null)
			{
				m_socketFactory = IPSecureUtil.createSSLSocketFactory(m_trustManager);
			}
			IPHostNameVerifier hnv = new IPHostNameVerifier();
			HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
			httpsConnection.setSSLSocketFactory(m_socketFactory);
			httpsConnection.setHostnameVerifier(hnv);
			connection = httpsConnection;
		} else
		{
			connection = (HttpURLConnection) url.openConnection();

		}
		// Redirects are not followed, so getPage can read each Location header itself.
		connection.setInstanceFollowRedirects(false);
		if (locale != null)
			connection.addRequestProperty("Accept-Language", locale.toString().replace('_', '-'));
		return connection;
	}

	/**
	 * The handler is optional; when it is set, getPage passes it the Set-Cookie values from a
	 * login response.
	 */
	public void setCookieHandler(CookieHandler handler)
	{
		cookieHandler = handler;
	}

	public URL getOMSURL()
	{
		return this.omsConnectionURL;
	}

	public CookieHandler getCookieHandler()
	{
		return cookieHandler;
	}
}
