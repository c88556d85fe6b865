package app.dispatch2;

/**
 * The field-tag annotation of the schema encoders (ML Kit's copy of a proto field's tag): the key of each
 * field's property map, which ProtobufTagAnnotation implements by hand. Written from its uses: no member is read.
 */
public @interface DetectedBox {
}
