/*
 * Shared singleton VoicePhase with no state or behaviour of its own.
 */
package app.ui2;

public final class DefaultPageSpec implements VoicePhase {
    public static final DefaultPageSpec INSTANCE = new DefaultPageSpec();
}
