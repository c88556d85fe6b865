package app.asr

/** What a Youzi-ID lookup ended with: [Found], or why no one was found. */
sealed class LookupResult

object LookupSelf : LookupResult()

object LookupOffline : LookupResult()

object LookupNotFound : LookupResult()

object LookupMissing : LookupResult()

object LookupAmbiguous : LookupResult()
