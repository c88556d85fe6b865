package k3

/** This install's device id and name, as the /v1 login calls send them. */
data class DeviceInfo(val id: String, val name: String)
