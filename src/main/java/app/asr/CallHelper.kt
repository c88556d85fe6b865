package app.asr

/** The push receiver's name for the incoming-call helpers of BellenoHelper. */
typealias CallHelper = BellenoHelper
