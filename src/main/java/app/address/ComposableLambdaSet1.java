/*
 * Four static e_2 values, each created once at class load from a fixed integer, one
 * ActionButtonLambdas or TextBlockComposable instance, and false.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet1 {

    public static final e_2 lambda1 = new e_2(-362500492, ActionButtonLambdas.spacer80Item, false);

    public static final e_2 lambda2 = new e_2(346246415, ActionButtonLambdas.deleteButton, false);

    public static final e_2 lambda3 = new e_2(-265022643, ActionButtonLambdas.cancelButton, false);

    public static final e_2 lambda4 = new e_2(-1515608472, TextBlockComposable.confirmDelete, false);
}
