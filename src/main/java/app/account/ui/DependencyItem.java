package app.account.ui;

/** An item of a collections.DependencySet (the set starts with none of them). */
public final class DependencyItem {
}
