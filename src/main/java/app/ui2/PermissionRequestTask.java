/*
 * A suspend block that checks a set of permissions against the context and decides whether to hand
 * them to the launcher. create copies the captured fields into a fresh instance for each run, and
 * invoke runs that instance at once. The whole check therefore finishes without suspending.
 */
package app.ui2;

import android.content.Context;

import java.util.ArrayList;

public final class PermissionRequestTask extends H5.j_2 implements O5.d_2 {
    public final String[] permissions;
    public final e.i_2 launcher;
    public final Context context;
    public final S0.c0_2 showPermissionDialog;
    public final S0.c0_2 permissionsGranted;

    public PermissionRequestTask(String[] permissions, e.i_2 launcher, Context context, S0.c0_2 showPermissionDialog, S0.c0_2 permissionsGranted, F5.d_2 continuation) {
        super(2, continuation);
        this.permissions = permissions;
        this.launcher = launcher;
        this.context = context;
        this.showPermissionDialog = showPermissionDialog;
        this.permissionsGranted = permissionsGranted;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new PermissionRequestTask(this.permissions, this.launcher, this.context, this.showPermissionDialog, this.permissionsGranted, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PermissionRequestTask task = (PermissionRequestTask) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        ArrayList arrayList = new ArrayList<>();
        String[] permissions = this.permissions;
        // A permission is collected when k2.b_2.a returns anything other than 0 for it.
        for (String permission : permissions) {
            if (k2.b_2.a(this.context, permission) != 0) {
                arrayList.add(permission);
            }
        }
        // When showPermissionDialog is true, the launcher fires only if at least one permission
        // was collected and permissionsGranted is false. When it is false, the launcher fires
        // unconditionally. In both cases it receives the full permissions array, not just the
        // collected permissions.
        if ((Boolean) this.showPermissionDialog.getValue()) {
            if (!arrayList.isEmpty()) {
                if (!(Boolean) this.permissionsGranted.getValue()) {
                    this.launcher.a(permissions);
                }
            }
        } else {
            this.launcher.a(permissions);
        }
        return B5.C_2.a;
    }
}
