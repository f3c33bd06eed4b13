package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * A class for producing chart-like stacked bars (although the height of all the
 * bars is the same.
 */
public class StackedCigar
{
    /**
     * @param d     An ArrayList of row values for each column of the chart.  The
     *              columns are represented by the indexed elements of the array.
     *              the number of items in each row is the number of segements
     *              the columns will be broken down into.
     */
    public StackedCigar( ArrayList d )
    {
        data = d;
    }

    /**
     * Drops the built cigars and legend so the next get rebuilds them with the new settings.
     */
    private void init()
    {
        cigars = null;
        legendTable = null;
    }

    public void setData( ArrayList d )
    {
        data = d;
        init();
    }

    /**
     * Since these charts are produced to very specific sizes for different
     * container sizes the width of the cigars must be be able to be specified
     * in pixels.
     */
    public void setColumnWidth( int c )
    {
        columnWidth = c;
        init();
    }

    public void setLegendLabel(  String l )
    {
        legendLabel = l;
        init();
    }

    /**
     * Color chip images to use for each segment.
     */
    public void setSegmentColorChips( String[] colorChips )
    {
        segmentColors = colorChips;
        init();
    }

    /**
     * Since these charts are produced to very specific sizes for different
     * container sizes the height of the cigars must be be able to be specified
     * in pixels.
     */
    public void setColumnHeight( int c )
    {
        columnHeight = c;
        init();
    }

    /**
     * ChartColumn objects that describe each segment of the cigar.
     */
    public void setColumns( ArrayList cols )
    {
        columns = cols;
        init();
    }

    /**
     * Needed to create the image map for each cigar segment.
     */
    public void setSegmentDescriptors( EmChartImageMapItem[][] desc )
    {
        segmentDescriptors = desc;
        init();
    }

    /**
     * Get the cigar for a row.
     * @param rowIndex  Which cigar of the stack (starting at "0").
     */
    public FlowLayoutBean getCigar( int rowIndex )
    {
        initCigars();
        if ( cigars != null ) return (FlowLayoutBean)cigars.get(rowIndex);
        return null;
    }

    /**
     * Get the legend for the cigar chart.
     */
    public UINode getLegend()
    {
        initCigars();

        return legendTable;
    }

    /**
     * Configured columns take priority; otherwise the width of the first data row is used.
     */
    private int getNumSegments()
    {
        if( columns != null ) return columns.size();
        if ( data != null && !data.isEmpty() )
        {
            double[] row = (double[])data.get(0);
            return row.length;
        }
        else return 0;
    }

    private void setSegmentInfo( ImageBean segment, int row, int col )
	{
        // The descriptors are indexed [row][column], matching the data rows and segments.
        if ( segmentDescriptors != null && segmentDescriptors[row][col] != null )
        {
            EmChartImageMapItem segDesc = segmentDescriptors[row][col];
            if ( segDesc.getDestination() != null )
                segment.setDestination( segDesc.getDestination() );
            if ( segDesc.getDescription() != null )
                segment.setShortDesc( segDesc.getDescription() );
        }
	}

    private void initCigars()
    {
        // The legend is built even when there is no data.
        if ( legendTable == null ) initLegend();

        if ( data == null ) return;

        if ( cigars != null ) return;

        cigars = new ArrayList();

        double maxTotal = 0.0;
        int numSegments = getNumSegments();

        // find the value that will determine the length of max column
        double rowTotal = 0.0;
        // The widest cigar is the largest row sum. Rows with sums 30 and 60 give a maxTotal of 60.
        for ( Iterator i=data.iterator(); i.hasNext(); )
        {
            double[] row = (double[])i.next();
            rowTotal = 0.0;

            for( int j=0; j < row.length; j++ )
            {
                rowTotal = rowTotal + row[j];
            }

            maxTotal = Math.max( maxTotal, rowTotal );
        }

        FlowLayoutBean cigar = null;
        // If every row sums to zero, an empty cigar is made per row. This keeps getCigar indexes
        // valid and avoids dividing by zero.
        if ( maxTotal == 0.0 )
        {
            for ( Iterator i=data.iterator(); i.hasNext(); )
            {
                double[] row = (double[])i.next();
                cigar = new FlowLayoutBean();
                cigars.add( cigar );
            }
            return;
        }

        // calculate what the scaling factor will be to make the max column
        // the maximum desired width.
        double scale = columnWidth/maxTotal;

        // The colour array is sized from the segment count. A row wider than that overflows it.
        if ( segmentColors == null ) segmentColors = new String[ numSegments ];

        ImageBean segment = null;

        // make each column
        int n = 0;
        for ( Iterator i=data.iterator(); i.hasNext(); )
        {
            double[] row = (double[])i.next();
            cigar = new FlowLayoutBean();
            cigars.add( cigar );

            // The same one-pixel spacer is added at both ends of each cigar.
            SpacerBean spacer = new SpacerBean();
            spacer.setWidth( 1 );
            cigar.addIndexedChild( spacer );

            for( int j=0; j < row.length; j++ )
            {
                // Zero and negative values draw no segment, but their indexes still pick the
                // colour and descriptor.
                if( row[j] > 0 )
                {
                    segment = new ImageBean();
                    cigar.addIndexedChild( segment );

                    if ( segmentColors[j] == null )
                        segmentColors[j] = ChartColorTable.getDefault().getColorChip( colors.peek( j ) );
                    segment.setSource( segmentColors[j] );
                    setSegmentInfo( segment, n, j );

                    // this segment is the amount for this segment (row[j])
                    // times the scale factor ( columnWidth/maxTotal )
                    double rowSz = row[j]*columnWidth/maxTotal;

                    int width = (int)Math.round( rowSz );

                    segment.setWidth( Math.max( 1, width ) );
                    segment.setHeight( columnHeight );
                }
            }

            cigar.addIndexedChild( spacer );

            n++;
        }
    }

    private void initLegend()
    {
        if ( legendTable == null )
            legendTable = ChartExternalLegend.getLegend(legendLabel, columns, true);
    }

    private int columnWidth = 150;
    private int columnHeight = 12;
    private ArrayList data;
    private ArrayList cigars;
    private ArrayList columns;
    private static ChartColorTable colors = ChartColorTable.getDefault();
    private EmChartImageMapItem[][] segmentDescriptors;
    private TableLayoutBean legendTable;
    private String legendLabel;
    private String[] segmentColors;


}
