/*
 * Static holder of 24 a1.e_2 instances. Each pairs a fixed int key with one singleton lambda from
 * ButtonLambdas2, SingletonLambdas or SharedLambdas, and passes false as the last argument. All of
 * them are built once in the static initializer when the class first loads, and each field has its
 * own key. The keys are opaque values passed through unchanged.
 */
package app.ui3;

public abstract class ComposableConstants {

    /**
     * Every field is final and is assigned exactly once in the static block below, in the same A
     * to X order.
     */
    public static final a1.e_2 lambdaA, lambdaB, lambdaC, lambdaD, lambdaE, lambdaF, lambdaG, lambdaH, lambdaI, lambdaJ, lambdaK, lambdaL, lambdaM, lambdaN, lambdaO, lambdaP, lambdaQ, lambdaR, lambdaS, lambdaT, lambdaU, lambdaV, lambdaW, lambdaX;

    static {
        // The locals bd, b, m and shared are reassigned between fields, and each field takes the
        // value assigned just before it. For example, lambdaI uses
        // ButtonLambdas2.reportTextButton, not spacer80.
        ButtonLambdas2 bd = ButtonLambdas2.aiMatchingCard;
        lambdaA=new a1.e_2(1593861434, bd, false);
        ButtonLambdas2 b = ButtonLambdas2.spacer80;
        lambdaB=new a1.e_2(1838189324, b, false);
        SingletonLambdas m =SingletonLambdas.lambdaC;
        lambdaC=new a1.e_2(2057284324,m, false);
        m =SingletonLambdas.lambdaD;
        lambdaD=new a1.e_2(518795699,m, false);
        m =SingletonLambdas.lambdaE;
        lambdaE=new a1.e_2(-1969883307,m, false);
        m =SingletonLambdas.lambdaF;
        lambdaF=new a1.e_2(-1727108034,m, false);
        m =SingletonLambdas.lambdaG;
        lambdaG=new a1.e_2(391942941, m, false);
        m =SingletonLambdas.lambdaH;
        lambdaH=new a1.e_2(1891600156, m, false);
        b = ButtonLambdas2.reportTextButton;
        lambdaI=new a1.e_2(1810752557, b, false);
        SharedLambdas  shared =SharedLambdas.lambdaJ;
        lambdaJ=new a1.e_2(-1581872563, shared, false);
        shared =SharedLambdas.lambdaK;
        lambdaK=new a1.e_2(-209706428, shared, false);
        shared =SharedLambdas.lambdaL;
        lambdaL=new a1.e_2(-417408921, shared, false);
        shared =SharedLambdas.lambdaM;
        lambdaM=new a1.e_2(-803269986, shared, false);
        shared =SharedLambdas.lambdaN;
        lambdaN=new a1.e_2(-2146610722, shared, false);
        shared =SharedLambdas.lambdaO;
        lambdaO=new a1.e_2(703060565,shared, false);
        shared =SharedLambdas.lambdaP;
        lambdaP=new a1.e_2(2079769989, shared, false);
        m =SingletonLambdas.lambdaQ;
        lambdaQ=new a1.e_2(74279110, m, false);
        m =SingletonLambdas.lambdaR;
        lambdaR=new a1.e_2(-1931211769, m, false);
        m =SingletonLambdas.lambdaS;
        lambdaS=new a1.e_2(358264648,m, false);
        b = ButtonLambdas2.rematchButton;
        lambdaT=new a1.e_2(-1781862903, b, false);
        m =SingletonLambdas.lambdaU;
        lambdaU=new a1.e_2(-1877196645,m, false);
        m =SingletonLambdas.lambdaV;
        lambdaV=new a1.e_2(1622958060,m, false);
        m =SingletonLambdas.lambdaW;
        lambdaW=new a1.e_2(482700963, m, false);
        m =SingletonLambdas.lambdaX;
        lambdaX=new a1.e_2(-212697390, m, false);
    }

}
