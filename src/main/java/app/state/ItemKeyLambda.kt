package app.state

// A lazy list's key by index under the name ContactListContent uses: S0.IndexedItemKey (keyOf of the item at that index).
typealias ItemKeyLambda = S0.IndexedItemKey
