package app.ui;

import remap.Real;

/** Name map: the schema encoders' field-tag annotation, app.dispatch2.DetectedBox under a second name. */
@Real("app.dispatch2.DetectedBox")
public @interface ModelDescriptor {
}
