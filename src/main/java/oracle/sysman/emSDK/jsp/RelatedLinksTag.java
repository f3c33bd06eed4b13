/*
 * Builds a header titled with the localized RELATED_LINKS string. When the request attribute
 * "oracle.sysman.emSDK.svlt.RelatedLinks" holds a non-empty list of Link objects, it adds a
 * full-width table beneath with three equal, top-aligned columns separated by spacers. The links
 * are sorted by text with the client locale's collator and dealt out round-robin across the
 * columns, each LinkBean wrapped in a LicenseCheckBean. With no list, or an empty one, only the
 * header is returned.
 */
package oracle.sysman.emSDK.jsp;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * The RelatedLinksTag renders the links stored in the request attribute
 * <code>oracle.sysman.emSDK.svlt.RelatedLinks</code> under a localized
 * "Related Links" header. The links are sorted by their text and laid out in
 * three columns.
 */

public class RelatedLinksTag extends BaseUINodeTag {
	/**
	 * 
	 * @see oracle.cabo.ui.jsps.tags.UINodeTag#createUINode()
	 */
	protected MutableUINode createUINode() {
		HeaderBean header = new HeaderBean();

		getPageContext().getServletContext();
		ServletRequest request = getPageContext().getRequest();
		// The same client locale drives both the resource bundle lookup and the collator, so the
		// title language and the sort order match.
		Locale locale = NLSUtil.getClientLocale((HttpServletRequest) request);

		//Get bundle for Locale
		ResourceBundle b = java.util.ResourceBundle.getBundle(SDKUIMsg.class
				.getName(), locale);
		String text = b.getString("RELATED_LINKS");
		header.setText(text);

		// The list's elements must be Link objects, since they are copied into a Link array and
		// cast in the comparator.
		ArrayList links = (ArrayList) request
				.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks");

		if (links != null && links.size() > 0) {
			//Sort the links and lay them out in the table

			Link[] array = new Link[links.size()];
			links.toArray(array);

			// The collator orders text by the locale's rules rather than by raw character codes.
			Collator collator = Collator.getInstance(locale);
			LinkComparator lc = new LinkComparator();
			lc.setCollator(collator);
			Arrays.sort(array, lc);

			TableLayoutBean table = new TableLayoutBean();
			table.setWidth("100%");

			header.addIndexedChild(table);

			RowLayoutBean row = new RowLayoutBean();
			row.setWidth("100%");
			table.addRowLayout(row);

			// The row is laid out as cell, spacer, cell, spacer, cell, with each cell at 33% width
			// and holding one of the three column stacks.
			StackLayoutBean[] sls = new StackLayoutBean[3];
			CellFormatBean cell = new CellFormatBean();
			cell.setWidth("33%");
			cell.setVAlign("top");
			row.addIndexedChild(cell);
			sls[0] = new StackLayoutBean();
			cell.addIndexedChild(sls[0]);

			SpacerBean spacer = new SpacerBean(8, 8);
			row.addIndexedChild(spacer);

			cell = new CellFormatBean();
			cell.setWidth("33%");
			cell.setVAlign("top");
			row.addIndexedChild(cell);
			sls[1] = new StackLayoutBean();
			cell.addIndexedChild(sls[1]);

			//Create a spacer
			spacer = new SpacerBean(8, 8);
			row.addIndexedChild(spacer);

			cell = new CellFormatBean();
			cell.setWidth("33%");
			cell.setVAlign("top");
			row.addIndexedChild(cell);
			sls[2] = new StackLayoutBean();
			cell.addIndexedChild(sls[2]);

			for (int i = 0; i < array.length; i++) {
				// Deals links out across the columns in reading order. With 7 sorted links, column
				// 0 gets links 0, 3 and 6, column 1 gets 1 and 4, and column 2 gets 2 and 5, so
				// reading across and then down follows the sort.
				int j = i % 3;

				LinkBean linkBean = new LinkBean(array[i].getText(), array[i
						].getDestination());

				// Each link goes into its own LicenseCheckBean, which is what the column stack
				// receives.
				LicenseCheckBean licenseCheckBean = new LicenseCheckBean();

				licenseCheckBean.addIndexedChild(linkBean);

				sls[j].addIndexedChild(licenseCheckBean);

			}

		}

		return header;
	}

	//Inner Class
	/**
	 * Sorts the links by their text using the locale's collator.
	 */
	private class LinkComparator implements Comparator {
		/**
		 * Must be set through setCollator before the comparator is used, because compare calls it
		 * directly.
		 */
		private Collator c;

		private void setCollator(Collator c) {
			this.c = c;
		}

		public int compare(Object o1, Object o2) {
			String t1 = ((Link) o1).getText();
			String t2 = ((Link) o2).getText();
			return c.compare(t1, t2);
		}

		/**
		 * Any two LinkComparator instances count as equal, whatever collator each holds.
		 */
		public boolean equals(Object obj) {
			return (obj instanceof LinkComparator);
		}
	}
}
