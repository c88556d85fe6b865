/*
 * Holds a model type and a boxed Boolean downloaded flag, both taken by cast from fields a and b
 * of the constructor's argument.
 */
package app.ui;

public final class ModelRecord {
  public final ModelTypeInfo modelType;
  public final Boolean downloaded;

  /**
   * Each cast throws ClassCastException if its field holds another type, and a null argument fails
   * on the first field read.
   */
  public ModelRecord(com.xiaomi.push.service.o0_2 builder) {
    this.modelType = (ModelTypeInfo) builder.a;
    this.downloaded = (Boolean) builder.b;
  }
}
