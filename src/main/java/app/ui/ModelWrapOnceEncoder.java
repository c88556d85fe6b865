package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelWrapOnceEncoder implements ValueEncoder {
  public static final ModelWrapOnceEncoder INSTANCE = new ModelWrapOnceEncoder();

  static {
    // A single wrap numbered 2 around ModelDescriptorImpl(1), as in ModelTypeEncoder.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)));
  }

  public ModelWrapOnceEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // NullPointerException for a null value; a target that is not an EncodingContext fails first
      // with ClassCastException.
      throw null;
    }
    throw new ClassCastException();
  }
}
