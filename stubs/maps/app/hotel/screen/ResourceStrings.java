package app.hotel.screen;

import remap.Real;

/** Name map: material3 internals that R8 merged under one made-up name; each member names its owner. */
public final class ResourceStrings {
    private ResourceStrings() { }

    /** The date pickers' formatWithSkeleton(utcTimeMillis, skeleton, locale, cache). */
    @Real(value = "formatWithSkeleton", owner = "androidx.compose.material3.internal.CalendarModel_androidKt")
    public static String formatDate(long utcTimeMillis, String skeleton, java.util.Locale locale, java.util.Map<String, Object> cache) { throw null; }
}
