// Stand-in for the licence server that ScheduledLicenseReporter reports to; the real one can't be
// had. It always refuses.
package license

object LicenseServer {
    /** Reports an installation; true would mean licensed. */
    fun report(packageName: String): Boolean = false
}
