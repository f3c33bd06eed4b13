package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.resource.BundleHelper;

/**
 * This class will highlight all occurrences of a text search and provide
 * methods to search for the next occurrence of that search.
 */
public final class FindHighlightPlugin
    implements EditorPlugin, DocumentListener {
    private static final boolean FORWARD = true;
    private static final boolean BACKWARDS = false;
    // The highlight
    private static HighlightStyle findStyle;
    // The layer
    private HighlightLayer highlightLayer;
    // The editor
    private BasicEditorPane editor = null;
    
    
    // We do the following:
    // 
    // * when the find settings change or when the find is first performed, we
    //      track all the occurrence in a list. we do this as a single block
    //      update.
    //
    // * while the search settings don't change, use the list to compute.
    //      the find region.
    //
    // * when the document changes, update the highlight list.

    // The last highlighted search text
    private String lastSearchText = null;
    // The match case setting when the last highlighting was done
    private boolean lastMatchCase = false;
    // The whole word setting when the last highlighting was done
    private boolean lastWholeWordOnly = false;
    // the list of occurrences as an offset for each occurrence
    private final ArrayList offsetList = new ArrayList();
    // the list of active highlights that match up to the occurrence offsets.
    private final ArrayList highlightList =  new ArrayList();
    
    // a temp list of offset and highlights that is used to compute new
    // occurrences on the fly while avoiding memory allocation of temp arrays.
    // only used in updateFindRegion.
    private final ArrayList tempOffsetList = new ArrayList();
    private final ArrayList tempHighlightList =  new ArrayList();
    
    /**
     * Constructor.
     */
    public FindHighlightPlugin() {
        highlightLayer = null;
        lastSearchText = null;
        lastMatchCase = false;
        lastWholeWordOnly = false;
    }

    /**
     * Installs the plugin for the given editor.
     * @param editor the editor.
     */
    public void install(BasicEditorPane editor) {
        this.editor = editor;

        Document document = editor.getDocument();
        document.addDocumentListener(this);
    }

    /**
     * De-installs the plugin for the given editor.
     * @param editor the editor.
     */
    public void deinstall(BasicEditorPane editor) {
        Document document = editor.getDocument();
        if (document != null) {
            document.removeDocumentListener(this);
        }
        
        if (highlightLayer != null) {
            editor.destroyHighlightLayer(highlightLayer);
            highlightLayer = null;
        }

        this.editor = null;
    }
    
    /**
     * Called when a property in the editor has changed.
     * @param event the change event.
     */
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        if (propertyName.equals("document")) {
            // Remove the listener from the old document
            Object oldValue = event.getOldValue();
            if (oldValue instanceof Document) {
                Document document = (Document)oldValue;
                document.removeDocumentListener(this);
            }
            
            // Add the listener to the new document
            Object newValue = event.getNewValue();
            if (newValue instanceof Document) {
                Document document = (Document)newValue;
                document.addDocumentListener(this);
                
                // Clear the highlighting and recompute find regions
                if (highlightLayer != null) {
                    highlightLayer.removeAllHighlights();
                }
                
                highlightList.clear();
                offsetList.clear();
                // After the document is swapped, a search that is still active is run again over
                // the whole new document.
                if (lastSearchText != null) {
                    updateFindRegion(0, document.getLength());
                }
            }
        }
    }
    
    /**
     * Gives notification that there was an insert into the document.
     * @param event the BasicDocument event.
     */
    public void insertUpdate(DocumentEvent event) {
        insertUpdate(event.getOffset(), event.getLength());
    }

    /**
     * Gives notification that a portion of the document has been
     * removed.
     * @param event the BasicDocument event.
     */
    public void removeUpdate(DocumentEvent event) {
        removeUpdate(event.getOffset(), event.getLength());
    }

    /**
     * Gives notification that an attribute or set of attributes changed.
     * @param event the BasicDocument event.
     */
    public void changedUpdate(DocumentEvent event) {
        // Do nothing
    }
    
    /**
     * Search for the given text and return the offset of the start of the next occurrence.
     * @param text the text to search for.
     * @param startOffset the start offset to begin the search.
     * @param searchForward true if searching forward, false if searching backwards.
     * @param matchCase true if should match case.
     * @param wrapAround true if should wrap around the document if need be.
     * @param highlightAll highlight all the occurrences
     * @return the offset in the document of the start of the text that matched or -1 if no match.
     */
     public int findText(String text, int startOffset, boolean searchForward, boolean matchCase, boolean wrapAround, boolean highlightAll) {
         return findText(text, startOffset, searchForward, matchCase, wrapAround, false, highlightAll);
     }
          
    /**
     * Search for the given text and return the offset of the start of the next occurrence.
     * @param text the text to search for.
     * @param startOffset the start offset to begin the search.
     * @param searchForward true if searching forward, false if searching backwards.
     * @param matchCase true if should match case.
     * @param wrapAround true if should wrap around the document if need be.
     * @param wholeWord true if should match whole word only.
     * @param highlightAll highlight all the occurrences
     * @return the offset in the document of the start of the text that matched or -1 if no match.
     */
     public int findText(String text, int startOffset, boolean searchForward, boolean matchCase, boolean wrapAround, boolean wholeWord, boolean highlightAll) {
        if (highlightAll) {
            // The full occurrence list is rebuilt only when the text, the case setting or the
            // whole-word setting changes. Otherwise the cached offsets are used and the document
            // is not searched again.
            boolean redoSearch = false;
            if (lastSearchText == null) {
                redoSearch = true;
            }
            else if (!text.equals(lastSearchText)
                        || matchCase != lastMatchCase
                        || wholeWord != lastWholeWordOnly) {
                redoSearch = true;
            }
            
            if (redoSearch) {
                clearFindHighlighting();
                performFindHighlighting(text, matchCase, wholeWord);
            }

            // we have the offsets of the occurrences, use this to compute the
            // offset.
            int foundOffset = -1;
            int listSize = offsetList.size();
            if (searchForward) {
                // forward, the next element in the list that is greater than offset
                for(int i = 0; i < listSize; i++) {
                   int highlightOffset = ((Integer)offsetList.get(i)).intValue();
                   if (highlightOffset >= startOffset) {
                      foundOffset = highlightOffset;
                      break;
                   }
                }
                
                // The wrap pass takes the first, lowest match in the document. No match at or
                // after startOffset means every match lies before it.
                if (wrapAround && (foundOffset == -1)) {
                    for(int i = 0; i < listSize; i++) {
                        int highlightOffset = ((Integer)offsetList.get(i)).intValue();
                        if (highlightOffset < startOffset) {
                            foundOffset = highlightOffset;
                            break;
                        }
                     }
                }
            }
            else {
                int textLength = text.length();
                // reverse, the next element that is less than offset
                for(int i = listSize-1; i >= 0; i--) {
                   int highlightOffset = ((Integer)offsetList.get(i)).intValue();
                   // Going backwards, a match counts only if it ends at or before startOffset, so
                   // a match that starts before the caret but runs across it is skipped.
                   if ((highlightOffset+textLength) <= startOffset) {
                      foundOffset = highlightOffset;
                      break;
                   }
                }
                
                if (wrapAround && (foundOffset == -1)) {
                    for(int i = listSize-1; i >= 0; i--) {
                       int highlightOffset = ((Integer)offsetList.get(i)).intValue();
                       if ((highlightOffset+textLength) > startOffset) {
                          foundOffset = highlightOffset;
                          break;
                       }
                    }
                }
            }
            
            return foundOffset;
        }
        else {
            // get rid of the find highlighting
            clearFindHighlighting();
          
            // search for the first occurrence
            Document document = editor.getDocument();
            int foundOffset = -1;
            if (searchForward) {
                // search forward
                foundOffset = findTextInternal(text, true, matchCase, wholeWord,
                                               startOffset, document.getLength());
                                               
                if (wrapAround && (foundOffset == -1)) {
                    // The wrap pass searches the range 0..startOffset, which is exclusive at the
                    // end.
                    foundOffset = findTextInternal(text, true, matchCase, wholeWord, 0, startOffset);
                }
            } else {
                // search backward
                foundOffset = findTextInternal(text, false, matchCase, wholeWord, 0, startOffset);
                
                if (wrapAround && (foundOffset == -1)) {
                    foundOffset = findTextInternal(text, false, matchCase, wholeWord, startOffset, document.getLength());
                }
            }
            
            return foundOffset;
        }
     }
    
    /**
     * Clear the find highlighting.
     */
    public void clearFindHighlighting() {
        if (highlightLayer != null) {
            highlightLayer.removeAllHighlights();
        }
        // clear out the last search text so it doesn't get recomputed.
        lastSearchText = null;
        offsetList.clear();
        highlightList.clear();
    }
  
    /**
     * @return true if there is highlights.
     */
    public boolean hasFindHighlighting() {
        return lastSearchText != null; 
    }
    
    /**
     * Get the first element that occurs after the offset.
     * @param offset the offset
     * @param range a two element array, these get the range of the the element.
     * @return true if something was found, the range will be filled in.
     */
    public boolean getFirstHighlightAfter(int offset, int[] range) {
        // Binary search depends on offsetList being sorted. A negative result is turned into the
        // insertion point, which is the index of the first offset greater than offset.
        int i = Collections.binarySearch(offsetList, new Integer(offset));
        if (i < 0)
            i = -i -1;
               
        for(; i < offsetList.size(); i++) {
            int textOffset = ((Integer)offsetList.get(i)).intValue();
            // Only offsets strictly greater than offset count, so a match that starts exactly at
            // offset is skipped.
            if (textOffset > offset) {
                HighlightedText foundHL = (HighlightedText)highlightList.get(i);
                range[0] = textOffset;
                range[1] = foundHL.getEndOffset();
                return true;
            }
        }
        
        return false;
    }
    
    /**
     *  Get the first element that occurs before the offset.
     *  @param offset the offset
     *  @param range a two element array, these get the range of the the element.
     */
    public boolean getFirstHighlightBefore(int offset, int[] range) {
        int i = Collections.binarySearch(offsetList, new Integer(offset));
        if (i < 0)
            i = -i -1;
            
        // Steps back from the insertion point. An exact hit at index i is skipped by the
        // pre-decrement and by the strict less-than test, so only matches that start before offset
        // are returned.
        while (--i >= 0) {
            int textOffset = ((Integer)offsetList.get(i)).intValue();
            if (textOffset < offset) {
                HighlightedText foundHL = (HighlightedText)highlightList.get(i);
                range[0] = textOffset;
                range[1] = foundHL.getEndOffset();
                return true;
            }
        }
        
        return false;
    }

    /**
     * Highlight all find occurrences.
     * @param text the text to highlight.
     * @param matchCase true if searching for case matches. false if case isn't considered.
     * @param wholeWord true if searching for whole word matches only. false if whole words
     *          aren't considered.
     */
    private void performFindHighlighting(String text, boolean matchCase, boolean wholeWord) {
        // Check if it's been cleared
        if (text == null) {
            return;
        }
        
        // Make sure there is an editor with a document
        if ((editor == null) || (editor.getDocument() == null)) {
            return;
        }
        
        // Remember the search text and settings
        lastSearchText = text;
        lastMatchCase = matchCase;
        lastWholeWordOnly = wholeWord;
        BasicDocument document = (BasicDocument)editor.getDocument();
        ReadTextBuffer textBuffer = (ReadTextBuffer)document.getTextBuffer();
    
        // Lock the buffer for reading
        document.readLock();
        // The whole initial scan runs under the document read lock, so the text cannot change
        // while occurrences are collected.
        try {
            // Update the highlighting
            updateFindRegion(0,  document.getLength());
        } finally {
            // Unlock the buffer
            document.readUnlock();
        }
    }
    
    /**
     * Listener of document insert. Update the highlighting.
     * @param offset insert offset of the change
     * @param length length of the insertion
     */
    private void insertUpdate(int offset, int length) {
        // update only when we have found highlights.
        if (lastSearchText == null)
            return;
            
        // This method will shift up the find highlights
        // and add the highlights in a region that was potentially
        // affected by the insert.
         // at this point we look the affected area. what we need to do
         // is to 1) remove the highlights in range that we are probably
         // affected, 2) shift up the highlights that occur after the end
         // of the affected area, and 3) re add all highlights in the affected area.
        
        // get components we'll need
        HighlightLayer layer = getHighlightLayer();
        Document document = editor.getDocument();
        int searchLen = lastSearchText.length();
        
        // compute the affected area. each highlight that isn't in this
        // range is left alone.
        int startAffected = Math.max(0, offset-searchLen);
        int endAffected = offset;
        int listSize = offsetList.size();
        
        // compute the range of existing highlights that are affected.
        int removeStart = -1;
        int removeEnd = -1;
        
        final int SEARCH_FOR_START = 0;
        final int SEARCH_FOR_END = 1;
        final int UPDATE_OFFSETS = 2;
         
        int state = SEARCH_FOR_START; 
        // A single pass through the sorted offsets: entries before startAffected are skipped,
        // entries inside the affected range have their highlight dropped from the layer, and every
        // entry after it is shifted by the insert length. The cases fall through on purpose, so
        // the entry that changes the state is handled by the next case in the same pass.
        for(int i = 0; i < listSize; i++) {
            int highlightOffset = ((Integer)offsetList.get(i)).intValue();
             
            switch(state) {
                case SEARCH_FOR_START:
                    if (highlightOffset >= startAffected) {
                        state = SEARCH_FOR_END;
                        removeStart = i;
                        // Defaults to the end of the list, so if no entry lies past endAffected
                        // every entry from removeStart on is removed.
                        removeEnd = listSize;
                    } else {
                      break;
                    }

                case SEARCH_FOR_END:
                    if (highlightOffset <= endAffected) { 
                        // remove the highlight.
                        HighlightedText highlightToRemove = (HighlightedText)highlightList.get(i);
                        layer.removeHighlight(highlightToRemove);
                        break;
                    } else {
                        removeEnd = i;
                        state = UPDATE_OFFSETS;
                    }
                    
                case UPDATE_OFFSETS:
                    // past the last area thats affected. we need to shift the
                    // highlights up.
                    
                    highlightOffset = highlightOffset+length;                
                    offsetList.set(i, new Integer(highlightOffset));
                    break;
            }
        }

        // remove the highlights that were affected.
        // we just removed the highlight, but we left them in the list. now we'll
        // get rid of them. we need to remove for highlightList and offsetList
        if (removeStart != removeEnd) {
            int countToRemove = removeEnd - removeStart;
            for(int i = 0; i < countToRemove; i++) {
                offsetList.remove(removeStart);
                highlightList.remove(removeStart);
            }
        }
        
        int recomputeStart = startAffected;
        // The new search runs up to the end of the inserted text plus one search length, so
        // matches that run across the right edge of the insert are found too. It is clamped to the
        // document length.
        int recomputeEnd = Math.min((offset+length+searchLen), document.getLength());
        updateFindRegion(recomputeStart, recomputeEnd);
    }
    
    /**
     * Listener of document remove. Update the highlighting.
     * @param offset offset of the change
     * @param length length of the removal.
     */
    private void removeUpdate(int offset, int length) {
        // just like insert update, here we need to deal with potential
        // areas that were affected by the removal.
        // update only when we have found highlights.
        if (lastSearchText == null)
            return;
            
        // get components we'll need
        HighlightLayer layer = getHighlightLayer();
        Document document = editor.getDocument();
        int searchLen = lastSearchText.length();
        
        // compute the affected area. we need to restrain the affected area
        // esp. with remove
        int startAffected = Math.max(0, offset-searchLen);
        int endAffected = offset+length;
        int listSize = offsetList.size();
        
        // compute the range of existing highlights that are affected.
        int removeStart = -1;
        int removeEnd = -1;
        
        final int SEARCH_FOR_START = 0;
        final int SEARCH_FOR_END = 1;
        final int UPDATE_OFFSETS = 2;
        int state = SEARCH_FOR_START;
        for(int i = 0; i < listSize; i++) {
            int highlightOffset = ((Integer)offsetList.get(i)).intValue();
            
            switch(state) {
                case SEARCH_FOR_START:
                    if (highlightOffset >= startAffected) {
                        state = SEARCH_FOR_END;
                        removeStart = i;
                        removeEnd = listSize;
                    } else {
                      break;
                    }
                case SEARCH_FOR_END:
                    if (highlightOffset <= endAffected) { 
                        // remove the highlight.
                        HighlightedText highlightToRemove = (HighlightedText)highlightList.get(i);
                        layer.removeHighlight(highlightToRemove);
                        break;
                    } else {
                        // find the end of the affected region
                        removeEnd = i;
                        state = UPDATE_OFFSETS;
                    }
                    
                case UPDATE_OFFSETS:
                    // past the last area thats affected. we need to shift the
                    // highlights down.                    
                    highlightOffset = highlightOffset-length;                    
                    offsetList.set(i, new Integer(highlightOffset));
                    break;                    
            }
        }
        
        // remove the highlights that were affected.
        // we just removed the highlight, but we left them in the list. now we'll
        // get rid of them. we need to remove for highlightList and offsetList
        if (removeStart != removeEnd) {
            int countToRemove = removeEnd - removeStart;
            for(int i = 0; i < countToRemove; i++) {
                offsetList.remove(removeStart);
                highlightList.remove(removeStart);
            }
        }
        
        int recomputeStart = startAffected;
        // After the removal, the text that followed it begins at offset, so searching to
        // offset+searchLen finds any match the join creates.
        int recomputeEnd = Math.min((offset+searchLen), document.getLength());
        updateFindRegion(recomputeStart, recomputeEnd);
    }
    
    
    /**
     * Update find occurrence information for the text in the given range.
     */
    private void updateFindRegion(int startOffset, int endOffset) {
        if (lastSearchText == null)
            return;
        
        // the index of the list, in case where we need to
        // insert items in the list. we ignore the sort here because
        // we know the new items will always be inserted in a rightward fashion
        // unless there is an overlapping region, in which case, we just pad
        // the list until we find the next rightward position.
        
        int listSize = offsetList.size();
        // New matches are put in before the first stored offset greater than startOffset. Since
        // the update handlers have already removed the matches in this range, this keeps
        // offsetList in order. If none is greater, they go at the end.
        int insertPoint = listSize; 
        for(int i = 0; i < listSize; i++) { 
            int highlightOffset = ((Integer)offsetList.get(i)).intValue();
            if (highlightOffset > startOffset) {
                insertPoint = i;
                break;
            }
        }
        
        // Find and highlight the text found.
        // We'll be changing the highlights, so we may as well do this
        // as a block update.
        HighlightLayer layer = getHighlightLayer();        
        int searchLen = lastSearchText.length();
        layer.beginBlockUpdate();
        try {
            int currentOffset = startOffset;
            while(currentOffset < endOffset) {
                // Look and find the next match
                int foundOffset = findTextInternal(lastSearchText, FORWARD, lastMatchCase,
                                                   lastWholeWordOnly, currentOffset, endOffset);
                                                   
                if (foundOffset == -1) {
                    // If nothing found, we're done.
                    break;
                }
                    
                // Highlights are added inside a block update, and the finally clause always ends
                // that update, even if the search throws.
                HighlightedText entry = layer.addHighlight(findStyle, foundOffset, foundOffset+searchLen);

                // we never put the entries directly into the offset and
                // highlight list while searching. we use a temp location for the
                // addition and cleanup the temp locations lists when done.
                // they are inserted later at the insertPoint found above.
                tempOffsetList.add(new Integer(foundOffset));
                tempHighlightList.add(entry);
                // The search goes on from one past the match, so overlapping matches are counted.
                // Searching "aa" in "aaa" finds 0 and 1.
                currentOffset = foundOffset+1;
            }
            
        } finally {
            layer.endBlockUpdate();
        }
        
        // now we need to update the cached lists we track the occurrence.
        if (tempOffsetList.size() > 0) {
            // we insert the region highlights represented by tempOffsetList
            // and tempHighlightList at the position insertPoint in offsetList
            // and highlightList.
            offsetList.addAll(insertPoint, tempOffsetList);
            highlightList.addAll(insertPoint, tempHighlightList);
        }
        
        // clear the temp list for later reuse
        tempOffsetList.clear();
        tempHighlightList.clear();
    } 
    
    /**
     * Search for find text for startOffset to endOffset, non-inclusive.
     *
     * @param text the text to find forward and highlight.
     * @param forward true if forward search
     * @param matchCase true if should match case.
     * @param wholeWordOnly true if should match whole word.
     * @param startOffset to start searching
     * @param endOffset to end searching, exclusive.
     * @return the offset if match is found, -1 otherwise.
     */
    private int findTextInternal(String text, boolean forward,
                                 boolean matchCase, boolean wholeWordOnly, 
                                 int startOffset, int endOffset) {
        // Cache the document's read-only buffer
        BasicDocument doc = (BasicDocument)editor.getDocument();
        ReadTextBuffer textBuffer = doc.getTextBuffer();
        
        // Lock the buffer for reading
        textBuffer.readLock();
        try {
            while(true)
            {
                int offset = -1;
                // Check if matching case
                if (matchCase) {
                    if (forward) {
                        // Match case, search forward
                        offset = searchForwardMatch(text, textBuffer, startOffset, endOffset);
                    } else {
                        // Match case, search backward
                        offset = searchBackwardMatch(text, textBuffer, startOffset, endOffset);
                    }
                } else {
                    if (forward) {
                        // Ignore case, search forward
                        offset = searchForwardNoMatch(text, textBuffer, startOffset, endOffset);
                    } else {
                        // Ignore case, search backward
                        offset = searchBackwardNoMatch(text, textBuffer, startOffset, endOffset);
                    }
                }
                
                // The match is checked against the whole-word rule and the search is repeated
                // until a whole-word match is found or nothing is left, so one call never returns
                // a rejected match.
                if ((offset != -1) && wholeWordOnly) {
                    if (isWholeWordMatch(doc, offset, text.length()) == false) {
                        // we don't have a full word match, so search again
                        // past the rejected match.
                        if (forward) {
                            // Forward, the next pass starts one past the rejected match, so
                            // overlapping candidates are still tried.
                            startOffset = offset+1;
                        }
                        else {
                            // Backwards, the end bound is moved so the next pass starts one
                            // below the rejected match and looks only at earlier starts.
                            endOffset = offset+text.length()-1;
                        }
                        
                        continue;
                    }
                }
                
                // Return the offset                                           
                return offset;
            }
        } finally {
            // Unlock the buffer
            textBuffer.readUnlock();
        }
    }

    /**
     * Test if the given offset is at the start and end of a whole word.
     * @param doc the basic document.
     * @param offset the offset.
     * @param matchLen the length of the match.
     * @return true if it is the whole word.
     */
    private boolean isWholeWordMatch(BasicDocument doc, int offset, int matchLen) {
        int matchEndOffset = offset+matchLen;
        int startOffset = Utilities.getWordStart(doc, offset);
        // matchEndOffset-1 is the last character of the match. The match counts only if the word
        // around it starts at offset and ends at matchEndOffset.
        int endOffset = Utilities.getWordEnd(doc, matchEndOffset-1);
        return (startOffset == offset) && (endOffset == matchEndOffset);
    }

    /**
     * Search forward for the given text and return the offset of the start of the 
     * next occurrence.
     * @param text the text to search for.
     * @param textBuffer the text buffer.
     * @param startOffset the start offset to begin the search.
     * @param endOffset the offset to stop searching.
     * @return the offset in the document of the start of the text that matched
     * or -1 if no match.
     */
    private int searchForwardMatch(String text, ReadTextBuffer textBuffer,
                                   int startOffset, int endOffset) {
        int currentOffset = startOffset;
        int searchLength = text.length();
        int textOffset, stringOffset , lastTextOffset;
        // lastOffset is the last start where the whole text still fits before endOffset. With
        // endOffset 10 and a 3-character text, starts go up to 7.
        int lastOffset = endOffset - searchLength;
        
        while (currentOffset <= lastOffset) {
        
            // reset the variables each time around to start a new search
            stringOffset = 0;
            // loop through for up to length number of characters
            for(textOffset = currentOffset, lastTextOffset = currentOffset+searchLength; textOffset < lastTextOffset; 
                textOffset++, stringOffset++) {

                // Compare each character
                char buffChar = textBuffer.getChar(textOffset);
                char stringChar = text.charAt(stringOffset);
                if (buffChar != stringChar) {
                    break;
                }
            }
            
            // Check whether we stopped because of no match or
            // because we found a complete match
            if (textOffset == lastTextOffset) {
                // Found match
                return currentOffset;
            }
            
            // Try next spot
            currentOffset++;
        }
        
        // Return not found in this range
        return -1;
    }
    
    /**
     * Search backward for the given text and return the offset of the start of the 
     * next occurrence.
     * @param text the text to search for.
     * @param textBuffer the text buffer.
     * @param startOffset the start offset to begin the search.
     * @param endOffset the offset to stop searching.
     * @return the offset in the document of the start of the text that matched
     *  or -1 if no match.
     */
    private int searchBackwardMatch(String text, ReadTextBuffer textBuffer,
                                    int startOffset, int endOffset) {
        int searchLength = text.length();
        // Backwards, the search starts at the last position where the text still fits and steps
        // down to startOffset.
        int currentOffset = endOffset - searchLength;
        int textOffset, stringOffset , lastTextOffset;
        
        while (currentOffset >= startOffset) {
        
            // reset the variables each time around to start a new search
            stringOffset = 0;
            // loop through for up to length number of characters
            for(textOffset = currentOffset, lastTextOffset = currentOffset+searchLength; textOffset < lastTextOffset; 
                textOffset++, stringOffset++) {

                // Compare each character
                char buffChar = textBuffer.getChar(textOffset);
                char stringChar = text.charAt(stringOffset);
                if (buffChar != stringChar) {
                    break;
                }
            }
            
            // Check whether we stopped because of no match or
            // because we found a complete match
            if (textOffset == lastTextOffset) {
                // Found match
                return currentOffset;
            }
            
            // Try previous spot
            currentOffset--;
        }
        
        // Return not found in this range
        return -1;
    }
  
    /**
     * Search for the given text ignoring case and return the offset of the start of the 
     * next occurrence.
     * @param text the text to search for.
     * @param textBuffer the text buffer.
     * @param startOffset the start offset to begin the search.
     * @param endOffset the offset to stop searching.
     * @return the offset in the document of the start of the text that matched
     *  or -1 if no match.
     */ 
    private int searchForwardNoMatch(String text, ReadTextBuffer textBuffer,
                                     int startOffset, int endOffset) {
        int currentOffset = startOffset;
        int searchLength = text.length();
        int textOffset, stringOffset , lastTextOffset;
        int lastOffset = endOffset - searchLength;
        
        while (currentOffset <= lastOffset) {
        
            // reset the variables each time around to start a new search
            stringOffset = 0;
            // loop through for up to length number of characters
            for(textOffset = currentOffset, lastTextOffset = currentOffset+searchLength; textOffset < lastTextOffset; 
                textOffset++, stringOffset++) {

                // Compare each character ignoring the case
                char buffChar = textBuffer.getChar(textOffset);
                char stringChar = text.charAt(stringOffset);
                // Both upper and lower case are compared, because for some characters a
                // case-insensitive match shows up only in one of the two mappings.
                if (buffChar != stringChar) {
                    // Convert text characters to upper case for comparison
                    buffChar = Character.toUpperCase(buffChar);
                    stringChar = Character.toUpperCase(stringChar);
                    if (buffChar != stringChar) {
                        // Convert text characters to lower case for comparison
                        buffChar = Character.toLowerCase(buffChar);
                        stringChar = Character.toLowerCase(stringChar);
                        if (buffChar != stringChar) {
                            break;
                        }
                    }
                }
            }
            
            // Check whether we stopped because of no match or
            // because we found a complete match
            if (textOffset == lastTextOffset) {
                // Found match
                return currentOffset;
            }
            
            // Try next spot
            currentOffset++;
        }
        
        // Return not found in this range
        return -1;
    }
  
    /**
     * Search for the given text ignoring case and return the offset of the start of the
     * next occurrence.
     * @param text the text to search for.
     * @param textBuffer the text buffer.
     * @param startOffset the start offset to begin the search.
     * @param endOffset the offset to stop searching.
     * @return the offset in the document of the start of the text that matched
     * or -1 if no match.
     */
    private int searchBackwardNoMatch(String text, ReadTextBuffer textBuffer,
                                      int startOffset, int endOffset) {
        int searchLength = text.length();
        int currentOffset = endOffset - searchLength;
        int textOffset, stringOffset , lastTextOffset;
        
        while (currentOffset >= startOffset) {
        
            // reset the variables each time around to start a new search
            stringOffset = 0;

            // loop through for up to length number of characters
            for(textOffset = currentOffset, lastTextOffset = currentOffset+searchLength; textOffset < lastTextOffset; 
                textOffset++, stringOffset++) {

                // Compare each character ignoring the case
                char buffChar = textBuffer.getChar(textOffset);
                char stringChar = text.charAt(stringOffset);
                if (buffChar != stringChar) {
                    // Convert text characters to upper case for comparison
                    buffChar = Character.toUpperCase(buffChar);
                    stringChar = Character.toUpperCase(stringChar);
                    if (buffChar != stringChar) {
                        // Convert text characters to lower case for comparison
                        buffChar = Character.toLowerCase(buffChar);
                        stringChar = Character.toLowerCase(stringChar);
                        if (buffChar != stringChar) {
                            break;
                        }
                    }
                }
            }
            
            // Check whether we stopped because of no match or
            // because we found a complete match
            if (textOffset == lastTextOffset) {
                // Found match
                return currentOffset;
            }
            
            // Try previous spot
            currentOffset--;
        }
        
        // Return not found in this range
        return -1;
    }
    
    /** 
     * Get the highlight layer. Create on if need be.
     * @return the Highlight layer where we put the highlights.
     */
    private HighlightLayer getHighlightLayer() {
        if (highlightLayer == null) {
            highlightLayer = editor.createHighlightLayer();
        }
        
        return highlightLayer;
    }
    
    // Default find priority
    public static final int DEFAULT_FIND_PRIORITY = 60;
    
    // Highlight for occurrence of find text
    public static final String HIGHLIGHT_FIND_RESULT = "find-results-highlight";
      
    static {
        // Register the highlights
        registerHighlights();
    }
    
    public static void registerHighlights() {
        EditorProperties props = EditorProperties.getProperties();
        HighlightRegistry registry = props.getHighlightRegistry();
        BundleHelper bundle = EditorProperties.getEditorBundle();
        String displayName = bundle.getString("FIND_OCCURRENCE_HIGHLIGHT");
        
        // Called from the static initializer, so findStyle is set before any instance uses it.
        findStyle = registry.createStyle(HIGHLIGHT_FIND_RESULT, displayName, DEFAULT_FIND_PRIORITY,
                                         Color.black, new Color(200, 180, 220));
    }
}
