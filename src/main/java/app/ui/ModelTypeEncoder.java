package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelTypeEncoder implements ValueEncoder {
  public static final ModelTypeEncoder INSTANCE = new ModelTypeEncoder();

  static {
    // Runs once at class load, after INSTANCE is built; an exception from seal fails class
    // initialization.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)));
  }

  public ModelTypeEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // throw null raises NullPointerException; a target that is not an EncodingContext throws
      // ClassCastException first.
      throw null;
    }
    throw new ClassCastException();
  }
}
