/*
 * Builds the HTML fragment that frames a chart image inside a two-tone box made of nested tables.
 * The top row carries the corner images and a help icon, the middle row holds the chart image, and
 * the bottom row closes the box with more corner images. All image files except the chart come
 * from EMChart.GIF_DIRECTORY. The one method reads none of the class's fields and returns the
 * markup as a string.
 */
package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;

public class EMChartGIFRenderer
{

	private String                m_html;
	private ByteArrayOutputStream m_gif;
	private String                m_imageReference;
	private EMChart               m_chart;

	/**
	 * Generate the HTML reference to the chart.
	 * 
	 * Given a chart HTML reference string, this method generates the HTML tags required to display the chart.
	 * 
	 * @param chartImageReference
	 *            the chart HTML reference
	 * @return HTML
	 */
	public String generateChartHtml(String chartImageReference) throws Exception
	{
		// No separator is added between this prefix and each file name, so it must end with one;
		// for example "/img/" gives "/img/FFFFFFTL.gif".
		String gifDir = EMChart.GIF_DIRECTORY;

		StringBuffer htmlChartContent = new StringBuffer();

		// The outer table is written with width="0", so its contents, not the attribute, decide
		// how wide it is.
		int width = 0;
		htmlChartContent.append("<table width=\"" + width + "\" border=\"0\" height=\"0\">\n");
		htmlChartContent.append("\t<tr> \n");
		htmlChartContent.append("\t\t<td valign=\"top\"> \n");
		htmlChartContent.append("\t\t\t<small><br></small>\n");
		htmlChartContent.append("\t\t\t<TABLE  width=\"100%\" cellspacing=0 cellpadding=0 border=0>\n");
		htmlChartContent.append("\t\t\t\t\t<TR>\n");
		// The top row uses the #CCCC99 colour, with the TL corner image at the left end and the TR
		// corner image at the right end.
		htmlChartContent.append("\t\t\t\t\t\t<td width=\"1%\" valign=top align=left bgcolor=\"#CCCC99\"><img src=\"" + gifDir
				+ "FFFFFFTL.gif\" width=5 height=5></TD>\n");
		htmlChartContent.append("\t\t\t\t\t\t<td width=\"98%\" align=left valign=center bgcolor=\"#CCCC99\">\n");
		htmlChartContent.append("\t\t\t\t\t\t</td>\n");
		htmlChartContent.append("\t\t\t\t\t\t<td bgcolor=\"#CCCC99\">\n");
		// This literal is written unchanged as the href of the help icon's link.
		String link = "get_help_link";
		htmlChartContent.append("\t\t\t\t\t\t\t<a href=\"" + link + "\">\n");
		htmlChartContent.append("\t\t\t\t\t\t\t<img align=right border=0 src=\"" + gifDir + "helpsmall.gif\" alt=\"Advice\"></a>\n");
		htmlChartContent.append("\t\t\t\t\t\t</td>\n");
		htmlChartContent.append("\t\t\t\t\t\t<TD width=\"1%\" valign=top align=right bgcolor=\"#CCCC99\"><img src=\"" + gifDir
				+ "FFFFFFTR.gif\" width=5 height=5></TD>\n");
		htmlChartContent.append("\t\t\t\t\t</TR>\n");
		htmlChartContent.append("\t\t\t\t\t<TR>\n");
		htmlChartContent.append("\t\t\t\t\t\t<td width=\"1%\" valign=top align=left bgcolor=\"#F7F7E7\"><img src=\"" + gifDir
				+ "blank.gif\" width=5 height=5></TD>\n");
		htmlChartContent.append("\t\t\t\t\t\t<td width=\"10%\" bgcolor=\"#F7F7E7\" >\n");
		htmlChartContent.append("\t\t\t\t\t\t\t<TABLE  border=0></TABLE>\n");
		// The reference is inserted as-is between quotes, so a value containing a double quote
		// would end the src attribute early.
		htmlChartContent.append("\t\t\t\t\t\t\t<img src=\"" + chartImageReference + "\" border=0></a>\n");
		htmlChartContent.append("\t\t\t\t\t\t</td>\n");
		htmlChartContent.append("\t\t\t\t\t\t<td width=\"90%\" align=left valign=\"top\" bgcolor=\"#F7F7E7\" > \n");
		htmlChartContent.append("\t\t\t\t\t\t\t<small><br></small>\n");
		htmlChartContent.append("\t\t\t\t\t\t</td>\n");
		htmlChartContent.append("\t\t\t\t\t\t<TD colspan=2 bgcolor=\"#F7F7E7\" height=1 width=98%><IMG SRC=\"" + gifDir
				+ "blank.gif\" border=0 height=1 width=1></TD>\n");
		htmlChartContent.append("\t\t\t\t\t</tr>\n");
		htmlChartContent.append("\t\t\t\t\t<TR>\n");
		// The bottom row uses the #F7F7E7 body colour and closes the box with the BL and BR corner
		// images.
		htmlChartContent.append("\t\t\t\t\t\t<TD bgcolor=\"#F7F7E7\" width=\"1%\" align=LEFT valign=BOTTOM><IMG SRC=\"" + gifDir
				+ "FFFFFFBL.gif\" width=5 height=5 border=0></TD>\n");
		htmlChartContent.append("\t\t\t\t\t\t<TD colspan=2 bgcolor=\"#F7F7E7\" height=1 width=2%><IMG SRC=\"" + gifDir
				+ "blank.gif\" border=0 height=1 width=1></TD>\n");
		htmlChartContent.append("\t\t\t\t\t\t<TD bgcolor=\"#F7F7E7\" width=\"1%\" align=right valign=BOTTOM><IMG SRC=\"" + gifDir
				+ "FFFFFFBR.gif\" width=5 height=5 border=0></TD>\n");
		htmlChartContent.append("\t\t\t\t\t</TR>\n");
		htmlChartContent.append("\t\t\t</table>\n");
		htmlChartContent.append("\t\t</td>\n");
		htmlChartContent.append("\t</tr>\n");
		htmlChartContent.append("</table>\n");
		htmlChartContent.append("<center>\n");
		htmlChartContent.append("</center>\n");
		htmlChartContent.append("<HEAD>\n");
		htmlChartContent.append("<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\">\n");
		htmlChartContent.append("</HEAD>\n");
		htmlChartContent.append("</center>\n");

		return htmlChartContent.toString();
	}
}
