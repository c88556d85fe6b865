package I6;

import remap.Real;

/** Name map: retrofit2.HttpException (its field a, R8's name for the private code, stands for code()). */
@Real("retrofit2.HttpException")
public class o_2 extends retrofit2.HttpException {
    @Real(value = "code", desc = "()I") public int a;

    private o_2() { super(null); }
}
