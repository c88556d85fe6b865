/*
 * Copies a ViewContainer's info and flag into typed fields, throwing ClassCastException for other
 * types.
 */
package app.ui;

import app.group.ui.ViewContainer;

public final class ResultHolder {
    public final ModelTypeInfo first;
    public final Boolean second;

    public ResultHolder(ViewContainer containerView) {
        this.first = (ModelTypeInfo) containerView.info;
        this.second = (Boolean) containerView.flag;
    }
}
