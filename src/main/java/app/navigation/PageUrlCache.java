/*
 * Keeps two per-page URL maps keyed by page id, held in static fields and accessed through
 * synchronized methods on INSTANCE. putUrls handles each URL on its own. It runs the URL through
 * V5.q_2.c0 and stores the result only when V5.q_2.E is false for it. A null or rejected value
 * leaves any earlier entry for that page untouched.
 */
package app.navigation;

import java.util.LinkedHashMap;

public final class PageUrlCache {
   public static final PageUrlCache INSTANCE = new PageUrlCache();
   public static final LinkedHashMap<Integer, String> primaryUrls = new LinkedHashMap<>();
   public static final LinkedHashMap<Integer, String> secondaryUrls = new LinkedHashMap<>();

   public final synchronized String getPrimaryUrl(int pageId) {
      // Returns null for a page id that was never stored or whose values were always rejected.
      return primaryUrls.get(pageId);
   }

   public final synchronized String getSecondaryUrl(int pageId) {
      return secondaryUrls.get(pageId);
   }

   // Stores trimmed URLs; null or blank values are skipped.
   public final synchronized void putUrls(int pageId, String primaryUrl, String secondaryUrl) {
      // The primary and secondary URLs are processed independently, so one can be stored while the
      // other is skipped.
      if (primaryUrl != null) {
         String cleaned = V5.q_2.c0(primaryUrl).toString();
         if (cleaned != null) {
            if (V5.q_2.E(cleaned)) {
               cleaned = null;
            }

            if (cleaned != null) {
               // A later put for the same id replaces the value, but LinkedHashMap keeps the key
               // in its original insertion position.
               primaryUrls.put(pageId, cleaned);
            }
         }
      }

      if (secondaryUrl != null) {
         String secCleaned = V5.q_2.c0(secondaryUrl).toString();
         if (secCleaned != null) {
            if (V5.q_2.E(secCleaned)) {
               secCleaned = null;
            }

            if (secCleaned != null) {
               secondaryUrls.put(pageId, secCleaned);
            }
         }
      }
   }
}
