/*
 * Abstract base for VoicePhase values; it adds no members.
 */
package app.ui2;

public abstract class PageSpec implements VoicePhase {
}
