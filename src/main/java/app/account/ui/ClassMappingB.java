package app.account.ui;

import app.ui.ComposeUtils;

public final class ClassMappingB implements Q4.d_2 {

    public static final ClassMappingB INSTANCE = new ClassMappingB();

    static {
        Class<Annotated> type1 = Annotated.class;
        Class<Annotated> type2 = Annotated.class;
        Class<Annotated> type3 = Annotated.class;
        Class<Annotated> type4 = Annotated.class;
        Class<Annotated> type5 = Annotated.class;
        Class<Annotated> type6 = Annotated.class;
        // Tags are numbered from the inside out. The innermost entry gets IndexTag(1), and each
        // enclosing withIndex adds the next number, up to 7 on the outermost.
        ComposeUtils.toDescriptor(ComposeUtils.mapOf(Annotated.class,
                ComposeUtils.withIndex(ComposeUtils.mapOf(type6,
                ComposeUtils.withIndex(ComposeUtils.mapOf(type5,
                ComposeUtils.withIndex(ComposeUtils.mapOf(type4,
                ComposeUtils.withIndex(ComposeUtils.mapOf(type3, ComposeUtils.withIndex(ComposeUtils.mapOf(type2, ComposeUtils.withIndex(ComposeUtils.mapOf(type1, new IndexTag(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    /**
     * As in ClassMappingA, this always throws: NullPointerException for null and
     * ClassCastException otherwise.
     */
    @Override // Q4.d_2
    public final void a(Object value, Object context) {
        if (value == null) {
            Q4.e_2 encoderContext = (Q4.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
