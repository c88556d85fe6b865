package app.ui3

/**
 * A page of a paged content that LambdaSwitch2 kind 13 animates (written from that caller): moving to a page of a
 * higher index slides forward. In no other file; only the index is read.
 */
interface ContentPage {
    val index: Int
}
