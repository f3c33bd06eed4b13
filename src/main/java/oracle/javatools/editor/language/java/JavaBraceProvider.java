package oracle.javatools.editor.language.java;

import java.lang.ref.SoftReference;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.language.ExtendedBraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;

/**
 * Brace matching support for Java source. The BraceProvider abstraction
 * provides three functions: Starting with an offset, isPartOfBrace() Starting
 * with an offset, findClosestBrace() Starting with a brace location and type,
 * findMatchingBrace()
 *
 * Brace positions are found with the Java lexer, so braces inside comments
 * are ignored.
 */
public class JavaBraceProvider implements ExtendedBraceProvider {
	private void initFields() {
		support = null;
	}

	public JavaBraceProvider(LanguageSupport support) {
		initFields();
		this.support = support;

		BasicDocument document = support.getDocument();
		this.textBuffer = document.getTextBuffer();
		this.bufferChangeId = -1;
	}

	/**
	 * @param textBuffer
	 */
	public JavaBraceProvider(TextBuffer textBuffer) {
		initFields();

		this.textBuffer = textBuffer;
		this.bufferChangeId = -1;
	}

	public int getBraceType(int tokenType, NumberRange braceLocation) {
		switch (tokenType) {
		case '(':
		case ')':
			return 1; // paren
		case '[':
		case ']':
			return 2; // bracket
		case '{':
		case '}':
			return 3; // brace
		default:
			return -1;
		}
	}

	public boolean isOpenBraceType(int tokenType) {
		switch (tokenType) {
		case '{':
		case '[':
		case '(':
			return true;
		default:
			return false;
		}
	}

