/*
 * Pairs a PageKey with a Y5.k value, with generated value equality.
 */
package app.shop.ui

data class PairKey(val id: PageKey, val continuation: Y5.k)
