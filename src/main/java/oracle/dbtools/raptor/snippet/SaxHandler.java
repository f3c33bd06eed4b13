/*
 * Builds the caller's map of language to category to snippet list from SAX events. startElement
 * notes the current element and resets fields, characters appends text to the field named by that
 * element, and endElement for a snippet element files the gathered name, translated category,
 * language, translated description and code through addSnippet. Snippets with code whose category
 * ends in Functions, or is Pseudocolumns, are also registered with the database insight addin as
 * simple expressions.
 */
package oracle.dbtools.raptor.snippet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.dbtools.raptor.insight.DatabaseInsightAddin;
import oracle.dbtools.raptor.insight.IdentifiersDb;
import oracle.dbtools.raptor.utils.XLIFFHelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Trivially simple SAX handler; easily sufficient for the simple file format
 * for snippets.
 *
 */
public class SaxHandler extends DefaultHandler {

    // current snippet being parsed
    private String _name;
    private String _category;
    private String _language;
    private String _description;
    private String _code;
	/**
	 * Element whose character data is being collected; null between elements, so text after an end
	 * tag lands in no field.
	 */
	private String _current;
    /**
     * The caller's map, filled in place, so the caller sees every snippet this handler adds.
     */
    private HashMap<String, HashMap<String, List<Snippet>>> _languages;
    private XLIFFHelper xliff = SnippetAddin.getXliff();

    /**
     * Ctor.
     * @param languages
     *            maps of maps of lists of snippets
     */
    public SaxHandler(
            final HashMap<String, HashMap<String, List<Snippet>>> languages) {
        _languages = languages;
    }

    @Override
    public void startElement(final String uri, final String localName,
            final String qName, final Attributes attributes)
            throws SAXException {
		_current = qName;
		// Clears description and code at each new snippet so text from the previous one is not
		// appended to it.
		if ("snippet".equals(qName)) {  // sql snippet has snippet as code
			_description = null;
			_code = null;
		}
		set(qName, null);
        final int len = attributes.getLength();
        // Attributes go through the same set, so name, category and language can come from
        // attributes while description and code come from character data.
        for (int i = 0; i < len; i++) {
            final String key = attributes.getQName(i);
            final String value = attributes.getValue(i);
            set(key,value); 
        }
    }
    
    /**
     * A null value resets description or code, and a non-null one appends, so text split over
     * several characters calls, e.g. "SEL" then "ECT", ends as "SELECT". Name, category and
     * language are overwritten, and unknown keys are ignored.
     */
    private void set(String key, String value){
    	if ("name".equals(key)) {
            _name = value;
        } else if ("category".equals(key)) {
            _category = value;
        } else if ("language".equals(key)) {
            _language = value;
        } else if ("description".equals(key)) {
        	if (value != null){ // character data may arrive in several chunks
        		_description = _description == null ? value : _description + value;
        	} else {
        		_description = null; // xml start element
        	}
        } else if ("code".equals(key) || "snippet".equals(key)){
        	if (value != null){
        		_code = _code == null ? value : _code + value;
        	} else {
        		_code = null;
        	}
        }
    }

    @Override
    public void endElement(final String uri, final String localName,
            final String qName) throws SAXException {
        if ("snippet".equals(qName)) {  // can be snippet or code depending on type
            addSnippet(_name, xliff.getTranslation(_category),
            		_language, xliff.getTranslation(_description),
                    _code); 
            // The test uses the raw category read from the file, not the translated one passed to
            // addSnippet.
            if (_category.endsWith("Functions")
                    || "Pseudocolumns".equals(_category)) {
            	if (_code != null) {
            		DatabaseInsightAddin.registerSnippet(_code,
            				IdentifiersDb.instance.sim_expr);	
            	} else {
            		if (_name.startsWith("IF-THEN")
            				|| _name.startsWith("Loop:")) {
            			if (_code != null) {
            				DatabaseInsightAddin
            				.registerSnippet(_code,
            						IdentifiersDb.instance.loop_stmt);
            			}
            		}
            	}
            }
        }
		// Cleared so whitespace after this end tag is not added to any field.
		_current = null;
    }
    @Override
    public void characters(char[] ch, int start, int length)
    		throws SAXException {
    	if (_current != null) {
    		String value = new String(ch, start, length);
    		set(_current, value);
    		
    	}
    }

    /**
     * Add a snippet from the specific parameters passed in.
     * @param name snippet name
     * @param category category of snippet
     * @param lang content (SQL, Java etc)
     * @param desc SNippet description
     * @param code code of snippet
     */
    public void addSnippet(String name, String category, String lang,
            String desc, String code) {
        // A snippet without a name is rejected with a localized message rather than stored under a
        // null name.
        if (name == null) {
            throw new IllegalArgumentException(Messages
                    .getString("SaxHandler.0")); //$NON-NLS
        }
        HashMap<String, List<Snippet>> langmap = _languages.get(lang);
        // A language or category map missing from the lookup is created on first use.
        if (langmap == null) {
            langmap = new HashMap<String, List<Snippet>>();
            _languages.put(xliff.getTranslation(lang), langmap);
        }
        List<Snippet> catlist = langmap.get(category);
        if (catlist == null) {
            catlist = new ArrayList<Snippet>();
            langmap.put(xliff.getTranslation(category), catlist);
        }
        final Snippet snippet = new Snippet(name, code, desc);
        boolean needsAdd = true;
        // Each existing entry with the same name is replaced at its own position, so reloading
        // keeps the list order; a new name is appended at the end.
        for (int i = 0; i < catlist.size(); i++) {
            if (catlist.get(i).getName().equals(name)) {
                catlist.remove(i);
                catlist.add(i, snippet);
                needsAdd = false;      // replacement string
            }
        }
        if (needsAdd) // brand new string
            catlist.add(snippet);
    }

}
