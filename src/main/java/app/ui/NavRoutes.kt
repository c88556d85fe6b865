package app.ui

/** Routes of the app's NavHost (app.account.ui.AppNavGraph) that the service centre opens. */
object NavRoutes {
    const val WALLET_RECHARGE = "walletRecharge"
    const val WALLET_VERIFY = "realNameVerify"
    const val WALLET_PAYMENT_CODE = "paymentQR"
    const val WALLET_BILL = "wallet"
    const val WALLET_PHONE_RECHARGE = "phoneRecharge"
}
