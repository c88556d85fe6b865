package lexer;

import remap.Real;

/** Name map: kotlinx.serialization.json.internal.StringJsonLexer (the JSON lexer over a String). */
@Real("kotlinx.serialization.json.internal.StringJsonLexer")
public class AbstractLexer {
    /**
     * The constructor and every method throw NullPointerException, so no lexer can be built or
     * read from here.
     */
    public AbstractLexer(String source) { throw null; }

    @Real("currentPosition") public int position;

    /** The text being read. */
    @Real("getSource") public CharSequence input;

    @Real("canConsumeValue") public boolean isValueAhead() { throw null; }

    @Real("consumeNextToken") public byte nextToken() { throw null; }

    @Real("consumeNextToken") public void expect(char expected) { throw null; }

    @Real("peekNextToken") public byte peekToken() { throw null; }

    @Real("skipWhitespaces") public int skipWhitespace() { throw null; }

    @Real("unexpectedToken") protected final void failUnexpected(char expected) { throw null; }

    /** fail(message, position, hint) with its defaults by the mask. */
    @Real(value = "fail$default", owner = "kotlinx.serialization.json.internal.AbstractJsonLexer", args = "0,1,2,3,4,-1",
        desc = "(Lkotlinx/serialization/json/internal/AbstractJsonLexer;Ljava/lang/String;ILjava/lang/String;ILjava/lang/Object;)Ljava/lang/Void;")
    public static Void fail(AbstractLexer lexer, String message, int position, String hint, int defaults) { throw null; }
}
