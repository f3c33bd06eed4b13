package oracle.sysman.eml.ecm.snap;

import java.util.ArrayList;

import oracle.sysman.eml.ecm.track.XMLUtilities;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class MetadataXMLHandler extends DefaultHandler
{

	//we've got logging...
	private static final Category s_log = Category.getInstance(SnapshotXMLHandler.class.getName());

	//the current metadata and temporary text collections
	private Metadata m_metadata;
	private String m_tempText;

	private boolean m_collectText;
	private Locator m_locator;

	private String m_targetType;
	private String m_snapshotType;
	private short m_kind = -1;

	private ArrayList m_tableStack;

	private Column m_column;

	//a collection of metadatas - used only if the
	//parser was set up to parse multiple metadatas in a file
	private ArrayList m_metadatas;

	//a collection of booleans (same sized as m_metadatas):
	//a true means the given metadata was specified without a kind,
	//so it is identified only by target type and snapshot type and its kind can be any
	private ArrayList m_allMetadataKinds;

	//true if the parser is supposed to parse multiple metadatas in one file
	private boolean m_metadataList;

	/**
	 * Constructs a new metadata XML handler that parses only metadatas specified
	 * at the time of initialization.
	 * @param locator the document locator used for reporting parse errors
	 * @param targetType the target type of all the metadatas
	 * @param snapshotType the snapshot type of all the metadatas
	 * @param kind the kind of all the metadatas
	 */
	public MetadataXMLHandler(Locator locator, String targetType, String snapshotType, short kind)
	{
		// Single-type mode: these values are used as defaults, but TARGET_TYPE, SNAP_TYPE and KIND
		// attributes in the XML override them.
		m_locator = locator;
		m_targetType = targetType;
		m_snapshotType = snapshotType;
		m_kind = kind;
		m_metadataList = false;
	}

	public Metadata getMetadata()
	{
		return m_metadata;
	}

	/**
	 * Constructs a new metadata XML handler that parses multiple metadatas.
	 */
	public MetadataXMLHandler()
	{
		// Multi-metadata mode: types start as null and must come from each METADATA element's
		// attributes.
		m_metadataList = true;
		m_metadatas = new ArrayList(1);
		m_allMetadataKinds = new ArrayList(1);
	}

	public ArrayList getMetadatas()
	{
		// An empty list is returned as null, so callers must check for null before iterating.
		return m_metadatas.isEmpty() ? null : m_metadatas;
	}
	public ArrayList getAllMetadataKindsIndicators()
	{
		// As with getMetadatas, an empty list comes back as null rather than as an empty list.
		return m_allMetadataKinds.isEmpty() ? null : m_allMetadataKinds;
	}

	@Override
	public void startDocument()
	{
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attribs) throws SAXException
	{
		if(qName.equals("METADATA"))
		{
			// Each METADATA starts with an empty table stack, so nesting never carries over
			// between metadatas.
			m_tableStack = new ArrayList(0);

			//if the parser is to parse multiple metadatas or someone forgot
			//to specify the snapshot/target type when creating this parser,
			//we try to obtain them from the parsed XML
			//if the above items are not present in the parsed XML, we keep
			//the so far known snapshot/target types since they most likely were
			//present at the parser initialization (if the parser was set up
			//to parse only metadatas of a certain type)
			if(attribs.getValue("TARGET_TYPE") != null)
			{
				m_targetType = attribs.getValue("TARGET_TYPE");
			}
			if(attribs.getValue("SNAP_TYPE") != null)
			{
				m_snapshotType = attribs.getValue("SNAP_TYPE");
			}

			//in the XML, kind can be specified as either a letter or a number,
			//so here we convert it to a number

			String stringKind = attribs.getValue("KIND");
			if(stringKind != null)
			{
				if(m_metadataList)
				{
					// In list mode one Boolean is appended per METADATA element, so this list
					// lines up index by index with m_metadatas. False means the kind was given
					// explicitly.
					m_allMetadataKinds.add(new Boolean(false));
				}

				try
				{
					// A numeric KIND such as "2" parses here but is then rejected by the range
					// check below, so only 0 and 1 get through.
					m_kind = Short.parseShort(stringKind);
				} catch(NumberFormatException e)
				{
					//the number may have been specified as a letter in the XML
					//so make the conversion now

					if("L".equals(stringKind))
					{
						// The letter form maps "L" to 0 and "P" to 1. Any other non-numeric text
						// fails the parse.
						m_kind = 0;
					} else if("P".equals(stringKind))
					{
						m_kind = 1;
					} else
					{
						throw new SAXParseException("Could not properly parse metadata kind: \"" + stringKind + "\"" + (e.getMessage() != null ? (": " + e.getMessage()) : ""), m_locator);
					}
				}
			} else
			{
				if(m_metadataList)
				{
					// True marks a metadata with no KIND attribute, so it is matched by target and
					// snapshot type alone.
					m_allMetadataKinds.add(new Boolean(true));
				}
				// In list mode a missing KIND is stored as kind 1, the same value as "P"; a
				// single-type handler keeps the kind given to its constructor.
				if(m_metadataList)
					m_kind = 1;
			}

			//if we still don't have enough information to identify the parsed metadata,
			//throw an exception (it's not our fault)
			if(m_targetType == null || m_snapshotType == null)
			{
				throw new SAXParseException("Could not parse metadata due to either target type or snapshot type being unknown", m_locator);
			}
			// This catches numeric kinds outside 0 and 1, and also a -1 left from the no-argument
			// constructor.
			if(m_kind != 0 && m_kind != 1)
			{
				throw new SAXParseException("Could not parse metadata due to unknown kind of metadata: \"" + m_kind + "\"", m_locator);
			}

			m_metadata = new Metadata(m_targetType, m_snapshotType, m_kind);
			m_metadata.init(attribs, m_locator);
		} else if(qName.equals("METADATAS"))
		{
			//we don't need to do anything with this tag, but we want
			//to print a proper error message later on if such tag is
			//expected, but not present in the XML
		} else
		{
			//if m_metadata is not set by now, we know it's not our fault
			//and we notify the other side of their "dumbness"

			if(m_metadata == null)
			{
				throw new SAXParseException("Expected METADATA" + (m_metadataList ? " or METADATAS" : "") + " tag but encountered " + qName + " tag.", m_locator);
			} else if(qName.equals("COLUMN"))
			{
				//the column name is taken from the N attribute; if that is missing,
				//the NAME attribute is used instead, upper-cased

				String name = attribs.getValue("N");
				// N takes precedence. NAME is only a fallback and is upper-cased, so NAME="emp"
				// becomes "EMP".
				if(name == null)
				{
					name = attribs.getValue("NAME");
					if(name != null)
						name = name.toUpperCase();
				}
				if(name == null)
				{
					throw new SAXParseException("Could not parse metadata due to unknown column name.", m_locator);
				}

				//ignores not specified on the column default back to the enclosing table's

				boolean uiOn = false;
				boolean compareOn = false;
				boolean compareUIOn = false;
				boolean historyOn = false;
				boolean historyUIOn = false;
				String uiIgnoreString = attribs.getValue("UI_IGNORE");
				String compareIgnoreString = attribs.getValue("COMPARE_IGNORE");
				String compareUIIgnoreString = attribs.getValue("COMPARE_UI_IGNORE");
				String historyIgnoreString = attribs.getValue("HISTORY_IGNORE");
				String historyUIIgnoreString = attribs.getValue("HISTORY_UI_IGNORE");

				if(m_tableStack.isEmpty())
				{
					throw new SAXParseException("Could not parse metadata due to a column appearing outside of a context of a table.", m_locator);
				}
				Table table = (Table) m_tableStack.get(m_tableStack.size() - 1);

				// Only the exact value "Y" turns a flag off. "N", "" or any other value turns it
				// on, and only a missing attribute inherits the table's setting.
				uiOn = uiIgnoreString == null ? table.isUIOn() : !"Y".equals(uiIgnoreString);
				compareOn = compareIgnoreString == null ? table.isCompareOn() : !"Y".equals(compareIgnoreString);
				compareUIOn = compareUIIgnoreString == null ? table.isCompareUIOn() : !"Y".equals(compareUIIgnoreString);
				historyOn = historyIgnoreString == null ? table.isHistoryOn() : !"Y".equals(historyIgnoreString);
				historyUIOn = historyUIIgnoreString == null ? table.isHistoryUIOn() : !"Y".equals(historyUIIgnoreString);

				m_column = new Column(name, uiOn, compareOn, compareUIOn, historyOn, historyUIOn);
				m_column.init(attribs, m_locator);
				// Clearing the buffer first means the column's display name holds only its own
				// text, not text left over from earlier elements.
				m_tempText = null;
				m_collectText = true;
			} else if(qName.equals("TABLE"))
			{
				//see the comments about column names as they hold for the table names as well
				String name = attribs.getValue("N");
				if(name == null)
				{
					name = attribs.getValue("NAME");
					if(name != null)
						name = name.toUpperCase();
				}
				if(name == null)
				{
					throw new SAXParseException("Could not parse metadata due to unknown table name.", m_locator);
				}

				//ignores not specified on the table default back to the parent table's,
				//or to the metadata's for a top-level table

				boolean uiOn = false;
				boolean compareOn = false;
				boolean compareUIOn = false;
				boolean historyOn = false;
				boolean historyUIOn = false;
				String uiIgnoreString = attribs.getValue("UI_IGNORE");
				String compareIgnoreString = attribs.getValue("COMPARE_IGNORE");
				String compareUIIgnoreString = attribs.getValue("COMPARE_UI_IGNORE");
				String historyIgnoreString = attribs.getValue("HISTORY_IGNORE");
				String historyUIIgnoreString = attribs.getValue("HISTORY_UI_IGNORE");

				Table parentTable = null;
				if(!m_tableStack.isEmpty())
				{
					parentTable = (Table) m_tableStack.get(m_tableStack.size() - 1);
				}

				if(uiIgnoreString == null)
				{
					// A top-level table inherits from the metadata. A nested table inherits from
					// the innermost open table, whose own flags were already resolved, so settings
					// cascade down the nesting.
					uiOn = parentTable == null ? m_metadata.isUIOn() : parentTable.isUIOn();
				} else
				{
					uiOn = !"Y".equals(uiIgnoreString);
				}

				if(compareIgnoreString == null)
				{
					compareOn = parentTable == null ? m_metadata.isCompareOn() : parentTable.isCompareOn();
				} else
				{
					compareOn = !"Y".equals(compareIgnoreString);
				}

				if(compareUIIgnoreString == null)
				{
					compareUIOn = parentTable == null ? m_metadata.isCompareUIOn() : parentTable.isCompareUIOn();
				} else
				{
					compareUIOn = !"Y".equals(compareUIIgnoreString);
				}

				if(historyIgnoreString == null)
				{
					historyOn = parentTable == null ? m_metadata.isHistoryOn() : parentTable.isHistoryOn();
				} else
				{
					historyOn = !"Y".equals(historyIgnoreString);
				}

				if(historyUIIgnoreString == null)
				{
					historyUIOn = parentTable == null ? m_metadata.isHistoryUIOn() : parentTable.isHistoryUIOn();
				} else
				{
					historyUIOn = !"Y".equals(historyUIIgnoreString);
				}

				Table table = new Table(name, uiOn, compareOn, compareUIOn, historyOn, historyUIOn);
				table.init(attribs, m_locator);
				// The table is pushed before its children are parsed, so nested TABLE and COLUMN
				// elements see it as their parent. endElement pops it again.
				m_tableStack.add(table);
				// A null parent name means the table is registered at the top level of the
				// metadata.
				m_metadata.addTable(table, parentTable == null ? null : parentTable.getName());
			} else if(qName.equals("METADATA_UI_NAME") || qName.equals("UI_NAME") || qName.equals("VIEW_URL") || qName.equals("COMPARE_URL") || qName.equals("HISTORY_URL"))
			{
				m_tempText = null;
				m_collectText = true;
			}
		}
	}

	@Override
	public void endElement(String uri, java.lang.String localName, java.lang.String qName) throws SAXException
	{

		if(qName.equals("COLUMN"))
		{

			m_column.setDisplayName(m_tempText);
			m_collectText = false;
			m_tempText = null;
			((Table) m_tableStack.get(m_tableStack.size() - 1)).addColumn(m_column);
		} else if(qName.equals("TABLE"))
		{

			// Popping here makes later siblings attach to the enclosing table again. An unbalanced
			// TABLE end tag would make this index -1.
			Table table = (Table) m_tableStack.remove(m_tableStack.size() - 1);
		} else if(qName.equals("UI_NAME"))
		{
			((Table) m_tableStack.get(m_tableStack.size() - 1)).setDisplayName(m_tempText);
			m_collectText = false;
			m_tempText = null;
		} else if(qName.equals("METADATA_UI_NAME"))
		{
			m_metadata.setDisplaySnapshotType(m_tempText);
			m_collectText = false;
			m_tempText = null;
		} else if(qName.equals("METADATA"))
		{
			try
			{
				// An IllegalStateException from the consistency checks is rethrown as a parse
				// error, so it carries the document position.
				m_metadata.afterLoad();
			} catch(IllegalStateException e)
			{
				throw new SAXParseException(e.getMessage(), m_locator);
			}

			//if we're parsing multiple metadatas, we need to get ready for the next one
			if(m_metadataList)
			{
				m_metadatas.add(m_metadata);

				// In list mode the types are cleared, so each following METADATA must carry
				// TARGET_TYPE and SNAP_TYPE itself or it fails the null check in startElement.
				m_targetType = null;
				m_snapshotType = null;
				m_kind = -1;

				// With m_metadata cleared, any element other than METADATA or METADATAS that
				// appears between metadatas is reported as unexpected.
				m_metadata = null;
				m_tableStack = null;
				m_column = null;
				m_collectText = false;
				m_tempText = null;
			}
		} else if(qName.equals("VIEW_URL"))
		{
			m_metadata.setViewURL(m_tempText);
			m_collectText = false;
			m_tempText = null;
		} else if(qName.equals("COMPARE_URL"))
		{
			m_metadata.setCompareURL(m_tempText);
			m_collectText = false;
			m_tempText = null;
		} else if(qName.equals("HISTORY_URL"))
		{
			m_metadata.setHistoryURL(m_tempText);
			m_collectText = false;
			m_tempText = null;
		} else if(qName.equals("METADATAS"))
		{
			//since multiple metadatas can be specified in a single XML, some metadatas
			//may specify that when computing the ignores, their ignores should be
			//evaluated against ignores from additional metadatas. In this case, such metadatas
			//are inconsistent at parsing time (because the parser can't see all of the necessary
			//metadatas - it doesn't know when to end)

			//therefore once the entire set of metadatas has been parsed, the ignores
			//of all of them are recomputed

			int num = m_metadatas == null ? 0 : m_metadatas.size();

			// The recompute runs only after the closing METADATAS tag, when all metadatas that the
			// ignore evaluation may depend on have been loaded.
			for(int i = 0; i < num; i++)
			{
				((Metadata) m_metadatas.get(i)).recomputeIgnores();
			}
		}
	}

	/**
	 * Gets called whenever the parser identifies the end of the XML file
	 * being processed.
	 */
	@Override
	public void endDocument()
	{
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		if(m_collectText)
		{
			// SAX may deliver one text node in several chunks, so the text is accumulated into
			// m_tempText rather than replaced. It is collected only while the flag is set by a
			// text-bearing element.
			m_tempText = XMLUtilities.characters(ch, start, length, m_tempText);
		}
	}

	@Override
	public void setDocumentLocator(Locator locator)
	{
		// The locator supplied by the parser replaces any one given to the constructor, so error
		// positions come from the running parse.
		m_locator = locator;
	}
}
