/*
 * Data key whose equality and hashing cover all four properties.
 */
package app.shop.ui

data class PageKey(val name: String, val subtitle: String?, val isActive: Boolean, val kind: LoadRequestsContinuation)
