/*
 * Delegates to IceServerCache to refresh its ICE server list.
 */
package app.ui3

import app.call.IceServerCache

private suspend fun LoadTask() = IceServerCache.refreshIceServers()
