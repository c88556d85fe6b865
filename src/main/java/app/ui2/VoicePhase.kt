package app.ui2

/**
 * A phase of the voice pack download (PageSpec, DefaultPageSpec); it carries no members.
 */
interface VoicePhase
