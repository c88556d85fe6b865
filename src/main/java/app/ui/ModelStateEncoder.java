package app.ui;

import encoders.EncodingContext;
import encoders.ValueEncoder;

public final class ModelStateEncoder implements ValueEncoder {
  public static final ModelStateEncoder INSTANCE = new ModelStateEncoder();

  static {
    // Same single-level nesting as ModelTypeEncoder; it runs once, after INSTANCE already exists.
    Class<ModelDescriptor> firstType = ModelDescriptor.class;
    // The property map is built here but not kept.
    ComposeUtils.copyUnmodifiable(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
        androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstType, new ModelDescriptorImpl(1)), 2)));
  }

  public ModelStateEncoder() {}

  @Override
  public final void encode(Object value, Object target) {
    // Null input fails after the context cast; any other value is rejected.
    if (value == null) {
      EncodingContext context = (EncodingContext) target;
      // throw null yields NullPointerException, but only after the cast of target to
      // EncodingContext has succeeded.
      throw null;
    }
    throw new ClassCastException();
  }
}
