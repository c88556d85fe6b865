package app.account.ui;

import remap.Real;

/** Name map: the field-tag annotation's implementation, app.dispatch2.ProtobufTagAnnotation under another name. */
@Real("app.dispatch2.ProtobufTagAnnotation")
public final class IndexTag {
    @Real("<init>") public IndexTag(int tag) { }
}
