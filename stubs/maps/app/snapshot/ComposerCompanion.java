/*
 * These fields stay null, while Composer.Empty is a non-null marker object.
 */
package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer.Companion; the fields stand for getEmpty(). */
@Real("androidx.compose.runtime.Composer$Companion")
public final class ComposerCompanion {
    @Real("getEmpty") public static ComposerEmpty Empty;
    @Real("getEmpty") public static ComposerEmpty empty;
    @Real("getEmpty") public static ComposerEmpty EMPTY;
    @Real("getEmpty") public static ComposerEmpty INSTANCE;
}
