/*
 * Extracts one sequence definition and its implementations from the repository into an XML
 * document, then attaches the text lines that refer to any extracted element. extractXML binds the
 * sequence id and runs the prepared query, and generateXML turns its rows into elements held in
 * mnodeMap. getMultilineText then reads the keys of that map to query the text lines and adds
 * those rows to the same map. buildXMLDoc puts the collected elements together into mxmlDoc. The
 * map must stay filled until both queries and the build have run.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLPrintDriver;

/**
 * Extractor of a sequence definition together with its implementations and
 * the multi-line text attached to them.
 */
public final class SequenceExtractor extends AbstractDBExtractor {

	public SequenceExtractor(Connection con) throws SQLException {
		super(con);
		// Both branches of the UNION ALL return the same number of columns: a type tag, an id, a
		// parent reference, then Key=value attributes padded with 'null'.
		String queryString = 
      		" SELECT "+ 
      		" 'SequenceDefinition', "+
            " to_char(cs.irid), "+
            " 'null', "+
            " 'Name=' || cs.name, "+
            " 'SequenceType=' || cs.sequence_type, "+
            " 'Comment=' || cs.remark, "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null', "+
            " 'null' "+
            " FROM "+ 
            " CI_SEQUENCES "+  
            " cs WHERE "+ 
            " cs.irid = ? " + 
            " UNION ALL "+
            "  SELECT "+ 
            " 'SequenceImplementation', "+ 
            "  to_char(csi.irid), "+ 
            "  to_char(csi.SEQUENCE_REFERENCE), "+ 
            "  'null', "+
            " 'DatabaseUserReference=' || to_char(csi.DATABASE_USER_REFERENCE), "+
            " 'CacheValue=' || to_char(csi.CACHE_VALUE), "+  
            "  'Cycle=' || csi.CYCLE, "+  
            "  'SortingOrder=' || csi.SORTING_ORDER, "+    
            "  'IncrementValue=' || to_char(csi.INCREMENT_VALUE), "+   
            "  'MaximumValue=' || to_char(csi.MAXIMUM_VALUE), "+   
            "  'MinimumValue=' || to_char(csi.MINIMUM_VALUE), "+   
            "  'StartValue=' || to_char(csi.START_VALUE), "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null', "+
            "  'null' "+
            " FROM CI_SEQUENCE_IMPLEMENTATIONS csi "+
            " WHERE csi.SEQUENCE_REFERENCE = ? ";
            mpStat = mCon.prepareStatement(queryString);
	}

	@Override
	public XMLDocument extractXML(String source) throws SQLException {
		// Set before the query runs, presumably for the inherited executeQuery and element
		// building to read.
		mqueryParameter = source;
		// A fresh map per call keeps elements from an earlier sequence out of this document.
		mnodeMap = new HashMap();
		mpStat.clearParameters();
		// substituting the question marks with the sequence id
		for(int i = 1; i < 3; i++) {
			// Both placeholders get the same id, so the definition row (cs.irid) and the
			// implementation rows (csi.SEQUENCE_REFERENCE) all belong to one sequence.
			mpStat.setString(i, source);
		}
		ResultSet rs = executeQuery();
		generateXML(rs);
		// Cleared only after generateXML has finished its second query and the build.
		mnodeMap = null;
		// printing out the document if wanted
		boolean diagnosticPrint = false;
		if(diagnosticPrint){
			XMLPrintDriver printDrv = new XMLPrintDriver(new FileOutputStream(FileDescriptor.out));
			try {
				mxmlDoc.print(new FileOutputStream(FileDescriptor.out));
			} catch (IOException e) {
				 Assert.println(e.getMessage());
			}

		}
		return mxmlDoc;
	}
	
	private void generateXML(ResultSet rs) throws SQLException {
		mxmlDoc = new XMLDocument();
		mxmlDoc.setEncoding("UTF-8");
		createElements(rs);
		// Closed before getMultilineText, which opens its own statement on the same connection.
		rs.close();
		
		// Need to executeQuery and add the multiline text to the extracted elements
		getMultilineText();

		// Putting all the elements together
		buildXMLDoc();

	}

	private void getMultilineText() throws SQLException {
		// Generating a list of IDs out of the ids of the extracted
		// elements
		StringBuilder idList = new StringBuilder("(");
		// The keys of mnodeMap are taken as the ids to match against txt_ref.
		for(Iterator keys = mnodeMap.keySet().iterator(); keys.hasNext();) {
			idList.append((String)keys.next());
			idList.append(", ");
		}
		// Turns the last comma into a closing parenthesis: keys 11 and 12 give "(11, 12, ", which
		// becomes "(11, 12) ". With an empty map the builder is just "(", the index is -1 and
		// setCharAt throws.
		idList.setCharAt(idList.length() - 2, ')');
		// executing the query
		ResultSet rs = null;
		String mltQuery = " Select "+ 
		                  " 'MultiLineTextLine', "+ 
		                  " irid, "+
		                  " txt_ref, "+ 
		                  " 'TextType='|| txt_type, "+
		                  " 'LineSequence='|| txt_seq, "+
		                  " 'LineText='|| txt_text "+ 
		                  " from rm_text_lines "+ 
		                  " where txt_ref in "+
		                  idList.toString();
		// A plain Statement is used because the IN list is written into the SQL text, not bound as
		// parameters.
		Statement pstat = mCon.createStatement();
		try {
			rs = pstat.executeQuery(mltQuery);
			// create the new elements and add them to the map of Nodes
			createElements(rs);
		} finally {
			// rs stays null if executeQuery throws, and the statement is still closed.
			if(rs != null) {
				rs.close();
			}
			pstat.close();
		}
	}
}
