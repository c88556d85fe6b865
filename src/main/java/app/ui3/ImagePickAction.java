package app.ui3;

import android.os.Build;

public final class ImagePickAction implements O5.a_2 {
    public final int kind;
    public final e.i_2 pickerLauncher;
    public final e.i_2 fallbackLauncher;

    public ImagePickAction(e.i_2 pickerLauncher, e.i_2 fallbackLauncher, int kind) {
        this.kind = kind;
        this.pickerLauncher = pickerLauncher;
        this.fallbackLauncher = fallbackLauncher;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        e.i_2 fallbackLauncher = this.fallbackLauncher;
        h.b_2 imageOnly = h.b_2.a;
        e.i_2 pickerLauncher = this.pickerLauncher;
        switch (this.kind) {
            case 0:
                // Below API 33, or whenever pickerLauncher is null, control reaches
                // fallbackLauncher, which is called without a null check and so must be set in
                // those cases.
                if (Build.VERSION.SDK_INT >= 33 && pickerLauncher != null) {
                    g.l_2 pickRequest = new g.l_2();
                    pickRequest.a = imageOnly;
                    pickerLauncher.a(pickRequest);
                    return unit;
                }
                fallbackLauncher.a("image/*");
                return unit;
            default:
                graphicslayer.G_2 pickerStyle = ImagePickerKt.pickerStyle;
                if (Build.VERSION.SDK_INT >= 33 && pickerLauncher != null) {
                    g.l_2 pickRequest = new g.l_2();
                    pickRequest.a = imageOnly;
                    pickerLauncher.a(pickRequest);
                    return unit;
                }
                fallbackLauncher.a("image/*");
                return unit;
        }
    }
}
