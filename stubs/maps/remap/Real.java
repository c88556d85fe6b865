package remap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Compile-only name map (see README, "Name maps"): on a declaration in stubs/maps it names the real
 * library class or member that the obfuscated or made-up name stands for. tools/remap rewrites the
 * built classes to the real names and drops the declarations.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Real {
    /** On a class: the real binary class name (a.b.C$D). On a member: the real member name. */
    String value();

    /** On a member: the real owner class, where it is not the class's own target. */
    String owner() default "";

    /**
     * On a member: the real descriptor, where it is not the declared one with classes renamed. A method's or
     * constructor's may add trailing arguments (passed as 0/null); a field's may be a getter's, "()T" (found without it
     * too, where the real class has no such field).
     */
    String desc() default "";

    /**
     * On a method (R8's outlines): for each real argument, the index (from 0) of the declared argument
     * that passes it, or -1 for 0/null; e.g. "1,2,0". Calls then go through a helper in the caller.
     */
    String args() default "";
}