	public boolean isCloseBraceType(int tokenType) {
		switch (tokenType) {
		case '}':
		case ']':
		case ')':
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns the brace character strictly before offset, or -1 when none; a brace sitting exactly
	 * at offset is skipped so the caller finds the previous one.
	 */
	public synchronized int findClosestBrace(int offset,
			NumberRange braceLocation) {
		// Ensure offset is in valid range.
		offset = Math.max(0, offset);
		offset = Math.min(offset, textBuffer.getLength());

		try {
			buildBraceArray();
			// Index of the last lexer brace at or before offset, or -1 if every brace lies after
			// it.
			int index = binarySearch(braceArray, braceCount, offset);

			if ((index >= 0) && (braceArray[index] == offset))
				--index;

			if (index >= 0) {
				int braceOffset = braceArray[index];
				braceLocation.start = braceOffset;
				braceLocation.end = braceOffset + 1;
				return textBuffer.getChar(braceOffset);
			} else {
				return -1;
			}
		} finally {
			releaseBraceArray();
		}
	}

	/**
	 * Returns the brace character at offset only when the lexer saw it as a token, so a brace
	 * inside a comment gives -1.
	 */
	public synchronized int isPartOfBrace(int offset, NumberRange braceLocation) {
		
		if ( offset >= textBuffer.getLength())
		{
			return -1;
		}
		
		char c = textBuffer.getChar(offset);
		switch (c) {
		case '(':
		case ')':
		case '{':
		case '}':
		case '[':
		case ']':
			// Only characters the lexer reported as braces count.
			if (isValidBrace(offset)) {
				braceLocation.start = offset;
				braceLocation.end = offset + 1;
				return c;
			}
			break;
		}
		return -1;
	}

	/**
	 * Find the brace matching the one at braceLocation. Returns 1 if a match
	 * was found and all brace kinds balance, 2 if a match was found but other
	 * brace kinds do not balance, 3 if no match was found.
	 */
	public synchronized int findMatchingBrace(int braceType,
			NumberRange braceLocation, NumberRange matchingLocation) {
		int parenCount = 0;
		int bracketCount = 0;
		int braceCount = 0;
		char c;

		boolean search_forward, check_bracket = false, check_brace = false, check_paren = false;

		switch (braceType) {
		case '(':
			check_paren = true;
			search_forward = true;
			break;
		case ')':
			check_paren = true;
			search_forward = false;
			break;
		case '[':
			check_bracket = true;
			search_forward = true;
			break;
		case ']':
			check_bracket = true;
			search_forward = false;
			break;
		case '{':
			check_brace = true;
			search_forward = true;
			break;
		case '}':
			check_brace = true;
			search_forward = false;
			break;
		default:
			return 3;
		}

		if (!(check_bracket || check_paren || check_brace))
			throw new IllegalStateException("bad check logic");

		// Ensure that the brace is actually in the buffer.
		{
			int offset = braceLocation.start;
			if ((offset < 0 || offset >= textBuffer.getLength())
					|| (braceType != textBuffer.getChar(offset)))
				throw new IllegalStateException("brace not in buffer");
		}

		try {
			buildBraceArray();

			// The starting brace must be a lexer token; a brace character inside a comment has no
			// entry and ends the search with 3.
			int index = findEntryForOffset(braceLocation.start);
			if (index == -1)
				return 3;

			int increment = search_forward ? 1 : -1;

			// The starting brace itself is counted first.
			for (;; index += increment) {
				if (index < 0 || index >= this.braceCount)
					break;

				int offset = braceArray[index];
				c = textBuffer.getChar(offset);

				// while we're here, count all braces encountered
				switch (c) {
				case '(':
					++parenCount;
					break;
				case ')':
					--parenCount;
					break;
				case '{':
					++braceCount;
					break;
				case '}':
					--braceCount;
					break;
				case '[':
					++bracketCount;
					break;
				case ']':
					--bracketCount;
					break;
				default:
					throw new IllegalStateException("not a brace: " + c);
				}

				// Only the kind being matched decides where to stop; the other counts merely
				// report whether the span between is balanced.
				if ((check_brace && braceCount == 0)
						|| (check_paren && parenCount == 0)
						|| (check_bracket && bracketCount == 0)) {
					matchingLocation.start = offset;
					matchingLocation.end = offset + 1;
					// Fully matched only if all the counts are zero.
					if (braceCount == 0 && parenCount == 0 && bracketCount == 0)
						return 1;
					return 2;
				}
			}
			// Ran off either end of the brace list without the count returning to zero.
			return 3;
		} finally {
			releaseBraceArray();
		}
	}

	protected LanguageSupport support;
	protected TextBuffer textBuffer;

	/** How big we guess our token array can be. */
	private static final int AVERAGE_TOKEN_SIZE = 8;

	/** The percentage of tokens we will size for. */
	private static final float BRACE_OCCURRENCE = .25f;

	/** Minimum entries in an array. */
	private static final int MINIMUM_BRACE_ENTRIES = 20;

	/** How much we grow our brace array. */
	private static final float EXPANSION_FACTOR = 1.25f;
	protected int[] braceArray;
	protected int braceCount; // number of tokens in our array
	private SoftReference braceArrayRef;
	private int bufferChangeId;

	protected int guessBraceCount(int bufferSize) {
		// Example: a 10,000 character buffer guesses 10000 / 8 * 0.25 = 312 entries; the division
		// is integer before the float multiply.
		return (int) ((bufferSize / AVERAGE_TOKEN_SIZE) * BRACE_OCCURRENCE);
	}

	protected int[] expandBraceArray(int[] braceArray) {
		int currentSize = braceArray.length;
		// Grows by a quarter, e.g. 20 to 25; the minimum of 20 entries keeps this above the
		// current size.
		int newSize = (int) (currentSize * EXPANSION_FACTOR);

		int[] newArray = new int[newSize];

		System.arraycopy(braceArray, 0, newArray, 0, currentSize);

		return newArray;
	}

	// Reconstruct all of the braces in the buffer
	protected void fillBraceArray() {
		JavaLexer lexer = acquireJavaLexer();
		lexer.setTextBuffer(textBuffer);
		LexerToken lexerToken = acquireJavaLexerToken(lexer);
		scanJavaBlock(lexer, lexerToken, 0, textBuffer.getLength());
		releaseJavaLexer(lexer);
		releaseJavaLexerToken(lexerToken);
	}

	/**
	 * Appends, in buffer order, the start offset of each brace token starting before endOffset, so
	 * braceArray stays sorted for binarySearch.
	 */
	protected void scanJavaBlock(JavaLexer lexer, LexerToken lexerToken,
			int startOffset, int endOffset) {
		lexer.setPosition(startOffset);
		for (;;) {
			int lexerTokenType = lexer.lex(lexerToken);
			int tokenStartOffset = lexerToken.getStartOffset();
			if (tokenStartOffset >= endOffset)
				break;
			switch (lexerTokenType) {
			case 0: // end of input
				return;
			// brace, bracket and paren tokens
			case 49:
			case 50:
			case 55:
			case 70:
			case 71:
			case 72:
				// Grows before writing so a full array never overflows.
				if (braceCount == braceArray.length)
					braceArray = expandBraceArray(braceArray);
				braceArray[braceCount++] = tokenStartOffset;
			}
		}
	}

	/**
	 * Reuses the softly held array while the buffer change id is unchanged; a rescan runs if the
	 * buffer changed or the collector cleared the array.
	 */
	private void buildBraceArray() {
		if (braceArrayRef != null)
			braceArray = (int[]) braceArrayRef.get();

		if ((braceArray == null) || (this.bufferChangeId != textBuffer
				.getChangeId())) {
			int length = textBuffer.getLength();

			int guessSize = Math.max(guessBraceCount(length),
					MINIMUM_BRACE_ENTRIES);

			// An existing array is reused at its current size and only grown while scanning, not
			// resized to the new guess.
			if (braceArray == null)
				braceArray = new int[guessSize];

			this.bufferChangeId = textBuffer.getChangeId();
			this.braceCount = 0;
			fillBraceArray();

			// Only a soft reference is kept, so the array can be reclaimed between calls; every
			// caller drops the strong field again in releaseBraceArray.
			braceArrayRef = new SoftReference(braceArray);
		}
	}

	private void releaseBraceArray() {
		braceArray = null;
	}

	private boolean isValidBrace(int offset) {
		try {
			buildBraceArray();
			int index = findEntryForOffset(offset);
			return (index != -1);
		} finally {
			releaseBraceArray();
		}
	}

	// It is safe to call this multiple times.
	private int findEntryForOffset(int offset) {
		// Exact lookup: -1 unless offset is itself a recorded brace start.
		int index = binarySearch(braceArray, braceCount, offset);
		if (index != -1)
			if (braceArray[index] != offset)
				index = -1;
		return index;
	}

	// Find the index of the last entry in a sorted array that is not greater
	// than offset. Return -1 if there is none.
	private static int binarySearch(int[] array, int arrayLength, int offset) {
		int middleIndex, result;
		int bottomIndex = 0;
		int topIndex = arrayLength;
		int searchRangeLength;

		// Manage special cases - these always return -1.
		if ((array == null) || (array.length == 0) || (arrayLength == 0))
			return -1;

		// Offsets before the first entry have no match.
		if ((array.length > 0) && (arrayLength > 0)) {
			if (offset < array[0])
				return -1;
		}

		while (true) {
			// We need to make sure we haven't hit the target range.
			searchRangeLength = topIndex - bottomIndex;
			// Invariant: array[bottomIndex] <= offset and every entry from topIndex up is greater,
			// so a range of one holds the answer.
			if (searchRangeLength == 1)
				return bottomIndex;

			// Otherwise, the search range is still too large, so we keep
			// looking.
			middleIndex = (topIndex + bottomIndex) >> 1;
			result = array[middleIndex];
			if (result > offset)
				topIndex = middleIndex;
			else
				bottomIndex = middleIndex;
		}
	}

	// Shared lexer and token, reused between scans.
	private static JavaLexer sharedJavaLexer = null;
	private static LexerToken sharedJavaToken = null;

	/**
	 * Hands out the one cached lexer and clears the slot, so two concurrent callers never share
	 * it; a second caller gets a new lexer.
	 */
	protected static synchronized JavaLexer acquireJavaLexer() {
		JavaLexer lexer = sharedJavaLexer;
		sharedJavaLexer = null;
		if (lexer == null) {
			lexer = new JavaLexer();
			// We don't care about whitespace or comments.
			lexer.setSkipComments(true);
			lexer.setRecognizeSQLJ(true);
		}
		return lexer;
	}

	protected static synchronized void releaseJavaLexer(JavaLexer lexer) {
		if (lexer != null)
			lexer.setTextBuffer(null);
		sharedJavaLexer = lexer;
	}

	protected static synchronized LexerToken acquireJavaLexerToken(
			JavaLexer lexer) {
		LexerToken token = sharedJavaToken;
		sharedJavaToken = null;
		if (token == null)
			token = lexer.createLexerToken();
		return token;
	}

	protected static synchronized void releaseJavaLexerToken(LexerToken token) {
		sharedJavaToken = token;
	}
}
