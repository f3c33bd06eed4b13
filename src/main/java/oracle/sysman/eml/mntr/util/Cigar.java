package oracle.sysman.eml.mntr.util;

import java.util.Dictionary;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * Builds the image lists for "cigar" bars: a threshold bar filled up to a value and extended past
 * the threshold when the value is higher. Results go into a DictionaryData under keys such as
 * img0Src or, for period rows, img<index><part><column>.
 */
public class Cigar
{

  private static final Category m_log = Category.getInstance(Cigar.class);


  /** variables defining the colors used in marker. */
  public static final String GREEN = "OraBGColorDark";
  /**
   * GREEN and RED are the same style class, so markers drawn in these two colors look alike.
   */
  public static final String RED = "OraBGColorDark";
  public static final String BLACK = "OraBGColorVeryDark";
  public static final String BLUE = "OraBGGrayMedium";

  /** Keys for the marker colors. */
  public static final String COLOR1 = "color1";
  public static final String COLOR2 = "color2";
  public static final String COLOR3 = "color3";

  /** Keys for the widths of the cigar images. */
  public static final String WIDTH1 = "width1";
  public static final String WIDTH2 = "width2";
  public static final String WIDTH3 = "width3";
  public static final int BASE = 100;
  public static final int MAX = 200;
  public static final int MARKER = 30;
  
  private static final int _sIMAGE_HEIGHT = 15; /* typically a bar */
  private static final int _sTHRESHOLD_BAR_WIDTH = 150; /* max width of threshold bar for the detailed page */
  private static final int _sBRKWIDTH = 14; /* broken line width. This is to indicate that there was a break in the bar */
  private static final int _sEXTMAXWIDTH = 50; /* max width of the extension to the threshold bar */
  private static final int _sTHRESHOLD_BAR_WIDTH_SMALL = 50; /* max width of threshold bar for the list page */
  
  /* for access to array of images */
  public static final String _sIMG0_SRC = "img0Src";
  public static final String _sIMG0_WIDTH = "img0Width"; 
  public static final String _sIMG0_HEIGHT = "img0Height"; 
  
  public static final String _sIMG1_SRC = "img1Src";
  public static final String _sIMG1_WIDTH = "img1Width"; 
  public static final String _sIMG1_HEIGHT = "img1Height"; 
  
  public static final String _sIMG2_SRC = "img2Src";
  public static final String _sIMG2_WIDTH = "img2Width"; 
  public static final String _sIMG2_HEIGHT = "img2Height";
  
  public static final String _sIMG3_SRC = "img3Src";
  public static final String _sIMG3_WIDTH = "img3Width"; 
  public static final String _sIMG3_HEIGHT = "img3Height";
  
  /* parts of the image keys used for a period: img<index><part><column> */
  public static final String _sIMG = "img"; 
  public static final String _SRC = "Src"; 
  public static final String _WIDTH = "Width"; 
  public static final String _HEIGHT = "Height"; 
  
  private static final int _MARKER_WIDTH = 2; 
  private static final int _MARKER_EXTRA_HEIGHT = 2; 
  
  /** Maximum number of images for one cell of a period row. */
  public static final int MAX_NUM_IMAGES_FOR_PERIOD = 7; 


  /**
   * Uses the servlet request of the context, so the image paths start with the request's context
   * path.
   */
  public static boolean getCigarData(BajaContext context, DictionaryData dictionarydata, String curVal, String thresholdVal) {
 	return getCigarData(context.getServletRequest(), dictionarydata, curVal,  thresholdVal);
   }

  public static boolean getCigarData(HttpServletRequest req, Dictionary dictionarydata, String curVal, String thresholdVal) {
 	// Wraps the plain Dictionary so the DictionaryData overload can fill it; entries land in that
 	// dictionary.
 	DictionaryData cigardata = new DictionaryData(dictionarydata);
 	return getCigarData(req, cigardata, curVal,  thresholdVal);
   }

