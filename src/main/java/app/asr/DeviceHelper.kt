package app.asr

/** The ROM checks, settings jumps and encrypted store of [BellenoHelper], under the name that its callers use. */
typealias DeviceHelper = BellenoHelper
