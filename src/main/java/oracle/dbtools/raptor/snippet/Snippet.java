package oracle.dbtools.raptor.snippet;

import oracle.dbtools.raptor.utils.XLIFFHelper;

/**
 * Container for a database snippet
 *
 */
public class Snippet {
	private String _name;
	private String _code;
	private String _description;
	private String _cat;
	private XLIFFHelper xliff = SnippetAddin.getXliff();

	/**
	 * Constructor
	 * 
	 * @param name
	 *            name of snippet
	 * @param code
	 *            SQL or code of snippet
	 * @param descr
	 *            decription of snippet
	 */
	public Snippet(String name, String code, String descr) {
		// The fields are set only when the XLIFF helper exists. Otherwise every getter returns
		// null.
		if (xliff != null) {
			_name = name;
			_code = code;
			// Only the description is translated. The name and code are kept as given.
			_description = xliff.getTranslation(descr);
			_cat = null;
		}
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 *            name of snippet
	 * @param code
	 *            SQL or code of snippet
	 * @param descr
	 *            decription of snippet
	 * @param cat
	 *            category snippet in
	 */
	public Snippet(String name, String code, String descr, String cat) {
		if (xliff != null){
			_name = name;
			_code = code;
			_description = xliff.getTranslation(descr);
			// The category is translated like the description. The one-argument-shorter
			// constructor leaves it null.
			_cat = xliff.getTranslation(cat);
		}
	}

	/**
	 * @return return snippet's category
	 */
	public String getCategory() {
		return _cat;
	}

	/**
	 * @return return snippet's code
	 */
	public String getCode() {
		return _code;
	}

	/**
	 * @return description snippet
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * @return return snippet's name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return return snippet as a String
	 */
	@Override
	public String toString() {
		// The three parts go on separate lines, and a null part prints as "null".
		return _name + "\n" + _description + "\n" + _code;
	}

}
