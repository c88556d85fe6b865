package json;

import remap.Real;

/** Name map: kotlinx.serialization.json.internal.AbstractJsonLexerKt (the token class of a character). */
@Real("kotlinx.serialization.json.internal.AbstractJsonLexerKt")
public final class CharTokens {
    private CharTokens() { throw null; }

    @Real("charToTokenClass") public static byte tokenOf(char c) { throw null; }
}
