/*
 * Pairs a keyword's identifier with its token kind; next chains keywords that share a KeywordTable
 * hash bucket.
 */
package oracle.ojc.compiler;

/**
 * This class represents a keyword.
 */
final class Keyword {

    Keyword next;
    Identifier identifier;
    byte tokenKind;

    Keyword(String name, byte tokenKind) {
        this.identifier = Identifier.getIdentifier(name);
        this.tokenKind = tokenKind;
    }
}