  /**  
   * Stores the image sources and sizes of the cigar bar for the current value
   * measured against the threshold value.
   * @return false if a value is missing or is not a number.
   */
	public static boolean getCigarData(HttpServletRequest req, DictionaryData dictionarydata, String curVal, String thresholdVal) {
		float m_curVal = 0;
		float m_thresholdVal = 0;
		// Null or empty strings return false before parsing, and nothing is stored.
		if ((curVal ==null)||(curVal.length() == 0)||(thresholdVal ==null)||(thresholdVal.length() ==0)) {
    			return false;
    	}
    	// convert the strings to floats
    	try {
    		m_curVal = (Float.valueOf(curVal)).floatValue();
    		m_thresholdVal = (Float.valueOf(thresholdVal)).floatValue();
    	} catch (Exception e) {
    		// Any parse failure returns false with no entries written.
    		return false;
    	}
		String contextPath = req.getContextPath();
		// The trailing slash makes "images/..." resolve under the web application root.
		contextPath += "/";
		float scale;
		int curValscaled;
		// Maps the threshold to 150 pixels. A threshold of 0 gives an infinite scale, and a
		// current value of 0 then gives NaN, which the int cast turns into 0, so the empty bar is
		// drawn.
		scale = Cigar._sTHRESHOLD_BAR_WIDTH/m_thresholdVal;
		// Rounds to the nearest pixel: with threshold 80 and value 60, scale is 1.875 and 60 *
		// 1.875 + 0.5 = 113.
		curValscaled = (int)(m_curVal * scale + 0.5);
		int WIDTH1 = Cigar._sTHRESHOLD_BAR_WIDTH;
   	 	// A value that rounds to 0 shows only the empty bar at its full threshold width.
   	 	if (curValscaled == 0) {
   	 		dictionarydata.put(Cigar._sIMG0_SRC, contextPath+"images/bar0.gif");
		  dictionarydata.put(Cigar._sIMG0_WIDTH, IntegerUtils.getString(WIDTH1));
   		  	dictionarydata.put(Cigar._sIMG0_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
		    
		} else if (curValscaled < WIDTH1) {
			// bar1 up to the current value, bar0 for the rest of the threshold bar
			dictionarydata.put(Cigar._sIMG0_SRC, contextPath+"images/bar1.gif");
		  	dictionarydata.put(Cigar._sIMG0_WIDTH, IntegerUtils.getString(curValscaled));
   			dictionarydata.put(Cigar._sIMG0_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
			dictionarydata.put(Cigar._sIMG1_SRC, contextPath+"images/bar0.gif");
   		  	// The two pieces always add up to the 150-pixel threshold width.
   		  	dictionarydata.put(Cigar._sIMG1_WIDTH, IntegerUtils.getString(WIDTH1-curValscaled));
   			dictionarydata.put(Cigar._sIMG1_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
		} else {
			// first display _sTHRESHOLD_BAR_WIDTH worth of bar1, then the extension past the threshold
			dictionarydata.put(Cigar._sIMG0_SRC, contextPath+"images/bar1.gif");
   		  	dictionarydata.put(Cigar._sIMG0_WIDTH, IntegerUtils.getString(WIDTH1));
   			dictionarydata.put(Cigar._sIMG0_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
			// Pixels past the threshold; 0 when the value equals the threshold exactly, so nothing
			// is added.
			int IMG2_WIDTH = curValscaled - WIDTH1;
			if (IMG2_WIDTH > 0) {
				// Extensions up to 50 pixels are drawn at their true width.
				if (IMG2_WIDTH <= Cigar._sEXTMAXWIDTH) {
   					 dictionarydata.put(Cigar._sIMG1_SRC, contextPath+"images/bar2.gif");
		  			dictionarydata.put(Cigar._sIMG1_WIDTH, IntegerUtils.getString(IMG2_WIDTH));
   		  			dictionarydata.put(Cigar._sIMG1_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
				} else {
					// extension too long: a fixed-width piece of bar2, a break, and a last piece of bar2,
					// together _sEXTMAXWIDTH wide
					int IMG4_WIDTH = 20;
					// 50 - (14 + 20) = 16, so 16 + 14 + 20 equals _sEXTMAXWIDTH and any long
					// extension draws 50 pixels wide.
					int IMG1_WIDTH = Cigar._sEXTMAXWIDTH - (Cigar._sBRKWIDTH + IMG4_WIDTH);
					dictionarydata.put(Cigar._sIMG1_SRC, contextPath+"images/bar2.gif");
   		  			dictionarydata.put(Cigar._sIMG1_WIDTH, IntegerUtils.getString(IMG1_WIDTH));
		  		  	dictionarydata.put(Cigar._sIMG1_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
					// then the broken bar
					dictionarydata.put(Cigar._sIMG2_SRC, contextPath+"images/barbrk.gif");
		   		  	dictionarydata.put(Cigar._sIMG2_WIDTH, IntegerUtils.getString(Cigar._sBRKWIDTH));
   					dictionarydata.put(Cigar._sIMG2_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
   					dictionarydata.put(Cigar._sIMG3_SRC, contextPath+"images/bar2.gif");
			   		dictionarydata.put(Cigar._sIMG3_WIDTH, IntegerUtils.getString(IMG4_WIDTH));
	   				dictionarydata.put(Cigar._sIMG3_HEIGHT, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
				}
			}
			// else no more images to display
		}
		return true;
	}
  
    /** 
     * Stores the calculated cigar images for the values to be displayed for a period.
     */
  public static boolean getCigarRowDataForPeriod(BajaContext context, DictionaryData dictionarydata,
      String[] hiWaterMarkStrArray, String[] loWaterMarkStrArray, String[] thresholdStrArray, String[] markerStrArray, int numCols) {
    return getCigarRowDataForPeriod(context, dictionarydata, hiWaterMarkStrArray, loWaterMarkStrArray, thresholdStrArray, markerStrArray, numCols, true,false);
  }

  public static boolean getCigarRowDataForPeriod(BajaContext context, DictionaryData dictionarydata,
      String[] hiWaterMarkStrArray, String[] loWaterMarkStrArray, String[] thresholdStrArray, String[] markerStrArray, 
		  int numCols, boolean bScaleValues) {
	  return getCigarRowDataForPeriod(context, dictionarydata, hiWaterMarkStrArray, loWaterMarkStrArray, thresholdStrArray, markerStrArray, numCols, bScaleValues, false);
  }

	  
	/**
	  * This draws the cigar for all columns in one row.
	  *  @param hiWaterMarkStrArray hi val
	  *  @param loWaterMarkStrArray lo val
	  *  @param thresholdStrArray threshold val
	  *  @param markerStrArray the value to be marked.
	  *  @return false if an array does not have numCols entries or an entry is missing.
	  */
  public static boolean getCigarRowDataForPeriod(BajaContext context, DictionaryData dictionarydata,
      String[] hiWaterMarkStrArray, String[] loWaterMarkStrArray, String[] thresholdStrArray, String[] markerStrArray, 
		  int numCols, boolean bScaleValues, boolean bCompact) {
    // Every array must hold exactly numCols entries; otherwise nothing is written for the row.
    if (hiWaterMarkStrArray==null || hiWaterMarkStrArray.length!=numCols || 
        loWaterMarkStrArray==null || loWaterMarkStrArray.length!=numCols || 
        thresholdStrArray==null || thresholdStrArray.length!=numCols ||
        markerStrArray==null || markerStrArray.length!=numCols ) {
        return false;
    }
        
    for (int ii=0; ii<numCols; ii++) {
        String hiWaterMarkStr = hiWaterMarkStrArray[ii];
        String loWaterMarkStr = loWaterMarkStrArray[ii];
        String thresholdStr = thresholdStrArray[ii];
        String markerStr = markerStrArray[ii];
        if ((hiWaterMarkStr ==null)||(hiWaterMarkStr.length() == 0)||
            (loWaterMarkStr ==null)||(loWaterMarkStr.length() == 0)||
            (thresholdStr ==null)||(thresholdStr.length() ==0)||
            (markerStr ==null)||(markerStr.length() ==0)) {
                // Returns at the first incomplete column, so columns before it keep their entries
                // while later columns get none.
                return false;
        }
        
        // The boolean result of the cell call is ignored, so a cell that fails to parse does not
        // make the row return false.
        getCigarRowCellDataForPeriod(context, dictionarydata, hiWaterMarkStr, loWaterMarkStr, thresholdStr, markerStr, ii, bScaleValues,bCompact);
    }
	return true;
	}


  public static boolean getCigarRowCellDataForPeriod(BajaContext context, DictionaryData dictionarydata,
      String hiWaterMarkStr, String loWaterMarkStr, String thresholdStr, String markerStr, int col) {
        return getCigarRowCellDataForPeriod(context, dictionarydata, hiWaterMarkStr, loWaterMarkStr, thresholdStr, markerStr, col, true,false);
  }

  public static boolean getCigarRowCellDataForPeriod (BajaContext context, DictionaryData dictionarydata,
      String hiWaterMarkStr, String loWaterMarkStr, String thresholdStr, String markerStr, int col, boolean bScaleValues) {
	  return getCigarRowCellDataForPeriod(context, dictionarydata, hiWaterMarkStr, loWaterMarkStr, thresholdStr, markerStr, col, bScaleValues, false);
  }

  
	/** 
	 * Stores the calculated cigar images for one cell of a period row.
	 * @param hiWentlessValStr high val
	 * @param loWentlessValStr lowest val
	 * @param thresholdValStr threshold val
	 * @param markerStr the actual value which is to be marked
	 * @param col 0 to max-1
	 * @return false if a value is not a number.
	 */
   public static boolean getCigarRowCellDataForPeriod(BajaContext context, DictionaryData dictionarydata,
       String hiWentlessValStr, String loWentlessValStr, String thresholdValStr, String markerStr, int col, boolean bScaleValues, boolean bCompact) {
		// Parses the four values, clamps negatives to 0 and turns off the marker when it is
		// negative. The high, low and threshold values and the marker are then scaled to the bar
		// width or, with bScaleValues false, used as pixel counts. The cell's images are stored
		// under img<index><part><col>.
		float m_hiWentllessScaledVal = 0;
		float m_loWentllessScaledVal = 0;
		float m_thresholdVal = 0;
		float m_markerVal_unscaled = 0;
		int m_markerVal = 0;
		// need to know if this is a valid marker width, or whether to ignore it.
		int markerw = _MARKER_WIDTH;
		// convert the strings to floats
		try {
			m_hiWentllessScaledVal = (Float.valueOf(hiWentlessValStr)).floatValue();
			m_loWentllessScaledVal = (Float.valueOf(loWentlessValStr)).floatValue();
			m_thresholdVal = (Float.valueOf(thresholdValStr)).floatValue();
			if (markerStr == null) {
				// Never reached from the row method, which rejects null markers; a direct call
				// uses -1 to disable the marker.
				m_markerVal_unscaled = -1; 
			} else
            {
				m_markerVal_unscaled = (Float.valueOf(markerStr)).floatValue(); 
			}

			if (m_loWentllessScaledVal <0) {
				m_log.debug("loWaterMark:" + m_loWentllessScaledVal + "ERROR IN VIEW??"); 
				m_loWentllessScaledVal = 0;
			}
			if (m_hiWentllessScaledVal <0) {
				m_log.debug("hiWaterMark:" + m_hiWentllessScaledVal + "ERROR IN VIEW??"); 
				m_hiWentllessScaledVal = 0;
			}
			if (m_thresholdVal <0) {
				m_log.debug("threshold:" + m_thresholdVal + "ERROR IN VIEW??"); 
				m_thresholdVal = 0;
			}
			if (m_markerVal_unscaled <0) {
				m_log.debug("marker:" + m_markerVal_unscaled + "ERROR IN VIEW??"); 
				// A negative marker stays negative but gets width 0, so no marker image is drawn.
				markerw = 0;
			}         

		} catch (Exception e) {
			return false;
		}
		// widen the lo/hi range so that it contains a valid marker
		if (m_loWentllessScaledVal > m_markerVal_unscaled && m_markerVal_unscaled >= 0) {
			m_loWentllessScaledVal = m_markerVal_unscaled;
		} else if (m_hiWentllessScaledVal < m_markerVal_unscaled && m_markerVal_unscaled >= 0) {
			m_hiWentllessScaledVal = m_markerVal_unscaled;
		}

		// scale the values to the width of the bar
		float scale;
		float temp;
		int hiWentllessValscaled;
		int loWentllessValscaled;
		int thresholdValscaled;
		int _sCOMPACT_WIDTH = _sTHRESHOLD_BAR_WIDTH;
		if (bCompact) {
			// this is 50			
			 _sCOMPACT_WIDTH = _sTHRESHOLD_BAR_WIDTH_SMALL;
		} 
		if (bScaleValues) {
			// The larger of the high value and the threshold gets the full width (150, or 50 when
			// compact), and the other is scaled against it. With high 200, threshold 100 and width
			// 150, the threshold becomes 75 pixels.
			if (m_hiWentllessScaledVal > m_thresholdVal) {
				scale = _sCOMPACT_WIDTH/m_hiWentllessScaledVal;
				hiWentllessValscaled = _sCOMPACT_WIDTH;
				temp = m_thresholdVal * scale;
				temp += .5;
				thresholdValscaled = (int) temp;
			} else {
				// A threshold of 0 with a high value of 0 gives 0/0 = NaN; the casts below then
				// give 0 for every scaled value.
				scale = _sCOMPACT_WIDTH/m_thresholdVal;
				thresholdValscaled = _sCOMPACT_WIDTH;
				temp = m_hiWentllessScaledVal * scale;
				temp += .5;
				hiWentllessValscaled = (int) temp;
			}         
			temp = m_loWentllessScaledVal * scale;
			temp += .5;
			loWentllessValscaled = (int) temp;
			temp = m_markerVal_unscaled * scale;
			temp += .5;
			m_markerVal = (int) temp;
			
			
		} else {
			// Unscaled values are truncated and used as pixel widths.
			thresholdValscaled = (int)m_thresholdVal;
			hiWentllessValscaled = (int)m_hiWentllessScaledVal;
			loWentllessValscaled = (int)m_loWentllessScaledVal;
			m_markerVal = (int)m_markerVal_unscaled;
		}
		m_log.debug("columnIndex: " + col + "marker:"+m_markerVal_unscaled+"markerVal:"+m_markerVal+" hiWaterVal:"+hiWentllessValscaled+" loWaterVal:"+loWentllessValscaled+"limit:"+thresholdValscaled);
		// An out-of-range marker is hidden and moved to the low value so that the widths computed
		// from it do not go negative.
		if ((m_markerVal < loWentllessValscaled) || (m_markerVal > hiWentllessValscaled)) {
			// ignore it
			markerw = 0;
			m_markerVal = loWentllessValscaled;
		}
	    
   	 	// A high value of 0 shows just the empty threshold bar, which has width 0 when the
   	 	// threshold is 0 too.
   	 	if (hiWentllessValscaled == 0) {
			// nothing to mark; show an empty threshold bar
			dictionarydata.put(Cigar._sIMG+"0"+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar0.gif"));
			dictionarydata.put(Cigar._sIMG+"0"+Cigar._WIDTH+col, IntegerUtils.getString(thresholdValscaled));
			dictionarydata.put(Cigar._sIMG+"0"+Cigar._HEIGHT+col, IntegerUtils.getString(Cigar._sIMAGE_HEIGHT));
		} else if (hiWentllessValscaled <= thresholdValscaled) {
			// the high value is within the threshold bar
			addRowDataForHiLELimit(context, dictionarydata, loWentllessValscaled, hiWentllessValscaled,
				  thresholdValscaled, m_markerVal, col, markerw);
		} else {
			int nextindex = addCigarRowDataForHiGTLimitTillThreshold(context, dictionarydata, loWentllessValscaled, hiWentllessValscaled,
					 thresholdValscaled, m_markerVal, col, markerw);
			// IMG2_WIDTH is the width of the extension to the threshold bar
			int IMG2_WIDTH = hiWentllessValscaled - thresholdValscaled;
			// if above the threshold then extend the threshold bar by a width of IMG2_WIDTH.
			if (IMG2_WIDTH  > 0) {
				addCigarRowDataForHiGTLimitWOBreak(context, dictionarydata, loWentllessValscaled, hiWentllessValscaled,
								  thresholdValscaled, m_markerVal, col, markerw, IMG2_WIDTH, nextindex);
			} // else no more extension images to display
		}
		return true;
	}

	// fills the images from index 0 on.
	private static void addRowDataForHiLELimit(BajaContext context, DictionaryData dictionarydata, int loWentllessValscaled, 
	int hiWentllessValscaled, int thresholdValscaled, int m_markerVal, int col, int markerw) {
		int index = 0;
		if (loWentllessValscaled > 0) {
			dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar0.gif"));
			dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(loWentllessValscaled));
			dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			index++;
		}
		if (m_markerVal - loWentllessValscaled > 0) {
			dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar1.gif"));
			dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(m_markerVal - loWentllessValscaled));
			dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			index++;
		}
		if (markerw > 0) {
			dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/marker.gif"));
			dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(markerw));
			dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
			index++;
		}
		if (hiWentllessValscaled - m_markerVal > 0) {
			dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar1.gif"));
			dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(hiWentllessValscaled - m_markerVal));
			dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			index++;
		}
		if (thresholdValscaled - hiWentllessValscaled > 0) {
			dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar0.gif"));
			dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(thresholdValscaled - hiWentllessValscaled));
			dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			index++;
		}
	}

	// fills the images from index 0 on and returns the next free index.
	private static int addCigarRowDataForHiGTLimitTillThreshold(BajaContext context, DictionaryData dictionarydata, int loWentllessValscaled, 
	int hiWentllessValscaled, int thresholdValscaled, int m_markerVal, int col, int markerw) {
		int index = 0;
		if (loWentllessValscaled > 0) {
			if (thresholdValscaled > loWentllessValscaled) {
				// image of width loWentllessValscaled (below the threshold)
				dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar0.gif"));
				dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(loWentllessValscaled));
				dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				index++;
			} else {
				// else we have to add an image of width thresholdValscaled and another to make the total length loWentllessValscaled
				if (thresholdValscaled == 0) {
					dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/blank.gif"));
					dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(loWentllessValscaled));
					dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				} else {
					dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar0.gif"));
					dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(thresholdValscaled));
					dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				}
				index++;
				if (thresholdValscaled > 0) {
					dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/blank.gif"));
					dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(loWentllessValscaled - thresholdValscaled));
					dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
					index++;
				}
			}
		}
		// When the marker is past the threshold, the marker is drawn by the extension method and
		// only the filled part up to the threshold is added here.
		if (m_markerVal > thresholdValscaled) {
			if (thresholdValscaled > loWentllessValscaled) {
				dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar1.gif"));
				dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(thresholdValscaled - loWentllessValscaled));
				dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				index++;
			} 
		} else {
			// marker at or below the threshold
			if (m_markerVal > loWentllessValscaled) {
				dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar1.gif"));
				dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(m_markerVal - loWentllessValscaled));
				dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				index++;
			} 
			if (markerw > 0) {
				dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/marker.gif"));
				dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(markerw));
				dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
				index++;
			}
			if (thresholdValscaled - m_markerVal > 0) {
				dictionarydata.put(_sIMG+index+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar1.gif"));
				dictionarydata.put(_sIMG+index+Cigar._WIDTH+col, IntegerUtils.getString(thresholdValscaled - m_markerVal));
				dictionarydata.put(_sIMG+index+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				index++;
			}
		}
		return index;
	}
	
	/**
	 * Adds bar2 images past the threshold, starting at nextindex. When the marker is beyond the
	 * threshold, the extension is split around it. Otherwise one piece of IMG2_WIDTH is drawn,
	 * with no break image and no width limit.
	 */
	private static void addCigarRowDataForHiGTLimitWOBreak(BajaContext context, DictionaryData dictionarydata, int loWentllessValscaled, 
	int hiWentllessValscaled, int thresholdValscaled, int m_markerVal, int col, int markerw, int IMG2_WIDTH, int nextindex) {
		if (m_markerVal > thresholdValscaled) {
			dictionarydata.put(_sIMG+nextindex+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar2.gif"));
			if (thresholdValscaled > loWentllessValscaled) {
				dictionarydata.put(_sIMG+nextindex+Cigar._WIDTH+col, IntegerUtils.getString(m_markerVal - thresholdValscaled));
			} else {
				// When the low value is at or above the threshold, the piece starts at the low
				// value, because the blank spacing already reaches it.
				dictionarydata.put(_sIMG+nextindex+Cigar._WIDTH+col, IntegerUtils.getString(m_markerVal - loWentllessValscaled));
			}
			dictionarydata.put(_sIMG+nextindex+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			nextindex++;
			if (markerw > 0) {
				dictionarydata.put(_sIMG+nextindex+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/marker.gif"));
				dictionarydata.put(_sIMG+nextindex+Cigar._WIDTH+col, IntegerUtils.getString(markerw));
				dictionarydata.put(_sIMG+nextindex+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT+_MARKER_EXTRA_HEIGHT));
				nextindex++;
			}
			// this is the case when we add the remainder after the marker
			if (hiWentllessValscaled - m_markerVal > 0) {
				dictionarydata.put(_sIMG+nextindex+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar2.gif"));
				dictionarydata.put(_sIMG+nextindex+Cigar._WIDTH+col, IntegerUtils.getString(hiWentllessValscaled - m_markerVal));
				dictionarydata.put(_sIMG+nextindex+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
				nextindex++;
			}
		} else {
			dictionarydata.put(_sIMG+nextindex+Cigar._SRC+col, BajaUtil.getContextPath(context, "images/bar2.gif"));
			dictionarydata.put(_sIMG+nextindex+Cigar._WIDTH+col, IntegerUtils.getString(IMG2_WIDTH));
			dictionarydata.put(_sIMG+nextindex+Cigar._HEIGHT+col, IntegerUtils.getString(_sIMAGE_HEIGHT));
			nextindex++;
		}
	}
}
