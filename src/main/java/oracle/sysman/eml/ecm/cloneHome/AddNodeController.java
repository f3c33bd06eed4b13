/*
 * Converts between one "args" job parameter, a command line of the form -silent -addNode KEY=value
 * ..., and three separate parameters: oracle_home, oracle_home_name and node_list. On the way in,
 * initializeActualParameters lets the superclass fill the map, then tokenizes "args" and copies
 * out the ORACLE_HOME, ORACLE_HOME_NAME and CLUSTER_NEW_NODES values. On the way out,
 * setActualParameters rebuilds "args" from the three fields, quoting each part so the tokenizer
 * can split it again. getCustomRequiredParameters names the same three fields.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.xml.sax.SAXException;

public class AddNodeController extends
		ParametersController {
	private final static char SINGLE_QUOTE = '\'';
	private final static char DOUBLE_QUOTE = '"';
	private final static char BACKSLASH = '\\';
	private final static String TWO_BACKSLASHES = "\\\\";

	private final static String ARGS = "args";
	private final static String ORACLE_HOME = "oracle_home";
	private final static String ORACLE_HOME_NAME = "oracle_home_name";
	private final static String NODE_LIST = "node_list";

	/**
	 * Splits on commas, trims each name and drops empty ones, so " n1, ,n2 " gives
	 * "CLUSTER_NEW_NODES={n1,n2}" inside double quotes; returns null when no name is left.
	 */
	static private String parseNodeList(String nodeList) {
		StringTokenizer st = new StringTokenizer(nodeList, ",");
		StringBuffer buf = new StringBuffer("");
		String nodeListArg = null;
		int tokens = 0;
		while (st.hasMoreTokens()) {
			String node = st.nextToken().trim();
			if (node.length() == 0) {
				continue;
			}
			tokens++;
			// The count covers only kept names, so a comma goes only between names and never
			// before the first one.
			if (tokens >= 2) {
				buf.append(",");
			}
			buf.append(node);
		}
		if (buf.length() > 0) {
			nodeListArg = "\"CLUSTER_NEW_NODES={" + buf.toString() + "}\"";
		}
		return nodeListArg;
	}

	/**
	 * Returns the token unchanged when it has no space and no quote; otherwise
	 * "ORACLE_HOME=/u01/my home" becomes "\"ORACLE_HOME=/u01/my home\"", which getCustParamValues
	 * reads back as one token.
	 */
	static private String quoteIfNecessary(String token) {
		boolean containsSpace = token.indexOf(' ') >= 0;
		boolean containsSingleQuote = token.indexOf('\'') >= 0;
		boolean containsDoubleQuote = token.indexOf('\"') >= 0;
        if (!containsSpace && !containsSingleQuote && !containsDoubleQuote)
        {
            return token;
        }
        // Inside quotes the tokenizer reads a backslash as an escape, so each one is doubled.
        token = token.replace(String.valueOf(BACKSLASH), TWO_BACKSLASHES);
        // A word containing a double quote is wrapped in single quotes,
        // any other word in double quotes.
		if (containsDoubleQuote) {
		    return "" + SINGLE_QUOTE + token + SINGLE_QUOTE;
		}
		return DOUBLE_QUOTE + token + DOUBLE_QUOTE;
	}

	  /**
	   * Runs after the superclass has filled actualParameters and splits "args" back into the
	   * three fields; a key that is absent or empty leaves its existing entry untouched.
	   */
	  public void initializeActualParameters(HttpServletRequest request,
				Map actualParameters, ParametersContext parametersContext)
	    {
			super.initializeActualParameters(request, actualParameters, parametersContext);
	        Parameter args = (Parameter)actualParameters.get(ARGS);
	        if(args != null && args.getScalarValue().length() > 0)
	        {
	        	// Slots 0, 1 and 2 hold ORACLE_HOME, ORACLE_HOME_NAME and CLUSTER_NEW_NODES, and a
	        	// slot stays null when its key does not appear.
	        	String[] values = getCustParamValues(args.getScalarValue());
	        	if (values[0] != null && values[0].length() > 0) {
					actualParameters.put(ORACLE_HOME, new Parameter(
							ORACLE_HOME, values[0]));
				}
				if (values[1] != null && values[1].length() > 0) {
					actualParameters.put(ORACLE_HOME_NAME, new Parameter(
							ORACLE_HOME_NAME, values[1]));
				}
				if (values[2] != null && values[2].length() > 0) {
					actualParameters.put(NODE_LIST, new Parameter(
							NODE_LIST, values[2]));
				}
	        }
	    }

	 /**
	  * Tokenizes with shell-like rules: characters up to the space are separators, '!' through 255
	  * build words, and the two quote characters, set after wordChars, override that so a quoted
	  * run comes back whole without its quotes and with backslash escapes undone. Tokens without
	  * '=' (such as -silent) are skipped. For a repeated key, the last one wins. Example: -silent
	  * -addNode "ORACLE_HOME=/u01/my home" "CLUSTER_NEW_NODES={n1,n2}" gives {"/u01/my home",
	  * null, "n1,n2"}.
	  */
	 private static String[] getCustParamValues(String argLine) {
		    StreamTokenizer st = new StreamTokenizer(new StringReader(argLine));
		    String[] values = new String[3];
		    st.resetSyntax();
		    st.whitespaceChars(0, ' ');
		    st.wordChars('!', 255);
		    st.quoteChar('\'');
		    st.quoteChar('"');
		    try {
		      while (true) {
		        int token = st.nextToken();
		        // -1 is StreamTokenizer.TT_EOF.
		        if (token == -1) {
		          break;
		        }
		        // With this syntax, each token is a word or a quoted string, so sval holds its
		        // text.
		        String tok = st.sval;
		        if(tok.indexOf("=") != -1)
		        {
		        	// The limit of 2 splits only at the first '=', so a value that itself contains
		        	// '=' stays whole.
		        	String[] pair = tok.split("=", 2);
		        	if(pair[0].equals("ORACLE_HOME"))
		        	{
		        		values[0] = pair[1];
		        	}
		        	else if(pair[0].equals("ORACLE_HOME_NAME"))
		        	{
		        		values[1] = pair[1];
		        	}
		        	else if(pair[0].equals("CLUSTER_NEW_NODES"))
		        	{
		        		values[2] = pair[1];
		        		// Strips the braces that parseNodeList adds, so {n1,n2} becomes n1,n2 and
		        		// the round trip gives back the plain list.
		        		if(( values[2].charAt(0) == '{'))
		        		{
		        			values[2] = values[2].substring(1);
		        		}
		        		if(( values[2].charAt(values[2].length() - 1) == '}'))
		        		{
		        			values[2] = values[2].substring(0, values[2].length() - 1);
		        		}
		        	}
		        }
		      }
		    }
		    catch (IOException io)
		    {
		    	
		    }
		    return values;
		  }

	@Override
	public void setActualParameters(final PageSegmentContext psc,
			final Map displayParams, final Map actualParams,
			final List errorList, final ParametersContext parametersContext)
			throws SAXException {
		// In display mode 1 nothing is read back and "args" is not rebuilt.
		if (parametersContext.getDisplayMode() == 1) {
			return;
		}
		super.setActualParameters(psc, displayParams, actualParams, errorList,
				parametersContext);

		Parameter oh = (Parameter) actualParams.get(ORACLE_HOME);
		Parameter ohn = (Parameter) actualParams.get(ORACLE_HOME_NAME);
		Parameter nodeList = (Parameter) actualParams.get(NODE_LIST);
		StringBuffer argsBuf = new StringBuffer("");

		// The prefix and the two separating spaces are written even when a part is missing.
		// Example: oh=/u01/crs, ohn=crs1 and nodes "n3, n4" give -silent -addNode
		// ORACLE_HOME=/u01/crs ORACLE_HOME_NAME=crs1 "CLUSTER_NEW_NODES={n3,n4}".
		argsBuf.append("-silent -addNode ");
		if ((oh != null) && (oh.getScalarValue().length() > 0)) {
			argsBuf.append(quoteIfNecessary("ORACLE_HOME="
					+ oh.getScalarValue()));
		}
		argsBuf.append(" ");
		if ((ohn != null) && (ohn.getScalarValue().length() > 0)) {
			argsBuf.append(quoteIfNecessary("ORACLE_HOME_NAME="
					+ ohn.getScalarValue()));
		}
		argsBuf.append(" ");
		if ((nodeList != null) && (nodeList.getScalarValue().length() > 0)) {
			String list = parseNodeList(nodeList.getScalarValue());
			if (list != null && list.length() > 0) {
				argsBuf.append(list);
			}
		}
		String args = argsBuf.toString();
		if ((args != null) && (args.length() > 0)) {
			actualParams.put(ARGS, new Parameter(ARGS, args));
		}
	}

	@Override
    public String[] getCustomRequiredParameters(final HttpServletRequest request, final ParametersContext parametersContext)
    {
    	// These strings equal the ORACLE_HOME, ORACLE_HOME_NAME and NODE_LIST constants used as
    	// map keys above.
    	return new String[]{ "oracle_home", "oracle_home_name", "node_list" };
    }
	
}
